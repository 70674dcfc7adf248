package unnamed;

import java.io.IOException;

/**
 * An {@code Appendable} that indents each line it writes by two spaces.
 *
 * <p>The indent is written lazily, right before the first character of each line.
 */
public final class IndentingAppendable implements Appendable {

    /**
     * Whether the indent still has to be written before the next character.
     */
    public boolean atLineStart = true;

    public final Appendable delegate;

    public IndentingAppendable(Appendable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Appendable append(char c) throws IOException {
        if (atLineStart) {
            atLineStart = false;
            delegate.append("  ");
        }
        // After a newline the next character starts a new line and receives the indent.
        atLineStart = c == '\n';
        delegate.append(c);
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence) throws IOException {
        // A null value is treated as empty. Even an empty append writes a pending indent and
        // clears the flag.
        if (charSequence == null) {
            charSequence = "";
        }
        append(charSequence, 0, charSequence.length());
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence, int start, int end) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        if (atLineStart) {
            atLineStart = false;
            delegate.append("  ");
        }
        // A newline inside the range is followed by an indent right away; a newline at end - 1
        // leaves the indent pending. An end of 0 clears the flag.
        int lineStart = start;
        for (int i = start; i < end - 1; i++) {
            if (charSequence.charAt(i) == '\n') {
                delegate.append(charSequence, lineStart, i + 1);
                delegate.append("  ");
                lineStart = i + 1;
            }
        }
        atLineStart = end > 0 && charSequence.charAt(end - 1) == '\n';
        delegate.append(charSequence, lineStart, end);
        return this;
    }
}
