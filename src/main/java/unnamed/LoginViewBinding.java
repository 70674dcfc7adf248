/*
 * Holds the seventeen child views of the login form in final fields. Each field is looked up once
 * in inflate, from the layout attached to the given parent. The toolbar views are bundled
 * separately into a single header binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the login form (TaskDispatcher3 builds it from layout login_view; LoginView reads
 * it). Constructor order is the inflater's; field names are LoginView's.
 */
public final class LoginViewBinding {
    public final View advancedDetailLayout;
    public final View advancedLayout;
    public final ImageView advancedArrow;
    /**
     * loginButton and the two advanced views are typed as plain View, so only View methods are
     * available on them without a cast.
     */
    public final View loginButton;
    /** The QR-code login button. */
    public final LinearLayout actionButton;
    /** The saved-server list button. */
    public final LinearLayout extraActionButton;
    /**
     * The account, host, password and port edits each have a matching input layout field below;
     * the description edit has none.
     */
    public final TextInputEditText accountEditText;
    public final TextInputEditText descriptionEditText;
    public final TextInputEditText hostEditText;
    public final TextInputEditText passwordEditText;
    public final TextInputEditText portEditText;
    /**
     * The header is not a lookup of its own. It wraps four toolbar views that inflate finds first.
     */
    public final SimpleBinding header;
    public final SwitchCompat httpsSwitch;
    public final TextInputLayout accountInputLayout;
    public final TextInputLayout hostInputLayout;
    public final TextInputLayout passwordInputLayout;
    public final TextInputLayout portInputLayout;

    /**
     * The constructor stores its arguments as given. Many neighbouring parameters share a type, so
     * a swapped argument in inflate would still compile; the call must follow this order exactly.
     */
    public LoginViewBinding(View advancedDetailLayout, View advancedLayout, ImageView advancedArrow, View loginButton,
                            LinearLayout actionButton, LinearLayout extraActionButton, TextInputEditText accountEditText,
                            TextInputEditText descriptionEditText, TextInputEditText hostEditText, TextInputEditText passwordEditText,
                            TextInputEditText portEditText, SimpleBinding header, SwitchCompat httpsSwitch,
                            TextInputLayout accountInputLayout, TextInputLayout hostInputLayout, TextInputLayout passwordInputLayout,
                            TextInputLayout portInputLayout) {
        this.advancedDetailLayout = advancedDetailLayout;
        this.advancedLayout = advancedLayout;
        this.advancedArrow = advancedArrow;
        this.loginButton = loginButton;
        this.actionButton = actionButton;
        this.extraActionButton = extraActionButton;
        this.accountEditText = accountEditText;
        this.descriptionEditText = descriptionEditText;
        this.hostEditText = hostEditText;
        this.passwordEditText = passwordEditText;
        this.portEditText = portEditText;
        this.header = header;
        this.httpsSwitch = httpsSwitch;
        this.accountInputLayout = accountInputLayout;
        this.hostInputLayout = hostInputLayout;
        this.passwordInputLayout = passwordInputLayout;
        this.portInputLayout = portInputLayout;
    }

    /** Inflates layout login_view into parent (the LoginView) and binds its views (the lazy binding of LoginView). */
    public static LoginViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot true and a non-null parent, inflate returns the parent itself, not the
        // layout's top view. The lookups below therefore search the parent's whole subtree.
        View root = inflater.inflate(com.velveza.aimaster.R.layout.login_view, parent, true);
        // The toolbar, logo, settings and title views are bundled together with the constant 29,
        // so the header can be passed as a single argument.
        SimpleBinding header = new SimpleBinding(root.findViewById(com.velveza.aimaster.R.id.login_toolbar),
                root.findViewById(com.velveza.aimaster.R.id.toolbar_logo), root.findViewById(com.velveza.aimaster.R.id.toolbar_settings),
                root.findViewById(com.velveza.aimaster.R.id.toolbar_title), 29);
        // findViewById infers its type from the parameter it fills, so a view of a different class
        // throws ClassCastException. An id missing from the layout leaves null in that field.
        return new LoginViewBinding(root.findViewById(com.velveza.aimaster.R.id.advanced_detail_layout),
                root.findViewById(com.velveza.aimaster.R.id.advanced_layout), root.findViewById(com.velveza.aimaster.R.id.arrow_advanced),
                root.findViewById(com.velveza.aimaster.R.id.btn_login), root.findViewById(com.velveza.aimaster.R.id.btn_qr_scanner),
                root.findViewById(com.velveza.aimaster.R.id.btn_server_list), root.findViewById(com.velveza.aimaster.R.id.editText_account),
                root.findViewById(com.velveza.aimaster.R.id.editText_description), root.findViewById(com.velveza.aimaster.R.id.editText_host),
                root.findViewById(com.velveza.aimaster.R.id.editText_password), root.findViewById(com.velveza.aimaster.R.id.editText_port),
                header, root.findViewById(com.velveza.aimaster.R.id.switch_https),
                root.findViewById(com.velveza.aimaster.R.id.textLayout_account), root.findViewById(com.velveza.aimaster.R.id.textLayout_host),
                root.findViewById(com.velveza.aimaster.R.id.textLayout_password), root.findViewById(com.velveza.aimaster.R.id.textLayout_port));
    }
}
