/*
 * Holds the user edit screen's views as final fields, so the activity reaches each one directly.
 * The constructor takes all thirty-three views in a fixed order and stores each in the field of
 * the same name. There are no checks, so a wrong or null argument shows up only when that field is
 * used.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.component.PostponeSwipeRefreshLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of activity_user_edit (v2 UserEditActivity builds it in this order,
 * by view id).
 */
public final class UserEditBinding {
    public final ConstraintLayout root;
    /**
     * A second binding object, held as one field rather than having its views copied into this
     * one.
     */
    public final DialogContentBinding contentBinding;
    public final TextView changePasswordText;
    /**
     * This setting, like disable, expire and always-valid, comes as a row plus its own
     * SwitchCompat, kept as separate fields.
     */
    public final LinearLayout changePasswordRow;
    public final SwitchCompat changePasswordSwitch;
    public final TextInputEditText confirmPasswordInput;
    public final TextInputLayout confirmPasswordLayout;
    public final TextInputEditText descriptionInput;
    public final TextInputLayout descriptionLayout;
    public final LinearLayout disableRow;
    public final SwitchCompat disableSwitch;
    public final LinearLayout expireRow;
    public final SwitchCompat expireSwitch;
    /**
     * expiryRow and expiryText hold the expiry line. They are separate from expireRow and
     * expireSwitch above, and the names differ by only a letter.
     */
    public final LinearLayout expiryRow;
    public final TextView expiryText;
    /**
     * The groups, quotas and share-folder rows each pair a row with a TextView summary instead of
     * an input.
     */
    public final LinearLayout groupsRow;
    public final TextView groupsText;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    /**
     * nameInput and uidInput have no TextInputLayout field, unlike the description, email,
     * password and confirm inputs.
     */
    public final TextInputEditText nameInput;
    public final TextInputEditText passwordInput;
    public final LinearLayout alwaysValidRow;
    public final SwitchCompat alwaysValidSwitch;
    public final TextInputLayout passwordLayout;
    /**
     * Unlike every other row field here, resetRow is a ConstraintLayout.
     */
    public final ConstraintLayout resetRow;
    public final TextView passwordTimeText;
    public final LinearLayout quotaRow;
    public final TextView quotasText;
    public final PostponeSwipeRefreshLayout refreshLayout;
    public final LinearLayout shareRow;
    public final TextView shareFoldersText;
    public final Toolbar toolbar;
    public final TextInputEditText uidInput;

    /**
     * Six parameters are TextInputEditText and many others share types, so swapped arguments still
     * compile but bind the wrong views. Following the ids puts passwordLayout after
     * alwaysValidSwitch and uidInput last.
     */
    public UserEditBinding(ConstraintLayout root, DialogContentBinding contentBinding, TextView changePasswordText,
            LinearLayout changePasswordRow, SwitchCompat changePasswordSwitch, TextInputEditText confirmPasswordInput,
            TextInputLayout confirmPasswordLayout, TextInputEditText descriptionInput, TextInputLayout descriptionLayout,
            LinearLayout disableRow, SwitchCompat disableSwitch, LinearLayout expireRow, SwitchCompat expireSwitch,
            LinearLayout expiryRow, TextView expiryText, LinearLayout groupsRow, TextView groupsText,
            TextInputEditText emailInput, TextInputLayout emailLayout, TextInputEditText nameInput,
            TextInputEditText passwordInput, LinearLayout alwaysValidRow, SwitchCompat alwaysValidSwitch,
            TextInputLayout passwordLayout, ConstraintLayout resetRow, TextView passwordTimeText,
            LinearLayout quotaRow, TextView quotasText, PostponeSwipeRefreshLayout refreshLayout, LinearLayout shareRow,
            TextView shareFoldersText, Toolbar toolbar, TextInputEditText uidInput) {
        this.root = root;
        this.contentBinding = contentBinding;
        this.changePasswordText = changePasswordText;
        this.changePasswordRow = changePasswordRow;
        this.changePasswordSwitch = changePasswordSwitch;
        this.confirmPasswordInput = confirmPasswordInput;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.descriptionInput = descriptionInput;
        this.descriptionLayout = descriptionLayout;
        this.disableRow = disableRow;
        this.disableSwitch = disableSwitch;
        this.expireRow = expireRow;
        this.expireSwitch = expireSwitch;
        this.expiryRow = expiryRow;
        this.expiryText = expiryText;
        this.groupsRow = groupsRow;
        this.groupsText = groupsText;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.nameInput = nameInput;
        this.passwordInput = passwordInput;
        this.alwaysValidRow = alwaysValidRow;
        this.alwaysValidSwitch = alwaysValidSwitch;
        this.passwordLayout = passwordLayout;
        this.resetRow = resetRow;
        this.passwordTimeText = passwordTimeText;
        this.quotaRow = quotaRow;
        this.quotasText = quotasText;
        this.refreshLayout = refreshLayout;
        this.shareRow = shareRow;
        this.shareFoldersText = shareFoldersText;
        this.toolbar = toolbar;
        this.uidInput = uidInput;
    }
}
