package unnamed;

import com.velveza.aimaster.adm.settings.bean.SystemSetting;

class SystemSettingType extends TypeToken2<SystemSetting> {
    public SystemSettingType() {}
}
