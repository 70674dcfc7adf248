/*
 * Contract for any object that reports its timestamp as a long.
 */
package unnamed;

public interface Timestamped {
    long getTimestamp();
}
