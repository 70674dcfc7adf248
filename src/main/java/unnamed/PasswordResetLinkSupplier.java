/*
 * Supplier that forwards get to one of three provider methods on a stored activity, chosen once by
 * the kind given at construction.
 */
package unnamed;

import com.velveza.aimaster.adm.access.control.v2.link.PasswordResetLinkActivity;

public final class PasswordResetLinkSupplier implements ValueSupplier {
    public final int kind;
    public final PasswordResetLinkActivity activity;

    public PasswordResetLinkSupplier(PasswordResetLinkActivity passwordResetLinkActivity, int i) {
        this.kind = i;
        this.activity = passwordResetLinkActivity;
    }

    @Override
    public final Object get() {
        // Only 0 and 1 are matched; any other kind, negative ones included, goes to
        // provideDefault.
        switch (this.kind) {
            case 0: {
                return this.activity.provideFirst();
            }
            case 1: {
                return this.activity.provideSecond();
            }
            default: {
                return this.activity.provideDefault();
            }
        }
    }
}
