/*
 * Defers one of many small actions into a Runnable. The action is picked by an integer kind and
 * fed by three untyped slots. run() switches on kind, casts first, second and third back to the
 * types that branch expects, and either calls or forwards to collaborators. Cases 0 to 20 have
 * their own branch, and any other kind reaches the default branch. Each constructor decides which
 * object lands in which slot, and that order must match the casts in the chosen case, or run()
 * throws ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.kt.viewmodel.DeleteLoginListCallback;
import com.google.firebase.messaging.EnhancedIntentService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

public final class BoundTask implements Runnable {
    /**
     * Chooses the branch of run(). The typed constructors fix it to 6, 9, 10 or 5, while the
     * generic and session constructors take it from the caller.
     */
    public final int kind;
    /**
     * Slot meanings change per kind, e.g. a Throwable for kinds 0 and 5 but a scheduler for kind
     * 6.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The caller must order the three objects exactly as the case for kind reads them.
     */
    public BoundTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Meant for kinds 1 and 2, where third is cast to SessionEvent or SessionInfo. The session key
     * is derived from configHolder at run time.
     */
    public BoundTask(SessionCallback sessionCallback, SessionKeys sessionKeys, ConfigHolder configHolder, Object payload, int kind) {
        this.kind = kind;
        this.first = sessionCallback;
        this.second = configHolder;
        this.third = payload;
    }

    /**
     * Fixes kind 6, so run() resolves the event key's backend and stores the encoded event.
     */
    public BoundTask(JobScheduler2 scheduler, EventKey eventKey, ScheduleCallback scheduleCallback, TransportEvent event) {
        this.kind = 6;
        this.first = scheduler;
        this.second = eventKey;
        this.third = event;
    }

    /**
     * Fixes kind 9: run() hands workItem to the action's delegate and reports the outcome to the
     * completer.
     */
    public BoundTask(DelayedAction action, WorkItem workItem, androidx.concurrent.futures.b completer) {
        this.kind = 9;
        Map map = Collections.EMPTY_MAP;
        this.first = action;
        this.second = workItem;
        this.third = completer;
    }

    /**
     * Same layout as the kind 9 constructor, but for a PendingAction and kind 10.
     */
    public BoundTask(PendingAction action, WorkItem workItem, androidx.concurrent.futures.b completer) {
        this.kind = 10;
        Map map = Collections.EMPTY_MAP;
        this.first = action;
        this.second = workItem;
        this.third = completer;
    }

    /**
     * Unlike kind 4, which keeps the opener in first, kind 5 stores the error in first and the
     * opener in second, matching the casts in case 5.
     */
    public BoundTask(DatabaseOpener opener, ResultCallback3 callback, Throwable error) {
        this.kind = 5;
        this.second = opener;
        this.third = callback;
        this.first = error;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Receives the queue whose name matches, in case 3 only.
        Object found = null;
        switch (kind) {
            case 0: {
                Throwable error = (Throwable) this.first;
                ListenerHolder holder = (ListenerHolder) this.second;
                List result = (List) this.third;
                // A non-null error wins, and the list is then not delivered even if it is also
                // set.
                if (error != null) {
                    holder.listener.onError(error);
                } else {
                    holder.listener.onSuccess(result);
                }
                return;
            }
            case 1: {
                SessionCallback sessionCallback = (SessionCallback) this.first;
                ConfigHolder configHolder = (ConfigHolder) this.second;
                SessionEvent sessionEvent = (SessionEvent) this.third;
                // The key is computed from configHolder when the task runs, not when it is built.
                sessionCallback.onSessionEvent(SessionKeys.keyFor(configHolder), sessionEvent);
                return;
            }
            case 2: {
                SessionCallback sessionCallback = (SessionCallback) this.first;
                ConfigHolder configHolder = (ConfigHolder) this.second;
                SessionInfo sessionInfo = (SessionInfo) this.third;
                sessionCallback.onSessionInfo(SessionKeys.keyFor(configHolder), sessionInfo);
                return;
            }
            case 3: {
                ArrayList queues = (ArrayList) this.first;
                Callback3 observer = (Callback3) this.second;
                String name = (String) this.third;
                try {
                    // Linear search where the first queue whose name equals the given name wins.
                    // For queues named "a", "b", "b" and name "b", the second element is used.
                    Iterator it = queues.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (NullChecks.equal(((TaskQueue) next).getName(), name)) {
                            found = next;
                            break;
                        }
                    }
                    TaskQueue queue = (TaskQueue) found;
                    // An unknown name, or a queue without live state, leaves nothing to detach, so
                    // the task ends quietly.
                    if (queue == null) {
                        return;
                    }
                    ObservableState state = queue.getLiveState();
                    if (state == null) {
                        return;
                    }
                    state.removeObserver(observer);
                    return;
                } catch (IllegalArgumentException ignored) {
                    return;
                }
            }
            case 4: {
                DatabaseOpener databaseOpener = (DatabaseOpener) this.first;
                ResultCallback3 resultCallback = (ResultCallback3) this.second;
                ApiResponse apiResponse = (ApiResponse) this.third;
                ExecutorCall executorCall = (ExecutorCall) databaseOpener.call;
                // Cancellation is checked at delivery time, so a call canceled after its response
                // arrived reports an IOException with message "Canceled" instead of the response.
                if (executorCall.delegate.isCanceled()) {
                    resultCallback.onFailure(executorCall, new IOException("Canceled"));
                    return;
                } else {
                    resultCallback.onResponse(executorCall, apiResponse);
                    return;
                }
            }
            case 5: {
                DatabaseOpener databaseOpener = (DatabaseOpener) this.second;
                ResultCallback3 resultCallback = (ResultCallback3) this.third;
                Throwable error = (Throwable) this.first;
                // The failure is reported against the opener's call cast to ExecutorCall, the same
                // call object case 4 uses.
                resultCallback.onFailure((ExecutorCall) databaseOpener.call, error);
                return;
            }
            case 6: {
                JobScheduler2 jobScheduler = (JobScheduler2) this.first;
                EventKey eventKey = (EventKey) this.second;
                String backend = eventKey.backendName;
                TransportEvent transportEvent = (TransportEvent) this.third;
                jobScheduler.getClass();
                Logger logger = JobScheduler2.LOGGER;
                try {
                    // Looks up the backend by name. A null result means no registration, so the
                    // event is logged as dropped and nothing is stored.
                    Registered registered = jobScheduler.clock.lookup(backend);
                    if (registered == null) {
                        String message = String.format("Transport backend '%s' is not registered", backend);
                        logger.warning(message);
                        new IllegalArgumentException(message);
                        return;
                    }
                    // Only the registration's encoded form of the event is stored, wrapped with
                    // the scheduler and key in a ScheduleTask.
                    TransportEvent encoded = ((Registration) registered).encode(transportEvent);
                    EventSink notifier = jobScheduler.notifier;
                    ((EventRepository) notifier).store(new ScheduleTask(jobScheduler, eventKey, encoded, 0));
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    return;
                }
            }
            case 7: {
                ViewGroup container = (ViewGroup) this.first;
                View view = (View) this.second;
                AnimationInfo animationInfo = (AnimationInfo) this.third;
                // Fails fast with the parameter names "$container" and "this$0" if either argument
                // is null.
                NullChecks.checkParameter(container, "$container");
                NullChecks.checkParameter(animationInfo, "this$0");
                // The view transition ends on the container first; only then is animationInfo
                // reported complete to its host's manager.
                container.endViewTransition(view);
                ((OperationTracker) animationInfo.host.manager).onComplete(animationInfo);
                return;
            }
            case 8: {
                DelayedAction delayedAction = (DelayedAction) this.first;
                Runnable whenReady = (Runnable) this.second;
                Runnable otherwise = (Runnable) this.third;
                // The ready flag is read when the task runs, so exactly one of the two runnables
                // executes.
                if (delayedAction.ready) {
                    whenReady.run();
                    return;
                } else {
                    otherwise.run();
                    return;
                }
            }
            case 9: {
                DelayedAction delayedAction = (DelayedAction) this.first;
                WorkItem workItem = (WorkItem) this.second;
                Map map = Collections.EMPTY_MAP;
                androidx.concurrent.futures.b completer = (androidx.concurrent.futures.b) this.third;
                try {
                    // On normal return the completer gets a(null). A RuntimeException goes to
                    // c(e), and any other Throwable propagates uncaught.
                    delayedAction.delegate.handle(workItem);
                    completer.a(null);
                    return;
                } catch (RuntimeException e) {
                    completer.c(e);
                    return;
                }
            }
            case 10: {
                PendingAction pendingAction = (PendingAction) this.first;
                WorkItem workItem = (WorkItem) this.second;
                Map map = Collections.EMPTY_MAP;
                androidx.concurrent.futures.b completer = (androidx.concurrent.futures.b) this.third;
                try {
                    pendingAction.delegate.handle(workItem);
                    completer.a(null);
                    return;
                } catch (RuntimeException e) {
                    completer.c(e);
                    return;
                }
            }
            case 11: {
                PendingAction pendingAction = (PendingAction) this.first;
                Runnable whenReady = (Runnable) this.second;
                Runnable otherwise = (Runnable) this.third;
                // Same choice as case 8, but driven by a PendingAction's ready flag.
                if (pendingAction.ready) {
                    whenReady.run();
                    return;
                } else {
                    otherwise.run();
                    return;
                }
            }
            case 12:
                EglRenderer.e((EglRenderer) this.first, (CountDownLatch) this.second, (EglRenderer.FrameListener) this.third);
                return;
            case 13: {
                EmojiStartupInitializer emojiStartupInitializer = (EmojiStartupInitializer) this.first;
                LoaderCallback loaderCallback = (LoaderCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    // A null config is turned into a RuntimeException, so it takes the same
                    // failure path as any other error.
                    EmojiConfig config = FontProviders.resolve(emojiStartupInitializer.context);
                    if (config != null) {
                        FontLoader fontLoader = (FontLoader) config.loader;
                        // The executor is assigned under the loader's lock before load starts, and
                        // load receives the same executor through ReadyCallback.
                        synchronized (fontLoader.lock) {
                            fontLoader.executor = threadPoolExecutor;
                        }
                        ((MetadataLoader) config.loader).load(new ReadyCallback(loaderCallback, threadPoolExecutor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable error) {
                    loaderCallback.onFailed(error);
                    threadPoolExecutor.shutdown();
                    return;
                }
            }
            case 14: {
                EnhancedIntentService enhancedIntentService = (EnhancedIntentService) this.first;
                Intent intent = (Intent) this.second;
                ResultSource resultSource = (ResultSource) this.third;
                int flag = EnhancedIntentService.v;
                try {
                    enhancedIntentService.c(intent);
                    return;
                } finally {
                    resultSource.setResult(null);
                }
            }
            case 15: {
                ArrayList entities = (ArrayList) this.first;
                Context context = (Application) this.second;
                DeleteLoginListCallback deleteLoginListCallback = (DeleteLoginListCallback) this.third;
                // Each NasLoginInfoEntity is converted in order into the new list. An empty input
                // still starts the task, with an empty list.
                ArrayList migrated = new ArrayList();
                Iterator it = entities.iterator();
                while (it.hasNext()) {
                    migrated.add(((NasLoginInfoEntity) it.next()).migrateLoginInfoEntity());
                }
                SyncTag syncTag = SyncTag.getInstance();
                MultiCallback2 done = new MultiCallback2(24, deleteLoginListCallback);
                // The unused getClass() call throws NullPointerException if getInstance returned
                // null.
                syncTag.getClass();
                Context applicationContext = context.getApplicationContext();
                // Every run starts a fresh thread with operation code 10, and the callback is
                // wrapped as MultiCallback2 kind 24.
                new Thread(new LoginInfoTask(applicationContext, migrated, done, 10)).start();
                return;
            }
            case 16: {
                Context context = (Context) this.first;
                LoginInfoEntity loginInfoEntity = (LoginInfoEntity) this.second;
                DelegatingHandler delegatingHandler = (DelegatingHandler) this.third;
                SyncTag syncTag = SyncTag.getInstance();
                MultiCallback2 done = new MultiCallback2(25, delegatingHandler);
                syncTag.getClass();
                Context applicationContext = context.getApplicationContext();
                // Starts a new thread with operation code 6 for a single entity, reporting through
                // MultiCallback2 kind 25.
                new Thread(new LoginInfoTask(applicationContext, loginInfoEntity, done, 6)).start();
                return;
            }
            case 17: {
                Context context = (Context) this.first;
                LoginInfoEntity loginInfoEntity = (LoginInfoEntity) this.second;
                Updatable updatable = (Updatable) this.third;
                SyncTag syncTag = SyncTag.getInstance();
                MultiCallback2 done = new MultiCallback2(26, updatable);
                syncTag.getClass();
                // With a null context no thread starts, so updatable is never called back.
                if (context != null) {
                    Context applicationContext = context.getApplicationContext();
                    new Thread(new LoginInfoTask(applicationContext, loginInfoEntity, done, 5)).start();
                }
                return;
            }
            case 18: {
                ArrayList entities = (ArrayList) this.first;
                Context context = (Application) this.second;
                DeleteLoginListCallback deleteLoginListCallback = (DeleteLoginListCallback) this.third;
                ArrayList migrated = new ArrayList();
                Iterator it = entities.iterator();
                while (it.hasNext()) {
                    migrated.add(((NasLoginInfoEntity) it.next()).migrateLoginInfoEntity());
                }
                SyncTag syncTag = SyncTag.getInstance();
                // Identical to case 15 except that the callback wrapper is MultiCallback2 kind 23
                // instead of 24.
                MultiCallback2 done = new MultiCallback2(23, deleteLoginListCallback);
                syncTag.getClass();
                Context applicationContext = context.getApplicationContext();
                new Thread(new LoginInfoTask(applicationContext, migrated, done, 10)).start();
                return;
            }
            case 19:
                ((FontResult) this.first).apply((FontKey) this.second, (Map.Entry) this.third);
                return;
            case 20: {
                SurfaceRequestHolder surfaceRequestHolder = (SurfaceRequestHolder) this.first;
                PreviewRequest previewRequest = (PreviewRequest) this.second;
                ScheduleTask completer = (ScheduleTask) this.third;
                SurfaceState surfaceState = surfaceRequestHolder.surfaceState;
                // State is reset first. A pending flag then makes this request be canceled, its
                // completion set to null, and the flag cleared, instead of it being stored.
                surfaceState.reset();
                if (surfaceState.pending) {
                    surfaceState.pending = false;
                    previewRequest.cancel();
                    previewRequest.completion.set(null);
                    return;
                }
                // Otherwise the request, completer and size are stored, and hasSurface is cleared
                // before tryToComplete is attempted.
                surfaceState.request = previewRequest;
                surfaceState.completer = completer;
                Size size = previewRequest.size;
                surfaceState.surfaceSize = size;
                surfaceState.hasSurface = false;
                // If completion is not yet possible, the SurfaceView holder is resized to the
                // request, e.g. a 1280x720 request calls setFixedSize(1280, 720), and the code
                // waits for a new surface.
                if (!surfaceState.tryToComplete()) {
                    Logger2.warn("SurfaceViewImpl", "Wait for new Surface creation.");
                    surfaceState.view.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                }
                return;
            }
            default:
                // Reached by any kind outside 0 to 20.
                VideoFileRenderer.d((VideoFileRenderer) this.first, (VideoFrame.I420Buffer) this.second, (VideoFrame) this.third);
                return;
        }
    }
}
