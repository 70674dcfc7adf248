/*
 * Value task over a room object. Kind 0 only returns VoidResult.INSTANCE; any other kind returns
 * true unless a.l() is true and a.o() is false.
 */
package unnamed;

public final class RoomTask implements ValueSupplier {
    public final int kind;
    public final androidx.room.a room;

    public RoomTask(androidx.room.a room, int kind) {
        this.kind = kind;
        this.room = room;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                androidx.room.a current = this.room;
                current.getClass();
                return VoidResult.INSTANCE;
            default:
                androidx.room.a current2 = this.room;
                return !current2.a.l() || current2.a.o();
        }
    }
}
