/*
 * A mutable float state backed by snapshot records. The value lives in a chain of FloatRecords
 * headed by state. Reads go through SnapshotIds.readable, and writes obtain a writable record for
 * the current snapshot under SnapshotIds.LOCK and then notify. Equality is structural, and merges
 * of conflicting writes succeed only when both records hold the same float.
 */
package unnamed;

public abstract class FloatSink extends FlagHolder implements FloatValueState, RecordedState {
    public FloatRecord state;

    @Override
    public final StateRecord2 headRecord() {
        return this.state;
    }

    @Override
    public final EqualityChecker equalityPolicy() {
        return AppComponents.STRUCTURAL_EQUALITY;
    }

    public final float getFloatValue() {
        return ((FloatRecord) SnapshotIds.readable(this.state, this)).value;
    }

    /**
     * Writing the value already held creates no record and sends no notification.
     */
    public final void setFloatValue(float f) {
        FloatRecord current = (FloatRecord) SnapshotIds.currentRecord(this.state);
        if (current.value == f) {
            return;
        }
        FloatRecord head = this.state;
        SnapshotHandle snapshot;
        // The snapshot is captured and the writable record obtained under the lock, but the write
        // notification is sent after the lock is released.
        synchronized (SnapshotIds.LOCK) {
            snapshot = SnapshotIds.currentSnapshot();
            ((FloatRecord) SnapshotIds.writable(head, this, snapshot, current)).value = f;
        }
        SnapshotIds.notifyWrite(snapshot, this);
    }

    @Override
    public final StateRecord2 mergeRecords(StateRecord2 stateRecord2, StateRecord2 stateRecord22, StateRecord2 stateRecord23) {
        // Merges only when the second and third records hold equal floats, returning the second;
        // any difference returns null, meaning no merge.
        if (((FloatRecord) stateRecord22).value == ((FloatRecord) stateRecord23).value) {
            return stateRecord22;
        }
        return null;
    }

    @Override
    public final void setHeadRecord(StateRecord2 stateRecord2) {
        this.state = (FloatRecord) stateRecord2;
    }

    @Override
    public final String toString() {
        FloatRecord record = (FloatRecord) SnapshotIds.currentRecord(this.state);
        StringBuilder sb = new StringBuilder("MutableFloatState(value=");
        sb.append(record.value);
        sb.append(")@");
        sb.append(hashCode());
        return sb.toString();
    }
}
