/*
 * Abstract base whose protected constructor always passes null to CompositeBase2.
 */
package unnamed;

public abstract class BaseDialogFragment2 extends CompositeBase2 {
    protected BaseDialogFragment2() {
        super(null);
    }
}
