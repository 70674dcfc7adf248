package unnamed;

import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketEvent;

/**
 * The packet-log event whose detail screen opens next (the list's row click
 * sets it, PacketLogDetailActivity reads it and finishes when it is null).
 */
public final class PacketEventHolder {
    public static PacketEvent current;

    private PacketEventHolder() {
    }
}
