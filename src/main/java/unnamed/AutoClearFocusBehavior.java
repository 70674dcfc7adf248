/*
 * Wrapper around one int; equality and hashing depend on that int alone.
 */
package unnamed;

public final class AutoClearFocusBehavior {

    public final int value;

    public AutoClearFocusBehavior(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // Any other type fails this test, and so does null, because instanceof is false for null.
        if (other instanceof AutoClearFocusBehavior) {
            return this.value == ((AutoClearFocusBehavior) other).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return ProcessUtils.concat("AutoClearFocusBehavior(value=", this.value, ')');
    }
}
