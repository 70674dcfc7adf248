/*
 * Dispatches many unrelated callback interfaces through one class: the int type chosen at
 * construction decides what a shared callback does, and target holds the object it acts on. Each
 * method casts target to the class it expects, so an instance works only with methods that match
 * its target; any other call fails with ClassCastException. Some constructors fix the type and
 * build a default target, such as a migration map, a pointer-coordinate map or a keyboard
 * visibility controller. The methods cover error-code remapping, server selection, profile-install
 * results, binder calls, camera stream queries, RecyclerView position bookkeeping, pointer
 * snapshots and paged search results.
 */
package unnamed;

import android.content.Intent;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.Size;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.libraryasustorautoscan.data.AutoScanInfo;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;
import com.velveza.libraryasustorlogin.ui.kt.viewmodel.ServerListViewModel;
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;

/**
 * Only onError, onResult and accept switch on type, and each sends any type it does not list to
 * its default branch. A new type that should not take that default must get its own case in each
 * of the three.
 */
public class MultiTypeDelegate implements SelectionListener, RemoteCallHandler, ViewBinder, LoginInfoCallback, ResourceHandle, ValueConsumer, ActionMode2, ProgressListener, Closeable2, TaskCallback {
    // Selects which of the merged callback behaviours this instance performs.
    public final int type;
    /**
     * Public and not final, so callers can replace it after construction; each method assumes it
     * still has the class that method casts to.
     */
    public Object target;

