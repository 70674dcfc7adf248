/*
 * Function whose behavior depends on mode: mode 0 builds a SnapshotState with a fresh id from a
 * shared counter, and any other mode divides a long input by 1,000,000 before passing it to the
 * delegate.
 */
package unnamed;

public final class CompositeMapper implements SingleArgFunction {
    public final SingleArgFunction delegate;

    public final int mode;

    public CompositeMapper(int mode, SingleArgFunction delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Object apply3(Object input) {
        switch (this.mode) {
            case 0: {
                androidx.compose.runtime.snapshots.a parent = (androidx.compose.runtime.snapshots.a) input;
                long id;
                // Reading and incrementing under the lock keeps concurrent callers from getting
                // the same id.
                synchronized (SnapshotIdCounter.lock) {
                    id = SnapshotIdCounter.nextId;
                    SnapshotIdCounter.nextId = 1 + id;
                }
                return new SnapshotState(id, parent, this.delegate);
            }
            default: {
                // Integer division truncates toward zero: 2,500,000 gives 2 and -2,500,000 gives
                // -2.
                long it = ((Number) input).longValue();
                // Scale the value down by 1,000,000 before delegating.
                return this.delegate.apply3(it / 1000000L);
            }
        }
    }
}
