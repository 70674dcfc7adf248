package unnamed;

import com.velveza.aimaster.security.bean.SSHSettingData;

/**
 * Fixes SSHSettingData as the TypeToken2 type argument; it declares nothing else.
 */
public final class SshSettingDataType extends TypeToken2<SSHSettingData> {
    public SshSettingDataType() {
        super();
    }

}
