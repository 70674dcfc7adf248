/*
 * Gathers many dialog click actions into one listener, where the kind given to the constructor
 * picks which one runs. Some kinds dismiss the dialog, some release a ReentrantLock held by a
 * holder's INSTANCE, one calls logout on the login listeners, and the rest only read a static
 * field of an activity class and return. The which argument of onClick is never consulted, so
 * every button of a dialog gets the same action.
 */
package unnamed;

import android.content.DialogInterface;

import com.velveza.aimaster.adm.appcentral.AppDetailActivity;
import com.velveza.aimaster.adm.defender.adm300.BlockIpActivity;
import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallProfileCreateActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.ManualPacketCaptureActivity;
import com.velveza.aimaster.adm.settings.firmwareupdate.FirmwareUpdateActivity;
import com.velveza.aimaster.adm.settings.general.GeneralActivity;
import com.velveza.aimaster.adm.sotragemanager.volume.MyArchiveDetailActivity;
import com.velveza.aimaster.initial.InitialOneClickSetupActivity;
import com.velveza.aimaster.initial.InitialStartActivity;
import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.aimaster.main.MainActivity;
import com.velveza.aimaster.settings.adm427.AiMasterSettingsActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler;
import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;

import java.util.concurrent.locks.ReentrantLock;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction; values 0 to 28 have their own case and every other value takes the
     * default branch.
     */
    public final int kind;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            // Kinds 0, 1, 9, 12, 13, 15 to 17, 19, 25, 27 and 28 only read a static field into a
            // local and return, without dismissing the dialog.
            case 0:
                int i2 = AiMasterSettingsActivity.INITIAL_VALUE;
                return;
            case 1:
                int i3 = com.velveza.aimaster.settings.adm300.AiMasterSettingsActivity.DEFAULT_VALUE;
                return;
            case 2:
                int i4 = AppDetailActivity.DEFAULT_APP_TYPE;
                // Kinds 2 to 8 and 21 to 24 close the dialog through the interface passed to
                // onClick; 2 to 5 and 21 to 24 also read a static field first.
                dialogInterface.dismiss();
                return;
            case 3:
                int i5 = AppDetailActivity.DEFAULT_APP_TYPE;
                dialogInterface.dismiss();
                return;
            case 4:
                int i6 = AppDetailActivity.DEFAULT_APP_TYPE;
                dialogInterface.dismiss();
                return;
            case 5:
                int i7 = AppDetailActivity.DEFAULT_APP_TYPE;
                dialogInterface.dismiss();
                return;
            case 6:
                dialogInterface.dismiss();
                return;
            case 7:
                dialogInterface.dismiss();
                return;
            case 8:
                dialogInterface.dismiss();
                return;
            case 9:
                int i8 = BlockIpActivity.defaultSelection;
                return;
            case 10:
                // Kinds 10, 11, 14, 18, 26 and the default release a lock held by a holder's
                // INSTANCE; ReentrantLock.unlock throws IllegalMonitorStateException unless the
                // clicking thread currently holds that lock, so the matching lock() must have run
                // on the same thread.
                ErrorDialogHelper2 errorDialogHelper2 = ErrorDialogHelper2.INSTANCE;
                ((ReentrantLock) ErrorDialogHelper2.lock$delegate.getValue()).unlock();
                return;
            case 11:
                LoginErrorHelper loginErrorHelper = LoginErrorHelper.INSTANCE;
                ((ReentrantLock) LoginErrorHelper.lock$delegate.getValue()).unlock();
                return;
            case 12:
                int i9 = FirewallProfileCreateActivity.DEFAULT_VALUE;
                return;
            case 13:
                int i10 = FirmwareUpdateActivity.DEFAULT_INDEX;
                return;
            case 14:
                ErrorMessages2 errorMessages2 = ErrorMessages2.INSTANCE;
                ((ReentrantLock) ErrorMessages2.lock$delegate.getValue()).unlock();
                return;
            case 15:
                int i11 = GeneralActivity.DEFAULT_POSITION;
                return;
            case 16:
                int i12 = InitialOneClickSetupActivity.DEFAULT_MODE;
                return;
            case 17:
                int i13 = InitialStartActivity.DEFAULT_VALUE;
                return;
            case 18:
                InternalBackupErrorHelper internalBackupErrorHelper = InternalBackupErrorHelper.INSTANCE;
                ((ReentrantLock) InternalBackupErrorHelper.lock$delegate.getValue()).unlock();
                return;
            case 19:
                int i14 = LockedSettingActivity.DEFAULT_VALUE;
                return;
            case 20:
                int i15 = LoginContainerActivity.REQUEST_CODE;
                // Kind 20 is the only case that logs out, through the object returned by
                // changeListeners() on the shared lock; the dialog is not dismissed here.
                LoginStatusHandler.sharedLock.changeListeners().logout();
                return;
            case 21:
                int i16 = LoginContainerActivity.REQUEST_CODE;
                dialogInterface.dismiss();
                return;
            case 22:
                int i17 = LoginContainerActivity.REQUEST_CODE;
                dialogInterface.dismiss();
                return;
            case 23:
                int i18 = LoginContainerActivity.REQUEST_CODE;
                dialogInterface.dismiss();
                return;
            case 24:
                int i19 = LoginContainerActivity.REQUEST_CODE;
                dialogInterface.dismiss();
                return;
            case 25:
                int i20 = MainActivity.SELECTED_NONE;
                return;
            case 26:
                QuinaryLockHolder quinaryLockHolder = QuinaryLockHolder.INSTANCE;
                ((ReentrantLock) QuinaryLockHolder.lock$delegate.getValue()).unlock();
                return;
            case 27:
                int i21 = ManualPacketCaptureActivity.START_PAGE;
                return;
            case 28:
                int i22 = MyArchiveDetailActivity.DEFAULT_FLAG;
                return;
            // Any kind outside 0 to 28, including negatives, ends here and unlocks the
            // DefaultLockHolder lock, under the same thread rule as the other unlock cases.
            default:
                DefaultLockHolder defaultLockHolder = DefaultLockHolder.INSTANCE;
                ((ReentrantLock) DefaultLockHolder.lock$delegate.getValue()).unlock();
                return;
        }
    }

    /**
     * The kind cannot change afterwards, so one instance always performs the same action.
     */
    public DialogClickHandler(int i) {
        this.kind = i;
    }
}
