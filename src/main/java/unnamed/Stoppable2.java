/*
 * An object that is let go of through a single no-argument release call.
 */
package unnamed;

public interface Stoppable2 {
    void release();
}
