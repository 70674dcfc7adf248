/*
 * Stores a snapshot-managed number as either a double or a long, chosen by kind: 0 means double
 * records, and any other value means long records. The head record in stateRecord is read through
 * SnapshotIds for getValue and toString, and writes go through SnapshotIds to an overwritable
 * record. kind must match the record type stored, since every access casts stateRecord to that
 * type.
 */
package unnamed;

public abstract class MutableState extends FlagHolder implements MutableValueState, ValueHolder3, ValueSetter
{
  public StateRecord2 stateRecord;

  public final int kind;

  public MutableState(int kind){
    super();
    this.kind=kind;
  }

  @Override
  public final EqualityChecker getPolicy()
  {
    // Both branches return the same structural-equality policy, so kind has no effect here.
    switch(this.kind)
    {
      case 0:
        return AppComponents.STRUCTURAL_EQUALITY;

      default:
        return AppComponents.STRUCTURAL_EQUALITY;

    }

  }

  @Override
  public final StateRecord2 firstStateRecord()
  {
    switch(this.kind)
    {
      case 0:
        return (DoubleStateRecord) this.stateRecord;

      default:
        return (LongStateRecord) this.stateRecord;
    }

  }

  @Override
  public final StateRecord2 mergeRecords(StateRecord2 previous, StateRecord2 current, StateRecord2 applied)
  {
    switch(this.kind)
    {
      case 0:
        DoubleStateRecord currentDouble = (DoubleStateRecord)current;
        DoubleStateRecord appliedDouble = (DoubleStateRecord)applied;
        return currentDouble.value != appliedDouble.value ? null : current;

      default:
        LongStateRecord currentLong = (LongStateRecord)current;
        LongStateRecord appliedLong = (LongStateRecord)applied;
        return currentLong.value != appliedLong.value ? null : current;
    }

  }

  @Override
  public void setValue(Object value) {
    switch(this.kind) {
      case 0:
        // value must be a Number, or the cast throws ClassCastException; it is narrowed with
        // doubleValue, so an Integer 3 is stored as 3.0.
        double doubleValue = ((Number)value).doubleValue();
        DoubleStateRecord record = (DoubleStateRecord)SnapshotIds.current((DoubleStateRecord)this.stateRecord);
        // Writing an equal value is skipped, so no record is made and no write notification is
        // sent.
        if(record.value != doubleValue) {
          DoubleStateRecord head = (DoubleStateRecord)this.stateRecord;

          ApplyResult snapshot;
          // The lock is held while the snapshot is fetched and the record is written; notifyWrite
          // runs only after the lock is released.
          synchronized(SnapshotIds.lock) {
            snapshot = SnapshotIds.currentSnapshot();
            ((DoubleStateRecord)SnapshotIds.overwritableRecord(head, this, snapshot, record)).value = doubleValue;
          }

          SnapshotIds.notifyWrite(snapshot, this);
        }
        return;
      default:
        // longValue truncates a fractional Number, so 2.9 becomes 2.
        long longValue = ((Number)value).longValue();
        this.setLongValue(longValue);
        return;
    }
  }

  public void setLongValue(long value) {
      LongStateRecord record = (LongStateRecord)SnapshotIds.current((LongStateRecord)this.stateRecord);
      if (record.value != value) {
          LongStateRecord head = (LongStateRecord) this.stateRecord;

        ApplyResult snapshot;
        synchronized(SnapshotIds.lock) {
          snapshot = SnapshotIds.currentSnapshot();
          ((LongStateRecord) SnapshotIds.overwritableRecord(head, this, snapshot, record)).value = value;
        }

        SnapshotIds.notifyWrite(snapshot, this);
      }
  }

  @Override
  public final void setFirstStateRecord(StateRecord2 record){
    switch(this.kind) {
      case 0:
        this.stateRecord = (DoubleStateRecord)record;
        return;
      default:

        this.stateRecord = (LongStateRecord)record;
        return;
    }
  }

  @Override
  public final String toString()
  {
    String text;
    StateRecord2 record;
    switch(this.kind)
    {
      case 0:
        text = "MutableDoubleState(value=";
        record = this.stateRecord;
        text =text + ((DoubleStateRecord)SnapshotIds.current((DoubleStateRecord)record)).value + ")@" + this.hashCode();
        break;
      default:
        text = "MutableLongState(value=";
       record = this.stateRecord;
        text = text + ((LongStateRecord)SnapshotIds.current((LongStateRecord)record)).value + ")@" + this.hashCode();
        break;

    }

    return text;
  }


  @Override
  public Object getValue() {
    switch(this.kind) {
      case 0:
        // Returns the value boxed, as a Double for kind 0 and as a Long otherwise.
        return ((DoubleStateRecord)SnapshotIds.readable((DoubleStateRecord)this.stateRecord, this)).value;
      default:
        return ((LongStateRecord)SnapshotIds.readable((LongStateRecord)this.stateRecord, this)).value;
    }
  }

}
