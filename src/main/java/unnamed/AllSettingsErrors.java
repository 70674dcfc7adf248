/*
 * Carries settings data together with an error list; the data goes to the DataResult superclass
 * and to a field, and a null error list throws NullPointerException.
 */
package unnamed;

import com.velveza.aimaster.adm.drasustor.data.DrVelvezaAllSettingsData;

import java.util.List;

public final class AllSettingsErrors extends DataResult {
    public final DrVelvezaAllSettingsData settings;
    public final List errors;

    public AllSettingsErrors(DrVelvezaAllSettingsData data, List errorList) {
        super(data);
        this.settings = data;
        java.util.Objects.requireNonNull(errorList, "errorList");
        this.errors = errorList;
    }
}
