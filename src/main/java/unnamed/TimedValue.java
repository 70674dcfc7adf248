/*
 * Mutable pair of a long time and a float data point with value equality, using Float.compare so
 * NaN values match. The fields are public and mutable, so an instance used as a hash key must not
 * change. toString prints the label DataPointAtTime.
 */
package unnamed;

public final class TimedValue {
    public long time;
    public float dataPoint;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimedValue)) {
            return false;
        }
        TimedValue timedValue = (TimedValue) obj;
        return this.time == timedValue.time && Float.compare(this.dataPoint, timedValue.dataPoint) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dataPoint) + (Long.hashCode(this.time) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DataPointAtTime(time=");
        sb.append(this.time);
        sb.append(", dataPoint=");
        return ProcessUtils.appendFloatChar(sb, this.dataPoint, ')');
    }
}
