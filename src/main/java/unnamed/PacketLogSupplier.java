/*
 * Supplies one of three PacketLogListActivity objects on each get(): type 0 gives its store, 1 its
 * factory and any other value its extras, asking the activity again on every call instead of
 * caching.
 */
package unnamed;

import com.velveza.aimaster.adm.defender.adm500.packet.PacketLogListActivity;

public final class PacketLogSupplier implements ValueProvider {

    public final int type;
    public final PacketLogListActivity activity;

    public PacketLogSupplier(PacketLogListActivity packetLogListActivity, int i) {
        this.type = i;
        this.activity = packetLogListActivity;
    }

    @Override // unnamed.ValueProvider
    public final Object get() {
        switch (this.type) {
            case 0:
                return this.activity.provideStore();
            case 1:
                return this.activity.provideFactory();
            default:
                return this.activity.provideExtras();
        }
    }
}
