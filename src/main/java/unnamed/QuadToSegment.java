/*
 * Path command holding two points, (x1, y1) and (x2, y2), with value-based equality and hashing
 * over all four coordinates.
 */
package unnamed;

public final class QuadToSegment
    extends PathCommand
{

    public final float x1;
    public final float x2;
    public final float y1;
    public final float y2;

    public QuadToSegment(float x1, float y1, float x2, float y2)
    {
        // Every instance passes 1 to the PathCommand constructor.
        super(1);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof QuadToSegment))
        {
            return false;
        }
        obj = (QuadToSegment)obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, so equals
        // stays consistent with the Float.hashCode values used in hashCode.
        if (Float.compare(x1, ((QuadToSegment) (obj)).x1) != 0)
        {
            return false;
        }
        if (Float.compare(y1, ((QuadToSegment) (obj)).y1) != 0)
        {
            return false;
        }
        if (Float.compare(x2, ((QuadToSegment) (obj)).x2) != 0)
        {
            return false;
        }
        return Float.compare(y2, ((QuadToSegment) (obj)).y2) == 0;
    }

    @Override
    public final int hashCode()
    {
        // Combines the hashes of x1, y1 and x2 with multiplier 31 through ProcessUtils.hashFloat,
        // then adds the hash of y2.
        return Float.hashCode(y2) + ProcessUtils.hashFloat(ProcessUtils.hashFloat(Float.hashCode(x1) * 0x1f, y1, 0x1f), x2, 0x1f);
    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = (new StringBuilder("QuadTo(x1=")).append(x1).append(", y1=").append(y1).append(", x2=").append(x2).append(", y2=");
        return ProcessUtils.finishToString(stringbuilder, y2, ')');
    }
}
