/*
 * One object, tagged by an int kind and holding an untyped target, serves as the callback for
 * several unrelated interfaces. Each method casts target to the type that method expects, so an
 * instance only works for the interface that matches the target it was built with. The JSON
 * response path switches on kind. Kinds 1 and 2 turn a volumes or archives listing into one
 * follow-up load per item on a shared StorageListLoader; each queued item is counted in
 * pendingCount, and checkComplete is called when an item is dropped or the list is empty. Every
 * other kind chains a support check into a volume list request.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.camera.core.impl.CameraCaptureMetaData$AeState;
import androidx.camera.core.impl.CameraCaptureMetaData$AfState;
import androidx.camera.core.impl.CameraCaptureMetaData$AwbState;

import com.velveza.aimaster.adm.monitor.bean.VolumeData;
import com.velveza.aimaster.adm.web.center.WebCenterActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiCallbackHandler implements Stoppable2, Dispatchable, TaskCallback, DiskSelectionListener, FrameCallback, ResultRunnable {
    /**
     * Only onResponse and onComplete read kind; configureTab, run, onImageAvailable and release
     * use target alone.
     */
    public final int kind;
    public final Object target;

    public ApiCallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void configureTab(TabLayout.Tab tab, int i) {
        // Tab 0 keeps this default label and tab 1 switches to the second one; any other index
        // returns without setting tab text.
        int i2 = 2131888847;
        Context context = (WebCenterActivity) this.target;
        int i3 = WebCenterActivity.stableFlag;
        if (i != 0) {
            if (i != 1) {
                return;
            }
            i2 = 2131888843;
        }
        tab.b(context.getString(i2));
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        int i = this.kind;
        Object obj = this.target;
        int i2 = 0;
        switch (i) {
            // Every kind other than 1 or 2 lands here and treats target as a SupportQuery. Its
            // "support" flag (false when absent) is passed into the volume list request, so
            // ApiResponseHandler gets it along with the owner's loader and callback.
            default:
                SupportQuery supportQuery = (SupportQuery) obj;
                boolean optBoolean = jSONObject.optBoolean("support");
                VolumeListLoader volumeLoader = (VolumeListLoader) supportQuery.owner;
                AdmHelper admHelper = LoginSession.reviveHelper;
                NasApi nasApi = (NasApi) ViewInflater.createService(admHelper, NasApi.class, null);
                admHelper.reset();
                nasApi.getVolumes("list", LoginSession.getSid()).enqueue(new ApiResponseHandler(volumeLoader, volumeLoader.callback, optBoolean));
                return;
            case 1:
                StorageListLoader loader = ((StorageListCallback) obj).loader;
                // Cleared before any early return, so the flag is already false on every exit
                // path, including an empty or missing volume list.
                loader.loadingVolumes = false;
                JSONArray optJSONArray = jSONObject.optJSONArray("volumes");
                if (optJSONArray == null || optJSONArray.length() == 0) {
                    loader.checkComplete();
                    return;
                }
                ArrayList arrayList2 = new ArrayList();
                for (int i3 = 0; i3 < optJSONArray.length(); i3++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i3);
                    if (optJSONObject != null) {
                        String optString = optJSONObject.optString("", "0");
                        String upperCase = optJSONObject.optString("level", "Single").toUpperCase();
                        // Only an upper-cased "SINGLE" is turned back into mixed case: "raid5"
                        // becomes "RAID5", while "single" becomes "Single".
                        if (upperCase.equalsIgnoreCase("Single")) {
                            upperCase = "Single";
                        }
                        // The display name is the localized prefix, then the id, then " : ", then
                        // the level, for example prefix plus "1 : RAID5".
                        String str = loader.getContext().getString(2131886303) + optString + " : " + upperCase;
                        String optString2 = optJSONObject.optString("state");
                        VolumeData volumeData2 = new VolumeData();
                        volumeData2.setType("volume");
                        volumeData2.setId(optString);
                        volumeData2.setLevel(upperCase);
                        volumeData2.setName(str);
                        volumeData2.setState(optString2);
                        arrayList2.add(volumeData2);
                        // pendingCount is raised for every parsed entry before any load starts; a
                        // load that throws takes its count back out in the loop below.
                        loader.pendingCount++;
                    }
                }
                // Reached with a non-empty array only when every element was null or not an
                // object.
                if (arrayList2.isEmpty()) {
                    loader.checkComplete();
                    return;
                }
                while (i2 < arrayList2.size()) {
                    try {
                        StorageListLoader.loadVolume(loader, (VolumeData) arrayList2.get(i2));
                    } catch (Exception unused) {
                        loader.pendingCount--;
                        loader.checkComplete();
                    }
                    i2++;
                }
                return;
            case 2:
                StorageListLoader archiveLoader = ((StorageListCallback) obj).loader;
                // As with volumes, the archive flag is cleared before any return path.
                archiveLoader.loadingArchives = false;
                JSONArray optJSONArray2 = jSONObject.optJSONArray("archives");
                if (optJSONArray2 == null || optJSONArray2.length() == 0) {
                    archiveLoader.checkComplete();
                    return;
                }
                ArrayList arrayList3 = new ArrayList();
                for (int i4 = 0; i4 < optJSONArray2.length(); i4++) {
                    // Every element is cast to JSONObject, so the array is assumed to hold only
                    // objects. An empty or missing id is still added here and is counted.
                    arrayList3.add(((JSONObject) optJSONArray2.opt(i4)).optString(""));
                    archiveLoader.pendingCount++;
                }
                if (arrayList3.isEmpty()) {
                    archiveLoader.checkComplete();
                    return;
                }
                while (i2 < arrayList3.size()) {
                    String str2 = (String) arrayList3.get(i2);
                    // Null or empty ids are dropped again by undoing their count and rechecking
                    // completion, so they never produce a request.
                    if (str2 == null || str2.isEmpty()) {
                        archiveLoader.pendingCount--;
                        archiveLoader.checkComplete();
                    } else {
                        AdmHelper admHelper2 = LoginSession.reviveHelper;
                        NasApi nasApi2 = (NasApi) ViewInflater.createService(admHelper2, NasApi.class, null);
                        admHelper2.reset();
                        // Each remaining archive id gets its own request, and its id is passed to
                        // the RequestDispatchTask that handles the reply.
                        nasApi2.getArchive("get", LoginSession.getSid(), str2).enqueue(new RequestDispatchTask(archiveLoader, archiveLoader.requestListener, str2, 8));
                    }
                    i2++;
                }
                return;
        }
    }

    @Override
    public Object run() {
        // Passes each EventKey returned by the store query to the group's update with 1 and false,
        // then always returns null as the result.
        FontTable fontTable = (FontTable) this.target;
        for (EventKey eventKey : (Iterable<EventKey>) ((Holder) fontTable.store).query(new FunctionHolder(7))) {
            ((GroupItemBinding) fontTable.group).update(eventKey, 1, false);
        }
        return null;
    }

    @Override
    public void onComplete(ClickEvent clickEvent) {
        // Kind 4 launches target as an Intent and kind 6 completes target's completer with null.
        // Any other kind cancels target as a ScheduledFuture with cancel(false), so a task that is
        // already running is not interrupted.
        switch (this.kind) {
            case 4:
                IntentLauncher.launch((Intent) this.target);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            case 6:
                ((CompletionHolder) this.target).completer.complete(null);
                return;
        }
    }

    @Override
    public void onImageAvailable(Range6 reader) {
        ImageSource imageSource;
        LatestImageListener listener = (LatestImageListener) this.target;
        try {
            // A null image means no frame is ready and nothing happens. An IllegalStateException
            // from acquiring is caught below and only logged.
            CameraImage image = reader.acquireLatestImage();
            if (image == null) {
                return;
            }
            MetricsRecord metricsRecord = listener.buffer;
            CaptureState result = null;
            ImageMeta info = image.getImageInfo();
            if (info instanceof ImageSource) {
                imageSource = (ImageSource) info;
                result = imageSource.captureResult;
            } else {
                imageSource = null;
            }
            // Only keep frames whose focus, exposure and white balance have settled.
            if (result != null && ((result.getAfState() == CameraCaptureMetaData$AfState.LOCKED_FOCUSED || result.getAfState() == CameraCaptureMetaData$AfState.PASSIVE_FOCUSED) && result.getAeState() == CameraCaptureMetaData$AeState.CONVERGED && result.getAwbState() == CameraCaptureMetaData$AwbState.CONVERGED)) {
                Object obj2 = null;
                synchronized (metricsRecord.lock) {
                    // The deque is capped at three frames. At three, the oldest is removed before
                    // the newest is pushed to the front, and both steps happen under the record's
                    // lock.
                    if (((ArrayDeque) metricsRecord.images).size() >= 3) {
                        obj2 = metricsRecord.removeOldest();
                    }
                    ((ArrayDeque) metricsRecord.images).addFirst(image);
                }
                // The evicted frame is closed outside the lock, and only when the record has a
                // listener.
                if (metricsRecord.listener != null && obj2 != null) {
                    ((CameraImage) obj2).close();
                    return;
                }
                return;
            }
            // Frames that fail the settle check, including those with no capture result, are
            // closed at once because they are not stored.
            image.close();
            return;
        } catch (IllegalStateException unused) {
            if (Logger2.isLoggable(6, "")) {
                Log.e("", "Failed to acquire latest image");
                return;
            }
            return;
        }
    }

    @Override
    public void release() {
        PlaybackHost playbackHost = (PlaybackHost) this.target;
        playbackHost.handleRelease();
    }
}
