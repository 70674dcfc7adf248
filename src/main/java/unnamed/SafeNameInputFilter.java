/*
 * Input filter that keeps only word characters, hyphens, whitespace and dots from the inserted
 * range, checking one character at a time case-insensitively.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class SafeNameInputFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        StringBuilder sb = new StringBuilder();
        while (start < end) {
            String ch = String.valueOf(source.charAt(start));
            boolean allowed = false;
            if (!(ch == null || ch.length() == 0)) {
                // The pattern is compiled again for each
                // character.
                allowed = Pattern.compile("^[\\w\\-\\s.]*$", Pattern.CASE_INSENSITIVE).matcher(ch).matches();
            }
            if (allowed) {
                sb.append(ch);
            }
            start++;
        }
        // Always returns a string, never null, so the filtered text replaces the insertion even
        // when nothing was dropped; typing "a/b" inserts "ab", and an all-invalid insertion
        // inserts "".
        return sb.toString();
    }
}
