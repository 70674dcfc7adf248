/*
 * Abstract Disposer base; each concrete subclass supplies dispose.
 */
package unnamed;

public abstract class Disposable implements Disposer {
    public abstract void dispose();
}
