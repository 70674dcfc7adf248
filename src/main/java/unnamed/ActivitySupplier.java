/*
 * Supplier that returns the result of one of three DrVelvezaActivity methods, chosen by a selector
 * fixed at construction: 0 calls e, 1 calls g, and anything else calls f.
 */
package unnamed;

import com.velveza.aimaster.adm.drasustor.DrVelvezaActivity;

public final class ActivitySupplier implements Supplier {
    public final int selector;
    public final DrVelvezaActivity activity;

    public ActivitySupplier(DrVelvezaActivity activity, int i) {
        selector = i;
        this.activity = activity;
    }

    @Override
    public Object get() {
        switch (selector) {
            default:
                return activity.f();
            case 1:
                return activity.g();
            case 0:
                return activity.e();
        }
    }

}
