package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketCaptureActivity;

/**
 * The clickable interval part of the automatic capture screen's interval title. The packet-log
 * settings screen it leads to (PacketLogActivity) is not in the build, so a click opens nothing.
 */
public final class IntervalSpan extends ClickableSpan {
    public final AutomaticPacketCaptureActivity activity;

    public IntervalSpan(AutomaticPacketCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
    }
}
