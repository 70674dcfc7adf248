/*
 * Holds one reference to each view of the advanced password settings layout, so screen code
 * reaches them through fields instead of searching the view tree. All 33 fields are public and
 * final. The single constructor fills them once, from arguments given in the same order as the
 * fields are declared. Nothing here reads or changes a view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.component.PostponeSwipeRefreshLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of fragment_advanced_password_settings (AdvancedPasswordSettingsFragment builds it
 * in this order, by view id).
 */
public final class AdvancedPasswordSettingsBinding {
    public final ConstraintLayout root;
    /**
     * Held as a DialogContentBinding, not a single view, so the save control is reached through
     * that binding's own fields.
     */
    public final DialogContentBinding saveButtonBinding;
    /**
     * The change-interval setting comes as a days input, its TextInputLayout and a switch; the
     * login reminder, mail reminder and valid-days settings use the same
     * input-plus-TextInputLayout pairing.
     */
    public final TextInputEditText changeIntervalDaysInput;
    public final TextInputLayout changeIntervalDaysLayout;
    public final SwitchCompat changeIntervalSwitch;
    public final SwitchCompat firstLoginSwitch;
    /**
     * Many neighbouring fields share the SwitchCompat type, and the constructor takes them by
     * position. Swapping two such arguments still compiles but binds each field to the wrong
     * switch.
     */
    public final SwitchCompat numbersAndLettersSwitch;
    public final SwitchCompat symbolsSwitch;
    public final SwitchCompat uppercaseAndLowercaseSwitch;
    public final SwitchCompat commonPasswordsSwitch;
    public final SwitchCompat keepCurrentSwitch;
    public final LinearLayout linkValidLayout;
    /**
     * Each Spinner field (link validity, minimum length, uniqueness from previous passwords) is
     * declared beside a LinearLayout with the same name prefix.
     */
    public final Spinner linkValidSpinner;
    public final TextInputEditText loginReminderDaysInput;
    public final TextInputLayout loginReminderDaysLayout;
    public final TextInputEditText mailReminderDaysInput;
    public final TextView mailReminderText;
    public final TextInputLayout mailReminderDaysLayout;
    public final SwitchCompat mailReminderSwitch;
    public final TextView checkCountInfoText;
    public final TextView minLengthInfoText;
    public final TextView changeIntervalText;
    public final LinearLayout passwordExpirationGroup;
    public final SwitchCompat expirationSwitch;
    public final LinearLayout minLengthLayout;
    public final Spinner minLengthSpinner;
    public final PostponeSwipeRefreshLayout swipeRefreshLayout;
    public final TextView resetViaMailText;
    public final SwitchCompat resetViaMailSwitch;
    public final LinearLayout uniqueFromPreviousLayout;
    public final Spinner uniqueFromPreviousSpinner;
    public final TextInputEditText validDaysInput;
    public final TextInputLayout validDaysLayout;

    /**
     * Takes one argument per field, in declaration order, and stores each as given with no null
     * check. A view passed as null therefore fails only when a caller later uses that field.
     */
    public AdvancedPasswordSettingsBinding(ConstraintLayout root, DialogContentBinding saveButtonBinding,
            TextInputEditText changeIntervalDaysInput, TextInputLayout changeIntervalDaysLayout, SwitchCompat changeIntervalSwitch,
            SwitchCompat firstLoginSwitch, SwitchCompat numbersAndLettersSwitch, SwitchCompat symbolsSwitch,
            SwitchCompat uppercaseAndLowercaseSwitch, SwitchCompat commonPasswordsSwitch, SwitchCompat keepCurrentSwitch,
            LinearLayout linkValidLayout, Spinner linkValidSpinner, TextInputEditText loginReminderDaysInput,
            TextInputLayout loginReminderDaysLayout, TextInputEditText mailReminderDaysInput, TextView mailReminderText,
            TextInputLayout mailReminderDaysLayout, SwitchCompat mailReminderSwitch, TextView checkCountInfoText,
            TextView minLengthInfoText, TextView changeIntervalText, LinearLayout passwordExpirationGroup,
            SwitchCompat expirationSwitch, LinearLayout minLengthLayout, Spinner minLengthSpinner,
            PostponeSwipeRefreshLayout swipeRefreshLayout, TextView resetViaMailText, SwitchCompat resetViaMailSwitch,
            LinearLayout uniqueFromPreviousLayout, Spinner uniqueFromPreviousSpinner, TextInputEditText validDaysInput,
            TextInputLayout validDaysLayout) {
        // The assignments follow the parameter list line for line. When adding or removing a view,
        // keep the field declarations, the parameters and these lines in the same order, because
        // same-typed neighbours would not be caught by the compiler.
        this.root = root;
        this.saveButtonBinding = saveButtonBinding;
        this.changeIntervalDaysInput = changeIntervalDaysInput;
        this.changeIntervalDaysLayout = changeIntervalDaysLayout;
        this.changeIntervalSwitch = changeIntervalSwitch;
        this.firstLoginSwitch = firstLoginSwitch;
        this.numbersAndLettersSwitch = numbersAndLettersSwitch;
        this.symbolsSwitch = symbolsSwitch;
        this.uppercaseAndLowercaseSwitch = uppercaseAndLowercaseSwitch;
        this.commonPasswordsSwitch = commonPasswordsSwitch;
        this.keepCurrentSwitch = keepCurrentSwitch;
        this.linkValidLayout = linkValidLayout;
        this.linkValidSpinner = linkValidSpinner;
        this.loginReminderDaysInput = loginReminderDaysInput;
        this.loginReminderDaysLayout = loginReminderDaysLayout;
        this.mailReminderDaysInput = mailReminderDaysInput;
        this.mailReminderText = mailReminderText;
        this.mailReminderDaysLayout = mailReminderDaysLayout;
        this.mailReminderSwitch = mailReminderSwitch;
        this.checkCountInfoText = checkCountInfoText;
        this.minLengthInfoText = minLengthInfoText;
        this.changeIntervalText = changeIntervalText;
        this.passwordExpirationGroup = passwordExpirationGroup;
        this.expirationSwitch = expirationSwitch;
        this.minLengthLayout = minLengthLayout;
        this.minLengthSpinner = minLengthSpinner;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.resetViaMailText = resetViaMailText;
        this.resetViaMailSwitch = resetViaMailSwitch;
        this.uniqueFromPreviousLayout = uniqueFromPreviousLayout;
        this.uniqueFromPreviousSpinner = uniqueFromPreviousSpinner;
        this.validDaysInput = validDaysInput;
        this.validDaysLayout = validDaysLayout;
    }
}
