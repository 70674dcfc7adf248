/*
 * Lets a subclass drive an assigned PreTaskHandler: startTask clears the handler's stopped flag
 * and calls advance(true), and refreshState maps the subclass's current TaskState onto the
 * handler. A handler must be assigned before either call. Otherwise both throw a checked Exception
 * through sneakyThrow without declaring it.
 */
package unnamed;

import com.velveza.aimaster.main.pretask.base.PreTaskHandler;

public abstract class BaseTaskController {

    public PreTaskHandler taskHandler;

    public static void startTask(BaseTaskController controller) {
        PreTaskHandler handler = controller.taskHandler;
        if (handler == null) {
            throw sneakyThrow(new Exception("TaskHandler is not assigned!"));
        }

        handler.stopped = false;
        handler.advance(true);
    }

    public abstract TaskState getState();

    public final void refreshState() {
        if (this.taskHandler == null) {
            throw sneakyThrow(new Exception("TaskHandler is not assigned!"));
        }

        // Only StopState and FinishState are matched. Any other state, including a null return
        // from getState, takes the advance(true) branch.
        TaskState s = this.getState();
        if ( s instanceof StopState) {
            taskHandler.stopped = true;
        }
        else if ( s instanceof FinishState) {
            taskHandler.advance(false);
        }
        else {
            taskHandler.advance(true);
        }
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
