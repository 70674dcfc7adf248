/*
 * Abstract base implementing CallbackTarget with only a no-argument constructor.
 */
package unnamed;

public abstract class AbstractCallbackHolder implements CallbackTarget {

    public AbstractCallbackHolder() {
    }

}
