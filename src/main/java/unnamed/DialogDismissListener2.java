/*
 * Dialog click listener that sets the owner's value to Boolean.FALSE. The type given at
 * construction selects a branch, but both branches do the same thing. Neither the dialog nor the
 * pressed button affects the result.
 */
package unnamed;

import android.content.DialogInterface;

import com.velveza.aimaster.adm.settings.notification.NotificationActivity;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public final int type;
    public final StateHolder owner;

    public DialogDismissListener2(StateHolder owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                int i = NotificationActivity.REQUEST_CODE;
                owner.setValue(Boolean.FALSE);
                break;

            default:

           int j = NotificationActivity.REQUEST_CODE;
            owner.setValue(Boolean.FALSE);
        }
    }
}
