/*
 * Carries the WebDAV screen's views as final fields that the constructor sets once. It takes them
 * in the order the fields are declared and does no lookup or null check of its own, so whoever
 * builds it must pass each view already found.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the WebDAV screen (layout activity_web_dav), found by WebDavActivity.onCreate.
 */
public final class WebDavBinding {
    public final ConstraintLayout root;
    public final SwitchCompat enableSwitch;
    public final View includedLayout;
    public final SwitchCompat optionSwitch;
    public final TextView summaryText;
    /**
     * The port is an edit text, its TextInputLayout and a switch; the next three fields repeat
     * that trio for the secured port.
     */
    public final TextInputEditText portInput;
    public final TextInputLayout portInputLayout;
    public final SwitchCompat portSwitch;
    public final TextInputEditText securedPortInput;
    public final TextInputLayout securedPortInputLayout;
    public final SwitchCompat securedPortSwitch;
    public final LinearLayout contentLayout;
    public final Toolbar toolbar;
    public final SwitchCompat labeledSwitch;

    /**
     * A null argument is stored as is; with no bind method here, a view that was not found shows
     * up only when its field is used.
     */
    public WebDavBinding(ConstraintLayout root, SwitchCompat enableSwitch, View includedLayout, SwitchCompat optionSwitch, TextView summaryText,
            TextInputEditText portInput, TextInputLayout portInputLayout, SwitchCompat portSwitch, TextInputEditText securedPortInput,
            TextInputLayout securedPortInputLayout, SwitchCompat securedPortSwitch, LinearLayout contentLayout, Toolbar toolbar, SwitchCompat labeledSwitch) {
        this.root = root;
        this.enableSwitch = enableSwitch;
        this.includedLayout = includedLayout;
        this.optionSwitch = optionSwitch;
        this.summaryText = summaryText;
        this.portInput = portInput;
        this.portInputLayout = portInputLayout;
        this.portSwitch = portSwitch;
        this.securedPortInput = securedPortInput;
        this.securedPortInputLayout = securedPortInputLayout;
        this.securedPortSwitch = securedPortSwitch;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.labeledSwitch = labeledSwitch;
    }
}
