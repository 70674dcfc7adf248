/*
 * Abstract value whose equality, hash code and unwrap result all come from delegate(); an object
 * is first equal to itself and otherwise compared as its delegate.
 */
package unnamed;

public abstract class DelegatingValue extends AbstractValue implements ValueSource {
    public abstract ValueSource delegate();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return delegate().equals(obj);
    }

    @Override
    public final int hashCode() {
        return delegate().hashCode();
    }

    @Override
    public Object unwrap() {
        return delegate();
    }
}
