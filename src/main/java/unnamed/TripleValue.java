/*
 * Value base whose subclasses supply three components; equality, hashing and text form are all
 * built from those components and cannot be overridden.
 */
package unnamed;

import java.util.Arrays;

public abstract class TripleValue {
    public TripleValue() {
    }

    public abstract Object first();

    public abstract Object second();

    public abstract Object third();

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof TripleValue)) {
            return false;
        } else {
            TripleValue that = (TripleValue) other;
            // Any two TripleValue subclasses with equal components compare equal, whatever their
            // concrete classes.
            return ObjectsEquality.areEqual(this.first(), that.first()) && ObjectsEquality.areEqual(this.second(), that.second()) && ObjectsEquality.areEqual(this.third(), that.third());
        }
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.first(), this.second(), this.third()});
    }

    /**
     * Prints the first two components as a pair, then the third after '=', e.g. 1, 2 and x give
     * "(1,2)=x".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('(');
        sb.append(this.first());
        sb.append(',');
        sb.append(this.second());
        sb.append(')');
        sb.append('=');
        sb.append(this.third());
        return sb.toString();
    }

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public TripleValue(int i) {
    }
}
