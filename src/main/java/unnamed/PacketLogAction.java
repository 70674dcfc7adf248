/*
 * Runs one packet log fragment action and returns Unit. Action 0 shows a string resource as a
 * message and then reloads the view model; every other action refreshes the logs.
 */
package unnamed;

import com.velveza.aimaster.adm.defender.adm500.packet.PacketLogFragment;

public final class PacketLogAction implements Supplier {
    public final PacketLogFragment fragment;
    public final int action;

    public PacketLogAction(PacketLogFragment packetLogFragment, int i) {
        this.action = i;
        this.fragment = packetLogFragment;
    }

    @Override // unnamed.Supplier
    public final Object runAction() {
        switch (this.action) {
            case 0:
                PacketLogFragment packetLogFragment = this.fragment;
                // If getString returns null, the next check throws with the label getString(...).
                String text = packetLogFragment.getString(2131887798);
                Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                packetLogFragment.showMessage(text);
                // The message is shown before the reload starts.
                packetLogFragment.getViewModel().load();
                break;
            case 1:
                this.fragment.refreshLogs();
                break;
            // Action 1 and all other values behave the same way.
            default:
                this.fragment.refreshLogs();
                break;
        }
        return Unit.INSTANCE;
    }
}
