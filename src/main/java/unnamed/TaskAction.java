/*
 * Supplier whose call runs one of three actions on a TaskHost, chosen by kind: kind 0 sets the
 * settings instance enabled and starts the task, kind 1 clears stopped on the host's
 * PreTaskHandler and advances it, and any other kind only starts the task. Any throwable, checked
 * exceptions included, is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import com.velveza.aimaster.main.pretask.base.PreTaskHandler;

public final class TaskAction implements Supplier {
    public final int kind;
    public final TaskHost target;

    @Override
    public final Object call() {
        try {
            switch (kind) {
                case 0:
                    ActivityAiMasterSettingsBinding.getInstance().setEnabled(true);
                    BaseTaskController.startTask(target);
                    break;
                case 1:
                    PreTaskHandler preTaskHandler = target.taskHandler;
                    // Kind 1 needs taskHandler assigned; otherwise it throws a plain Exception,
                    // which reaches the caller as it is.
                    if (preTaskHandler == null) {
                        throw new Exception("TaskHandler is not assigned!");
                    }
                    preTaskHandler.stopped = false;
                    preTaskHandler.advance(false);
                    break;
                default:
                    BaseTaskController.startTask(target);
                    break;
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public TaskAction(TaskHost taskHost, int i) {
        this.kind = i;
        this.target = taskHost;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
