/*
 * Callback interface with three no-argument hooks: reset, start and stop.
 */
package unnamed;

public interface ActionCallbacks {
    void onReset();

    void onStart();

    void onStop();
}
