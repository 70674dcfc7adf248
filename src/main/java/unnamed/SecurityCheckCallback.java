/*
 * Callback run with an API result on the security-check screen. The mode fixed at construction
 * picks the branch, and every branch dismisses the progress indicator first and then returns Unit.
 * Mode 0 fills the settings form from loaded data or shows the error. Mode 1 opens the main
 * activity on success, or shows a login-error dialog whose callback depends on the error code. Any
 * other mode opens the main activity whatever the result is.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import com.velveza.aimaster.security.SecurityCheckActivity;
import com.velveza.aimaster.security.bean.SecuritySettings;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class SecurityCheckCallback implements SingleArgFunction {
   /**
    * Selects the branch: 0 for loading settings, 1 for the login-style result, any other value for
    * unconditional navigation.
    */
   public final int mode;

   public final SecurityCheckActivity activity;

   public SecurityCheckCallback(SecurityCheckActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object apply3(Object api) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      SecurityCheckActivity activity = this.activity;

      ApiResult settingsApi;
      switch (mode) {
         case 0:
            settingsApi = (ApiResult) api;
            mode = SecurityCheckActivity.INITIAL_STATE;
            activity.dismissProgress();
            // Change listeners are detached before the check box and switches are set, because
            // setChecked fires any attached listener. The new watchers and listeners are attached
            // only after every value is filled in, so loading the settings does not itself trigger
            // change handling.
            if (settingsApi instanceof DataResult) {
               SecuritySettings settings = (SecuritySettings) ((DataResult) settingsApi).data;

               ((AppCompatCheckBox) activity.mBinding.repeatDisplayCheck).setOnCheckedChangeListener(null);
               ((SwitchCompat) activity.mBinding.sshSwitch).setOnCheckedChangeListener(null);
               ((SwitchCompat) activity.mBinding.sftpSwitch).setOnCheckedChangeListener(null);

               ((EditText) activity.mBinding.httpPortEdit).setText(String.valueOf(settings.getHttpPort()));
               ((EditText) activity.mBinding.httpsPortEdit).setText(String.valueOf(settings.getHttpsPort()));

               ((AppCompatCheckBox) activity.mBinding.repeatDisplayCheck)
                  .setChecked(!settings.getRepeatDisplay());
               ((SwitchCompat) activity.mBinding.sshSwitch).setChecked(settings.isSshEnable());
               ((SwitchCompat) activity.mBinding.sftpSwitch).setChecked(settings.isSftpEnable());

               // These run after the port fields and switches hold the loaded values, so they see
               // the new state.
               activity.updateHttpIcon();
               activity.updateHttpsIcon();
               activity.updatePortNotes();

               // A disabled SSH switch is made INVISIBLE rather than GONE, so it keeps its
               // space in the layout. The icon is switched instead.
               if (activity.mViewModel.isSshDisabled()) {
                  ((SwitchCompat) activity.mBinding.sshSwitch).setVisibility(View.INVISIBLE);
                  ((ImageView) activity.mBinding.sshIcon).setImageResource(2131231240);
               } else {
                  ((SwitchCompat) activity.mBinding.sshSwitch).setVisibility(View.VISIBLE);
                  ((ImageView) activity.mBinding.sshIcon).setImageResource(2131231241);
               }

               // Same rule for SFTP: a disabled switch is hidden with INVISIBLE and the icon is
               // changed instead.
               if (activity.mViewModel.isSftpDisabled()) {
                  ((SwitchCompat) activity.mBinding.sftpSwitch).setVisibility(View.INVISIBLE);
                  ((ImageView) activity.mBinding.sftpIcon).setImageResource(2131231240);
               } else {
                  ((SwitchCompat) activity.mBinding.sftpSwitch).setVisibility(View.VISIBLE);
                  ((ImageView) activity.mBinding.sftpIcon).setImageResource(2131231241);
               }

               ((EditText) activity.mBinding.httpPortEdit).addTextChangedListener(new SecurityPortWatcher(activity, 0));
               ((EditText) activity.mBinding.httpsPortEdit).addTextChangedListener(new SecurityPortWatcher(activity, 1));
               ((SwitchCompat) activity.mBinding.sshSwitch)
                  .setOnCheckedChangeListener(new SecuritySwitchListener(activity, 2));
               ((SwitchCompat) activity.mBinding.sftpSwitch)
                  .setOnCheckedChangeListener(new SecuritySwitchListener(activity, 0));
               ((AppCompatCheckBox) activity.mBinding.repeatDisplayCheck)
                  .setOnCheckedChangeListener(new SecuritySwitchListener(activity, 1));
            } else {
               // A result that is neither DataResult nor Failure throws
               // NoWhenBranchMatchedException.
               if (!(settingsApi instanceof Failure)) {
                  throw new NoWhenBranchMatchedException();
               }

               Failure failure = (Failure) settingsApi;
               activity.showError(failure.code, failure.message);
            }

            return unit;
         case 1:
            settingsApi = (ApiResult) api;
            mode = SecurityCheckActivity.INITIAL_STATE;
            activity.dismissProgress();
            if (settingsApi instanceof DataResult) {
               activity.openMainActivity();
            } else {
               if (!(settingsApi instanceof Failure)) {
                  throw new NoWhenBranchMatchedException();
               }

               Failure failure = (Failure) settingsApi;
               String message = failure.message;
               int code = failure.code;
               // These error codes use the alternate dialog callback
               if (code != 5005 && code != 5006 && code != 50121 && code != 5018
                  && code != 50321 && code != 5048 && code != 5302 && code != 5303
                  && code != 5401 && code != 54021) {
                  // Reached for any code not in the list, for example 5000 or 5007. It uses the
                  // error callback in mode 1, while listed codes such as 5005 use mode 0.
                  LoginErrors.showLoginErrorWithCallback(
                     activity, code, message, new SecurityCheckErrorCallback(activity, 1)
                  );
               } else {
                  LoginErrors.showLoginErrorWithCallback(
                     activity, code, message, new SecurityCheckErrorCallback(activity, 0)
                  );
               }
            }

            return unit;
         // The result still has to be an ApiResult for the cast to succeed, but success and
         // failure both lead to the main activity.
         default:
            settingsApi = (ApiResult) api;
            mode = SecurityCheckActivity.INITIAL_STATE;
            activity.dismissProgress();
            activity.openMainActivity();
            return unit;
      }
   }
}
