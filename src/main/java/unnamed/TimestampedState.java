/*
 * BaseStateObject subclass that adds one mutable timestamp field.
 */
package unnamed;

public final class TimestampedState extends BaseStateObject {
    public long timestamp;
}
