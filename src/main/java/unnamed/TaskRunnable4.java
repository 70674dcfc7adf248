/*
 * Runs one of fifteen jobs on its target object, chosen by taskType. The branch casts the target
 * to the type it expects, so a mismatched target makes run throw ClassCastException. Branch 3 is
 * the longest: it takes tasks from a TaskScheduler and runs them one after another on the calling
 * thread. Most other branches make a single call on the target, for example rebuilding a menu,
 * force-releasing a wake lock or failing an RPC on timeout.
 */
package unnamed;

import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TaskRunnable4 implements Runnable {

    public final int taskType;
    public final Object target;

    public TaskRunnable4(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * The branch is fixed to 11 and only the payload is stored; host is not kept.
     */
    public TaskRunnable4(TaskHost host, TaskPayload payload) {
        this.taskType = 11;
        this.target = payload;
    }

    /**
     * Under the wake lock's own lock, the method logs and releases once. If the lock is still held
     * after that, heldCount is set to 1 before releaseLocked runs. So with three acquisitions
     * outstanding, one releaseOnce leaves it held, the count becomes 1, and releaseLocked runs on
     * that count.
     */
    private final void releaseTimedOutWakeLock() {
        WakeLockHolder wakeLock = (WakeLockHolder) this.target;
        synchronized (wakeLock.lock) {
            if (wakeLock.isHeld()) {
                String str = wakeLock.tag;
                Log.e("WakeLock", String.valueOf(str).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                wakeLock.releaseOnce();
                if (wakeLock.isHeld()) {
                    wakeLock.heldCount = 1;
                    wakeLock.releaseLocked();
                }
            }
        }
    }


    @Override
    public final void run() {

        switch (this.taskType) {
            // 0
            case 0:
            {
                ((FunctionHolder) ((LoginSyncTask) this.target).extra).postToMainThread();
                return;
            }
            // 1
            case 1:
            {
                ((DeferredCallback) ((LoginSyncTask) this.target).extra).dispatch();
                return;
            }
            // 2
            case 2:
            {
                ((StaggeredGridLayoutManager) this.target).P0();
                return;
            }
            // 3
            case 3:
            {
                TaskScheduler scheduler = (TaskScheduler) this.target;
                ScheduledTask task;

                // runnerCount is increased and the first task taken in one synchronized block, so
                // both change together under the scheduler's monitor.
                synchronized (scheduler) {
                    scheduler.runnerCount = scheduler.runnerCount + 1;
                    task = scheduler.nextTask();
                }

                // When no task is ready, the runner returns right away and neither the loop nor
                // the thread renaming runs.
                if (task != null) {
                    Thread currentThread = Thread.currentThread();
                    // The thread's original name is saved so the finally block can restore it once
                    // the loop ends or fails.
                    String name = currentThread.getName();

                    try {
                        // Keeps running queued tasks on this thread until none is left.
                        while (true) {
                            currentThread.setName(task.name);
                            TaskScheduler runningScheduler = (TaskScheduler) this.target;
                            Logger logger = runningScheduler.logger;
                            ScheduledTaskQueue queue = task.queue;
                            NullChecks.requireNonNull(queue);
                            boolean isLoggable = logger.isLoggable(Level.FINE);
                            // The start time is read only when FINE logging is on; -1 is never
                            // used in a log message because both timing logs are guarded by the
                            // same flag.
                            long nanoTime = -1;

                            if (isLoggable) {
                                nanoTime = System.nanoTime();
                                TaskLogging.log(logger, task, queue, "starting");
                            }
                            long delayNanos;

                            try {
                                delayNanos = task.runOnce();
                            } catch (Throwable th) {
                                if (isLoggable) {
                                    TaskLogging.log(logger, task, queue, "failed a run in " + TaskLogging.formatDuration(System.nanoTime() - nanoTime));
                                }
                                throw th;
                            }

                            if (isLoggable) {
                                TaskLogging.log(logger, task, queue, "finished run in " + TaskLogging.formatDuration(System.nanoTime() - nanoTime));
                            }

                            ScheduledTask followingTask;
                            TaskScheduler finishedScheduler = (TaskScheduler) this.target;
                            synchronized (finishedScheduler) {
                                // The delay returned by runOnce and true go to afterRun, and the
                                // next task is taken in the same synchronized block.
                                TaskScheduler.afterRun(finishedScheduler, task, delayNanos, true);
                                followingTask = finishedScheduler.nextTask();
                            }
                            // The loop ends only when nextTask returns null; the finally block
                            // then restores the thread name.
                            if (followingTask == null) {
                                return;
                            }
                            task = followingTask;
                        }
                    } catch (Throwable th2) {
                        TaskScheduler failedScheduler = (TaskScheduler) this.target;
                        synchronized (failedScheduler) {
                            // On failure, afterRun receives -1 and false for the task that threw.
                            TaskScheduler.afterRun(failedScheduler, task, -1, false);
                        }
                        // InterruptedException is absorbed after the thread's interrupt flag is
                        // set again; any other throwable propagates out of run.
                        if (!(th2 instanceof InterruptedException)) {
                            throw th2;
                        }
                        Thread.currentThread().interrupt();
                    } finally {
                        currentThread.setName(name);
                    }
                }
                return;
            }
            // 4
            case 4:
            {
                // The view reached through the layout's f.w fields is clicked, and then its
                // drawables jump to their current state, so no state transition is animated.
                View editText = ((TextInputLayout) this.target).f.w;
                editText.performClick();
                editText.jumpDrawablesToCurrentState();
                return;
            }
            // 5
            case 5:
            {
                ((Toolbar) this.target).v();
                return;
            }
            // 6
            case 6:
            {
                MenuHostView menuHostView = (MenuHostView) this.target;
                Window.Callback callback = menuHostView.windowCallback;
                Menu optionsMenu = menuHostView.getMenu();

                // Item-change dispatch can be paused only when the menu is a MenuBuilder; any
                // other Menu is rebuilt without pausing.
                MenuBuilder menuBuilder = optionsMenu instanceof MenuBuilder ? (MenuBuilder) optionsMenu : null;
                if (menuBuilder != null) menuBuilder.stopDispatchingItemsChanged();

                try {
                    optionsMenu.clear();
                    // If either onCreatePanelMenu or onPreparePanel returns false, the menu is
                    // cleared again and left empty. The finally block resumes dispatch even if a
                    // callback throws.
                    if (!callback.onCreatePanelMenu(0, optionsMenu) || !callback.onPreparePanel(0, null, optionsMenu))
                        optionsMenu.clear();
                } finally {
                    if (menuBuilder != null) menuBuilder.startDispatchingItemsChanged();
                }
                return;
            }
            // 7
            case 7:
            {
                ((DragHelper) this.target).setDragState(0);
                return;
            }
            // 8
            case 8:
            {
                ((ManagedApiClient) this.target).handleConnected();
                return;
            }
            // 9
            case 9:
            {
                ManagedApiClient apiClient = (ManagedApiClient) ((SyncCompletion) this.target).owner;
                ApiClient client = apiClient.client;

                // The disconnect message begins with the runtime class name of the client.
                client.disconnect(client.getClass().getName() + " disconnecting because it was signed out.");

                return;
            }
            // 10
            case 10:
            {
                ((ApiConnection) this.target).listener.onConnectionFailed(new ConnectionResult(4));
                return;
            }
            // 11
            case 11:
            {
                throw null;
            }
            // 12
            case 12:
            {
                releaseTimedOutWakeLock();
                return;
            }
            // 13
            case 13:
            {
                IOException exception = new IOException("TIMEOUT");
                // The warning is logged only when trySetException returns true, meaning this
                // timeout actually set the result.
                if (((TaskCompletionSource) this.target).trySetException(exception)) Log.w("Rpc", "No response");
                return;
            }
            // 14 default
            default:
            {

                TaskListenerDispatcher taskCompletionListenerDispatcher = (TaskListenerDispatcher) this.target;

                // onComplete runs while the dispatcher's lock is held, so it cannot overlap other
                // code that synchronizes on that lock.
                synchronized (taskCompletionListenerDispatcher.lock) {
                    ((CompletionListener) taskCompletionListenerDispatcher.listener).onComplete();
                }

                return;
            }
        }


    }
}
