package com.velveza.aimaster.adm.settings.ezconnect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.velveza.aimaster.BaseSettingActivity;
import com.velveza.aimaster.adm.settings.ezconnect.bean.EzConnectSetting;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

import unnamed.ApiRequestContext;
import unnamed.CheckedChangeListener;
import unnamed.ClickHandler;
import unnamed.CommonStrings;
import unnamed.DialogUtils;
import unnamed.EzConnectApi;
import unnamed.EzConnectDialogListener;
import unnamed.EzConnectObserver;
import unnamed.EzConnectResultCallback;
import unnamed.EzConnectViewModel;
import unnamed.InsetsCompat2;
import unnamed.MultiTextWatcher;
import unnamed.NoOpListener;
import unnamed.ResultHolder2;
import unnamed.ValueHolder4;
import unnamed.ViewInflater;
import unnamed.ViewModelProviderHelper;
import unnamed.a73;
import unnamed.g85;
import unnamed.je4;
import unnamed.m6;
import unnamed.mj0;
import unnamed.ny5;
import unnamed.pb3;
import unnamed.py5;
import unnamed.qb;
import unnamed.rx5;
import unnamed.s6;
import unnamed.zx5;

/**
 * Settings screen for switching the connection on or off. The view model holds the loaded and the
 * edited setting.
 */
public class EzConnectActivity extends BaseSettingActivity {
    public static final int $stable = 0;
    public s6 activityResultLauncher;
    public SwitchCompat ezConnectSwitch;
    public LinearLayout ezConnectLayout;
    public TextView statusText;
    public qb passwordDialog;
    public qb warningDialog;
    public View dialogView;
    public TextInputLayout passwordInputLayout;
    public TextInputEditText passwordInput;
    public TextView warningText;
    public EzConnectViewModel viewModel;

    @Override
    public final void setupViews() {
        // Turning the switch on always saves straight away. Only turning it off while logged in
        // through the loopback address is held for confirmation.
        if (!this.ezConnectSwitch.isChecked()) {
            LoginSession.reviveHelper.getLoginManager();
            String ipUrl = LoginSession.getIpUrl();
            // Disabling the connection while logged in through the loopback address needs confirmation
            if (ipUrl.length() != 0 && g85.p(ipUrl, "127.0.0.1", false)) {
                String title = this.getString(2131888808);
                String message = this.getString(2131886366);
                DialogUtils.showMessageDialog(this, title, message, this.getString(CommonStrings.ok), new EzConnectDialogListener(this, 2));
                return;
            }
        }
        this.saveSettings();
    }

    @Override
    public final void loadData() {
        ezConnectSwitch = findViewById(2131296967);
        ezConnectLayout = findViewById(2131296963);
        statusText = findViewById(2131296964);
        // Inflated with attach set to false, so the view stays out of this layout and can later
        // become the body of the password dialog.
        View inflatedView = this.getLayoutInflater().inflate(2131493026, (ViewGroup) this.findViewById(android.R.id.content), false);
        this.dialogView = inflatedView;
        passwordInputLayout = dialogView.findViewById(2131296807);
        passwordInput = dialogView.findViewById(2131296806);
        warningText = dialogView.findViewById(2131296808);
    }

    @Override
    public final int getLayoutId() {
        return 2131492927;
    }

    @Override
    public final String getTitleText() {
        String title = this.getString(2131886373);
        return title;
    }

    @Override
    public final boolean isSettingsVisible() {
        // Stays false until both settings are loaded. After that it is true only when the enable
        // flag differs from the loaded one.
        boolean changed = false;
        if (this.viewModel != null && this.viewModel.currentSetting != null && this.viewModel.originalSetting != null) {
            changed = this.viewModel.currentSetting.isEnable() != this.viewModel.originalSetting.isEnable();
        }
        return changed;
    }

    @Override
    public final void setupListeners() {
        // The view model must exist before loadSettings below, so observers are registered first
        // if needed. Settings are reloaded on every call.
        if (this.viewModel == null) {
            this.setupObservers();
        }

        this.updateSettingsVisibility();
        this.viewModel.loadSettings();
    }

    @Override
    public final void setupAdapters() {
        View contentView = this.findViewById(android.R.id.content);
        InsetsCompat2 insetsListener = ViewInflater.createInsetsListener(contentView, "view", 0);
        WeakHashMap viewCompatMap = zx5.a;
        rx5.l(contentView, insetsListener);
        m6 contract = new m6(3);
        this.activityResultLauncher = (s6) this.r(new EzConnectResultCallback(this), contract);
        this.passwordInput.addTextChangedListener(new MultiTextWatcher(4, this));
        LoginSession.reviveHelper.getLoginManager();
        String ipUrl = LoginSession.getIpUrl();
        boolean isLoopback = false;

        // This is the same loopback check as in setupViews. The warning is only ever made visible
        // here and is never hidden again.
        if (ipUrl.length() != 0 && g85.p(ipUrl, "127.0.0.1", false)) {
            isLoopback = true;
        }

        if (isLoopback) {
            this.warningText.setVisibility(0);
        }

        this.ezConnectLayout.setOnClickListener(new ClickHandler(25, this));
        String warningMessage = this.getString(2131887534) + " : " + this.getString(2131886365);
        this.warningText.setText(warningMessage);
    }

