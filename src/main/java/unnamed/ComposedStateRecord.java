/*
 * Wraps an optional parent v15 record. The snapshot id, validity, invalid set, assign and dispose
 * all forward to that parent, or to SnapshotIds.GLOBAL when there is none, while the context is
 * resolved once at construction and kept here. makeReadOnly marks this record, and marks the
 * parent too only when ownsParent is set. withContext either forwards to the parent or builds a
 * new child through SnapshotIds.createChild, depending on inheritsFlag; reads and writes cannot be
 * recorded on this record.
 */
package unnamed;

public final class ComposedStateRecord extends v15 {
    public final boolean inheritsFlag;
    public final long id;
    public final boolean ownsParent;
    /**
     * May be null; every delegating method reads it through getParentOrEmpty instead of directly.
     */
    public final v15 parent;
    public SingleArgFunction resolvedContext;

    public ComposedStateRecord(v15 stateRecord, SingleArgFunction singleArgFunction, boolean z, boolean z2) {
        // The superclass is given id 0L; this record's own id is kept in the id field, filled from
        // SnapshotIdGenerator.
        super(0L, androidx.compose.runtime.snapshots.a.p);
        this.parent = stateRecord;
        this.inheritsFlag = z;
        this.ownsParent = z2;
        // The context falls back to GLOBAL's context when either the parent is null or the parent
        // has no context.
        SingleArgFunction context = stateRecord != null ? stateRecord.getContext() : null;
        if (context == null) {
            context = SnapshotIds.GLOBAL.context;
        }
        this.resolvedContext = SnapshotIds.resolveContext(singleArgFunction, context, z);
        this.id = SnapshotIdGenerator.nextId();
    }

    @Override
    public final void assign(TrackedState trackedState) {
        getParentOrEmpty().assign(trackedState);
    }

    @Override
    public final void dispose() {
        getParentOrEmpty().dispose();
    }

    @Override
    public final SingleArgFunction getContext() {
        return this.resolvedContext;
    }

    @Override
    public final androidx.compose.runtime.snapshots.a getInvalid() {
        return getParentOrEmpty().getInvalid();
    }

    /**
     * A null parent resolves to SnapshotIds.GLOBAL, so forwarded calls never hit a null receiver.
     */
    public final v15 getParentOrEmpty() {
        v15 stateRecord = this.parent;
        return stateRecord == null ? SnapshotIds.GLOBAL : stateRecord;
    }

    @Override
    public final SingleArgFunction getPrevious() {
        return null;
    }

    @Override
    public final long getSnapshotId() {
        return getParentOrEmpty().getSnapshotId();
    }

    @Override
    public final boolean isValid() {
        return getParentOrEmpty().isValid();
    }

    @Override
    public final void makeReadOnly() {
        this.readOnly = true;
        // A parent that is not owned stays writable even after this record is made read-only.
        if (this.ownsParent) {
            v15 stateRecord = this.parent;
            if (stateRecord != null) {
                stateRecord.makeReadOnly();
            }
        }
    }

    @Override
    public final void recordRead() {
        // This call is followed by throw null, so the method never returns normally.
        SnapshotLock.unsupported();
        throw null;
    }

    @Override
    public final void recordWrite() {
        SnapshotLock.unsupported();
        throw null;
    }

    @Override
    public final v15 withContext(SingleArgFunction singleArgFunction) {
        SingleArgFunction context = getContext();
        SingleArgFunction resolveContext = SnapshotIds.resolveContext(singleArgFunction, context, true);
        // The context is resolved with the flag true here, regardless of inheritsFlag. Without
        // inheritsFlag, the parent's withContext(null) becomes the base of a fresh child that
        // carries the resolved context.
        return this.inheritsFlag ? getParentOrEmpty().withContext(resolveContext) : SnapshotIds.createChild(getParentOrEmpty().withContext(null), resolveContext, true);
    }
}
