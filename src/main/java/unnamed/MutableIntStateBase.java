/*
 * Keeps an int inside an f25 record held in the state field, and sends every read and write
 * through z15 helpers rather than touching the field directly. getIntValue reads the record
 * returned by z15.t, and setIntValue writes only when the new int differs from the current one. g
 * settles a conflict by keeping the current record only when its int equals the applied record's
 * int, and otherwise returns null.
 */
package unnamed;

public abstract class MutableIntStateBase extends l55 implements lb3, i25
{
    public f25 state;
    
    @Override
    public final n55 a() {
        return this.state;
    }
    
    @Override
    public final l25 b() {
        return ba3.p;
    }
    
    @Override
    public final n55 g(final n55 previous, final n55 current, final n55 applied) {
        final f25 currentRecord = (f25)current;
        final f25 appliedRecord = (f25)applied;
        if (currentRecord.c == appliedRecord.c) {
            return current;
        }
        return null;
    }
    
    public final int getIntValue() {
        return ((f25)z15.t(this.state, this)).c;
    }
    
    @Override
    public final void r(final n55 value) {
        this.state = (f25)value;
    }
    
    public final void setIntValue(final int value) {
        final f25 current = (f25)z15.h(this.state);
        if (current.c != value) {
            final f25 state = this.state;
            v15 snapshot;
            // The writable record is fetched from z15.o and changed while holding the z15.c lock,
            // and z15.n is called only after that lock is released; an equal value skips all of
            // this.
            synchronized (z15.c) {
                snapshot = z15.j();
                ((f25)z15.o(state, this, snapshot, current)).c = value;
            }
            z15.n(snapshot, this);
        }
    }
    
    @Override
    public final String toString() {
        return "MutableIntState(value=" + ((f25)z15.h(this.state)).c + ")@" + this.hashCode();
    }
}
