/*
 * Immutable holder for a single Store reference set at construction.
 */
package unnamed;

public final class StoreHolder2 {
    public final Store store;

    public StoreHolder2(Store store) {
        this.store = store;
    }
}
