/*
 * Supplier that returns one of three pages of the setup activity, chosen by a fixed index.
 */
package unnamed;

import com.velveza.aimaster.initial.InitialOneClickSetupActivity;

public final class InitialSetupSupplier implements Supplier {
    public final int index;
    public final InitialOneClickSetupActivity activity;

    public InitialSetupSupplier(InitialOneClickSetupActivity first, int second) {
        this.index = second;
        this.activity = first;
    }

    @Override
    public final Object get() {
        // Index 0 gives the first page, 1 the second, and any other value, negative ones included,
        // the third.
        switch (this.index) {
            case 0:
                return activity.getFirstPage();
            case 1:
                return activity.getSecondPage();
            default:
                return activity.getThirdPage();
        }
    }
}
