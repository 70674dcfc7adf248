/*
 * Records whether onStart and onStop have been called; nothing here clears either flag.
 */
package unnamed;

 public final class SignalFlags implements StartStopListener {

    public boolean started;
    public boolean stopped;

    @Override
    public final void onStart() {
        this.started = true;
    }

    @Override
    public final void onStop() {
        this.stopped = true;
    }
}
