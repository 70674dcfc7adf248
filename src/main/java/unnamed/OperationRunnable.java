/*
 * Runs one of three actions on an operation for an effects controller, chosen by kind. Kind 0
 * applies the operation. Kind 1 applies its final state to the fragment's view, but only while the
 * operation is still pending. Any other kind removes the operation from both the pending and
 * running lists.
 */
package unnamed;

public final class OperationRunnable implements Runnable {
    public final EffectsController controller;
    public final int kind;
    public final Operation operation;

    public OperationRunnable(EffectsController effectsController, Operation operation, int n) {
        this.kind = n;
        this.controller = effectsController;
        this.operation = operation;
    }

    @Override
    public final void run() {
        Operation operation = this.operation;
        EffectsController controller = this.controller;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                controller.applyOperation(operation);
                return;
            case 1:
                // Skips the state change once the operation has left the pending list.
                if (controller.pendingOperations.contains(operation)) {
                    operation.finalState.applyState(operation.fragment.mView, controller.container);
                    return;
                }
                return;
            default:
                controller.pendingOperations.remove(operation);
                controller.runningOperations.remove(operation);
                return;
        }
    }
}
