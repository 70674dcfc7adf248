/*
 * Holds the web-server page's views as final fields that the 29-argument constructor sets once, in
 * declaration order, with no lookup or null check of its own. Most settings come as a control
 * paired with a LinearLayout group: a switch or spinner for a choice, or an edit text with its
 * TextInputLayout for a typed value. getRoot gives back the root that was passed in.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of layout web_server (the Web Center's web-server page, ADM 5.1.2 and later), written
 * from its caller, web/center/web/server/v2/WebServerFragment, in the order it looks them up. What
 * each one holds is listed in that fragment (the names come from the lookups).
 */
public final class WebServerBinding {
    public final ConstraintLayout root;
    /**
     * A nested binding rather than a view, so its own views are reached through it and not through
     * this class.
     */
    public final DialogContentBinding content;
    /**
     * The plain port is an edit text with its TextInputLayout; securedPortEdit and
     * securedPortLayout repeat that pair for the secured port, each with its own switch and group.
     */
    public final TextInputEditText portEdit;
    public final TextInputLayout portLayout;
    public final LinearLayout portGroup;
    public final SwitchCompat webServerSwitch;
    public final SwitchCompat directLinkSwitch;
    public final LinearLayout serverProtocolGroup;
    public final Spinner serverProtocolSpinner;
    /**
     * The cipher setting is a switch, a group and a spinner, in that field order; the hotlink and
     * access-log settings repeat the same switch, group, spinner shape.
     */
    public final SwitchCompat sslCipherSwitch;
    public final LinearLayout sslCipherGroup;
    public final Spinner sslCipherSpinner;
    public final TextInputEditText securedPortEdit;
    public final TextInputLayout securedPortLayout;
    public final SwitchCompat securedPortSwitch;
    public final LinearLayout securedPortGroup;
    public final ScrollView scrollView;
    public final TextInputEditText whiteListEdit;
    public final TextInputLayout whiteListLayout;
    public final SwitchCompat hotlinkProtectionSwitch;
    public final LinearLayout hotlinkPolicyGroup;
    public final Spinner hotlinkPolicySpinner;
    public final SwitchCompat accessLogSwitch;
    public final LinearLayout accessLogGroup;
    public final Spinner accessLogSpinner;
    /**
     * Connection and direct-link login each have a group and a spinner but no switch of their own.
     */
    public final LinearLayout connectionGroup;
    public final Spinner connectionSpinner;
    public final LinearLayout directLinkLoginGroup;
    public final Spinner directLinkLoginSpinner;

    /**
     * Arguments are positional and several share a type, so swapping, say, hotlinkPolicySpinner
     * and accessLogSpinner still compiles yet binds each field to the other's view; keep the order
     * matching the field list.
     */
    public WebServerBinding(ConstraintLayout root, DialogContentBinding content, TextInputEditText portEdit, TextInputLayout portLayout, LinearLayout portGroup, SwitchCompat webServerSwitch, SwitchCompat directLinkSwitch, LinearLayout serverProtocolGroup, Spinner serverProtocolSpinner, SwitchCompat sslCipherSwitch, LinearLayout sslCipherGroup, Spinner sslCipherSpinner, TextInputEditText securedPortEdit, TextInputLayout securedPortLayout, SwitchCompat securedPortSwitch, LinearLayout securedPortGroup, ScrollView scrollView, TextInputEditText whiteListEdit, TextInputLayout whiteListLayout, SwitchCompat hotlinkProtectionSwitch, LinearLayout hotlinkPolicyGroup, Spinner hotlinkPolicySpinner, SwitchCompat accessLogSwitch, LinearLayout accessLogGroup, Spinner accessLogSpinner, LinearLayout connectionGroup, Spinner connectionSpinner, LinearLayout directLinkLoginGroup, Spinner directLinkLoginSpinner) {
        this.root = root;
        this.content = content;
        this.portEdit = portEdit;
        this.portLayout = portLayout;
        this.portGroup = portGroup;
        this.webServerSwitch = webServerSwitch;
        this.directLinkSwitch = directLinkSwitch;
        this.serverProtocolGroup = serverProtocolGroup;
        this.serverProtocolSpinner = serverProtocolSpinner;
        this.sslCipherSwitch = sslCipherSwitch;
        this.sslCipherGroup = sslCipherGroup;
        this.sslCipherSpinner = sslCipherSpinner;
        this.securedPortEdit = securedPortEdit;
        this.securedPortLayout = securedPortLayout;
        this.securedPortSwitch = securedPortSwitch;
        this.securedPortGroup = securedPortGroup;
        this.scrollView = scrollView;
        this.whiteListEdit = whiteListEdit;
        this.whiteListLayout = whiteListLayout;
        this.hotlinkProtectionSwitch = hotlinkProtectionSwitch;
        this.hotlinkPolicyGroup = hotlinkPolicyGroup;
        this.hotlinkPolicySpinner = hotlinkPolicySpinner;
        this.accessLogSwitch = accessLogSwitch;
        this.accessLogGroup = accessLogGroup;
        this.accessLogSpinner = accessLogSpinner;
        this.connectionGroup = connectionGroup;
        this.connectionSpinner = connectionSpinner;
        this.directLinkLoginGroup = directLinkLoginGroup;
        this.directLinkLoginSpinner = directLinkLoginSpinner;
    }

    /**
     * Returns the same root instance the constructor stored; nothing here checks it for null.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
