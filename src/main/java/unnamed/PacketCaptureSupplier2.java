/*
 * Supplier bound to a packet-capture activity, whose index chooses which activity method supplies
 * the value. Index 0 calls e, index 1 calls g and any other index calls f. invoke delegates to
 * get, so both return the same value.
 */
package unnamed;

import com.velveza.aimaster.adm.defender.adm500.packet.ManualPacketCaptureActivity;

public final class PacketCaptureSupplier2 implements Supplier
{
    public final int index;
    public final ManualPacketCaptureActivity activity;

    public PacketCaptureSupplier2(ManualPacketCaptureActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    public final Object get() {
        int index = this.index;
        switch (index) {
            case 0: {
                return this.activity.e();
            }
            case 1: {
                return this.activity.g();
            }
            default: {
                return this.activity.f();
            }
        }
    }
}
