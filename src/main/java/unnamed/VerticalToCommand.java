/*
 * Path command that carries only a target y, passes 3 to PathCommand and compares by that y.
 */
package unnamed;

public final class VerticalToCommand extends PathCommand {
    public final float y;

    public VerticalToCommand(float y) {
        super(3);
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalToCommand)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0;
        // Float.hashCode follows the same rules, so equal commands always share a hash.
        return Float.compare(this.y, ((VerticalToCommand) obj).y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VerticalTo(y=");
        return ProcessUtils.appendFloatChar(sb, this.y, ')');
    }
}
