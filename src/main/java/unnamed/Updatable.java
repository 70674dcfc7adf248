/*
 * Interface with a single no-argument, no-result method, update, for callers to invoke on
 * implementers.
 */
package unnamed;

public interface Updatable {

    void update();
}
