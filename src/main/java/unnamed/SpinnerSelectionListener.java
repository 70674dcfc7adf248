/*
 * Writes a spinner choice into the RegisterSetting held by the CallbackDispatcher2 singleton, and
 * position picks the field. Positions 0 and 3 set the country, 1 and 4 the language, and 2 and any
 * other value the usage ID. When no setting is loaded the choice is dropped.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.velveza.aimaster.register.bean.RegisterSetting;
import com.velveza.aimaster.register.utils.RegisterDefine;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Field selector used by onItemSelected, not the selected item's index.
     */
    public final int position;

    public SpinnerSelectionListener(int i) {
        this.position = i;
    }

    private final void onCountryCleared(AdapterView parent) {
    }

    private final void onLanguageCleared(AdapterView parent) {
    }

    private final void onUsageCleared(AdapterView parent) {
    }

    private final void onCountryClearedSecondary(AdapterView parent) {
    }

    private final void onLanguageClearedSecondary(AdapterView parent) {
    }

    private final void onUsageClearedSecondary(AdapterView parent) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
        switch (this.position) {
            case 0: {
                CallbackDispatcher2 dispatcher = CallbackDispatcher2.getInstance();
                // Country numbers start at 1, so the first entry (pos 0) stores 1 and the third
                // stores 3.
                int country = pos + 1;
                RegisterSetting registerSetting = (RegisterSetting) dispatcher.setting;
                // With no setting loaded the selection is dropped, not kept for later.
                if (registerSetting != null) {
                    registerSetting.setCountry(country);
                }
                return;
            }
            case 1: {
                // Stores the second column of LANGUAGE_ARRAY row pos; a pos beyond the array
                // throws ArrayIndexOutOfBoundsException.
                String str = RegisterDefine.LANGUAGE_ARRAY[pos][1];
                RegisterSetting registerSetting = (RegisterSetting) CallbackDispatcher2.getInstance().setting;
                if (registerSetting != null) {
                    registerSetting.setLanguage(str);
                }
                return;
            }
            case 2: {
                CallbackDispatcher2 dispatcher = CallbackDispatcher2.getInstance();
                int usedId = pos + 1;
                RegisterSetting registerSetting = (RegisterSetting) dispatcher.setting;
                if (registerSetting != null) {
                    registerSetting.setUsedId(usedId);
                }
                return;
            }
            // Cases 3 to 5 behave exactly like 0 to 2.
            case 3: {
                CallbackDispatcher2 dispatcher = CallbackDispatcher2.getInstance();
                int country = pos + 1;
                RegisterSetting registerSetting = (RegisterSetting) dispatcher.setting;
                if (registerSetting != null) {
                    registerSetting.setCountry(country);
                }
                return;
            }
            case 4: {
                String str2 = RegisterDefine.LANGUAGE_ARRAY[pos][1];
                RegisterSetting registerSetting2 = (RegisterSetting) CallbackDispatcher2.getInstance().setting;
                if (registerSetting2 != null) {
                    registerSetting2.setLanguage(str2);
                }
                return;
            }
            // Any position other than 0 to 4 sets the usage ID, as pos + 1.
            default: {
                CallbackDispatcher2 dispatcher = CallbackDispatcher2.getInstance();
                int usedId = pos + 1;
                RegisterSetting registerSetting = (RegisterSetting) dispatcher.setting;
                if (registerSetting != null) {
                    registerSetting.setUsedId(usedId);
                }
                return;
            }
        }
    }

    /**
     * Clearing the selection leaves the stored setting unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        int i = this.position;
    }
}
