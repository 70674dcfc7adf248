package unnamed;

import com.velveza.aimaster.adm.drasustor.data.UpdateSettings;

import java.util.ArrayList;
import java.util.List;

public final class SettingsWithErrors extends LoadSuccess {
    public final List errors;

    /**
     * Both arguments must be non-null; the error list is kept as given, not copied.
     */
    public SettingsWithErrors(UpdateSettings settings, ArrayList errorList) {
        super(settings);
        ParamChecks.checkNotNull(settings, "settings");
        ParamChecks.checkNotNull(errorList, "errorList");
        this.errors = errorList;
    }
}
