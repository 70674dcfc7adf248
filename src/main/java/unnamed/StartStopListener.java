/*
 * Listener with paired start and stop notifications, neither of which takes arguments.
 */
package unnamed;

public interface StartStopListener {

    public void onStart();

    public void onStop();
}
