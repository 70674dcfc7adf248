/*
 * Click handler for the user edit screen. The position given at construction picks the action:
 * refresh, pick an expiry date, open the group, shared-folder access or quota screen, save, or go
 * back. The date and save actions read the shared UserEditStore.userData and do nothing while it
 * is null.
 */
package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditActivity;
import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditGroupActivity;
import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditQuotaActivity;
import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditShareFolderAccessActivity;
import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

public final class UserEditClickListener
implements View.OnClickListener {
    public final int position;
    public final UserEditActivity activity;

    public UserEditClickListener(UserEditActivity userEditActivity, int n) {
        this.position = n;
        this.activity = userEditActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.position;
        UserEditActivity userEditActivity = this.activity;
        switch (n) {
            case 0: {
                // Shows progress before asking the view model to reload.
                userEditActivity.showDefaultProgress();
                userEditActivity.getViewModel().refresh();
                return;
            }
            case 1: {
                UserEditData userEditData = UserEditStore.userData;
                if (userEditData != null) {
                    Activity host = this.activity;
                    // Skips the dialog while the activity is finishing or destroyed, since a
                    // dialog needs a live window to attach to.
                    if (!host.isFinishing() && !host.isDestroyed()) {
                        // DatePickerDialog months are 0-based, so a stored month of 12 opens at
                        // index 11, December.
                        DatePickerDialog dialog = new DatePickerDialog(host, new DateSetCallback(3, host), userEditData.getExpireYear(), userEditData.getExpireMonth() - 1, userEditData.getExpireDay());
                        // Dates before the current moment cannot be picked.
                        dialog.getDatePicker().setMinDate(System.currentTimeMillis());
                        dialog.show();
                    }
                }
                return;
            }
            case 2: {
                Intent intent = new Intent(userEditActivity, UserEditGroupActivity.class);
                ResultLauncher launcher = userEditActivity.pickLauncherOne;
                // If this launcher has not been set, the click does nothing.
                if (launcher != null) {
                    launcher.launch(intent, null);
                }
                return;
            }
            case 3: {
                Intent intent = new Intent(userEditActivity, UserEditShareFolderAccessActivity.class);
                ResultLauncher launcher = userEditActivity.pickLauncherTwo;
                if (launcher != null) {
                    launcher.launch(intent, null);
                }
                return;
            }
            case 4: {
                Intent intent = new Intent(userEditActivity, UserEditQuotaActivity.class);
                ResultLauncher launcher = userEditActivity.pickLauncherThree;
                if (launcher != null) {
                    launcher.launch(intent, null);
                }
                return;
            }
            case 5: {
                UserEditActivity host = this.activity;
                // The keyboard is hidden even when userData is null and nothing else happens.
                AppUtils.hideKeyboard(host);
                UserEditData userEditData = UserEditStore.userData;
                if (userEditData != null) {
                    String password = userEditData.getPassword();
                    // A password that is empty or equal to the fixed string here skips the
                    // confirmation check and goes straight to save.
                    if (password.length() > 0 && !password.equals("\u2070\u2070\u2070\u2070\u2070\u2070\u2070\u2070")) {
                        // The session is loaded before its account is compared,
                        // case-insensitively, with the edited user's name.
                        LoginSession.session.load();
                        // Editing the signed-in account asks for confirmation before saving
                        if (LoginSession.getAccount().equalsIgnoreCase(userEditData.getName())) {
                            LayoutInflater layoutInflater = host.getLayoutInflater();
                            AdvancedPasswordSettingsBinding advancedPasswordSettingsBinding = host.binding;
                            // A missing binding throws instead of inflating the dialog content.
                            if (advancedPasswordSettingsBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            CameraZoomHolder cameraZoomHolder = CameraZoomHolder.inflate(layoutInflater, advancedPasswordSettingsBinding.root);
                            // Both dialog buttons get a UserEditClickListener3 sharing the
                            // inflated view, told apart by 0 and 1.
                            AlertDialog dialog = DialogUtils.buildCustomDialog(host, host.getString(2131886211), (ConstraintLayout) cameraZoomHolder.source, host.getString(2131886597), new UserEditClickListener3(host, cameraZoomHolder, 0), host.getString(2131887899), new UserEditClickListener3(host, cameraZoomHolder, 1));
                            dialog.setOnShowListener(new DialogShowListener(dialog, cameraZoomHolder, 1));
                            Window window = dialog.getWindow();
                            if (window != null) {
                                window.setSoftInputMode(4);
                            }
                            dialog.show();
                            // Returns here, so the direct save below is not run for the signed-in
                            // account.
                            return;
                        }
                    }
                    // Reached for any other user, or when the password is empty or equals the
                    // fixed string.
                    host.showDefaultProgress();
                    host.getViewModel().save(null);
                }
                return;
            }
            default: {
                // Any position other than 0 to 5 navigates back.
                userEditActivity.getNavigator().navigateBack();
                return;
            }
        }
    }
}
