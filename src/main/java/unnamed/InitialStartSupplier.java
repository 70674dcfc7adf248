/*
 * Adapts an InitialStartActivity to Supplier, where kind picks the call made on each get(): 0
 * returns e(), 1 returns g() and any other value returns f().
 */
package unnamed;

import com.velveza.aimaster.initial.InitialStartActivity;

public final class InitialStartSupplier implements Supplier {
    public final int kind;
    public final InitialStartActivity activity;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.activity.e();
            case 1:
                return this.activity.g();
            default:
                return this.activity.f();
        }
    }

    public InitialStartSupplier(InitialStartActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }
}
