/*
 * Adapts a task listener to an executor. Each of the five constructors fixes kind from the
 * listener type: 0 Completable2, 1 TaskCallback, 2 ExceptionCallback, 3 ResultCallback5, and 4 for
 * the TaskContinuation-plus-e57 form. onTaskComplete then decides, by kind and task state, whether
 * to post a runnable that wraps this dispatcher and the task. The three callback methods forward
 * to the listener as an e57.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskListenerDispatcher implements TaskObserver, ResultCallback5, ExceptionCallback, Completable2 {

    public final int kind;
    public final Executor executor;
    public final Object listener;
    /**
     * A fresh monitor for kinds 0 to 3; kind 4 uses the TaskContinuation passed in instead.
     */
    public final Object lock;

    public TaskListenerDispatcher(Executor executor, Completable2 listener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskListenerDispatcher(Executor executor, TaskCallback listener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskListenerDispatcher(Executor executor, ExceptionCallback listener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskListenerDispatcher(Executor executor, ResultCallback5 listener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskListenerDispatcher(Executor executor, TaskContinuation lock, e57 listener) {
        this.kind = 4;
        this.executor = executor;
        this.lock = lock;
        this.listener = listener;
    }

    @Override
    public final void onTaskComplete(e57 task) {
        // Kinds 1 and 4 post for every task; kind 0 posts only when d is true, kind 3 only when
        // j() is true, and kind 2 only when both are false.
        switch (kind) {
            case 0: {
                if (task.d) {
                    Object lock = this.lock;
                    // Entering and leaving the lock makes the post wait until no other thread
                    // holds it.
                    synchronized (lock) {}
                    executor.execute(new TaskRunnable4(14, this));
                }
                return;
            }
            case 1: {
                Object lock = this.lock;
                synchronized (lock) {}
                executor.execute(new CallbackRunnable(20, this, task, false));
                return;
            }
            case 2: {
                if (!task.j() && !task.d) {
                    Object lock = this.lock;
                    synchronized (lock) {}
                    executor.execute(new CallbackRunnable(22, this, task, false));
                }
                return;
            }
            case 3: {
                if (task.j()) {
                    Object lock = this.lock;
                    synchronized (lock) {}
                    executor.execute(new CallbackRunnable(23, this, task, false));
                }
                return;
            }
            default: {
                CallbackRunnable dispatch = new CallbackRunnable(25, this, task, false);
                executor.execute(dispatch);
                return;
            }
        }
    }

    /**
     * onComplete, onFailure and onResult cast listener to e57, which only the kind 4 constructor
     * takes as its listener type.
     */
    @Override
    public void onComplete() {
        ((e57) listener).n();
    }

    @Override
    public void onFailure(Exception exc) {
        ((e57) listener).l(exc);
    }

    @Override
    public void onResult(Object result) {
        ((e57) listener).m(result);
    }
}
