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
        // Only the character at end - 1 is examined, so newlines earlier in the range are not
        // followed by an indent. An end of 0 clears the flag.
        atLineStart = end > 0 && charSequence.charAt(end - 1) == '\n';
        delegate.append(charSequence, start, end);
        return this;
    }
}
