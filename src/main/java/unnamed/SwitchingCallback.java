/*
 * Adapts a value before handing it to a wrapped function, chosen by mode. Mode 0 turns an Integer
 * into whether it equals 0. Mode 1 forwards only non-null strings. Mode 2 records the id of the
 * returned entry in SnapshotIds.openIds. Any other mode forwards a Long unchanged.
 */
package unnamed;

import com.velveza.aimaster.BaseActivity;

public final class SwitchingCallback implements SingleArgFunction {
    public final int mode;
    public final SingleArgFunction delegate;

    public SwitchingCallback(int mode, SingleArgFunction delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Object apply3(Object value) {
        int i = this.mode;
        SingleArgFunction mapper = this.delegate;
        switch (i) {
            case 0:
                // For example, 0 becomes true and 5 becomes false.
                int intValue = ((Integer) value).intValue();
                int i2 = BaseActivity.NO_FLAGS;
                mapper.apply3(Boolean.valueOf(intValue == 0));
                return Unit.a;
            case 1:
                String str = (String) value;
                if (str != null) {
                    mapper.apply3(str);
                }
                return Unit.a;
            case 2:
                SnapshotEntry entry = (SnapshotEntry) mapper.apply3((androidx.compose.runtime.snapshots.a) value);
                // Holding the shared lock keeps concurrent calls from losing an id while openIds
                // is replaced.
                synchronized (SnapshotIds.lock) {
                    SnapshotIds.openIds = SnapshotIds.openIds.withId(entry.getId());
                }
                return entry;
            default:
                ((Long) value).longValue();
                return mapper.apply3(value);
        }
    }
}
