/*
 * Single-method interface that turns a CompositeSource into a result object.
 */
package unnamed;

public interface Transformer {
    Object apply(CompositeSource compositeSource);
}
