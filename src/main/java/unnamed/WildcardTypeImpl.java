/*
 * Reflection WildcardType built from bound arrays, holding at most one lower bound and exactly one
 * upper bound. With a lower bound the upper bound must be Object, giving ? super T; without one
 * the single upper bound is kept, giving ? extends T, or just ? when it is Object. Equality is
 * delegated to TypeSupport.typesEqual against any WildcardType, and getUpperBounds returns a new
 * array on every call.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // More than one lower bound, or anything other than one upper bound, throws
        // IllegalArgumentException. E.g. upper {Number} with lower {} gives ? extends Number.
        if (lowerBounds.length > 1) {
            throw new IllegalArgumentException();
        }
        if (upperBounds.length != 1) {
            throw new IllegalArgumentException();
        }
        if (lowerBounds.length == 1) {
            // getClass throws NullPointerException on a null bound before checkType runs.
            lowerBounds[0].getClass();
            TypeSupport.checkType(lowerBounds[0]);
            if (upperBounds[0] != Object.class) {
                throw new IllegalArgumentException();
            }
            this.lowerBound = lowerBounds[0];
            this.upperBound = Object.class;
            return;
        }
        upperBounds[0].getClass();
        TypeSupport.checkType(upperBounds[0]);
        this.lowerBound = null;
        this.upperBound = upperBounds[0];
    }

    @Override
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        if (type != null) {
            return new Type[]{type};
        }
        // Without a lower bound the shared empty array is returned.
        return TypeSupport.EMPTY_TYPE_ARRAY;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WildcardType) && TypeSupport.typesEqual(this, (WildcardType) obj);
    }

    @Override
    public final int hashCode() {
        Type type = this.lowerBound;
        // Lower hash plus 31, or 1 when there is no lower bound, xor the upper hash plus 31. E.g.
        // with no lower bound the result is 1 ^ (upper hash + 31).
        return (type != null ? type.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }

    @Override
    public final String toString() {
        Type type = this.lowerBound;
        if (type != null) {
            StringBuilder sb = new StringBuilder("? super ");
            sb.append(TypeSupport.typeToString(type));
            return sb.toString();
        } else if (this.upperBound == Object.class) {
            return "?";
        } else {
            StringBuilder sb2 = new StringBuilder("? extends ");
            sb2.append(TypeSupport.typeToString(this.upperBound));
            return sb2.toString();
        }
    }
}
