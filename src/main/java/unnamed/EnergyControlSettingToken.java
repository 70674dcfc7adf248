/*
 * Gson type token that captures EnergyControlSetting as a generic type for JSON conversion.
 */
package unnamed;

import com.velveza.aimaster.adm.settings.bean.EnergyControlSetting;

class EnergyControlSettingToken extends com.google.gson.reflect.TypeToken<EnergyControlSetting> {
    public EnergyControlSettingToken() {
    }
}
