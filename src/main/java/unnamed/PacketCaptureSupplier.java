/*
 * Deferred accessor into a packet-capture activity: kind 0 yields its view model, 1 its interval
 * options, and any other value its capture settings, each read on every invoke.
 */
package unnamed;

import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketCaptureActivity;

public final class PacketCaptureSupplier implements Supplier {

    public final int kind;
    public final AutomaticPacketCaptureActivity activity;

    public PacketCaptureSupplier(AutomaticPacketCaptureActivity automaticPacketCaptureActivity, int i) {
        this.kind = i;
        this.activity = automaticPacketCaptureActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getViewModel();
            case 1:
                return this.activity.getIntervalOptions();
            // Unknown kinds land here rather than failing.
            default:
                return this.activity.getCaptureSettings();
        }
    }
}