    /**
     * The caller must pass a target whose class matches what the methods used with this type cast
     * to.
     */
    public MultiTypeDelegate(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Fixes type 21 and keeps only the request, which the non-19 branch of accept sends to the
     * blockstore service; the client argument is not stored.
     */
    public MultiTypeDelegate(ModuleApiClient moduleApiClient, RetrieveBytesRequest retrieveBytesRequest) {
        this.type = 21;
        this.target = retrieveBytesRequest;
    }

    /**
     * Builds a default target from type: 2 gets an empty LongKeyMap, which toSnapshot reads as
     * last pointer coordinates; 6 gets a LinkedHashMap, which addMigration fills; 17 gets a
     * FallbackCaptureResult, which computeMaxFlingVelocity reads; every other value gets a
     * TimeoutHolder with 500L.
     */
    public MultiTypeDelegate(int type) {
        Object initial;
        this.type = type;
        switch (type) {
            case 2:
                initial = new LongKeyMap(null);
                break;
            case 6:
                initial = new LinkedHashMap();
                break;
            case 17:
                initial = new FallbackCaptureResult();
                break;
            default:
                initial = new TimeoutHolder(500L);
                break;
        }
        this.target = initial;
    }

    /**
     * Chooses the controller by platform level: from API 30 an ImeVisibilityController, with its
     * view field also set, and below that a LegacyImeController. Both are built with 12 and the
     * view, and type is fixed to 10.
     */
    public MultiTypeDelegate(View view) {
        this.type = 10;
        if (Build.VERSION.SDK_INT >= 30) {
            ImeVisibilityController imeVisibilityController = new ImeVisibilityController(12, view);
            imeVisibilityController.view = view;
            this.target = imeVisibilityController;
        } else {
            this.target = new LegacyImeController(12, view);
        }
    }

    @Override
    public void onError(int code, String message) {
        // Types 5, 12 and 15 post the error through ViewInflater.postError into a view model's
        // result holder, and 12 also clears its loading flag. Type 14 clears nameFilled. Every
        // other type remaps some codes and forwards the error to the SyncCompletion stored in a
        // ResultListener2 target.
        switch (this.type) {
            case 5:
                ViewInflater.postError(code, message, ((OperationViewModel) this.target).result);
                return;
            case 12:
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                ViewInflater.postError(code, message, searchViewModel.liveData);
                searchViewModel.loading = false;
                return;
            case 14:
                UserEditFragment userEditFragment = (UserEditFragment) this.target;
                userEditFragment.nameFilled = false;
                // r() supplies the Context for the toast, so when it is null the flag is still
                // cleared but no message appears.
                if (userEditFragment.r() != null) {
                    Toast.makeText(userEditFragment.r(), userEditFragment.y(2131886179), 0).show();
                    return;
                }
                return;
            case 15:
                // Only 5401 is rewritten, to 54019; any other code reaches the view model
                // unchanged.
                if (code == 5401) {
                    code = 54019;
                }
                ViewInflater.postError(code, message, ((UserEditViewModel) this.target).result);
                return;
            default:
                // 5005 becomes 50056, and both 5401 and 5019 become 540110. For example,
                // onError(5019, "x") reaches the SyncCompletion as 540110 with the message
                // unchanged.
                if (code == 5005) {
                    code = 50056;
                } else if (code == 5401 || code == 5019) {
                    code = 540110;
                }
                ((SyncCompletion) ((ResultListener2) this.target).callback).onError(code, message);
                return;
        }
    }

    @Override
    public void bind(View view, Object obj) {
        ServerListActivity serverListActivity = (ServerListActivity) this.target;
        if (obj instanceof NsdServiceInfo) {
            AutoScanInfo info = DeviceTypes.toAutoScanInfo((NsdServiceInfo) obj);
            ServerListViewModel serverListViewModel = (ServerListViewModel) serverListActivity.viewModelLazy.getValue();
            NasLoginInfoEntity nasLoginInfoEntity = null;
            if (info != null) {
                // Starts from an entity with every field unset; the setters below fill it from the
                // scan result, and the host is copied into cloudId as well.
                NasLoginInfoEntity entity = new NasLoginInfoEntity(null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, 536870911, null);
                entity.setHost(info.getHost());
                entity.setCloudId(info.getHost());
                entity.setServerName(info.getServiceName());
                entity.setPortHttp(info.getHttpPort());
                entity.setPortHttps(info.getHttpsPort());
                entity.setUseHttps(info.isHttpsEnabled());
                entity.setSerial(info.getSerialNumber());
                entity.setHostId(info.getHostId());
                // The uninitialized flag is true only when the service type matches the init
                // service string passed here.
                entity.setUnInitialized(StringSearchUtils.matches(info.getServiceType(), "_VELVEZA_INIT._tcp", false));
                // The port follows the HTTPS flag: the HTTPS port when HTTPS is on, otherwise the
                // HTTP port. When the chosen value equals "", the generic getPort() value is used
                // instead.
                String httpsPort = info.isHttpsEnabled() ? info.getHttpsPort() : info.getHttpPort();
                if (Equality.areEqual(httpsPort, "")) {
                    httpsPort = info.getPort();
                }
                entity.setPort(httpsPort);
                nasLoginInfoEntity = entity;
            }
            if (nasLoginInfoEntity != null) {
                SelectedServerHolder.selected = nasLoginInfoEntity;
            }
        } else if (obj instanceof NasLoginInfoEntity) {
            SelectedServerHolder.selected = (NasLoginInfoEntity) obj;
        }
        // The result is RESULT_OK (-1) whenever any selection is held, even one left from an
        // earlier pick, and RESULT_CANCELED (0) only when none exists.
        serverListActivity.setResult(SelectedServerHolder.selected != null ? -1 : 0, new Intent());
        serverListActivity.finish();
    }

    @Override
    public void onComplete(ClickEvent clickEvent) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onCancel() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResultReceived(int code, Object data) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public void onTrigger() {
        ((PendingAction) this.target).perform();
    }

    @Override
    public void onLoginInfo(NasLoginInfoEntity nasLoginInfoEntity) {
        ServerManagerActivity serverManagerActivity = (ServerManagerActivity) this.target;
        String string = serverManagerActivity.getString(LoginStrings.confirmation);
        String string2 = serverManagerActivity.getString(LoginStrings.wake_on_lan);
        DialogClickListener4 dialogClickListener4 = new DialogClickListener4(22, serverManagerActivity, nasLoginInfoEntity);
        DialogBuilder.showConfirmDialogWithCancel(serverManagerActivity, string, string2, serverManagerActivity.getString(LoginStrings.ok), dialogClickListener4);
    }

    @Override
    public void onResult(Object obj) {
        switch (this.type) {
            case 5:
                Boolean b = (Boolean) obj;
                ((OperationViewModel) this.target).result.publish(ResultFactory.of(b));
                return;
            case 14:
                ((UserEditFragment) this.target).nameFilled = true;
                return;
            default:
                ResultListener2 resultListener2 = (ResultListener2) this.target;
                UserData userData = (UserData) resultListener2.data;
                SyncCompletion syncCompletion = (SyncCompletion) resultListener2.callback;
                AdmHelper admHelper = (AdmHelper) resultListener2.helper;
                // When the formatted quota is non-empty, setUserQuota runs next with it. Otherwise
                // the chain goes straight to setUserPrivilege with access rights formatted with
                // false.
                String s = PermissionFormatter.formatQuota(userData.getQuotaSettingList());
                if (!s.isEmpty()) {
                    AdmHelper.setUserQuota(admHelper, userData, s, syncCompletion);
                    return;
                } else {
                    AdmHelper.setUserPrivilege(admHelper, userData, PermissionFormatter.formatAccessRights(userData.getShareFolderAccessRightList(), false), syncCompletion);
                    return;
                }
        }
    }

    @Override
    public void accept(Object client, Object completion) {
        try {
            switch (this.type) {
                case 19: {
                    com.google.android.gms.common.internal.a gmsClient = (ClientTelemetryClient) client;
                    CompletionSource completionSource = (CompletionSource) completion;
                    AbstractRemoteProxy abstractRemoteProxy = (TelemetryServiceProxy) gmsClient.q();
                    TelemetryData telemetryData = (TelemetryData) this.target;
                    Parcel parcel = abstractRemoteProxy.obtainData();
                    ParcelWriter.writeTyped(parcel, telemetryData);
                    // Recycling the parcel in finally returns it to the pool even when transact
                    // throws.
                    try {
                        abstractRemoteProxy.remote.transact(1, parcel, null, 1);
                    } finally {
                        parcel.recycle();
                    }
                    completionSource.complete(null);
                    return;
                }
                default: {
                    com.google.android.gms.common.internal.a gmsClient = (BlockstoreClient) client;
                    CompletionSource completionSource = (CompletionSource) completion;
                    ResultCallbackBinder callbackBinder = new ResultCallbackBinder(completionSource, 1);
                    BlockstoreServiceProxy serviceProxy = (BlockstoreServiceProxy) gmsClient.q();
                    Parcelable request = (RetrieveBytesRequest) this.target;
                    Parcel parcel = Parcel.obtain();
                    // The parcel holds, in order, the interface token, the callback binder, the
                    // non-null marker 1 and the request's own fields.
                    parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService");
                    int version = ParcelHelper.version;
                    parcel.writeStrongBinder(callbackBinder);
                    parcel.writeInt(1);
                    request.writeToParcel(parcel, 0);
                    serviceProxy.send(parcel, 12);
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Any Throwable, including a checked binder exception, passes through sneakyThrow
            // unchanged, because accept declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean onNavigationItemSelected(ActionMenu actionMenu, MenuItem menuItem) {
        return false;
    }

    /**
     * Unpacks the X and Y limits from the packed long and requires each to be strictly positive.
     * Because the test is written as !(x > 0), NaN also reaches ErrorHelper.throwIllegalArgument.
     * Each limit is then passed to the AxisVelocityTracker stored in holder.delegate or
     * holder.getAfState, and the two results are packed back into one long.
     */
    public long computeMaxFlingVelocity(long maximumVelocity) {
        FallbackCaptureResult holder = (FallbackCaptureResult) this.target;
        if (!(PackedVelocity.getX(maximumVelocity) > 0.0F) || !(PackedVelocity.getY(maximumVelocity) > 0.0F)) {
            ErrorHelper.throwIllegalArgument("maximumVelocity should be a positive value. You specified=" + PackedVelocity.format(maximumVelocity));
        }
        return VelocityPacker.pack(((AxisVelocityTracker) holder.delegate).calculateVelocity(PackedVelocity.getX(maximumVelocity)), ((AxisVelocityTracker) holder.getAfState).calculateVelocity(PackedVelocity.getY(maximumVelocity)));
    }

    public long getOutputMinFrameDuration(int format, Size size) {
        StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) this.target;
        // A null target yields 0 instead of a NullPointerException.
        return streamConfigurationMap != null ? streamConfigurationMap.getOutputMinFrameDuration(format, size) : 0L;
    }

    /**
     * Returns the formats as Integer[], or null when target is null or the query throws
     * NullPointerException or IllegalArgumentException. Those two exceptions are logged rather
     * than thrown, and an empty int array gives an empty Integer array rather than null.
     */
    public Integer[] getOutputFormats() {
        int[] outputFormats;
        Integer[] formats;
        try {
            StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) this.target;
            outputFormats = streamConfigurationMap != null ? streamConfigurationMap.getOutputFormats() : null;
        } catch (NullPointerException e) {
            Logger2.log("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", e);
            outputFormats = null;
        } catch (IllegalArgumentException e) {
            Logger2.log("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", e);
            outputFormats = null;
        }
        if (outputFormats == null) {
            formats = null;
        } else {
            Integer[] boxed = new Integer[outputFormats.length];
            int length = outputFormats.length;
            for (int i = 0; i < length; i++) {
                boxed[i] = Integer.valueOf(outputFormats[i]);
            }
            formats = boxed;
        }
        return formats;
    }

    public Size[] getOutputSizes(int format) {
        StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) this.target;
        // A null map yields null, so callers must check the result before iterating.
        if (streamConfigurationMap != null) {
            return streamConfigurationMap.getOutputSizes(format);
        }
        return null;
    }

    /**
     * Dispatches on change.type: 1, 2, 4 and 8 each call a different method on recyclerView.n0
     * with start and count, and 4 also passes the view. Any other value is ignored.
     */
    public void applyAdapterUpdate(TableChange change) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int changeType = change.type;
        if (changeType != 1) {
            if (changeType != 2) {
                if (changeType != 4) {
                    if (changeType != 8) {
                        return;
                    }
                    recyclerView.n0.k0(change.start, change.count);
                    return;
                }
                recyclerView.n0.n0(recyclerView, change.start, change.count);
                return;
            }
            recyclerView.n0.l0(change.start, change.count);
            return;
        }
        recyclerView.n0.i0(change.start, change.count);
    }

