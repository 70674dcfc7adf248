/*
 * Result handler for the web center screen, where kind picks the branch. Kinds 0 to 2 react to an
 * ApiResult by showing or dismissing dialogs. Any other kind treats the value as a Boolean that
 * hides or shows the tab bar. Every branch that completes returns UnitResult.INSTANCE.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.velveza.aimaster.adm.web.center.WebCenterActivity;

import kotlin.NoWhenBranchMatchedException;

public final class WebCenterCallback implements SingleArgFunction {
   public final int kind;
   public final WebCenterActivity activity;

   public WebCenterCallback(WebCenterActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object apply3(Object value) {
      UnitResult unit = UnitResult.INSTANCE;
      switch (this.kind) {
         case 0: {
            ApiResult result = (ApiResult) value;
            if (result instanceof DataResult) {
               Dialog infoDialog = this.activity.infoDialog;
               // The dialog is shown only if no earlier info dialog is still visible, so repeated
               // results do not stack dialogs; the new one is stored back on the activity for that
               // check.
               if (infoDialog == null || !infoDialog.isShowing()) {
                  AlertDialogBuilder builder = new AlertDialogBuilder(this.activity, 2131951923);
                  AlertParams params = (AlertParams) builder.params;
                  params.title = null;
                  builder.setMessage(2131888850);
                  // Back presses and outside taps do not dismiss this dialog.
                  params.cancelable = false;
                  builder.setPositiveButton(this.activity.getString(2131886260), new WebCenterDialogClickListener(this.activity, 0));
                  this.activity.infoDialog = builder.show();
               }
            } else {
               int flag = WebCenterActivity.stableFlag;
               // Any ApiResult other than DataResult or Failure throws
               // NoWhenBranchMatchedException.
               if (!(result instanceof Failure)) {
                  throw new NoWhenBranchMatchedException();
               }

               GooglePlayErrorHelper helper = GooglePlayErrorHelper.INSTANCE;
               GooglePlayErrorHelper.showErrorDialog(this.activity, ((Failure)result).errorCode, new ActivityFinisher(this.activity, 1), 4);
            }
            break;
         }
         case 1: {
            ApiResult result = (ApiResult) value;
            int flag = WebCenterActivity.stableFlag;
            if (result instanceof DataResult) {
               // Unboxing throws NullPointerException if data is null; true dismisses the current
               // dialog only when it is showing, and false opens the version dialog.
               if ((Boolean) ((DataResult)result).data) {
                  MessageDialog dialog = this.activity.dialog;
                  if (dialog != null) {
                     BaseDialog shownDialog = null;
                     if (dialog.isShowing()) {
                        shownDialog = dialog;
                     }

                     if (shownDialog != null) {
                        shownDialog.dismiss();
                     }
                  }
               } else {
                  this.activity.showVersionDialog();
               }
            } else {
               if (!(result instanceof Failure)) {
                  throw new NoWhenBranchMatchedException();
               }

               int errorCode = ((Failure)result).errorCode;
               // Error codes 50051 and 6009 open the version dialog instead of the error dialog;
               // the finisher for the error dialog here is built with kind 0 rather than the 1
               // used in kind 0.
               if (errorCode == 50051 || errorCode == 6009) {
                  this.activity.showVersionDialog();
               } else {
                  GooglePlayErrorHelper.showErrorDialog(this.activity, errorCode, new ActivityFinisher(this.activity, 0), 4);
               }
            }
            break;
         }
         case 2: {
            ApiResult result = (ApiResult) value;
            int flag = WebCenterActivity.stableFlag;
            // Only failures with code 50051 or 6009 act here; data results and other failures are
            // ignored without throwing.
            if (result instanceof Failure) {
               int errorCode = ((Failure)result).errorCode;
               if (errorCode == 50051 || errorCode == 6009) {
                  this.activity.showVersionDialog();
               }
            }
            break;
         }
         default: {
            Boolean hidden = (Boolean) value;
            TabLayoutBinding binding = this.activity.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            View tabLayout = binding.tabLayout;
            Checks.checkNotNullExpressionValue(tabLayout, "tabLayout");
            int visibility = 0;
            // true gives 8 (View.GONE) and false gives 0 (View.VISIBLE); the pager's user input is
            // enabled exactly when the tabs are visible.
            if (hidden.booleanValue()) {
               visibility = 8;
            }

            tabLayout.setVisibility(visibility);
            binding = this.activity.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            binding.viewPager.setUserInputEnabled(!hidden);
         }
      }

      return unit;
   }
}
