/*
 * Takes an Integer, passes it to the registry's a method, then sends a list built by ListUtils.U
 * from the registry's map values to the channel coroutine behind the sink.
 */
package unnamed;

import androidx.window.reflection.Consumer2;

import java.util.Collection;

public final class CollectionChangeConsumer implements Consumer2 {
    public final ValueRegistry source;
    public final SendScope sink;

    public CollectionChangeConsumer(ValueRegistry valueRegistry, SendScope sendScope) {
        this.source = valueRegistry;
        this.sink = sendScope;
    }

    @Override
    public final void accept(Object obj) {
        ValueRegistry valueRegistry = this.source;
        SendScope sendScope = this.sink;
        int intValue = (Integer) obj;
        int i = ValueRegistry.e;
        valueRegistry.a(intValue);
        // The sink must be a SendChannelScope; any other SendScope makes this cast throw
        // ClassCastException.
        ChannelCoroutine channelCoroutine = (SendChannelScope) sendScope;
        channelCoroutine.getClass();
        // The values are read after valueRegistry.a runs, so the list sent reflects the registry
        // as it stands after that call.
        Collection collection = valueRegistry.d.values();
        Intrinsics.d(collection, "<get-values>(...)");
        channelCoroutine.l(ListUtils.U(collection));
    }
}
