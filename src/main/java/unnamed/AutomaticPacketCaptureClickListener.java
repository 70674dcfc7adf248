/*
 * Routes clicks from the automatic packet capture screen to one of three actions, chosen by the
 * type fixed at construction; the listener holds the activity it acts on.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketCaptureActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketInformationActivity;

public final class AutomaticPacketCaptureClickListener implements View.OnClickListener {
    public final int type;
    public final AutomaticPacketCaptureActivity activity;

    public AutomaticPacketCaptureClickListener(AutomaticPacketCaptureActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Type 0 opens the information screen. Type 1 shows progress before starting a reload. Any
        // other value takes the default branch.
        switch (type) {
            case 0:
                activity.startActivity(new Intent(activity, AutomaticPacketInformationActivity.class));
                break;
            case 1:
                // Progress is shown before applySettings is called, so the indicator is up while
                // the settings are applied.
                activity.showDefaultProgress();
                activity.getViewModel().applySettings();
                break;
            default:
                // Goes through the dispatcher instead of finishing directly, so any registered
                // back callbacks get the press first.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
