/*
 * Immutable path command holding one x,y point, with value equality over both coordinates.
 */
package unnamed;

public final class ReflectiveQuadTo
extends PathNode {
    public final float x1;
    public final float y1;

    public ReflectiveQuadTo(float x1, float y1) {
        super(1);
        this.x1 = x1;
        this.y1 = y1;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReflectiveQuadTo)) {
            return false;
        }
        ReflectiveQuadTo other = (ReflectiveQuadTo)object;
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, matching
        // Float.hashCode.
        if (Float.compare(this.x1, other.x1) != 0) return false;
        return Float.compare(this.y1, other.y1) == 0;
    }

    @Override
    public final int hashCode() {
        // Same as 31 * hash(x) + hash(y).
        return Float.hashCode(this.y1) + Float.hashCode(this.x1) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ReflectiveQuadTo(x=");
        stringBuilder.append(this.x1);
        stringBuilder.append(", y=");
        return ProcessUtils.appendFloatChar(stringBuilder, this.y1, ')');
    }
}
