/*
 * Callback interface that hands each PacketEvent to its implementer.
 */
package unnamed;

import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketEvent;

public interface PacketListener {
    void onPacket(PacketEvent packetEvent);
}
