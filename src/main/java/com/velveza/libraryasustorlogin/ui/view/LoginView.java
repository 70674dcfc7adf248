/*
 * Login form view that inflates its binding into itself on first use. It is configured once
 * through setup with its host activity and container, then filled from a NasLoginInfoEntity by
 * bindEntity. setup wires click, switch and text listeners, and hides or disables parts of the
 * form when the host reports a locked account. It also registers the container's QR scanner
 * launcher and binds the host's stored login info if there is any. The login button validates the
 * four required fields, copies the trimmed form values into the entity, and saves the password in
 * CredentialStore. It then hands the entity to the container's view model and performLogin, while
 * the real password stays in cachedPassword and the field may show only a placeholder.
 */
package com.velveza.libraryasustorlogin.ui.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.R;
import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.aimaster.settings.AiMasterMoreActivity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.kt.viewmodel.QRScannerViewModel;
import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity;
import com.velveza.libraryasustorlogin.utilities.UtilTool;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ActivityConfig;
import unnamed.AppUtils;
import unnamed.CredentialStore;
import unnamed.LoginInfoProvider;
import unnamed.LoginViewBinding;

public final class LoginView extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Inflates the layout into this view on first access; every later getMViewBinding call returns
     * that same binding.
     */
    public final Lazy<LoginViewBinding> viewBindingLazy;

    /**
     * Null until setup runs, which is why the QR and server-list click lambdas check it before
     * use.
     */
    public LoginContainerActivity container;

    /**
     * Entity being edited. It is set by bindEntity, or created empty on the first login click when
     * nothing was bound, and updated in place on login.
     */
    public NasLoginInfoEntity loginInfo;

    public AppCompatActivity activity;

    /**
     * Target of the more button and of the login hand-off in onClick; both paths do nothing while
     * it is null.
     */
    public LoginContainerActivity containerCallback;

    /**
     * Password actually used for login. The password field may only hold the placeholder, so
     * onClick keeps this value unless the user typed something else.
     */
    public String cachedPassword;

    /**
     * The four watchers are kept in fields so bindEntity can detach these exact instances while it
     * fills the form and attach them again afterwards.
     */
    public TextWatcher hostWatcher;

    public TextWatcher accountWatcher;

    public TextWatcher passwordWatcher;

    public TextWatcher portWatcher;

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewBindingLazy = LazyKt.lazy(() -> LoginViewBinding.inflate(LayoutInflater.from(getContext()), this));
    }

    /**
     * Static access to the lazily created binding, inflating the layout if that has not happened
     * yet.
     */
    public static final LoginViewBinding getBindingOf(LoginView view) {
        return view.getMViewBinding();
    }

    private LoginViewBinding getMViewBinding() {
        return this.viewBindingLazy.getValue();
    }

    /**
     * The host must implement both ActivityConfig and LoginInfoProvider, because it is cast to
     * each; otherwise a ClassCastException is thrown. registerForActivityResult below must be
     * called before the container is started, so setup belongs in the container's creation path.
     */
    public final void setup(AppCompatActivity host, LoginContainerActivity callback, LoginContainerActivity container) {
        this.activity = host;
        this.containerCallback = callback;
        this.container = container;

        ConstraintLayout advancedDetail = (ConstraintLayout) getMViewBinding().header.headerLayout;
        final AppCompatActivity activity = this.activity;
        // The header is hidden when there is no activity or the account is locked; the login
        // button follows the same rule below.
        advancedDetail.setVisibility((activity == null || ((ActivityConfig) activity).isAccountLocked()) ? GONE : VISIBLE);
        getMViewBinding().header.moreButton.setOnClickListener(this);
        getMViewBinding().actionButton.setOnClickListener(v -> { if (this.container != null) this.container.launchQrScanner(); });
        getMViewBinding().extraActionButton.setVisibility(VISIBLE);
        // Opens the server list through the container's Wi-Fi launcher, and is skipped while the
        // container is finishing.
        getMViewBinding().extraActionButton.setOnClickListener(v -> { if (this.container != null && !this.container.isFinishing()) this.container.getWifiLauncher().launch(new Intent(this.container, ServerListActivity.class)); });
        getMViewBinding().advancedArrow.setOnClickListener(this);
        // Tapping the whole advanced row acts as a tap on the arrow, so both toggle the detail
        // through the same onClick branch.
        getMViewBinding().advancedLayout.setOnClickListener(v -> getMViewBinding().advancedArrow.performClick());
        getMViewBinding().httpsSwitch.setOnCheckedChangeListener(this);

        View loginButton = getMViewBinding().loginButton;
        final AppCompatActivity activity2 = this.activity;
        loginButton.setVisibility((activity2 == null || ((ActivityConfig) activity2).isAccountLocked()) ? GONE : VISIBLE);
        getMViewBinding().loginButton.setOnClickListener(this);

        TextInputLayout hostLayout = getMViewBinding().hostInputLayout;
        // Each watcher clears only its own field's error. They are created here but attached only
        // in bindEntity, so until then typing does not clear errors.
        this.hostWatcher = clearErrorOnEdit(hostLayout);
        TextInputLayout accountLayout = getMViewBinding().accountInputLayout;
        this.accountWatcher = clearErrorOnEdit(accountLayout);
        TextInputLayout passwordLayout = getMViewBinding().passwordInputLayout;
        this.passwordWatcher = clearErrorOnEdit(passwordLayout);
        TextInputLayout portLayout = getMViewBinding().portInputLayout;
        this.portWatcher = clearErrorOnEdit(portLayout);

        AppCompatActivity activity3 = this.activity;
        // With a locked account, host and account cannot be edited and the host field loses its
        // end icon.
        if (activity3 != null && ((ActivityConfig) activity3).isAccountLocked()) {
            getMViewBinding().hostEditText.setEnabled(false);
            getMViewBinding().accountEditText.setEnabled(false);
            getMViewBinding().hostInputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        }

        AppCompatActivity activity3Sec = this.activity;
        // Only an unlocked account shows the host's page title, icon and background in the header.
        if (activity3Sec != null && !((ActivityConfig) activity3Sec).isAccountLocked()) {
            ((TextView) getMViewBinding().header.headerTitle).setText(((ActivityConfig) activity3Sec).getPageTitle());
            ((ImageView) getMViewBinding().header.headerIcon).setImageResource(((ActivityConfig) activity3Sec).getMenuResId());
            ((ConstraintLayout) getMViewBinding().header.headerLayout).setBackgroundResource(((ActivityConfig) activity3Sec).getLayoutResId());
        }

        LoginContainerActivity loginContainer = this.container;
        if (loginContainer != null) {
            LoginContainerActivity loginContainerActivity = (LoginContainerActivity) loginContainer;
            QRScannerViewModel qrViewModel = loginContainerActivity.getQrViewModel();
            loginContainerActivity.observeQrViewModel(qrViewModel);
            // The result callback forwards the scanner result to the container's
            // onQrScannerResult, and the launcher is stored through setQrScannerLauncher.
            ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
            loginContainerActivity.setQrScannerLauncher(loginContainerActivity.registerForActivityResult(contract, loginContainerActivity::onQrScannerResult));
        }

        NasLoginInfoEntity source = ((LoginInfoProvider) host).getLoginInfo();
        // Prefills the form when the host has stored login info; otherwise the fields stay as
        // inflated.
        if (source != null) {
            bindEntity(source);
        }
    }

    private String getMHost() {
        String host = String.valueOf(getMViewBinding().hostEditText.getText());
        // Trims leading and trailing control and space characters
        int start = 0;
        int end = host.length() - 1;
        boolean isWhitespace = false;
        // Walks inward from both ends, dropping characters with code up to 32, which covers spaces
        // and control characters. For "  nas " start stops at 2 and end at 4, giving "nas". An
        // all-blank text leaves start past end and yields an empty string.
        while (start <= end) {
            char currentChar = host.charAt(!isWhitespace ? start : end);
            boolean isSpace = Intrinsics.compare(currentChar, 32) <= 0;
            if (!isWhitespace) {
                if (!isSpace) {
                    isWhitespace = true;
                } else {
                    start++;
                }
            } else if (!isSpace) {
                break;
            } else {
                end--;
            }
        }
        String trimmed = host.subSequence(start, end + 1).toString();
        // Strips the brackets around an IPv6 address
        if (trimmed.startsWith("[") && trimmed.endsWith("]")) {
            String inner = trimmed.substring(1, trimmed.length() - 1);
            Intrinsics.checkNotNullExpressionValue(inner, "substring(...)");
            // "[fe80::1]" becomes "fe80::1" only when AppUtils.isIpv6Address accepts the inner
            // text; other bracketed text such as "[nas]" is returned with its brackets.
            if (AppUtils.isIpv6Address(inner)) {
                return inner;
            }
        }
        return trimmed;
    }

    /**
     * Same trim as getMHost without the bracket handling; inner spaces are kept.
     */
    private String getMAccount() {
        String account = String.valueOf(getMViewBinding().accountEditText.getText());
        int start = 0;
        int end = account.length() - 1;
        boolean isWhitespace = false;
        while (start <= end) {
            char currentChar = account.charAt(!isWhitespace ? start : end);
            boolean isSpace = Intrinsics.compare(currentChar, 32) <= 0;
            if (!isWhitespace) {
                if (!isSpace) {
                    isWhitespace = true;
                } else {
                    start++;
                }
            } else if (!isSpace) {
                break;
            } else {
                end--;
            }
        }
        return account.subSequence(start, end + 1).toString();
    }

    /**
     * Raw field text without trimming, which may be the placeholder set by bindEntity rather than
     * a real password.
     */
    public final String getMPassword() {
        return String.valueOf(getMViewBinding().passwordEditText.getText());
    }

    /**
     * Port, description and HTTPS state are read straight from the form, with no trimming or
     * parsing.
     */
    public final String getMPort() {
        return String.valueOf(getMViewBinding().portEditText.getText());
    }

    public final String getMDescription() {
        return String.valueOf(getMViewBinding().descriptionEditText.getText());
    }

    public final boolean getMUseHttps() {
        return getMViewBinding().httpsSwitch.isChecked();
    }

    /**
     * Opens the detail by simulating a tap on the advanced row, which toggles it in onClick. The
     * early return stops that toggle from closing a detail that is already open.
     */
    public final void showAdvancedLayout() {
        View detail = getMViewBinding().advancedDetailLayout;
        Intrinsics.checkNotNullExpressionValue(detail, "advancedDetailLayout");
        if (detail.getVisibility() == VISIBLE) {
            return;
        }
        getMViewBinding().advancedLayout.performClick();
    }

    public final void updatePassword(String password, boolean isDefault) {
        // A non-empty, non-default password gets no end icon, so the visibility toggle is removed.
        // An empty or default one gets the password visibility toggle, and null is shown as an
        // empty field.
        if (password != null && password.length() != 0 && !isDefault) {
            getMViewBinding().passwordInputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        } else {
            getMViewBinding().passwordInputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        }
        if (password != null) {
            getMViewBinding().passwordEditText.setText(password);
        } else {
            getMViewBinding().passwordEditText.setText("");
        }
    }

    /**
     * Returns true only if host, account, password and port all contain text; the lengths are raw,
     * measured before any trimming.
     */
    public final boolean validateInputs() {
        boolean accountValid = getMViewBinding().accountEditText.length() != 0;
        boolean hostValid = getMViewBinding().hostEditText.length() != 0;
        boolean passwordValid = getMViewBinding().passwordEditText.length() != 0;
        boolean portValid = getMViewBinding().portEditText.length() != 0;
        boolean allValid = accountValid && hostValid && passwordValid && portValid;

        // Side effect: with the port empty and advancedLayout visible, the advanced detail is opened.
        if (getMViewBinding().portEditText.length() == 0) {
            View detail = getMViewBinding().advancedLayout;
            Intrinsics.checkNotNullExpressionValue(detail, "advancedLayout");
            // The condition tests the advanced row, while showAdvancedLayout tests the detail part
            // that actually toggles.
            if (detail.getVisibility() == VISIBLE) {
                showAdvancedLayout();
            }
        }

        return allValid;
    }

    /**
     * Sets or clears each field's error independently, so errors from an earlier attempt vanish
     * for fields that are now filled.
     */
    public final void showEmptyFieldErrors() {
        boolean hostEmpty = getMViewBinding().hostEditText.length() == 0;
        if (hostEmpty) {
            getMViewBinding().hostInputLayout.setError(getContext().getString(R.string.this_field_cannot_be_empty));
        } else {
            getMViewBinding().hostInputLayout.setError(null);
        }

        boolean passwordEmpty = getMViewBinding().passwordEditText.length() == 0;
        if (passwordEmpty) {
            getMViewBinding().passwordInputLayout.setError(getContext().getString(R.string.this_field_cannot_be_empty));
        } else {
            getMViewBinding().passwordInputLayout.setError(null);
        }

        boolean accountEmpty = getMViewBinding().accountEditText.length() == 0;
        if (accountEmpty) {
            getMViewBinding().accountInputLayout.setError(getContext().getString(R.string.this_field_cannot_be_empty));
        } else {
            getMViewBinding().accountInputLayout.setError(null);
        }

        boolean portEmpty = getMViewBinding().portEditText.length() == 0;
        if (portEmpty) {
            getMViewBinding().portInputLayout.setError(getContext().getString(R.string.this_field_cannot_be_empty));
        } else {
            getMViewBinding().portInputLayout.setError(null);
        }
    }

    /**
     * Errors are cleared and watchers detached before the fields are filled, so the setText calls
     * below do not trigger the watchers; they are reattached at the end.
     */
    public final void bindEntity(NasLoginInfoEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        getMViewBinding().hostInputLayout.setError(null);
        getMViewBinding().accountInputLayout.setError(null);
        getMViewBinding().passwordInputLayout.setError(null);
        getMViewBinding().portInputLayout.setError(null);

        getMViewBinding().hostEditText.removeTextChangedListener(this.hostWatcher);
        getMViewBinding().accountEditText.removeTextChangedListener(this.accountWatcher);
        getMViewBinding().passwordEditText.removeTextChangedListener(this.passwordWatcher);
        getMViewBinding().portEditText.removeTextChangedListener(this.portWatcher);

        this.loginInfo = entity;
        // The credential store is initialized before the saved secret is read for the entity's
        // host ID and account. That secret overwrites any password already on the entity.
        CredentialStore.sync.init(getContext());

        String secret = CredentialStore.getSecret(entity.getHostId(), entity.getAccount());
        entity.setPassword(secret);
        this.cachedPassword = entity.getPassword();

        getMViewBinding().hostEditText.setText(entity.getHost());
        getMViewBinding().accountEditText.setText(entity.getAccount());

        // A stored password is shown as a placeholder instead of the real value
        String cachedPwd = this.cachedPassword;
        // Only an empty stored password leaves the field empty. A null or non-empty one shows the
        // placeholder, while the real value stays in cachedPassword.
        if (cachedPwd != null && cachedPwd.length() == 0) {
            updatePassword("", false);
        } else {
            updatePassword("0123456789", false);
        }

        getMViewBinding().descriptionEditText.setText(entity.getDescription());

        getMViewBinding().httpsSwitch.setChecked(entity.isUseHttps());

        // A saved port is used as is. Otherwise the default follows the HTTPS flag: HTTPS on with
        // no port gives "8001", off gives "8000".
        String port = entity.getPort();
        if (port != null && port.length() != 0) {
            getMViewBinding().portEditText.setText(entity.getPort());
        } else if (entity.isUseHttps()) {
            getMViewBinding().portEditText.setText("8001");
        } else {
            getMViewBinding().portEditText.setText("8000");
        }

        getMViewBinding().hostEditText.addTextChangedListener(this.hostWatcher);
        getMViewBinding().accountEditText.addTextChangedListener(this.accountWatcher);
        getMViewBinding().passwordEditText.addTextChangedListener(this.passwordWatcher);
        getMViewBinding().portEditText.addTextChangedListener(this.portWatcher);
    }

    @Override
    public final void onClick(View view) {
        // Dispatches on the tapped view: the more button, the login button or the advanced arrow.
        if (Intrinsics.areEqual(view, getMViewBinding().header.moreButton)) {
            LoginContainerActivity callback = this.containerCallback;
            if (callback != null) {
                LoginContainerActivity activity = callback;
                activity.startActivity(new Intent(activity, AiMasterMoreActivity.class));
            }
        } else if (Intrinsics.areEqual(view, getMViewBinding().loginButton)) {
            // Creating an empty entity here lets login proceed from a form that was never bound.
            if (this.loginInfo == null) {
                this.loginInfo = new NasLoginInfoEntity();
            }
            // Any empty field stops login, and every empty field is marked at once.
            if (!this.validateInputs()) {
                this.showEmptyFieldErrors();
                return;
            }

            String hostText = this.getMHost();
            NasLoginInfoEntity info = this.loginInfo;
            if (info != null) {
                boolean hostDiffers = !Intrinsics.areEqual(info.getHost(), hostText);
                // When the typed host differs from the entity's and UtilTool.checkCloudId accepts
                // it, the host text is also stored as the cloud ID.
                if (hostDiffers && UtilTool.checkCloudId(hostText)) {
                    info.setCloudId(hostText);
                }

                // If the field still holds the placeholder, cachedPassword keeps the secret loaded
                // by bindEntity; any other text becomes the new password.
                if (!String.valueOf(getMViewBinding().passwordEditText.getText()).equals("0123456789")) {
                    this.cachedPassword = String.valueOf(getMViewBinding().passwordEditText.getText());
                }

                info.setHost(this.getMHost());
                info.setAccount(this.getMAccount());
                info.setPassword(this.cachedPassword);
                info.setDescription(this.getMDescription());
                info.setUseHttps(this.getMUseHttps());
                info.setPort(this.getMPort());

                // When a host ID is present, the previous secret is kept in
                // CredentialStore.lastSecret before the new password replaces it for that host and
                // account.
                if (info.getHostId().length() > 0) {
                    CredentialStore.sync.init(getContext());
                    CredentialStore.lastSecret = CredentialStore.getSecret(info.getHostId(), info.getAccount());
                    CredentialStore.putSecret(info.getHostId(), info.getAccount(), this.cachedPassword);
                }
                LoginContainerActivity callback = this.containerCallback;
                // The keyboard is hidden, then the entity is set on the view model before
                // performLogin runs with it.
                if (callback != null) {
                    LoginContainerActivity activity = callback;
                    AppUtils.hideKeyboard(activity);
                    activity.getLoginViewModel().setLoginInfo(info);
                    activity.performLogin(info);
                }
            }
        } else if (Intrinsics.areEqual(view, getMViewBinding().advancedArrow)) {
            // Flips the detail's visibility, then picks the arrow icon from the result: up when
            // open, down when closed.
            getMViewBinding().advancedDetailLayout.setVisibility(getMViewBinding().advancedDetailLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
            if (getMViewBinding().advancedDetailLayout.getVisibility() == VISIBLE) {
                getMViewBinding().advancedArrow.setImageResource(R.drawable.arrow_drop_up_icon);
            } else {
                getMViewBinding().advancedArrow.setImageResource(R.drawable.arrow_drop_down_icon);
            }
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(buttonView, "buttonView");
        if (buttonView.equals(getMViewBinding().httpsSwitch)) {
            String.valueOf(getMViewBinding().portEditText.getText());
        }
    }

    /** Used by the form's text watchers in setup: typing in a field clears that field's error. */
    private static TextWatcher clearErrorOnEdit(TextInputLayout layout) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged also fires on programmatic setText, which is why bindEntity
                // detaches these watchers while it fills the form.
                layout.setError(null);
            }
        };
    }
}
