/*
 * Text edit command that sets composing text and a new cursor position. Its text is wrapped in a
 * FeatureSource, and equality and hashing use the wrapped string and the position.
 */
package unnamed;

public final class SetComposingTextCommand implements TextEditOperation {
    public final FeatureSource text;
    public final int newCursorPosition;

    public SetComposingTextCommand(String str, int i) {
        // The raw string is wrapped at once, and every later read goes through text.text.
        this.text = new FeatureSource(str);
        this.newCursorPosition = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingTextCommand)) {
            return false;
        }
        SetComposingTextCommand other = (SetComposingTextCommand) obj;
        // The strings are compared with a null-aware check, and the cursor positions must also
        // match.
        if (!NullChecks.areEqual(this.text.text, other.text.text) || this.newCursorPosition != other.newCursorPosition) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For text "a" (hash 97) and position 2, the result is 97 * 31 + 2 = 3009.
        return this.text.text.hashCode() * 31 + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SetComposingTextCommand(text='");
        sb.append(this.text.text);
        sb.append("', newCursorPosition=");
        return ProcessUtils.appendIntChar(sb, this.newCursorPosition, ')');
    }
}
