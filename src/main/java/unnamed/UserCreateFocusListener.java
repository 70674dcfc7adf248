/*
 * Focus listener for the fields of the user-creation form, with the mode choosing the field. Modes
 * 0, 4 and the default act only when focus is lost and the field's text is non-null and empty.
 * Mode 0 clears the stored confirm password and mode 4 the stored password, each then rechecking
 * the pair, and the default reloads the UID. Modes 1 to 3 show a layout's end icon only when its
 * field has text. Mode 3 also rechecks an empty name on focus loss. The fragment's binding must be
 * set before any focus change, or an uninitialized-property exception is thrown.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateInformationFragment;
import com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel.UserCreateViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class UserCreateFocusListener implements View.OnFocusChangeListener {
   /**
    * Mode values: 0 confirm password, 1 description, 2 mail, 3 name, 4 password, anything else
    * UID.
    */
   public final int mode;
   public final UserCreateInformationFragment userCreateInformationFragment;

   public UserCreateFocusListener(UserCreateInformationFragment fragment, int mode) {
      this.mode = mode;
      this.userCreateInformationFragment = fragment;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch (this.mode) {
         case 0:
            // Ignores focus gain. A null text also skips the reset, because only a non-null empty
            // text counts as cleared.
            if (!hasFocus) {
               UserCreateInformationFragment fragment = this.userCreateInformationFragment;
               FeatureAdmAccessControlUserDetailInfoBinding binding = fragment.binding;
               if (binding == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               CharSequence text = ((TextInputEditText) binding.confirmPasswordInput).getText();
               if (text != null && text.length() == 0) {
                  UserCreateViewModel viewModel = fragment.getViewModel();
                  // The stored confirm password is cleared first, so the check pairs the stored
                  // password with the empty confirmation.
                  AccessControlState.userInfo.setConfirmPassword("");
                  viewModel.checkPassword(AccessControlState.userInfo.getPassword(), "");
               }
            }
            return;
         // Runs on both gaining and losing focus. visible stays false for null or empty text. For
         // "abc" the length 3 is greater than 0, so the description's end icon is shown.
         case 1: {
            FeatureAdmAccessControlUserDetailInfoBinding binding = this.userCreateInformationFragment.binding;
            if (binding == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            TextInputLayout layout = (TextInputLayout) binding.descriptionLayout;
            if (binding == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            Editable text = ((TextInputEditText) binding.descriptionInput).getText();
            boolean visible = false;
            if (text != null) {
               CharSequence sequence = text.toString();
               if (sequence != null && sequence.length() > 0) {
                  visible = true;
               }
            }
            layout.setEndIconVisible(visible);
            return;
         }
         // Same rule as mode 1, applied to the mail field and its layout.
         case 2: {
            FeatureAdmAccessControlUserDetailInfoBinding binding = this.userCreateInformationFragment.binding;
            if (binding == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            TextInputLayout layout = (TextInputLayout) binding.mailLayout;
            if (binding == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            Editable text = ((TextInputEditText) binding.mailInput).getText();
            boolean visible = false;
            if (text != null) {
               CharSequence sequence = text.toString();
               if (sequence != null && sequence.length() > 0) {
                  visible = true;
               }
            }
            layout.setEndIconVisible(visible);
            return;
         }
         case 3: {
            UserCreateInformationFragment fragment = this.userCreateInformationFragment;
            // The name check runs only on focus loss, but the icon update below runs in both
            // directions.
            if (!hasFocus) {
               FeatureAdmAccessControlUserDetailInfoBinding binding = fragment.binding;
               if (binding == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               CharSequence text = ((TextInputEditText) binding.nameInput).getText();
               if (text != null && text.length() == 0) {
                  // Validates an empty name so the form reflects that the field was cleared.
                  fragment.getViewModel().checkName("");
               }
            }
            FeatureAdmAccessControlUserDetailInfoBinding binding = fragment.binding;
            if (binding == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            TextInputLayout layout = (TextInputLayout) binding.nameLayout;
            Editable text = ((TextInputEditText) binding.nameInput).getText();
            boolean visible = false;
            if (text != null) {
               String value = text.toString();
               if (value != null && value.length() > 0) {
                  visible = true;
               }
            }
            layout.setEndIconVisible(visible);
            return;
         }
         case 4:
            if (!hasFocus) {
               UserCreateInformationFragment fragment = this.userCreateInformationFragment;
               FeatureAdmAccessControlUserDetailInfoBinding binding = fragment.binding;
               if (binding == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               CharSequence text = ((TextInputEditText) binding.passwordInput).getText();
               if (text != null && text.length() == 0) {
                  UserCreateViewModel viewModel = fragment.getViewModel();
                  // Mirrors mode 0 with the roles swapped: the password is cleared and the confirm
                  // password is read from stored state.
                  AccessControlState.userInfo.setPassword("");
                  viewModel.checkPassword("", AccessControlState.userInfo.getConfirmPassword());
               }
            }
            return;
         default:
            // Default mode handles the UID field. If it is left empty, the view model is asked to
            // load a UID again.
            if (!hasFocus) {
               UserCreateInformationFragment fragment = this.userCreateInformationFragment;
               FeatureAdmAccessControlUserDetailInfoBinding binding = fragment.binding;
               if (binding == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               CharSequence text = ((TextInputEditText) binding.uidInput).getText();
               if (text != null && text.length() == 0) {
                  fragment.getViewModel().loadUid();
               }
            }
            return;
      }
   }
}
