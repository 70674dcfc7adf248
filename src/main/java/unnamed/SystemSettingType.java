/*
 * Gson TypeToken subclass that captures SystemSetting as the target type.
 */
package unnamed;

import com.velveza.aimaster.adm.settings.bean.SystemSetting;

class SystemSettingType extends com.google.gson.reflect.TypeToken<SystemSetting> {
    public SystemSettingType() {}
}
