/*
 * Callback interface with two no-argument methods, onEnter and onExit, for implementers to define.
 */
package unnamed;

public interface TwoStateListener {
    void onEnter();

    void onExit();
}
