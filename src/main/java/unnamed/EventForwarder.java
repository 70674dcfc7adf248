/*
 * Forwards each applied event into the source channel and returns Unit, so it fits where a
 * one-argument function is expected.
 */
package unnamed;

public final class EventForwarder implements SingleArgFunction {
    public final int kind;
    public final EventSource source;

    public EventForwarder(EventSource source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object apply3(Object obj) {
        // Kind 0 expects a StorageStatusEvent and any other kind a StorageSettingEvent; an
        // argument of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((ChannelCoroutine) this.source).trySend((StorageStatusEvent) obj);
                break;
            default:
                ((ChannelCoroutine) this.source).trySend((StorageSettingEvent) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
