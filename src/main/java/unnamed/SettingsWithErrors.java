/*
 * Pairs update settings, which go up to DataResult, with a list of errors. Both constructor
 * arguments are checked non-null, and the list is stored as given rather than copied.
 */
package unnamed;

import com.velveza.aimaster.adm.drasustor.data.UpdateSettings;

import java.util.ArrayList;
import java.util.List;

public final class SettingsWithErrors extends DataResult {
    public final List errors;

    public SettingsWithErrors(UpdateSettings settings, ArrayList errorList) {
        super(settings);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settings, "settings");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorList, "errorList");
        this.errors = errorList;
    }
}
