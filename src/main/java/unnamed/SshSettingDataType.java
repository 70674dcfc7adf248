package unnamed;

import com.velveza.aimaster.security.bean.SSHSettingData;

/**
 * Fixes SSHSettingData as the TypeToken2 type argument; it declares nothing else.
 */
public final class SshSettingDataType extends com.google.gson.reflect.TypeToken<SSHSettingData> {
    public SshSettingDataType() {
        super();
    }

}
