/*
 * Copies and converts locale lists between platform Configurations and LocaleListWrapper. Every
 * conversion goes through language-tag strings.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleHelper {
    public static void syncLocales(Configuration orig, Configuration runtime, Configuration sync) {
        LocaleList origList = orig.getLocales();
        LocaleList runtimeList = runtime.getLocales();

        // Copies the runtime locales into sync only when the two lists differ; otherwise sync is
        // left untouched.
        if (!origList.equals(runtimeList)) {
            sync.setLocales(runtimeList);
            sync.locale = runtime.locale; // 同步 deprecated 的 locale 字段
        }
    }

    public static LocaleListWrapper getLocaleList(Configuration configuration) {
        LocaleList localeList = configuration.getLocales();
        // Round-trips through the tag string, so only what language tags can express reaches the
        // wrapper.
        LocaleListWrapper wrapper = LocaleListWrapper.forLanguageTags(localeList.toLanguageTags());
        return wrapper;
    }

    public static void setDefaultLocale(LocaleListWrapper localeList) {
        // Replaces the process-wide default locale list with the wrapper's locales, rebuilt from
        // their tags.
        LocaleList androidLocaleList = LocaleList.forLanguageTags(localeList.impl.locales.toLanguageTags());
        LocaleList.setDefault(androidLocaleList);
    }

    public static void applyLocale(Configuration configuration, LocaleListWrapper localeList) {
        LocaleList androidLocaleList = LocaleList.forLanguageTags(localeList.impl.locales.toLanguageTags());
        configuration.setLocales(androidLocaleList);
    }
}
