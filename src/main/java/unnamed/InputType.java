/*
 * Value wrapper for an input-type code, compared and hashed by that int.
 */
package unnamed;

public final class InputType {
    public final int type;

    public InputType(int type) {
        this.type = type;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 1: return "Touch";
            case 2: return "Keyboard";
            // Only codes 1 and 2 have names; any other code, including 0, prints as Error.
            default: return "Error";
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof InputType) {
            return type == ((InputType) other).type;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(type);
    }
}
