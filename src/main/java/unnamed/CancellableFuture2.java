/*
 * Abstract future node that reports itself cancelled exactly when its state is a Cancelled
 * instance.
 */
package unnamed;

public abstract class CancellableFuture2 extends FutureNode implements Marker2 {

    @Override
    public final boolean isCancelled() {
        return this.state instanceof Cancelled;
    }

}
