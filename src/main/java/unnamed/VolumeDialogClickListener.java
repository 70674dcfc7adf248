/*
 * Dialog button handler whose action picks the confirmation to run, with target and argument cast
 * to match. Action 0 treats target as a VolumeDetailActivity and passes the string argument to its
 * view model's onVolumeConfirmed. Action 1 treats target as a VolumeFragment and passes the
 * archive's aid, with null, to onArchiveConfirmed. Any other action sends a string argument to the
 * fragment view model's onConfirmed. Every branch shows the progress dialog before calling the
 * view model.
 */
package unnamed;

import android.content.DialogInterface;

import com.velveza.aimaster.adm.sotragemanager.data.MyArchiveInformation;
import com.velveza.aimaster.adm.sotragemanager.fragment.VolumeFragment;
import com.velveza.aimaster.adm.sotragemanager.volume.VolumeDetailActivity;

public final class VolumeDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;
    public final Object argument;

    public VolumeDialogClickListener(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The casts are unchecked, so a target or argument of the wrong type for the action throws
        // ClassCastException when the button is pressed.
        switch (this.action) {
            case 0: {
                VolumeDetailActivity activity = (VolumeDetailActivity) this.target;
                String value = (String) this.argument;
                int i1 = VolumeDetailActivity.stableFlag;
                activity.showProgressDialog();
                activity.getViewModel().onVolumeConfirmed(value);
                break;
            }
            case 1: {
                VolumeFragment self = (VolumeFragment) this.target;
                MyArchiveInformation information = (MyArchiveInformation) this.argument;
                VolumeFragment.access$showProgressDialog(self);
                self.getViewModel().onArchiveConfirmed(information.getAid(), null);
                break;
            }
            default: {
                VolumeFragment self = (VolumeFragment) this.target;
                String value = (String) this.argument;
                VolumeFragment.access$showProgressDialog(self);
                self.getViewModel().onConfirmed(value);
                break;
            }
        }
    }
}
