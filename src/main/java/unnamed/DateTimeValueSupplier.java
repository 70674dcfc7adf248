/*
 * Supplies one of three view-model lookups from a DateTimeActivity, chosen by kind: 0 gives its
 * ViewModelStore, 1 its default factory, and any other value its default creation extras. As a
 * Kotlin Function0, each invoke reads the current value from the activity.
 */
package unnamed;

import com.velveza.aimaster.adm.settings.datetime.DateTimeActivity;

import kotlin.jvm.functions.Function0;

public final class DateTimeValueSupplier implements Function0 {
    public final int kind;
    public final DateTimeActivity activity;

    public DateTimeValueSupplier(DateTimeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            case 1:
                return this.activity.getDefaultViewModelProviderFactory();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
