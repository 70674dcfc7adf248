/*
 * Computes a Myers diff through a HistoryDiffCallback built on this task, then passes the diff
 * result to the owner's mainThreadExecutor inside a CallbackRunnable. The diff runs on whichever
 * thread calls run, and the follow-up runs wherever that executor runs it.
 */
package unnamed;

import java.util.List;

public final class TaskRunnable implements Runnable {
    public final List items;
    public final List extras;
    public final int priority;
    public final Runnable onComplete;
    public final AsyncListState owner;

    public TaskRunnable(AsyncListState asyncListState, List list, List list2, int i, Runnable runnable) {
        this.owner = asyncListState;
        this.items = list;
        this.extras = list2;
        this.priority = i;
        this.onComplete = runnable;
    }

    @Override
    public final void run() {
        DiffResultData diffResult = MyersDiff.computeDiff(new HistoryDiffCallback(this));
        this.owner.mainThreadExecutor.execute(new CallbackRunnable(2, this, diffResult, false));
    }
}
