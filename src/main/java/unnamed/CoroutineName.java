/*
 * Every instance registers under the one static Key, and equality, hash and text all come from the
 * name alone, so toString yields CoroutineName(name).
 */
package unnamed;

/**
 * Coroutine context element that carries a name.
 */
public final class CoroutineName extends AbstractContextElement {
    public static final CoroutineNameKey Key = new CoroutineNameKey();
    public final String name;

    public CoroutineName(String str) {
        super(Key);
        this.name = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoroutineName)) {
            return false;
        }
        CoroutineName coroutineName = (CoroutineName) obj;
        // Intrinsics.areEqual compares the two names null-safely, so two null names count as equal
        // here.
        if (Intrinsics.areEqual(this.name, coroutineName.name)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.name.hashCode();
    }

    public String toString() {
        return ViewInflater.appendAndClose(new StringBuilder("CoroutineName("), this.name, ')');
    }
}
