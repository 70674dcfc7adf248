/*
 * A single action that runs with no arguments and returns nothing.
 */
package unnamed;

public interface Action {
    void run();
}
