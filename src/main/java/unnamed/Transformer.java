/*
 * Declares a single value-to-value conversion that subclasses supply.
 */
package unnamed;

public abstract class Transformer {
    public abstract Object transform(Object value);
}