    /**
     * Groups migrations by their first value in a LinkedHashMap whose values are TreeMaps keyed by
     * the second value, so the keys under each first value stay sorted. A later migration for the
     * same pair replaces the earlier one after a ROOM warning; adding (1, 2) twice keeps the
     * second.
     */
    public void addMigration(IntTriple migration) {
        int start = migration.first;
        int end = migration.second;
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.target;
        Object obj = linkedHashMap.get(Integer.valueOf(start));
        if (obj == null) {
            obj = new TreeMap();
            linkedHashMap.put(Integer.valueOf(start), obj);
        }
        TreeMap treeMap = (TreeMap) obj;
        if (treeMap.containsKey(Integer.valueOf(end))) {
            Log.w("ROOM", "Overriding migration " + treeMap.get(Integer.valueOf(end)) + " with " + migration);
        }
        treeMap.put(Integer.valueOf(end), migration);
    }

    @Override
    public void onItemReselected(ActionMenu actionMenu) {
        ToolbarMenuHost toolbarMenuHost = (ToolbarMenuHost) this.target;
        Window.Callback callback = toolbarMenuHost.callback;
        if (toolbarMenuHost.wrapper.toolbar.isOverflowMenuShowing()) {
            callback.onPanelClosed(108, actionMenu);
            return;
        }
        if (callback.onPreparePanel(0, null, actionMenu)) {
            callback.onMenuOpened(108, actionMenu);
        }
    }

