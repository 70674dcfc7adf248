/*
 * Pairs a fixed integer id with a mutable done flag that starts false.
 */
package unnamed;

public final class RetryState {
    public RetryState(int id) {
        boolean done = false;
        this.done = done;
        this.id = id;
    }
    public boolean done = false;
    public final int id;
}
