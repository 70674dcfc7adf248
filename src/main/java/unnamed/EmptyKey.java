/*
 * Stateless singleton key whose equality depends only on its type.
 */
package unnamed;

public final class EmptyKey extends KeyBase {
    public static final EmptyKey INSTANCE = new EmptyKey();

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // Any EmptyKey instance equals INSTANCE, and hashCode comes from the class object, so
        // equal keys share a hash.
        result = other instanceof EmptyKey;
        return result;
    }

    @Override
    public final int hashCode() {
        return EmptyKey.class.hashCode();
    }
}
