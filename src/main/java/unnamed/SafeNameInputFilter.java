package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import com.velveza.aimaster.adm.usbbackup.OneTouchBackupSettingsActivity;

import java.util.regex.Pattern;

/**
 * Keeps only word characters, hyphens, whitespace and dots. Every other typed character is
 * dropped, and spans in the source are lost.
 */
public final class SafeNameInputFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence charSequence, int subSequential, int i10, Spanned spanned, int i2, int i3) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "source");
        StringBuilder sb = new StringBuilder();
        while (subSequential < i10) {
            String v = String.valueOf(charSequence.charAt(subSequential));
            CharSequence charSequence2 = v;
            boolean z = false;
            if (!(charSequence2 == null || charSequence2.length() == 0)) {
                // Flag 2 is Pattern.CASE_INSENSITIVE. The pattern is compiled again for each
                // character.
                z = Pattern.compile("^[\\w\\-\\s.]*$", 2).matcher(v).matches();
            }
            if (z) {
                sb.append(v);
            }
            subSequential++;
        }
        return sb.toString();
    }
}