    /**
     * Scans attached children for a holder whose c equals position and whose j() is false. A match
     * that is not in hiddenViews is returned at once. A hidden match is kept while the scan goes
     * on, so if only hidden matches exist the method returns null, logging when A1 is set; a
     * single hidden holder at position 3 gives null for 3.
     */
    public androidx.recyclerview.widget.o findViewHolder(int position) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int count = recyclerView.v.childCount();
        androidx.recyclerview.widget.o found = null;
        for (int i = 0; i < count; i++) {
            androidx.recyclerview.widget.o holder = RecyclerView.N(recyclerView.v.childAt(i));
            if (holder != null && !holder.j() && holder.c == position) {
                ChildTracker childTracker = recyclerView.v;
                View itemView = holder.itemView;
                if (!childTracker.hiddenViews.contains(itemView)) {
                    found = holder;
                    break;
                }
                // Remember a hidden match in case no visible one exists.
                found = holder;
            }
        }
        if (found != null) {
            ChildTracker childTracker = recyclerView.v;
            View itemView = found.itemView;
            if (!childTracker.hiddenViews.contains(itemView)) {
                return found;
            }
            if (RecyclerView.A1) {
                Log.d("RecyclerView", "assuming view holder cannot be find because it is hidden");
            }
        }
        return null;
    }

    /**
     * The range runs from positionStart to positionStart + itemCount - 1; for example, (4, 3)
     * covers 4, 5 and 6. Attached holders in range whose q() is false get a(2). A null payload
     * then adds a(1024). Otherwise the payload is appended to k, which is created on first use
     * along with l as its unmodifiable view, unless bit 1024 is already set in j. Each matching
     * child's layout params get f set.
     */
    public void markItemRangeChanged(int positionStart, int itemCount, Object payload) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int count = recyclerView.v.childCount();
        int positionEnd = positionStart + itemCount;
        for (int i = 0; i < count; i++) {
            View child = recyclerView.v.childAt(i);
            androidx.recyclerview.widget.o holder = RecyclerView.N(child);
            if (holder != null && !holder.q()) {
                int position = holder.c;
                if (position >= positionStart && position < positionEnd) {
                    holder.a(2);
                    if (payload == null) {
                        holder.a(1024);
                    } else if ((holder.j & 1024) == 0) {
                        if (holder.k == null) {
                            ArrayList payloads = new ArrayList();
                            holder.k = payloads;
                            holder.l = Collections.unmodifiableList(payloads);
                        }
                        holder.k.add(payload);
                    }
                    ((RecyclerView.LayoutParams) child.getLayoutParams()).f = true;
                }
            }
        }
        // Cached holders in range get a(2) and their index is passed to recycler.h, without the
        // q() check used for attached ones. i1 is then set after both passes.
        androidx.recyclerview.widget.l recycler = recyclerView.f;
        ArrayList cached = recycler.c;
        for (int index = cached.size() - 1; index >= 0; index--) {
            androidx.recyclerview.widget.o cachedHolder = (androidx.recyclerview.widget.o) cached.get(index);
            if (cachedHolder != null) {
                int position = cachedHolder.c;
                if (position >= positionStart && position < positionEnd) {
                    cachedHolder.a(2);
                    recycler.h(index);
                }
            }
        }
        recyclerView.i1 = true;
    }

    /**
     * Holders in the closed range between from and to get n called: the one at from with to - from
     * and the rest with one step toward from. Moving 2 to 5 gives n(3) to the holder at 2 and
     * n(-1) to those at 3 to 5. Moving 5 to 2 gives n(-3) to the holder at 5 and n(1) to those at
     * 2 to 4.
     */
    public void onItemMoved(int from, int to) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int count = recyclerView.v.childCount();
        // Starts at -1 and becomes 1 only for a backward move, mirroring inBetweenOffset so that
        // cached holders shift the same way as attached ones.
        int cachedOffset = -1;
        int start;
        int end;
        int inBetweenOffset;
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            end = from;
            start = to;
            inBetweenOffset = 1;
        }
        for (int i = 0; i < count; i++) {
            androidx.recyclerview.widget.o holder = RecyclerView.N(recyclerView.v.childAt(i));
            if (holder != null) {
                int position = holder.c;
                if (position >= start && position <= end) {
                    if (RecyclerView.A1) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove attached child " + i + " holder " + holder);
                    }
                    if (holder.c == from) {
                        holder.n(to - from, false);
                    } else {
                        holder.n(inBetweenOffset, false);
                    }
                    // Set for each attached holder in range but not for cached ones.
                    recyclerView.e1.f = true;
                }
            }
        }
        ArrayList cached = recyclerView.f.c;
        int cachedStart;
        int cachedEnd;
        if (from < to) {
            cachedStart = from;
            cachedEnd = to;
        } else {
            cachedEnd = from;
            cachedStart = to;
            cachedOffset = 1;
        }
        int size = cached.size();
        for (int i = 0; i < size; i++) {
            androidx.recyclerview.widget.o cachedHolder = (androidx.recyclerview.widget.o) cached.get(i);
            if (cachedHolder != null) {
                int position = cachedHolder.c;
                if (position >= cachedStart && position <= cachedEnd) {
                    if (position == from) {
                        cachedHolder.n(to - from, false);
                    } else {
                        cachedHolder.n(cachedOffset, false);
                    }
                    if (RecyclerView.A1) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove cached child " + i + " holder " + cachedHolder);
                    }
                }
            }
        }
        // Runs once after both passes, even when no holder fell in range.
        recyclerView.requestLayout();
        recyclerView.h1 = true;
    }

    /**
     * Every holder at or after positionStart gets n(itemCount). Attached holders are skipped when
     * q() is true, while cached ones are not filtered. For example, inserting 2 items at 3 calls
     * n(2) on holders at 3 and above and leaves 0 to 2 alone.
     */
    public void onItemRangeInserted(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int count = recyclerView.v.childCount();
        for (int i = 0; i < count; i++) {
            androidx.recyclerview.widget.o holder = RecyclerView.N(recyclerView.v.childAt(i));
            if (holder != null && !holder.q() && holder.c >= positionStart) {
                if (RecyclerView.A1) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert attached child " + i + " holder " + holder + " now at position " + (holder.c + itemCount));
                }
                holder.n(itemCount, false);
                recyclerView.e1.f = true;
            }
        }
        ArrayList cached = recyclerView.f.c;
        int size = cached.size();
        for (int i = 0; i < size; i++) {
            androidx.recyclerview.widget.o cachedHolder = (androidx.recyclerview.widget.o) cached.get(i);
            if (cachedHolder != null && cachedHolder.c >= positionStart) {
                if (RecyclerView.A1) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert cached " + i + " holder " + cachedHolder + " now at position " + (cachedHolder.c + itemCount));
                }
                cachedHolder.n(itemCount, false);
            }
        }
        recyclerView.requestLayout();
        recyclerView.h1 = true;
    }

    /**
     * page replaces the previous page number, while the items are appended to the accumulated
     * results. Observers receive a new ArrayList built from them, so later appends do not alter a
     * published list. The loading flag is cleared last.
     */
    public void updateItemList(int page, ArrayList items) {
        SearchViewModel searchViewModel = (SearchViewModel) this.target;
        searchViewModel.page = page;
        searchViewModel.results.addAll(items);
        searchViewModel.liveData.publish(ResultFactory.of(new ArrayList(searchViewModel.results)));
        searchViewModel.loading = false;
    }

    /**
     * Builds a LongKeyMap keyed by pointer id that pairs each pointer's current state with its
     * previous one from the lastCoords target. Without an earlier record, the previous uptime and
     * position default to the current ones and the previous down is false. A pointer that is down
     * is then recorded for the next call and one that is up is removed, so between calls the map
     * holds only pressed pointers.
     */
    public MotionSource toSnapshot(ExistView m, AndroidComposeView view) {
        LongKeyMap lastCoords = (LongKeyMap) this.target;
        List pointers = (List) m.pointers;
        LongKeyMap snapshot = new LongKeyMap(pointers.size());
        int size = pointers.size();
        for (int i = 0; i < size; i++) {
            PointerEventData data = (PointerEventData) pointers.get(i);
            long id = data.id;
            PointerCoords previous = (PointerCoords) lastCoords.get(id);
            long previousUptime = data.uptime;
            long previousPosition = data.position;
            boolean previousDown = false;
            if (previous != null) {
                previousUptime = previous.uptime;
                previousDown = previous.down;
                // The stored position is the screen position, so it passes through view.D before
                // it becomes the previous position.
                previousPosition = view.D(previous.positionOnScreen);
            }
            long pointerId = data.id;
            snapshot.put(pointerId, new PointerData(pointerId, data.uptime, data.position, data.down, data.pressure, previousUptime, previousPosition, previousDown, data.type, data.activeHover, data.historical, data.scrollDelta));
            if (data.down) {
                lastCoords.put(id, new PointerCoords(data.uptime, data.positionOnScreen, data.down));
            } else {
                lastCoords.remove(id);
            }
        }
        return new MotionSource(snapshot, m);
    }

    // Rethrows checked binder exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
