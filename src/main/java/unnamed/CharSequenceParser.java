/*
 * Abstract parser contract: it turns a CharSequence into a TaggedHolder and exposes a flag value
 * and a source string.
 */
package unnamed;

public abstract class CharSequenceParser {
    public abstract int getFlags();

    public abstract String getSource();

    public abstract TaggedHolder parse(CharSequence charSequence);
}
