/*
 * Runnable that, when run, submits its task and callback to the owner's executor inside a
 * TaskWrapper whose mode depends on index.
 */
package unnamed;

public final class ExecutorTask implements Runnable {
    public final Runnable task;
    public final TaggedWrapper callback;
    public final TaskScheduler owner;
    public final int index;

    public ExecutorTask(TaskScheduler owner, Runnable task, TaggedWrapper callback, int index) {
        this.index = index;
        this.owner = owner;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Index maps to wrapper mode: 0 keeps 0, 1 gives 2, and any other value, such as 5, gives
        // 1.
        switch (this.index) {
            case 0:
                this.owner.executor.execute(new TaskWrapper(this.task, this.callback, 0));
                return;
            case 1:
                this.owner.executor.execute(new TaskWrapper(this.task, this.callback, 2));
                return;
            default:
                this.owner.executor.execute(new TaskWrapper(this.task, this.callback, 1));
                return;
        }
    }
}
