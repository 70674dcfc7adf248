/*
 * Runs one of many small deferred actions, chosen in run() by the integer taskId, with target and
 * argument cast to whatever types that case expects. A caller builds an instance with an id and
 * two objects and hands it to a thread, executor or handler, so the id and the two objects must
 * agree or run() fails with a ClassCastException. The actions include showing a settings hint
 * overlay, turning an incoming Firebase data message into a system notification, releasing camera
 * and surface resources, wiring GL textures to surface requests, completing futures and small UI
 * updates. The longer camera release (id 14) and the surface termination check (id 24) sit in two
 * private helpers called from the switch. All fields are final, so each instance repeats the same
 * action every time it runs.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.os.BaseBundle;
import android.os.StrictMode;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.adm.access.control.v2.data.App;
import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketCaptureActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.data.AutomaticPacketCaptureSettings;
import com.velveza.aimaster.adm.settings.datetime.DateTimeActivity;
import com.velveza.aimaster.fcm.VelvezaFirebaseMessagingService;
import com.velveza.aimaster.fcm.FcmActivity;
import com.velveza.aimaster.main.AdmFragment;
import com.velveza.aimaster.main.data.AdmApp;
import com.velveza.aimaster.main.pretask.AdmSettingsHintTask;
import com.velveza.aimaster.utils.grid.GridPageLayoutManager;
import com.velveza.libraryasustorfcm.NotificationIdHandleService;
import com.velveza.libraryasustorfcm.database.ReceiverDatabase;
import com.velveza.libraryasustorfcm.database.ReceiverDatabase_Impl;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.firebase.messaging.RemoteMessage;

import java.security.MessageDigest;
import java.text.DateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import org.webrtc.EglRenderer;

public final class TaskRunnable3 implements Runnable{
    /**
     * Chooses the switch case in run(). Values 0 to 28 have their own cases, and any other value
     * falls through to the default, which passes target and argument to EglRenderer.g.
     */
    public final int taskId;
    /**
     * Main object the action works on. Its type depends on taskId, for example an
     * AdmSettingsHintTask for id 0 or a SurfaceSession for ids 22 and 23.
     */
    public final Object target;
    /**
     * Second operand of the action, such as a RemoteMessage for id 5 or a Runnable for ids 3, 19
     * and 26. Its type also depends on taskId.
     */
    public final Object argument;

    public TaskRunnable3(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes taskId at 0, the settings hint case. The coroutineScope parameter is not stored, so
     * only the task and the activity reach run().
     */
    public TaskRunnable3(AdmSettingsHintTask task, TaskScope coroutineScope, FragmentActivity fragmentActivity) {
        this.taskId = 0;
        this.target = task;
        this.argument = fragmentActivity;
    }

    /**
     * Work for id 14. The analyzer's presence tracking is torn down only on the first call, then
     * the engine executor is shut down, thread f is quit and terminationFuture is completed with
     * null, which tells waiters that release has finished.
     */
    private final void releaseCameraResources() {
        androidx.camera.core.b imageAnalysis = (androidx.camera.core.b) this.target;
        androidx.concurrent.futures.b terminationFuture = (androidx.concurrent.futures.b) this.argument;
        OnlineUserSheetBinding imageAnalysisAbstractAnalyzer = imageAnalysis.g;
        // getAndSet(true) lets only the first run enter this block. Later runs skip straight to
        // the executor shutdown and the future completion.
        if (!((AtomicBoolean) imageAnalysisAbstractAnalyzer.released).getAndSet(true)) {
            CameraPresenceOutput output = (CameraPresenceOutput) imageAnalysisAbstractAnalyzer.presenceOutput;
            output.active = false;
            // All of the output's state is reset under its lock, so a reader holding the same lock
            // sees either the old state or the fully cleared one: no current value, an empty id
            // list, a zero count and no listeners.
            synchronized (output.lock) {
                output.current = null;
                EmptySet emptySet = EmptySet.c;
                kotlin.collections.a.b();
                output.cameraIds = EmptyList.c;
                output.count = 0;
                output.listeners.clear();
            }
            androidx.camera.camera2.adapter.e source = (androidx.camera.camera2.adapter.e) imageAnalysisAbstractAnalyzer.presenceSource;
            Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
            // compareAndSet(true, false) means only one stop cancels the collection job. If
            // collection was never started, the flag is already false and nothing is cancelled.
            if (source.x.compareAndSet(true, false)) {
                kotlinx.coroutines.c collectionJob = source.y;
                if (collectionJob != null) {
                    collectionJob.i(null);
                }
                source.y = null;
            }
            // Checking isInitialized first means a graph that was never built is not built here
            // just to be closed.
            if (((LazyValue) imageAnalysisAbstractAnalyzer.graphLazy).isInitialized()) {
                PipeGraphHolder executionGraph = (PipeGraphHolder) ((LazyValue) imageAnalysisAbstractAnalyzer.graphLazy).getValue();
                synchronized (executionGraph.lock) {
                    // A second close throws IllegalStateException. The closed flag set below must
                    // stay inside this same lock so two threads cannot both pass the check.
                    if (executionGraph.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    androidx.camera.camera2.pipe.internal.d pipeGraph = (androidx.camera.camera2.pipe.internal.d) ((GraphProvider) executionGraph.component.graphProvider).get();
                    pipeGraph.b();
                    executionGraph.closed = true;
                }
            }
        }
        // The executor shutdown and the quit call both depend on f being set. The shutdown also
        // applies only when d is an EngineExecutor.
        if (imageAnalysis.f != null) {
            Executor camera2EngineExecutor = imageAnalysis.d;
            if (camera2EngineExecutor instanceof EngineExecutor) {
                EngineExecutor executor = (EngineExecutor) camera2EngineExecutor;
                synchronized (executor.lock) {
                    // The isShutdown test and the shutdown call share the executor's lock, so
                    // shutdown is requested at most once.
                    if (!executor.delegate.isShutdown()) {
                        executor.delegate.shutdown();
                    }
                }
            }
            imageAnalysis.f.quit();
        }
        // The future is completed last, so anything chained to it runs only after every release
        // step above.
        terminationFuture.a(null);
    }

    /**
     * Work for id 24. The running thread waits for the surface's termination future. On success
     * the global used count is decremented and logged together with the total count. On failure
     * the stack trace text passed as argument is logged, and an IllegalArgumentException is thrown
     * that carries the surface's closed flag and use count.
     */
    private final void onSurfaceTerminated() {
        TrackedSurface deferrableSurface = (TrackedSurface) this.target;
        String stackTraceString = (String) this.argument;
        try {
            // get() blocks until termination completes, so this must run on a thread that can
            // wait.
            deferrableSurface.terminationFuture.get();
            deferrableSurface.logSurfaceCounts("Surface terminated", TrackedSurface.usedCount.decrementAndGet(), TrackedSurface.totalCount.get());
        } catch (Exception e) {
            CameraLog.debug("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + stackTraceString);
            // closed and useCount are read under the surface lock so the message reports a
            // matching pair of values.
            synchronized (deferrableSurface.lock) {
                boolean closed = deferrableSurface.closed;
                int useCount = deferrableSurface.useCount;
                Object[] formatArgs = {deferrableSurface, Boolean.valueOf(closed), Integer.valueOf(useCount)};
                String message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", formatArgs);
                throw new IllegalArgumentException(message, e);
            }
        }
    }

    @Override
    public final void run() {
        // This counter is reused as the loop variable of the digest fold in case 5.
        int i = 0;
        switch (this.taskId) {
            case 0: {
                // Case 0 finds the first app whose id is 9, scrolls the paged grid to the page
                // holding it and anchors a circular reveal hint on an image inside that item. If
                // the app, its item view or the image is missing, the pre-task is completed and no
                // hint is shown.
                AdmSettingsHintTask task = (AdmSettingsHintTask) this.target;
                FragmentActivity activity = (FragmentActivity) this.argument;
                AdmFragment admFragment = task.admFragment;
                List<AdmApp> admApps = (List<AdmApp>) admFragment.apps.getValue();
                Iterator<AdmApp> iterator = admApps.iterator();
                int objValue = -1;
                int index = 0;
                // Linear search that stops at the first match. objValue stays -1 when no app
                // matches, and that leaves index2 null.
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    if (iterator.next().getId() == 9) {
                        objValue = index;
                        break;
                    }
                    index++;
                }
                Object index2 = objValue < 0 ? null : Integer.valueOf(objValue);
                View targetView = null;
                if (index2 != null) {
                    int focusIndex = ((Number) index2).intValue();
                    int targetPage;
                    GridPageLayoutManager currentPageLayoutManager = admFragment.layoutManager;
                    if (currentPageLayoutManager != null) {
                        // Integer division gives the page. For example, index 13 with a pageSize
                        // of 8 gives page 1. Without a layout manager the page defaults to 0.
                        targetPage = focusIndex / currentPageLayoutManager.pageSize;
                    } else {
                        targetPage = 0;
                    }
                    // The grid scrolls only when it is on a different page. The inner null check
                    // means a missing manager leads to no scroll at all.
                    if (currentPageLayoutManager == null || currentPageLayoutManager.getCurrentPage() != targetPage) {
                        GridPageLayoutManager linearlayoutmanager = admFragment.layoutManager;
                        if (linearlayoutmanager != null) {
                            linearlayoutmanager.scrollToPage(targetPage);
                        }
                    }
                    androidx.recyclerview.widget.k linearlayoutmanager3 = admFragment.layoutManager;
                    if (linearlayoutmanager3 != null) {
                        // If t returns null, the branch below completes the task without a hint.
                        targetView = linearlayoutmanager3.t(focusIndex);
                    }
                }
                if (targetView == null) {
                    PreTasks.complete(task);
                } else {
                    View anchorView = (ImageView) targetView.findViewById(2131297095);
                    if (anchorView == null) {
                        PreTasks.complete(task);
                    } else {
                        // One of two overlay layouts is picked from a check of the current login
                        // session against the given version text.
                        int layoutResId = ProcessUtils.isCurrentUser(LoginSession.reviveHelper, "5.0.0.A000")
                                ? 2131493188
                                : 2131493187;
                        View circularRevealContainer = admFragment.u().inflate(layoutResId, admFragment.container, false);
                        ((TextView) circularRevealContainer.findViewById(2131297066))
                                .setText(activity.getString(2131887758));
                        ((TextView) circularRevealContainer.findViewById(2131297065))
                                .setText(activity.getString(2131887498));
                        // Reveal radius is the anchor height times 1.4142. For example, a 40 px
                        // tall anchor gives about 56.6 px, used for all three radius values with a
                        // 250 ms decelerating animation.
                        float hintMaxRadius = ((float) anchorView.getHeight()) * 1.4142f;
                        ActionModeCallbackWrapper revealOpen =
                                new ActionModeCallbackWrapper(8);
                        revealOpen.anchor = anchorView;
                        revealOpen.shape = new RevealShape(hintMaxRadius, hintMaxRadius, hintMaxRadius, 250L, new DecelerateInterpolator());
                        revealOpen.overlay = circularRevealContainer;
                        revealOpen.listener = new ClickHandler(2, task);
                        // Target built from the anchor, the reveal shape, the inflated overlay and
                        // a click listener tied to this task.
                        HintTarget animatorReveal = revealOpen.build();

                        HintOverlayBuilder dialogBuilder = new HintOverlayBuilder(activity);
                        dialogBuilder.duration = 150L;

                        ArrayList animators = new ArrayList();
                        animators.add(animatorReveal);
                        dialogBuilder.targets = animators;
                        // Overlay events go back to the task through this listener, which fades in
                        // over 150 ms with the single target above.
                        dialogBuilder.listener = new MultiHandler(3, task);

                        HintOverlay overlay = dialogBuilder.build();
                        // The overlay is stored on the task before it starts, so the task holds
                        // the running overlay from its first frame.
                        task.hintJob = overlay;
                        overlay.start();
                    }
                }
                break;
            }
            case 1:
                // Case 1 passes the content capture object and the sparse array of changes to the
                // dispatch helper.
                ContentCaptureHelper.dispatch((androidx.compose.ui.contentcapture.b) this.target, (LongSparseArray) this.argument);
                break;
            case 2: {
                MotionSource motionSource = (MotionSource) this.target;
                MotionListener motionEvent = (MotionListener) this.argument;
                // getClass() fails at once with a NullPointerException if the target is null,
                // before the listener is called.
                motionSource.getClass();
                motionEvent.onMotion(motionSource);
                break;
            }
            case 3: {
                ScreenOrientationLock screenOrientationLock = (ScreenOrientationLock) this.target;
                Runnable runnable = (Runnable) this.argument;
                screenOrientationLock.getClass();
                // The finally block releases the orientation lock even when the wrapped runnable
                // throws. The break inside try still runs finally first.
                try {
                    runnable.run();
                    break;
                } finally {
                    screenOrientationLock.release();
                }
            }
            case 4: {
                AppViewHolder viewHolder = (AppViewHolder) this.target;
                App app = (App) this.argument;
                int typeFlag = AppViewHolder.DEFAULT_TYPE;
                // Case 4 binds the app's data into the view holder.
                viewHolder.bindApp(app);
                break;
            }
            case 5: {
                // Case 5 handles a received Firebase message: it checks the data fields, drops
                // repeated Uuids, confirms a saved login for the host and posts a notification.
                VelvezaFirebaseMessagingService service = (VelvezaFirebaseMessagingService) this.target;
                RemoteMessage message = (RemoteMessage) this.argument;
                int receiverFlag = VelvezaFirebaseMessagingService.DEFAULT_FLAG;
                // The data map is built once and cached in message.d. Only String values are kept,
                // and keys starting with "google." or "gcm.", plus from, message_type and
                // collapse_key, are dropped. For example, {"google.sent_time": "1", "HostId":
                // "abc"} becomes {"HostId": "abc"}.
                if (message.d == null) {
                    BaseBundle extras = message.c;
                    ByteArrayPool dataMap = new ByteArrayPool(0);

                    for (String key : extras.keySet()) {
                        Object valueObj = extras.get(key);
                        if (valueObj instanceof String) {
                            String value = (String) valueObj;
                            if (!key.startsWith("google.")
                                    && !key.startsWith("gcm.")
                                    && !key.equals("from")
                                    && !key.equals("message_type")
                                    && !key.equals("collapse_key")) {
                                dataMap.put(key, value);
                            }
                        }
                    }

                    message.d = dataMap;
                }

                MessageData data = message.d;


                // A message with no remaining data pairs ends at the break below without side
                // effects.
                if ((data != null) && (data.size != 0)) {
                    // Data is sent along with the FCM message
                    String price = String.valueOf(data.get("price"));
                    String hostId = String.valueOf(data.get("HostId"));
                    String account = data.containsKey("Account")
                        ? String.valueOf(data.get("Account"))
                        : null;

                    String title = this$02Title(service);

                    boolean accountExist = false;

                    // Messages with a Uuid go through duplicate suppression. Messages without one
                    // get "(account)" appended to the title instead, for example "Title(admin)".
                    if (data.containsKey("Uuid")) {
                        String uuid = String.valueOf(data.get("Uuid"));

                        // A notification whose Uuid was already handled is not shown again
                        if ((NotificationIdHandleService.notificationIds != null)
                                && (NotificationIdHandleService.notificationIds.size() != 0)
                                && (uuid.length() != 0)) {
                            if (NotificationIdHandleService.notificationIds.contains(uuid)) {
                                accountExist = true;
                            }
                        }

                        // accountExist is reused here as a "seen before" flag. A repeated Uuid
                        // only triggers handleNotificationIds and ends the task.
                        if (accountExist) {
                            service.handleNotificationIds();
                            return;
                        }

                        if (NotificationIdHandleService.notificationIds == null) {
                            NotificationIdHandleService.notificationIds = new ArrayList<>();
                        }
                        // Uuids collect in a static list that every later message on this process
                        // checks.
                        NotificationIdHandleService.notificationIds.add(uuid);

                        service.handleNotificationIds();
                    } else {
                        StringBuilder titleBuilder = ProcessUtils.newBuilder(title);
                        titleBuilder.append(account == null
                                ? ""
                                : ProcessUtils.concatThreeStrings("(", account, ")"));

                        title = titleBuilder.toString();
                    }

                    LoginDatabase loginDatabase = LoginDatabase.getInstance(service.getApplicationContext());
                    // The saved login entries decide whether this host and account still belong to
                    // the user.
                    List<LoginInfoEntity> hostList = loginDatabase.loginInfoDao().getAll();

                    if ((hostList == null) || (hostList.size() == 0)) {
                        accountExist = false;
                    } else {
                        accountExist = false;
                        loop_loginlist_for:
                        for (int i1 = 0; i1 < hostList.size(); i1++) {
                            LoginInfoEntity entity = hostList.get(i1);

                            if (entity == null) {
                                continue;
                            }

                            String savedHostId = entity.getHostId();
                            String savedAccount = entity.getAccount();

                            if ((savedHostId == null)
                                    || (savedHostId.length() == 0)
                                    || (savedAccount == null)
                                    || (savedAccount.length() == 0)) {
                                continue;
                            }

                            if (savedHostId.equalsIgnoreCase(hostId)) {
                                if (account == null) {
                                    accountExist = true;
                                    break loop_loginlist_for;
                                }

                                if (savedAccount.equalsIgnoreCase(account)) {
                                    accountExist = true;
                                    break loop_loginlist_for;
                                }
                            }
                        }
                    }

                    // With no matching login, the host's registration is removed using the
                    // lowercased host id and account. With a null account nothing is removed, but
                    // processing still ends here.
                    if (!accountExist) {
                        // HostId/Account does not exist in login list, so its registration is removed
                        FcmRegistry registry = FcmRegistry.getInstance(service.getApplicationContext());
                        Context applicationContext = service.getApplicationContext();
                        if (applicationContext != null && account != null) {
                            Context appContext = applicationContext.getApplicationContext();
                            String lowerHostId = hostId.toLowerCase();
                            String lowerAccount = account.toLowerCase();
                            registry.removeHost(appContext, lowerHostId, lowerAccount);
                            ReceiverDatabase database = ReceiverDatabase.getInstance(appContext);
                            if (lowerHostId != null && lowerAccount != null) {
                                androidx.room.util.a.c((ReceiverDatabase_Impl) database.receiverDao().database, false, true,
                                        new ReceiverQuery(10, lowerHostId, lowerAccount));
                            }
                        }

                        return;
                    }

                    // A matched message that had no account ends here without a notification.
                    if ((account == null) || (title == null)) {
                        return;
                    }

                    FcmRegistry.getInstance(service.getApplicationContext());
                    // A notification is posted only when the stored setting for this host and
                    // account enables it.
                    boolean isConfigEnabled = FcmRegistry
                            .isNotificationEnabled(service.getApplicationContext(), hostId, account);

                    if (!isConfigEnabled) {
                        return;
                    }

                    Intent mainIntent = new Intent(service, FcmActivity.class);
                    mainIntent.setAction(Intent.ACTION_MAIN);
                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // The intent opens the launcher activity, clearing activities above it and
                    // resetting the task if needed, and it carries the host id.
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    );
                    mainIntent.putExtra("BUNDLE_KEY_HOST_ID", hostId);

                    // Price text that starts with INFO in any letter case adds the redirect extra,
                    // for example "info: disk full".
                    if (price.toUpperCase().startsWith("INFO")) {
                        mainIntent.putExtra("BUNDLE_KEY_REDIRECT_ACTIVITY", "LogActivity");
                    }

                    // The current time is part of the string, so two identical messages arriving
                    // at different milliseconds get different ids.
                    String idString = hostId + account + title + price + System.currentTimeMillis();
                    int id;

                    try {
                        // The notification id is folded from the MD5 digest of the message fields
                        MessageDigest md = MessageDigest.getInstance("MD5");
                        byte[] digestBytes = md.digest(idString.getBytes(TextEncodings.CHARSET));
                        int value = 0;

                        // The 16-byte MD5 digest is read as four little-endian 32-bit words that
                        // are XORed together. For example, words 1, 2, 4 and 8 give id 15.
                        for (i = 0; i < 4; i++) {
                            value = value
                                    ^ ((((0xff & ((int) digestBytes[(i * 4) + 0]))
                                    | ((0xff & (int) digestBytes[(i * 4) + 1]) << 8)
                                    | ((0xff & (int) digestBytes[(i * 4) + 2]) << 16))
                                    | ((0xff & (int) digestBytes[(i * 4) + 3]) << 24)));
                        }

                        id = value;
                    } catch (Exception e) {
                        // If hashing fails, the id falls back to the current time cut to an int.
                        id = (int) System.currentTimeMillis();
                    }

                    // The id is also the request code, so each notification gets its own pending
                    // intent instead of sharing one with a matching intent.
                    PendingIntent contentIntent = PendingIntent.getActivity(
                            service, id, mainIntent,
                            PendingIntent.FLAG_IMMUTABLE
                    );

                    NotificationManager manager = (NotificationManager)
                            service.getSystemService(Context.NOTIFICATION_SERVICE);

                    if (manager != null) {
                        NotificationBuilder builder = new NotificationBuilder(service, "aimaster_channel_id");
                        // Title and text pass through limitLength, and the big text style shows
                        // the full price text when the notification is expanded.
                        builder.contentTitle = NotificationBuilder.limitLength(title);
                        builder.contentText = NotificationBuilder.limitLength(price);
                        builder.notification.icon = 2131231199;
                        builder.setAutoCancel(true);

                        BigTextStyleExtender bigTextStyle = new BigTextStyleExtender();
                        bigTextStyle.bigText = NotificationBuilder.limitLength(price);
                        builder.setStyle(bigTextStyle);

                        if (contentIntent != null) {
                            builder.contentIntent = contentIntent;
                        }

                        // Posting with the same id replaces any notification already shown under
                        // that id.
                        manager.notify(id, builder.build());
                    }
                }
                break;
            }
            case 6: {
                UiUpdateContinuation channelUriRequester = (UiUpdateContinuation) this.target;
                AlbumItem album = (AlbumItem) this.argument;
                // Case 6 describes the album loader class and then passes the album to the
                // continuation.
                ClassRefs.forClass(AlbumLoader.class).describe();
                channelUriRequester.update(album);
                break;
            }
            case 7: {
                AutomaticPacketCaptureActivity captureActivity = (AutomaticPacketCaptureActivity) this.target;
                AutomaticPacketCaptureSettings settings = (AutomaticPacketCaptureSettings) this.argument;
                IntervalAdapter spinnerIntervalAdapter = captureActivity.intervalAdapter;
                if (spinnerIntervalAdapter != null) {
                    // Interval minutes become the adapter's maximum in seconds, for example 5
                    // minutes gives 300. Without an adapter nothing changes.
                    spinnerIntervalAdapter.maxSeconds = settings.getInterval() * 60;
                }
                break;
            }
            case 8: {
                CaptureSequenceHolder holder = (CaptureSequenceHolder) this.target;
                CameraCaptureSession session = (CameraCaptureSession) this.argument;
                // The abort is reported with -1 as the sequence id.
                holder.callback.onCaptureSequenceAborted(session, -1);
                break;
            }
            case 9: {
                CameraRemovalHandler removalHandler = (CameraRemovalHandler) this.target;
                Set removedCameraIds = (Set) this.argument;
                AppPreferences preferencesOverrideStore = removalHandler.store;
                // Case 9 requires the main thread. For each removed camera it drops every override
                // whose key has the same id.
                ThreadChecks.checkMainThread();
                synchronized (preferencesOverrideStore.lock) {
                    for (CameraInfoSource cameraId : (Set<CameraInfoSource>) removedCameraIds) {
                        Iterable cameraSettings = (Iterable) ((HashMap) preferencesOverrideStore.overrides).keySet();
                        // Matching keys are gathered first and removed afterwards, so the map is
                        // never changed while its key set is being iterated.
                        ArrayList collection = new ArrayList<>();
                        for (Object element : cameraSettings) {
                            if (((CameraInfoSource) element).id.equals(cameraId.id)) {
                                collection.add(element);
                            }
                        }
                        int size = collection.size();
                        for (int index = 0; index < size; index++) {
                            CameraInfoSource settings = (CameraInfoSource) collection.get(index);
                            ((HashMap) preferencesOverrideStore.overrides).remove(settings);
                        }
                    }
                }
                break;
            }
            case 10: {
                CameraInfoItem runInfo = (CameraInfoItem) this.target;
                Callback3 callback = (Callback3) this.argument;
                runInfo.info().state().register(callback);
                break;
            }
            case 11: {
                CameraSource rule = (CameraSourceImpl) this.target;
                CameraListener dispatcher = (CameraListener) this.argument;
                rule.registry().attach(dispatcher);
                break;
            }
            case 12: {
                CameraRepository repository = (CameraRepository) this.target;
                CameraInfoItem cameraInfoInternal = (CameraInfoItem) this.argument;
                // Case 12 removes a camera from the releasing set. When the set becomes empty, the
                // release future is completed with null and both references are cleared, so the
                // next release starts a new cycle.
                synchronized (repository.lock) {
                    repository.releasingCameras.remove(cameraInfoInternal);
                    if (repository.releasingCameras.isEmpty()) {
                        repository.releaseCompleter.getClass();
                        repository.releaseCompleter.a(null);
                        repository.releaseCompleter = null;
                        repository.releaseFuture = null;
                    }
                }
                break;
            }
            case 13:
                ((StateConsumer) this.target).accept((StateEvent) this.argument);
                break;
            case 14:
                releaseCameraResources();
                break;
            case 15: {
                ConfigHost preflightRunnable = (ConfigHost) this.target;
                StreamRequest callback2 = (StreamRequest) this.argument;
                preflightRunnable.handleRequest(callback2);
                break;
            }
            case 16: {
                ComponentActivity cachedConfig = (androidx.activity.ComponentActivity) this.target;
                BackPressHandler onBackPressedDispatcher = (BackPressHandler) this.argument;
                int activityFlag = androidx.activity.ComponentActivity.r0;
                // Case 16 registers a dispatcher that links the back-press handler to this
                // activity.
                cachedConfig.c_2.a(new LifecycleEventDispatcher(0, onBackPressedDispatcher, cachedConfig));
                break;
            }
            case 17: {
                ProvidedValue providedValue = (ProvidedValue) this.target;
                Clock clock = (Clock) this.argument;
                // Case 17 lets a provider be set only once. A second call finds provider already
                // changed from UNSET and throws.
                if (providedValue.provider != ProvidedValue.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                SendRequest sendRequest;
                synchronized (providedValue) {
                    sendRequest = providedValue.request;
                    providedValue.request = null;
                    // The pending request is taken and the provider stored in one synchronized
                    // step, so nothing can attach a new request between the two.
                    providedValue.provider = clock;
                }
                // The swapped-out request is handed the provider, so waiting consumers get it.
                sendRequest.handle(clock);
                break;
            }
            case 18: {
                LazyHolder task2 = (LazyHolder) this.target;
                Clock clock2 = (Clock) this.argument;
                // Case 18 queues the provider while values is null. Once values exists, the
                // provider's value is fetched and added at once.
                synchronized (task2) {
                    if (task2.values == null) {
                        task2.pendingProviders.add(clock2);
                    } else {
                        task2.values.add(clock2.get());
                    }
                }
                break;
            }
            case 19: {
                ThreadConfig args = (ThreadConfig) this.target;
                Runnable action = (Runnable) this.argument;
                // Case 19 sets the current thread's priority and, if present, its StrictMode
                // policy before running the action. Both settings stay on the thread after the
                // action returns.
                android.os.Process.setThreadPriority(args.priority);
                StrictMode.ThreadPolicy threadPolicy = args.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                action.run();
                break;
            }
            case 20: {
                com.google.android.material.datepicker.g context = (com.google.android.material.datepicker.g) this.target;
                String newDateText = (String) this.argument;
                Context input = context.c.getContext();
                String stringExample = input.getString(PasswordDescriptionRes.mtrl_picker_invalid_format);

                String stringError = input.getString(PasswordDescriptionRes.mtrl_picker_invalid_format_use);
                // Spaces become non-breaking spaces (char 160), so the entered text stays on one
                // line when the error wraps.
                Object[] formatArgs = {newDateText.replace(' ', (char) 160)};

                String arguments = String.format(stringError, formatArgs);
                String stringInsert = input.getString(PasswordDescriptionRes.mtrl_picker_invalid_format_example);

                DateFormat simpleDateFormat = context.f;
                long todayInMillis = PickerDates.todayCalendar().getTimeInMillis();
                Object[] exampleArgs = {simpleDateFormat.format(new Date(todayInMillis)).replace(' ', (char) 160)};

                // The error has three lines: the invalid format notice, the text the user entered
                // and an example built from today's date in the picker's format.
                String errorMessage = stringExample + "\n" + arguments + "\n" + String.format(stringInsert, exampleArgs);
                context.c.setError(errorMessage);
                context.a();
                break;
            }
            case 21: {
                DateTimeActivity dateTimeActivity = (DateTimeActivity) this.target;
                LinearLayout container = (LinearLayout) this.argument;
                ActivityDateTimeBinding binding = dateTimeActivity.binding;
                if (binding == null) {
                    // A missing binding throws here, so the scroll below never runs on null.
                    NullChecks.throwUninitialized("mBinding");
                    throw null;
                }
                // The scroll view moves vertically to the container's bottom coordinate.
                binding.scrollView.scrollTo(0, container.getBottom());
                break;
            }
            case 22: {
                SurfaceSession surfaceToTextureResourceManager = (SurfaceSession) this.target;
                SurfaceOutputHolder output = (SurfaceOutputHolder) this.argument;
                // Case 22 wraps the output's surface with a releaser tied to this session,
                // registers it with the renderer and records it per output so it can be found and
                // released later.
                Surface wrappedSurface = output.getSurface(surfaceToTextureResourceManager.cameraHandle,
                        new SurfaceReleaser(1, surfaceToTextureResourceManager, output));
                surfaceToTextureResourceManager.renderer.registerOutputSurface(wrappedSurface);
                surfaceToTextureResourceManager.outputSurfaces.put(output, wrappedSurface);
                break;
            }
            case 23: {
                SurfaceSession surfaceToTextureResourceManager2 = (SurfaceSession) this.target;
                InputSurfaceRequest surfaceRequest = (InputSurfaceRequest) this.argument;
                // Case 23 counts the new input, checks that the renderer is initialized and that
                // this runs on its GL thread, and then builds a SurfaceTexture on the renderer's
                // texture.
                surfaceToTextureResourceManager2.inputCount += 1;
                GlRenderer openGlRenderer = surfaceToTextureResourceManager2.renderer;
                SurfaceChecks.checkState(openGlRenderer.initialized, true);
                SurfaceChecks.checkGlThread(openGlRenderer.glThread);
                int textureId = openGlRenderer.textureId;
                SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
                Size textureSize = surfaceRequest.resolution;
                // The buffer size is set before the Surface is made, so frames arrive at the
                // requested resolution, for example 1920×1080.
                surfaceTexture.setDefaultBufferSize(textureSize.getWidth(), textureSize.getHeight());
                Surface surface = new Surface(surfaceTexture);
                CameraHandle cameraHandle = surfaceToTextureResourceManager2.cameraHandle;
                SurfaceOperatorProcessor closeTask =
                        new SurfaceOperatorProcessor(6, surfaceToTextureResourceManager2, surfaceRequest);
                // A cancel listener closes the request's resources if the request is cancelled
                // before it is used.
                surfaceRequest.addCancelListener(cameraHandle, closeTask);
                SurfaceResultListener surfaceUpdateListener =
                        new SurfaceResultListener(surfaceToTextureResourceManager2, surfaceRequest, surfaceTexture, surface);
                surfaceRequest.provideSurface(surface, cameraHandle, surfaceUpdateListener);
                // New frames are signalled to the session on its GL handler.
                surfaceTexture.setOnFrameAvailableListener(surfaceToTextureResourceManager2,
                        surfaceToTextureResourceManager2.glHandler);
                break;
            }
            case 24:
                onSurfaceTerminated();
                break;
            case 25: {
                Callable futureChain = (Callable) this.target;
                // Case 25 runs the callable and completes the future with its result, or with the
                // exception it throws.
                BaseFuture resultFuture = (TrackedFuture) ((TaggedWrapper) this.argument).future;
                try {
                    Object computation = futureChain.call();
                    resultFuture.set(computation);
                } catch (Exception e2) {
                    resultFuture.setException(e2);
                }
                break;
            }
            case 26: {
                WorkQueue taskEnqueuer = (WorkQueue) this.target;
                Runnable runnable2 = (Runnable) this.argument;
                // A failed enqueue throws. Otherwise scheduleNext is called so the queue keeps
                // draining.
                if (!((ArrayDeque) taskEnqueuer.queue).offer(runnable2)) {
                    throw new IllegalStateException("cannot enqueue any more runnables");
                }
                taskEnqueuer.scheduleNext();
                break;
            }
            case 27: {
                PreviewSession surfaceToTextureResourceManager3 = (PreviewSession) this.target;
                InputSurfaceRequest detector = (InputSurfaceRequest) this.argument;
                // Case 27 uses the preview texture for preview requests and the secondary texture
                // otherwise. The new texture is stored in the matching field.
                surfaceToTextureResourceManager3.inputCount += 1;
                PreviewConfig openGlRenderer2 = surfaceToTextureResourceManager3.config;
                boolean isPreview = detector.preview;
                Size textureSize2 = detector.resolution;
                SurfaceChecks.checkState(openGlRenderer2.initialized, true);
                SurfaceChecks.checkGlThread(openGlRenderer2.glThread);
                int textureId2 = isPreview ? openGlRenderer2.previewTextureId
                        : openGlRenderer2.secondaryTextureId;
                SurfaceTexture surfaceTexture2 = new SurfaceTexture(textureId2);
                surfaceTexture2.setDefaultBufferSize(textureSize2.getWidth(), textureSize2.getHeight());
                Surface surface2 = new Surface(surfaceTexture2);
                FrameReleaseAction action = new FrameReleaseAction(surfaceToTextureResourceManager3, surfaceTexture2, surface2);
                detector.provideSurface(surface2, surfaceToTextureResourceManager3.cameraHandle, action);
                if (isPreview) {
                    surfaceToTextureResourceManager3.previewTexture = surfaceTexture2;
                } else {
                    surfaceToTextureResourceManager3.secondaryTexture = surfaceTexture2;
                    // Only the secondary texture gets a frame listener here.
                    surfaceTexture2.setOnFrameAvailableListener(surfaceToTextureResourceManager3,
                            surfaceToTextureResourceManager3.glHandler);
                }
                break;
            }
            case 28: {
                PreviewSession view2 = (PreviewSession) this.target;
                SurfaceOutputHolder sessionConfig = (SurfaceOutputHolder) this.argument;
                // Case 28 is the output path of case 22 for a preview session, using a releaser
                // with tag 2.
                Surface surface3 = sessionConfig.getSurface(view2.cameraHandle,
                        new SurfaceReleaser(2, view2, sessionConfig));
                view2.config.registerOutputSurface(surface3);
                view2.outputSurfaces.put(sessionConfig, surface3);
                break;
            }
            default:
                // Every taskId without its own case ends up here.
                EglRenderer.g((EglRenderer) this.target,
                        (Runnable) this.argument);
                break;
        }
    }

    private static String this$02Title(VelvezaFirebaseMessagingService service) {
        // The notification title comes from a string resource of the service.
        return service.getString(2131886562);
    }
}
