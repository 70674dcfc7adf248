/*
 * Click handler for the user editor, with switchingField choosing the action. Values 0 to 2 open
 * the group, access-right and quota sub-editors for a result. Value 3 validates the form, copies
 * its fields onto the shared UserData and then either saves at once or first shows a confirmation
 * dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditAccessRightActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditGroupActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditQuotaActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

public final class UserEditClickListener2 implements View.OnClickListener {
   public final int switchingField;
   public final UserEditActivity activity;

   public UserEditClickListener2(UserEditActivity activity, int switchingField) {
      this.switchingField = switchingField;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ComponentActivity host = this.activity;
      switch (this.switchingField) {
         case 0: {
            int flags = UserEditActivity.DEFAULT_FLAGS;
            // Each sub-editor gets its own request code, 10818, 10819 or 10820, so the returning
            // result can be told apart by that code.
            host.startActivityForResult(new Intent(host, UserEditGroupActivity.class), 10818);
            return;
         }
         case 1: {
            int flags = UserEditActivity.DEFAULT_FLAGS;
            host.startActivityForResult(new Intent(host, UserEditAccessRightActivity.class), 10819);
            return;
         }
         case 2: {
            int flags = UserEditActivity.DEFAULT_FLAGS;
            host.startActivityForResult(new Intent(host, UserEditQuotaActivity.class), 10820);
            return;
         }
         case 3: {
            int flags = UserEditActivity.DEFAULT_FLAGS;
            // The user being edited comes from the shared CameraZoomHolder instance; without one,
            // the click does nothing.
            UserData user = (UserData)CameraZoomHolder.getInstance().source;
            if (user != null) {
               UserEditActivity editor = this.activity;
               // validateInputs must pass before the login account is read or any field is copied.
               if (editor.validateInputs()) {
                  AdmHelper helper = LoginSession.reviveHelper;
                  helper.getLoginManager();
                  String account = LoginSession.getAccount();
                  // All three text fields must return non-null text before any value is copied.
                  if (editor.passwordField.getText() != null && editor.oldPasswordField.getText() != null && editor.emailField.getText() != null) {
                     AppUtils.hideKeyboard(editor);
                     // The description value is taken from oldPasswordField's trimmed text.
                     String description = editor.oldPasswordField.getText().toString().trim();
                     String email = editor.emailField.getText().toString().trim();
                     user.setDescription(description);
                     user.setEmail(email);
                     String password = editor.passwordField.getText().toString().trim();
                     // An empty password leaves the user's stored password untouched.
                     if (password.length() > 0) {
                        user.setPassword(password);
                        // Changing the signed-in account's own password asks for confirmation first.
                        if (account.equalsIgnoreCase(user.getName())) {
                           // This branch returns after showing the dialog without calling
                           // saveUser; the two DialogButtonListener instances, codes 0 and 1,
                           // receive the dialog binding.
                           CameraZoomHolder dialogBinding = CameraZoomHolder.inflate(editor.getLayoutInflater(), (ViewGroup)editor.findViewById(16908290));
                           AppDialog dialog = DialogUtils.buildCustomDialog(editor, editor.getString(2131886645), (ConstraintLayout)dialogBinding.source, editor.getString(2131886597), new DialogButtonListener(editor, dialogBinding, 0), editor.getString(2131887899), new DialogButtonListener(editor, dialogBinding, 1));
                           dialog.setOnShowListener(new DialogShowListener(editor, dialog, dialogBinding));
                           if (dialog.getWindow() != null) {
                              dialog.getWindow().setSoftInputMode(4);
                           }

                           dialog.show();
                           return;
                        }
                     }

                     // Reached for an empty password, or when the edited user's name differs from
                     // the signed-in account.
                     editor.saveUser();
                  }
               }
            }
            return;
         }
         default: {
            int flags = UserEditActivity.DEFAULT_FLAGS;
            host.p().c();
            return;
         }
      }
   }
}
