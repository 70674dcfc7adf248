/*
 * Writable snapshot that creates nested snapshots through SnapshotGlobals.takeNewSnapshot with
 * wrapped observers. It refuses direct apply and the nested activation hooks. Its dispose and its
 * object-initialization notice both go to global snapshot state.
 */
package unnamed;

public final class GlobalSnapshot extends WritableSnapshot {

    public GlobalSnapshot(long id, androidx.compose.runtime.snapshots.a invalid, SingleArgFunction readObserver, SingleArgFunction writeObserver) {
        super(id, invalid, readObserver, writeObserver);
    }

    @Override
    public final WritableSnapshot takeNestedMutableSnapshot(SingleArgFunction readObserver, SingleArgFunction writeObserver) {
        // Both observers are passed into one MergedObserver, which is wrapped in a
        // SwitchingCallback before being handed to takeNewSnapshot. The result is cast to
        // WritableSnapshot.
        MergedObserver mergedRead = new MergedObserver(1, readObserver, writeObserver);
        BaseSnapshot result = (BaseSnapshot) SnapshotGlobals.takeNewSnapshot(new SwitchingCallback(2, mergedRead));
        return (WritableSnapshot) result;
    }

    @Override
    public final void dispose() {
        // closeLocked runs while the global snapshot lock is held, so it cannot interleave with
        // other code that synchronizes on that lock.
        synchronized (SnapshotGlobals.lock) {
            closeLocked();
        }
    }

    @Override
    public final void nestedActivated() {
        // unsupported is expected to throw. If it returns, throw null raises NullPointerException,
        // so these hooks never complete normally.
        SnapshotErrors.unsupported();
        throw null;
    }

    @Override
    public final void nestedDeactivated() {
        SnapshotErrors.unsupported();
        throw null;
    }

    @Override
    public final void notifyObjectsInitialized() {
        // When objects are initialized, the global snapshot is advanced instead of recording
        // anything in this snapshot.
        SnapshotGlobals.advanceGlobalSnapshot();
    }

    @Override
    public final BaseSnapshot takeNestedSnapshot(SingleArgFunction observer) {
        // Only one observer is passed, wrapped in a CompositeMapper; the result is cast to
        // ReadOnlySnapshot.
        CompositeMapper mergedObserver = new CompositeMapper(0, observer);
        BaseSnapshot result = (BaseSnapshot) SnapshotGlobals.takeNewSnapshot(new SwitchingCallback(2, mergedObserver));
        return (ReadOnlySnapshot) result;
    }

    @Override
    public final TypeResolver apply() {
        // apply always throws here, whatever the state.
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }
}
