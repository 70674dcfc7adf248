/*
 * Holds the one-click setup screen's views as public final fields, all filled by the single
 * constructor from references the caller has already found; the class inflates nothing and looks
 * nothing up. No argument is checked, so a null passed in is stored as null and only fails when
 * that field is used. Because every field is final, an instance belongs to one view tree, and a
 * recreated layout needs a new instance.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of InitialOneClickSetupActivity's layout activity_initial_one_click_setup
 * that the one-click setup screen keeps (host name, account and password fields, disk group and RAID choices).
 */
public final class InitialOneClickSetupBinding {
    public final ConstraintLayout rootLayout;
    public final TextInputEditText usernameEdit;
    /**
     * adminLayout is typed TextView, so it offers text calls and has no child views.
     */
    public final TextView adminLayout;
    public final TextInputLayout usernameLayout;
    public final RadioButton twoToThreeRadio;
    public final LinearLayout threeDiskLayout;
    public final TextView raidDescription2;
    /**
     * btrfsView is a ConstraintLayout container, separate from btrfsSwitch, the SwitchCompat that
     * holds the on or off state.
     */
    public final ConstraintLayout btrfsView;
    public final SwitchCompat btrfsSwitch;
    public final RadioButton fourPlusRadio;
    public final LinearLayout fourPlusLayout;
    public final TextView raidDescription1;
    public final LinearLayout diskListLayout;
    public final RadioButton diskGroupRadio;
    /**
     * nextButton and cancelButton are LinearLayout containers rather than Button widgets, so only
     * View-level calls such as click listeners and enabled state apply to them.
     */
    public final LinearLayout nextButton;
    public final RadioButton md2GroupRadio;
    public final LinearLayout cancelButton;
    public final RadioButton singleDiskRadio;
    public final LinearLayout twoPlusLayout;
    /**
     * raidDescription0, raidDescription1 and raidDescription2 are separate TextViews; the
     * constructor takes them in the order 2, 1, 0, so callers must follow the signature, not the
     * digits.
     */
    public final TextView raidDescription0;
    public final TextInputEditText passwordEdit;
    public final TextInputEditText extraEdit;
    public final TextInputLayout passwordConfirmLayout;
    public final TextInputLayout passwordLayout;
    public final ScrollView scrollView;
    public final TextInputEditText hostnameEdit;
    public final TextInputLayout hostnameLayout;
    public final Button switchButton;
    public final TextView summaryText;
    public final LinearLayout singleDiskLayout;
    /**
     * multiDiskLayout is a TextView, unlike the LinearLayout rows such as singleDiskLayout and
     * twoPlusLayout.
     */
    public final TextView multiDiskLayout;
    public final Toolbar toolbar;

    /**
     * The 32 arguments follow the field declaration order; seven are LinearLayouts, five
     * RadioButtons and four TextInputEditTexts, so swapping two arguments of one type still
     * compiles but wires the wrong view to a field.
     */
    public InitialOneClickSetupBinding(ConstraintLayout rootLayout, TextInputEditText usernameEdit, TextView adminLayout, TextInputLayout usernameLayout, RadioButton twoToThreeRadio, LinearLayout threeDiskLayout, TextView raidDescription2, ConstraintLayout btrfsView, SwitchCompat btrfsSwitch, RadioButton fourPlusRadio, LinearLayout fourPlusLayout, TextView raidDescription1, LinearLayout diskListLayout, RadioButton diskGroupRadio, LinearLayout nextButton, RadioButton md2GroupRadio, LinearLayout cancelButton, RadioButton singleDiskRadio, LinearLayout twoPlusLayout, TextView raidDescription0, TextInputEditText passwordEdit, TextInputEditText extraEdit, TextInputLayout passwordConfirmLayout, TextInputLayout passwordLayout, ScrollView scrollView, TextInputEditText hostnameEdit, TextInputLayout hostnameLayout, Button switchButton, TextView summaryText, LinearLayout singleDiskLayout, TextView multiDiskLayout, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.usernameEdit = usernameEdit;
        this.adminLayout = adminLayout;
        this.usernameLayout = usernameLayout;
        this.twoToThreeRadio = twoToThreeRadio;
        this.threeDiskLayout = threeDiskLayout;
        this.raidDescription2 = raidDescription2;
        this.btrfsView = btrfsView;
        this.btrfsSwitch = btrfsSwitch;
        this.fourPlusRadio = fourPlusRadio;
        this.fourPlusLayout = fourPlusLayout;
        this.raidDescription1 = raidDescription1;
        this.diskListLayout = diskListLayout;
        this.diskGroupRadio = diskGroupRadio;
        this.nextButton = nextButton;
        this.md2GroupRadio = md2GroupRadio;
        this.cancelButton = cancelButton;
        this.singleDiskRadio = singleDiskRadio;
        this.twoPlusLayout = twoPlusLayout;
        this.raidDescription0 = raidDescription0;
        this.passwordEdit = passwordEdit;
        this.extraEdit = extraEdit;
        this.passwordConfirmLayout = passwordConfirmLayout;
        this.passwordLayout = passwordLayout;
        this.scrollView = scrollView;
        this.hostnameEdit = hostnameEdit;
        this.hostnameLayout = hostnameLayout;
        this.switchButton = switchButton;
        this.summaryText = summaryText;
        this.singleDiskLayout = singleDiskLayout;
        this.multiDiskLayout = multiDiskLayout;
        this.toolbar = toolbar;
    }
}
