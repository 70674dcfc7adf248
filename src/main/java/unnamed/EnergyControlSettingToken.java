package unnamed;

import com.velveza.aimaster.adm.settings.bean.EnergyControlSetting;

/**
 * Subclassing keeps EnergyControlSetting in the generic superclass, where it can be read at
 * runtime.
 */
class EnergyControlSettingToken extends TypeToken2<EnergyControlSetting> {
    public EnergyControlSettingToken() {
    }
}
