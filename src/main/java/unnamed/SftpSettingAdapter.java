/*
 * Gson TypeToken subclass that captures the SFTPSettingData type for deserialization.
 */
package unnamed;

import com.velveza.aimaster.security.bean.SFTPSettingData;

public final class SftpSettingAdapter extends com.google.gson.reflect.TypeToken<SFTPSettingData> {
}
