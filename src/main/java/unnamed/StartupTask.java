/*
 * Server-ready listener that starts one of two startup actions for a context and dispatcher,
 * chosen by mode. Mode 0 builds a TaskContext holding the context and dispatcher; any other mode
 * builds a StartupAction from the owner, context and dispatcher. In both cases the action runs at
 * once when the context has no application context. Otherwise it is wrapped in a MultiTypeHandler
 * and registered as an observer with the owning NasLoginMerger.
 */
package unnamed;

import android.content.Context;

public final class StartupTask implements ServerListener {
    public final int mode;
    public final NasLoginMerger owner;
    public final Context context;
    public final CallbackDispatcher2 task;

    public StartupTask(int mode, CallbackDispatcher2 callbackDispatcher2, NasLoginMerger nasLoginMerger, Context context) {
        this.mode = mode;
        this.owner = nasLoginMerger;
        this.context = context;
        this.task = callbackDispatcher2;
    }

    @Override
    public final void onServerReady() {
        switch (this.mode) {
            case 0: {
                NasLoginMerger nasLoginMerger = this.owner;
                Context context = this.context;
                CallbackDispatcher2 callbackDispatcher2 = this.task;
                TaskContext taskContext = new TaskContext();
                taskContext.context = context;
                taskContext.dispatcher = callbackDispatcher2;
                // Checking getApplicationContext first means registerObserver never receives a
                // context whose application context is null; the other branch repeats this check.
                if (context.getApplicationContext() == null) {
                    taskContext.execute();
                } else {
                    nasLoginMerger.registerObserver(context, new MultiTypeHandler(4, taskContext));
                }
                return;
            }
            default: {
                NasLoginMerger nasLoginMerger = this.owner;
                Context context = this.context;
                CallbackDispatcher2 callbackDispatcher2 = this.task;
                StartupAction startupAction = new StartupAction(nasLoginMerger, context, callbackDispatcher2, 11);
                if (context.getApplicationContext() == null) {
                    startupAction.execute();
                } else {
                    nasLoginMerger.registerObserver(context, new MultiTypeHandler(4, startupAction));
                }
                return;
            }
        }
    }
}