    @Override
    public final void setupObservers() {
        // The view model is created once. The lookup key is built from the class name, so local or
        // anonymous classes, which have no name, are rejected below.
        if (this.viewModel == null) {
            py5 provider = this.g();
            ny5 store = this.e();
            a73 modelProvider = ViewModelProviderHelper.createProvider(store, "factory", provider, store, this.f());
            mj0 modelClass = je4.a(EzConnectViewModel.class);
            String className = modelClass.b();
            if (className != null) {
                this.viewModel = (EzConnectViewModel) modelProvider.n(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className);

                // Each stream is created on demand before its observer is attached, so observing
                // never meets a null stream.
                if (this.viewModel.settingLiveData == null)
                    this.viewModel.settingLiveData = (new pb3());

                this.viewModel.settingLiveData.e((this), (new EzConnectObserver(this, 0)));

                if (this.viewModel.errorLiveData == null)
                    this.viewModel.errorLiveData = (new pb3());

                this.viewModel.errorLiveData.e((this), (new EzConnectObserver(this, 1)));

                if (this.viewModel.resultLiveData == null)
                    this.viewModel.resultLiveData = (new pb3());

                this.viewModel.resultLiveData.e((this), (new EzConnectObserver(this, 2)));

                if (this.viewModel.statusLiveData == null)
                    this.viewModel.statusLiveData = (new pb3());

                this.viewModel.statusLiveData.e((this), (new EzConnectObserver(this, 3)));

                if (this.viewModel.warningLiveData == null)
                    this.viewModel.warningLiveData = (new pb3());

                this.viewModel.warningLiveData.e((this), (new EzConnectObserver(this, 4)));

            } else {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
        }
    }

    /**
     * Does nothing until the view model exists. Progress is shown before the request, and the
     * request context is created on first use and then reused.
     */
    public final void saveSettings() {
        EzConnectViewModel ezConnectViewModel = this.viewModel;
        if (ezConnectViewModel != null) {
            this.showProgress(this.getString(2131887798));
            if (ezConnectViewModel.requestContext == null) {
                ezConnectViewModel.requestContext = new ApiRequestContext(9);
            }

            ApiRequestContext requestContext = ezConnectViewModel.requestContext;
            EzConnectSetting setting = ezConnectViewModel.currentSetting;
            ValueHolder4 callback = new ValueHolder4(20, ezConnectViewModel);
            requestContext.getClass();
            String cloudId = setting.getCloudId();
            String command = "enable";
            // Enabled sends ("enable", sid, cloudId). Disabled sends ("disable", sid, null), so no
            // cloud id goes with a disable.
            if (!setting.isEnable()) {
                cloudId = null;
                command = "disable";
            }

            ApiRequestContext reviveHelper = LoginSession.reviveHelper;
            EzConnectApi api = (EzConnectApi) ViewInflater.createService(reviveHelper, EzConnectApi.class, null);
            reviveHelper.getLoginManager();
            api.setEzConnect(command, LoginSession.getSid(), cloudId).a(new ResultHolder2(callback, callback, 7));
        }

    }

    /**
     * Forces the switch back on, closes any open warning dialog and progress, then shows an alert.
     */
    public final void revertSwitchAndShowWarning() {
        if (this.warningDialog != null && this.warningDialog.isShowing()) {
            this.warningDialog.dismiss();
        }

        // The listener is removed first so that setting the switch from code does not trigger the
        // change handler. It is attached again right after.
        this.ezConnectSwitch.setOnCheckedChangeListener(null);
        this.ezConnectSwitch.setChecked(true);
        this.ezConnectSwitch.setOnCheckedChangeListener(new CheckedChangeListener(7, this));
        this.dismissProgress();
        String title = this.getString(2131888808);
        String message = this.getString(2131886369);
        DialogUtils.showAlert(this, title, message, new NoOpListener(1));
    }

    public final void showPasswordDialog() {
        String inputText;

        // The dialog is built only once. Later calls just show it again if it is hidden.
        if (this.passwordDialog != null) {
            if (!this.passwordDialog.isShowing()) {
                this.passwordDialog.show();
            }
            return;
        }

        // The saved input is restored only when the dialog is first built, not when it is reused.
        if (this.viewModel != null && (inputText = this.viewModel.dialogInputText) != null) {
            this.passwordInput.setText(inputText);
        }

        String title = this.getString(2131888808);
        String positiveText = this.getString(2131886597);
        String negativeText = this.getString(2131887899);
        this.passwordDialog = DialogUtils.createViewDialog(this, title, this.dialogView, positiveText, new EzConnectDialogListener(this, 3), negativeText, new EzConnectDialogListener(this, 4));
    }
}
