/*
 * Callback for the password change screen whose action field decides what the input means. Action
 * 0 treats the input as a password and shows the disconnect dialog with a BranchLambda callback
 * carrying it; any other action treats the input as a Boolean, shows the loading dialog, then asks
 * the view model to update with that flag.
 */
package unnamed;

import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;

public final class PasswordChangeHandler implements SingleArgFunction {
   public final int action;
   public final PasswordChangeActivity activity;

   public PasswordChangeHandler(PasswordChangeActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final Object apply3(Object input) {
      Unit result = Unit.a;
      PasswordChangeActivity activity = this.activity;
      switch (this.action) {
         case 0: {
            String password = (String)input;
            int code = PasswordChangeActivity.DEFAULT_CODE;
            Intrinsics.e(password, "pwd");
            activity.showDisconnectDialog(new BranchLambda(7, activity, password));
            return result;
         }
         default: {
            boolean enabled = (Boolean)input;
            int code = PasswordChangeActivity.DEFAULT_CODE;
            activity.showLoadingDialog();
            activity.getViewModel().update(null, enabled);
            return result;
         }
      }
   }
}
