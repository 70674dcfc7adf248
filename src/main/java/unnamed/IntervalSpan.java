package unnamed;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketCaptureActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.PacketLogActivity;

/**
 * The clickable interval part of the automatic capture screen's interval title: it opens the
 * packet-log settings screen (PacketLogActivity), where that interval is set.
 */
public final class IntervalSpan extends ClickableSpan {
    public final AutomaticPacketCaptureActivity activity;

    public IntervalSpan(AutomaticPacketCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        activity.startActivity(new Intent(activity, PacketLogActivity.class));
    }
}
