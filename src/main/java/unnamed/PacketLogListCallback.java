/*
 * Connects the packet log list screen to its actions. onPacket stores the chosen packet in the
 * static PacketEventHolder.current, then opens PacketLogDetailActivity with an Intent that carries
 * no extras, so the packet travels only through that field. release reloads the list via
 * loadList(100, false).
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.velveza.aimaster.adm.defender.adm500.packet.PacketLogDetailActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.PacketLogListActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketEvent;

public final class PacketLogListCallback
        implements Stoppable2, PacketListener {
    public final PacketLogListActivity activity;

    public PacketLogListCallback(
            PacketLogListActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void onPacket(PacketEvent packet) {
        PacketEventHolder.current = packet;
        Context context = activity;
        context.startActivity(new Intent(context, PacketLogDetailActivity.class));
    }

    @Override
    public void release() {
        activity.loadList(100, false);
    }
}
