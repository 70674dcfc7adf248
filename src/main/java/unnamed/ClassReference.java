/*
 * Wraps a Java Class so it can be handed out as a ClassSource. Two wrappers are equal exactly when
 * their classes are equal, and hashCode delegates to the class, which keeps the two consistent.
 */
package unnamed;

public final class ClassReference implements ClassSource {

    public final Class jClass;

    public ClassReference(Class jClass) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class getTargetClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ClassReference)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jClass, ((ClassReference) o).jClass)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        // The fixed suffix tells a reader that this reference was built without Kotlin reflection
        // support.
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }

}
