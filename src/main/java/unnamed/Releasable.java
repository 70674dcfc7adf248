/*
 * Contract for something that can be released and asked whether it has been released.
 */
package unnamed;

public interface Releasable {
    boolean release();
    boolean isReleased();
}
