/*
 * Character predicate that matches exactly one character and prints itself in CharMatcher.is form.
 */
package unnamed;

public final class SingleCharMatcher extends CharacterPredicate {
    public final char matchChar;

    public SingleCharMatcher(char matchChar) {
        this.matchChar = matchChar;
    }

    @Override
    public final boolean matches(char ch) {
        boolean result;
        // This is exact char equality with no case folding, so a matcher for 'a' rejects 'A'.
        if (ch == matchChar) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final String toString() {
        return "CharMatcher.is('" + CharFormatting.escape(matchChar) + "')";
    }
}
