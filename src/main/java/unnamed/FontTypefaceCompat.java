/*
 * Turns a font request whose URI uses the "systemfont" scheme into an installed system Font,
 * taking the family name from the URI authority. It returns null in four cases: the scheme
 * differs, the family is not installed, no Font can be taken from the typeface, or building a copy
 * with variation settings throws.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

public final class FontTypefaceCompat extends TypefaceCompatBase {
    private static final String TAG = "TypefaceCompatApi31Impl";

    @Override
    public final Font getSystemFont(FontRequestEntry fontFileInfo) {
        Uri uri = fontFileInfo.uri;
        String fontName = null;
        if (Objects.equals(uri.getScheme(), "systemfont")) {
            fontName = uri.getAuthority();
        }
        if (fontName != null) {
            // Style 0 is Typeface.NORMAL for both the requested family and the default it is
            // compared with.
            Typeface matchedTypeface = Typeface.create(fontName, 0);
            Typeface typeface = Typeface.create(Typeface.DEFAULT, 0);
            // A fallback to the default typeface means the named font is not installed
            if (matchedTypeface != null && matchedTypeface.equals(typeface)) {
                matchedTypeface = null;
            }
            if (matchedTypeface != null) {
                Font systemFont = FontLookup.fontOf(matchedTypeface);
                if (systemFont != null) {
                    String variationSettings = fontFileInfo.variationSettings;
                    // With no variation settings the system Font is returned as is. Otherwise a
                    // new Font is built from it with the settings applied, such as "'wght' 700".
                    if (TextUtils.isEmpty(variationSettings)) {
                        return systemFont;
                    }
                    try {
                        return new Font.Builder(systemFont).setFontVariationSettings(variationSettings).build();
                    } catch (IOException unused) {
                        Log.e(TAG, "Failed to clone Font instance. Fall back to provider font.");
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
