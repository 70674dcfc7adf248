/*
 * Pairs an int type with a name string; only type 0 or 1 makes toString return the name. The three
 * static variants use the String constructor and thus type 0, so they print as TINK, CRUNCHY and
 * NO_PREFIX. The int constructor stores its argument as type and names kind 2 ", " and all others
 * "identity"; the copy constructor always sets type 2.
 */
package unnamed;

import java.util.Objects;

// variants
public class PrefixVariant {
    public static final PrefixVariant TINK = new PrefixVariant("TINK");
    public static final PrefixVariant CRUNCHY = new PrefixVariant("CRUNCHY");
    public static final PrefixVariant NO_PREFIX = new PrefixVariant("NO_PREFIX");
    public static final String[] EASING_NAMES = {"standard", "accelerate", "decelerate", "linear"};

    public final int type;
    public final String name;

    public PrefixVariant(int kind) {
        type = kind;
        switch (kind) {
            case 2:
                name = ", ";
                break;
            default:
                name = "identity";
                break;
        }
    }

    public PrefixVariant(PrefixVariant prev) {
        type = 2;
        name = prev.name;
    }

    public PrefixVariant(String name) {
        this.type = 0;
        this.name = name;
    }

    public CharSequence toCharSequence(Object obj) {
        // A null argument throws NullPointerException; a CharSequence is returned as is, and
        // anything else becomes its toString.
        Objects.requireNonNull(obj);
        return obj instanceof CharSequence ? (CharSequence) obj : obj.toString();
    }

    @Override
    public String toString() {
        // For example, new PrefixVariant(1) prints "identity", but new PrefixVariant(2) prints
        // Object's default class@hash form despite its name ", ".
        switch (type) {
            case 0:
            case 1: return name;
            default: return super.toString();
        }
    }
}
