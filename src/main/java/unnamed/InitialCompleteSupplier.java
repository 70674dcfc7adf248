/*
 * Supplier that forwards each get call to one of three factory methods on InitialCompleteActivity,
 * chosen by the index fixed at construction.
 */
package unnamed;

import com.velveza.aimaster.initial.InitialCompleteActivity;

public final class InitialCompleteSupplier implements Supplier {
    public final int index;
    public final InitialCompleteActivity activity;

    public InitialCompleteSupplier(InitialCompleteActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // unnamed.Supplier
    public final Object get() {
        // Index 0 yields the binding and 1 yields the view model. Any other value, negatives
        // included, yields the dialog.
        switch (this.index) {
            case 0:
                return this.activity.createBinding();
            case 1:
                return this.activity.createViewModel();
            default:
                return this.activity.createDialog();
        }
    }
}
