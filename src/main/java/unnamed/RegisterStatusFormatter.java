package unnamed;

import com.velveza.aimaster.register.utils.RegisterDefine;

import java.util.Locale;

/**
 * Only getLanguageIndex, which the register environment step calls.
 */
public final class RegisterStatusFormatter {

    /**
     * The row of RegisterDefine.LANGUAGE_ARRAY whose code the device locale starts with ("zh_TW_#Hant"
     * and other Hant/Hans locales map to zh-TW / zh-CN); English (3) when none does.
     */
    public static int getLanguageIndex() {
        String loc = Locale.getDefault().toString().replace("_", "-");
        if (loc.toLowerCase().contains("hant")) {
            loc = "zh-TW";
        } else if (loc.toLowerCase().contains("hans")) {
            loc = "zh-CN";
        }
        for (int i = 0; i < RegisterDefine.LANGUAGE_ARRAY.length; i++) {
            if (loc.startsWith(RegisterDefine.LANGUAGE_ARRAY[i][1])) {
                return i;
            }
        }
        return 3;
    }
}
