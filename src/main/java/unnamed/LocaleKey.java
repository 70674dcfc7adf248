/*
 * Wraps a Locale so that hashCode and toString use its BCP 47 language tag, and equals, after
 * null, type and identity checks, passes both keys' tags to Intrinsics.a.
 */
package unnamed;

import java.util.Locale;

public final class LocaleKey {
    public final Locale locale;

    public LocaleKey(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof LocaleKey)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        return Intrinsics.a(this.locale.toLanguageTag(), ((LocaleKey) other).locale.toLanguageTag());
    }

    @Override
    public final int hashCode() {
        return this.locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return this.locale.toLanguageTag();
    }
}
