package unnamed;

import android.content.DialogInterface;

import com.velveza.aimaster.adm.settings.notification.adm300.NotificationActivity;

/**
 * Dialog button listener that sets its owner VisibilityState to false when a button is pressed.
 */
public final class DialogClickListener6 implements DialogInterface.OnClickListener {
    public final VisibilityState owner;
    public final int kind;

    public DialogClickListener6(VisibilityState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both branches make the same update, so neither kind nor the pressed button changes the
        // outcome.
        switch (kind) {
            case 0: {
                int stability = NotificationActivity.STABILITY;
                owner.update(Boolean.FALSE);
                return;
            }
            default: {
                int stability = NotificationActivity.STABILITY;
                owner.update(Boolean.FALSE);
                return;
            }
        }
    }
}
