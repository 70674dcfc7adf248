/*
 * Handles the result of an SMB backup call for a fragment. It closes the fragment's dialog if it
 * is showing, then refreshes on success or shows an error dialog on failure, and returns the unit
 * result.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.adm.backuprestore.smb.fragment.SmbBackupFragment;

import kotlin.NoWhenBranchMatchedException;

public final class SmbBackupResultHandler implements SingleArgFunction {
   public final int action;
   public final SmbBackupFragment fragment;

   public SmbBackupResultHandler(SmbBackupFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Object apply3(Object result) {
      int action = this.action;
      SmbBackupFragment fragment = this.fragment;
      ApiResult rst = (ApiResult)result;
      Failure f2;
      ErrorDialogHelper helper;
      FragmentActivity activity;
      String msg;
      switch(action){
         // Case 0 and default share one branch, so every action value behaves the same.
         case 0:
         default:
            AppDialog dialog = fragment.callbacks;
            if(dialog != null) {
                if (!dialog.isShowing()) {
                    dialog = null;
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            if(rst instanceof DataResult) {
               fragment.refresh(false);
               break;
            } else {
               // Any result that is neither DataResult nor Failure throws
               // NoWhenBranchMatchedException.
               if(!(rst instanceof Failure)) {
                  throw new NoWhenBranchMatchedException();
               }

               helper = ErrorDialogHelper.INSTANCE;
               activity = fragment.r();
               f2 = (Failure)rst;
               msg = f2.message;
               // A null failure message becomes an empty string before it reaches the error
               // dialog, alongside the failure code.
               if(f2.message == null) {
                  msg = "";
               }
               helper.showErrorDialog(activity, f2.code, msg, (String)null);
               break;
            }
      }
      return UnitResult.INSTANCE;
   }
}
