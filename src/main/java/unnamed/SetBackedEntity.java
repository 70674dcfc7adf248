/*
 * Abstract base whose equals, hashCode and toString all come from the set returned by elements(),
 * so two instances, even of different subclasses, are equal when those sets are equal.
 */
package unnamed;

import java.util.Set;

public abstract class SetBackedEntity {
    public SetBackedEntity() {
    }
    public abstract Set elements();
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SetBackedEntity) {
            return this.elements().equals(((SetBackedEntity) obj).elements());
        }
        return false;
    }
    public final int hashCode() {
        return this.elements().hashCode();
    }
    public final String toString() {
        return this.elements().toString();
    }
    public SetBackedEntity(int i) {
    }
}
