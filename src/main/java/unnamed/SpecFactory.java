/*
 * Stateless singleton that returns a new IndexedCallback on each call, built with 6 for the
 * primary and 7 for the secondary.
 */
package unnamed;

public final class SpecFactory implements FactoryContext {
    public static final SpecFactory INSTANCE = new SpecFactory();

    @Override
    public final Callback createPrimary() {
        return new IndexedCallback(6);
    }

    @Override
    public final Callback createSecondary() {
        return new IndexedCallback(7);
    }
}
