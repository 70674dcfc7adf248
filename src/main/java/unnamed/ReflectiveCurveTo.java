/*
 * Immutable path command holding two coordinate pairs, x1/y1 and x2/y2, with value equality, a
 * hash over all four floats and a readable string form listing each field.
 */
package unnamed;

public final class ReflectiveCurveTo extends PathCommand {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public ReflectiveCurveTo(float f, float f2, float f3, float f4) {
        super(2);
        this.x1 = f;
        this.y1 = f2;
        this.x2 = f3;
        this.y2 = f4;
    }

    /**
     * Compares with Float.compare rather than ==, so NaN equals NaN and 0.0f differs from -0.0f;
     * this keeps equals consistent with the Float-based hashing in hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReflectiveCurveTo)) {
            return false;
        }
        ReflectiveCurveTo other2 = (ReflectiveCurveTo) other;
        if (Float.compare(this.x1, other2.x1) != 0) {
            return false;
        }
        if (Float.compare(this.y1, other2.y1) != 0) {
            return false;
        }
        if (Float.compare(this.x2, other2.x2) != 0) {
            return false;
        }
        return Float.compare(this.y2, other2.y2) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.y2) + ProcessUtils.hashFloat(ProcessUtils.hashFloat(Float.hashCode(this.x1) * 31, this.y1, 31), this.x2, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ReflectiveCurveTo(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        return ProcessUtils.appendFloatChar(sb, this.y2, ')');
    }
}
