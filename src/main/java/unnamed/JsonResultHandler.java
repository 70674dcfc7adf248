/*
 * Dispatches several unrelated callbacks on the kind fixed at construction, casting owner and
 * payload to what each branch expects. A JSON response does one of three things: picks an icon
 * string for a package (kind 3), fills in a storage volume's sizes, status and usage slices (kind
 * 4), or builds a new MyArchive volume (other kinds). Both storage branches decrement the
 * controller's pending requests, add the volume to its list, re-sort it and call refresh. execute2
 * deletes stored events by id or records dropped-event counts. provideSurface hands a Surface to
 * the holder's surface request.
 */
package unnamed;

import android.view.Surface;

import com.velveza.aimaster.adm.monitor.bean.DiskData;
import com.velveza.aimaster.adm.monitor.bean.VolumeData;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResultHandler implements CompleterResolver, FrameCallback, Dispatchable {
    /**
     * Branch selector shared by onJsonResponse (3, 4, other) and execute2 (1, other);
     * provideSurface ignores it. owner and payload must have the types the chosen branch casts
     * them to.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public JsonResultHandler(int i, Object obj, Object obj2) {
        this.kind=i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void onJsonResponse(JSONObject jSONObject) throws JSONException {
        JSONArray optJSONArray;
        String storageStatus;
        switch (this.kind) {
            case 3:
                MultiHandler multiHandler = (MultiHandler) this.owner;
                String str = (String) this.payload;
                // Scans items in order and reports only the icon of the first entry whose package
                // equals the payload. A missing or empty array, null elements or no match all end
                // without any callback.
                if ((optJSONArray = jSONObject.optJSONArray("items")) != null && optJSONArray.length() != 0) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        if (optJSONObject != null && str.equals(optJSONObject.optString("package"))) {
                            multiHandler.onIconFound(optJSONObject.optString("icon"));
                            return;
                        }
                    }
                    return;
                }
                return;
            case 4:
                RequestDispatchTask requestDispatchTask = (RequestDispatchTask) this.owner;
                VolumeData volumeData = (VolumeData) this.payload;
                StorageController storageController = (StorageController) requestDispatchTask.owner;
                // The pending count drops before any parsing, so it is reduced even if a later
                // step throws.
                storageController.pendingRequests--;
                double optDouble = jSONObject.optDouble("total");
                // total and used are multiplied by 1024 before storing. For example, total 2.0 and
                // used 0.5 give capacity 2048, used 512 and free 1536. A missing field gives NaN
                // through optDouble.
                double d = optDouble * 1024.0d;
                double optDouble2 = jSONObject.optDouble("used");
                double d2 = optDouble2 * 1024.0d;
                double d3 = d - d2;
                volumeData.setCapacity(d);
                volumeData.setUsed(d2);
                volumeData.setFree(d3);
                String state = volumeData.getState();
                ((StorageController) requestDispatchTask.owner).getClass();
                String stateKey = state == null ? "" : state;
                // The state maps to a status. resyncing and the seven states in the next check
                // give good, and the five in the check after give bad. Anything else, including a
                // missing state, gives normal. The later checks override earlier ones, but the
                // lists share no values.
                storageStatus = stateKey.equals("resyncing") ? "good" : "normal";
                if (stateKey.equals("active") || stateKey.equals("migrating") || stateKey.equals("fsexpanding") || stateKey.equals("healthy") || stateKey.equals("fsiniting") || stateKey.equals("recovering") || stateKey.equals("appending")) {
                    storageStatus = "good";
                }
                if (stateKey.equals("failed") || stateKey.equals("corrupted") || stateKey.equals("locked") || stateKey.equals("protected") || stateKey.equals("inactive")) {
                    storageStatus = "bad";
                }
                // The message is looked up from the raw state, which may be null, not from the
                // empty-string replacement.
                String statusMessage = StorageController.getStateMessage((StorageController) requestDispatchTask.owner, state);
                volumeData.setStorageStatus(storageStatus);
                volumeData.setStorageStatusMessage(statusMessage);
                ArrayList<DiskData> arrayList = new ArrayList<>();
                // getJSONArray throws JSONException when datas is missing. The volume then never
                // reaches the list, though the pending count is already reduced.
                JSONArray jSONArray = jSONObject.getJSONArray("datas");
                for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                    JSONObject optJSONObject2 = jSONArray.optJSONObject(i2);
                    if (optJSONObject2 != null) {
                        String optString = optJSONObject2.optString("name");
                        // Built-in usage categories are shown with localized names.
                        switch (optString) {
                            case "System Reserved":
                                optString = ((StorageController) requestDispatchTask.owner).getContext().getString(R.string.file_manager_storage_system_reserved);
                                break;
                            case "!Scanning":
                                optString = ((StorageController) requestDispatchTask.owner).getContext().getString(R.string.file_manager_storage_scanning);
                                break;
                            case "!Others":
                                optString = ((StorageController) requestDispatchTask.owner).getContext().getString(R.string.file_manager_storage_others);
                                break;
                            default:
                                break;
                        }
                        // A missing used value counts as 0. Each slice's percent is taken against
                        // the scaled total: used 0.25 with total 2.0 gives 256 and 12.5%.
                        double optDouble3 = optJSONObject2.optDouble("used", 0.0d);
                        double d4 = optDouble3 * 1024.0d;
                        DiskData diskData = new DiskData();
                        diskData.setName(optString);
                        diskData.setUsed(d4);
                        diskData.setPercent((float) ((d4 / d) * 100.0d));
                        arrayList.add(diskData);
                    }
                }
                // The free slice is appended after all listed slices, using the free amount
                // computed above.
                String string = ((StorageController) requestDispatchTask.owner).getContext().getString(R.string.file_manager_storage_free);
                DiskData diskData2 = new DiskData();
                diskData2.setName(string);
                diskData2.setUsed(d3);
                diskData2.setPercent((float) ((d3 / d) * 100.0d));
                arrayList.add(diskData2);
                // Once the slice list is attached, the volume is added to the controller, the
                // volume list is re-sorted with SortComparator(10) and refresh is called.
                volumeData.setDiskDataList(arrayList);
                ((StorageController) requestDispatchTask.owner).volumes.add(volumeData);
                ((StorageController) requestDispatchTask.owner).volumes.sort(new SortComparator(10));
                ((StorageController) requestDispatchTask.owner).refresh();
                return;
            default:
                RequestDispatchTask requestDispatchTask2 = (RequestDispatchTask) this.owner;
                String str2 = (String) this.payload;
                ((StorageController) requestDispatchTask2.owner).pendingRequests--;
                // The display name prefixes the id, e.g. id "2" gives "MyArchive 2".
                String string2 = "MyArchive ".concat(str2);
                String optString2 = jSONObject.optString("state");
                String optString3 = jSONObject.optString("alias");
                String optString4 = jSONObject.optString("fstype");
                // Unlike kind 4, capacity and used are stored as received, without the 1024
                // scaling. Free is their difference, e.g. 100 and 40 give 60.
                double optDouble4 = jSONObject.optDouble("capacity");
                double optDouble5 = jSONObject.optDouble("used");
                double d5 = optDouble4 - optDouble5;
                // The archive status is computed from the state before a null state becomes an
                // empty string.
                String archiveStatus = ((StorageController) requestDispatchTask2.owner).getMyArchiveStatus(optString2);
                ((StorageController) requestDispatchTask2.owner).getClass();
                if (optString2 == null) {
                    optString2 = "";
                }
                // Same state-to-status mapping as kind 4.
                storageStatus = optString2.equals("resyncing") ? "good" : "normal";
                if (optString2.equals("active") || optString2.equals("migrating") || optString2.equals("fsexpanding") || optString2.equals("healthy") || optString2.equals("fsiniting") || optString2.equals("recovering") || optString2.equals("appending")) {
                    storageStatus = "good";
                }
                if (optString2.equals("failed") || optString2.equals("corrupted") || optString2.equals("locked") || optString2.equals("protected") || optString2.equals("inactive")) {
                    storageStatus = "bad";
                }
                String statusMessage2 = StorageController.getStateMessage((StorageController) requestDispatchTask2.owner, optString2);
                VolumeData volumeData2 = new VolumeData();
                volumeData2.setType("MyArchive");
                volumeData2.setId(str2);
                volumeData2.setName(string2);
                volumeData2.setState(optString2);
                volumeData2.setAlias(optString3);
                volumeData2.setFsType(optString4);
                volumeData2.setCapacity(optDouble4);
                volumeData2.setUsed(optDouble5);
                volumeData2.setFree(d5);
                volumeData2.setMyArchiveStatus(archiveStatus);
                volumeData2.setStorageStatus(storageStatus);
                volumeData2.setStorageStatusMessage(statusMessage2);
                // Two slices, used then free; with capacity 100 and used 40 they get 40% and 60%.
                ArrayList<DiskData> arrayList2 = new ArrayList<>();
                String string3 = ((StorageController) requestDispatchTask2.owner).getContext().getString(R.string.text_used);
                String string4 = ((StorageController) requestDispatchTask2.owner).getContext().getString(R.string.file_manager_storage_free);
                DiskData diskData3 = new DiskData();
                diskData3.setName(string3);
                diskData3.setUsed(optDouble5);
                diskData3.setPercent((float) ((optDouble5 / optDouble4) * 100.0d));
                DiskData diskData4 = new DiskData();
                diskData4.setName(string4);
                diskData4.setUsed(d5);
                diskData4.setPercent((float) ((d5 / optDouble4) * 100.0d));
                arrayList2.add(diskData3);
                arrayList2.add(diskData4);
                volumeData2.setDiskDataList(arrayList2);
                ((StorageController) requestDispatchTask2.owner).volumes.add(volumeData2);
                ((StorageController) requestDispatchTask2.owner).volumes.sort(new SortComparator(10));
                ((StorageController) requestDispatchTask2.owner).refresh();
                return;
        }
    }

    @Override
    public final Object execute2() {
        switch (kind) {
            case 1:
                DbHolder dbHolder = (DbHolder) this.owner;
                Iterable iterable = (Iterable) this.payload;
                EventRepository eventRepository = (EventRepository) ((Holder) dbHolder.eventStore);
                eventRepository.getClass();
                // An empty id collection would produce an empty IN list, so the delete is skipped.
                if (iterable.iterator().hasNext()) {
                    eventRepository.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + EventRepository.toInClause(iterable)).execute();
                }
                return null;
            default:
                DbHolder dbHolder2 = (DbHolder) this.owner;
                // Each map entry pairs a key string with an Integer count. The count is widened to
                // long and recorded as dropped events with reason INVALID_PAYLOD.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.payload).entrySet()) {
                    LogEventSource logEventSource = (LogEventSource) dbHolder2.droppedEventCounter;
                    long intValue = ((Integer) entry.getValue()).intValue();
                    String str = (String) entry.getKey();
                    ((EventRepository) logEventSource).recordDroppedEvents(intValue, LogEventDropped$Reason.INVALID_PAYLOD, str);
                }
                return null;
        }
    }

    @Override
    public final Object provideSurface(androidx.concurrent.futures.b bVar) {
        TextureViewHolder textureViewHolder = (TextureViewHolder) this.owner;
        Surface surface = (Surface) this.payload;
        // The surface goes to the holder's pending surfaceRequest. The returned string just names
        // that request and the surface.
        Logger2.debug("TextureViewImpl", "Surface set on Preview.");
        textureViewHolder.surfaceRequest.provideSurface(surface, cz6.b(), new CompleterHandler(3, bVar));
        return "provideSurface[request=" + textureViewHolder.surfaceRequest + " surface=" + surface + "]";
    }
}
