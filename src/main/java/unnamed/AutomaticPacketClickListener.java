/*
 * Click listener for the automatic packet information activity, where the kind fixed at
 * construction picks which of two actions a tap runs.
 */
package unnamed;

import android.view.View;

import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketInformationActivity;

public final class AutomaticPacketClickListener implements View.OnClickListener {
    public final int kind;
    public final AutomaticPacketInformationActivity activity;

    public AutomaticPacketClickListener(AutomaticPacketInformationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AutomaticPacketInformationActivity activity = this.activity;
        // Kind 0 turns selection mode off on the packet adapter. Every other kind calls c() on the
        // object returned by the activity's p().
        switch (kind) {
            case 0:
                int i = AutomaticPacketInformationActivity.START_PAGE;
                activity.getPacketAdapter().setSelectionMode(false);
                return;
            default:
                int i2 = AutomaticPacketInformationActivity.START_PAGE;
                activity.p().c();
                return;
        }
    }
}
