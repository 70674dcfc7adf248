/*
 * Wraps a non-null name as a key: two keys are equal exactly when their names are equal, the hash
 * comes from the name, and toString returns the name itself.
 */
package unnamed;

public final class NamedKey {
    public final String name;

    public NamedKey(String str) {
        Checks.checkParameter(str, "name");
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NamedKey) {
            return Checks.areEqual(this.name, ((NamedKey) obj).name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
