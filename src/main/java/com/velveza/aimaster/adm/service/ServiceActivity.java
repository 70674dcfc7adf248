/*
 * Shows one on/off switch per service, fills the switches from a service setting fetched through
 * the session's API, and hides the switches that the firmware check rules out. onCreate binds the
 * views, sets up the toolbar, checks the firmware version and creates the view model whose state
 * it observes. onResume then calls refreshSettings each time the screen returns. refreshSettings
 * detaches every switch listener, marks the state as loading and enqueues the request.
 * applySetting copies each ServiceSetting flag into its switch and then attaches the listeners
 * again. The switches and the view model are shared fields, so onCreate must run before the other
 * two methods.
 */
package com.velveza.aimaster.adm.service;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.service.bean.ServiceSetting;

import unnamed.ActivityCallback;
import unnamed.ActivityHelpers;
import unnamed.ActivityObserver;
import unnamed.AdmApi;
import unnamed.AdmSession;
import unnamed.ClassRef;
import unnamed.ClassRefs;
import unnamed.InsetsCompat;
import unnamed.InsetsListener;
import unnamed.LiveValue;
import unnamed.MenuClickHandler;
import unnamed.ModelFactory;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.Resource;
import unnamed.ServiceSettingCallback;
import unnamed.ServiceSwitchListener;
import unnamed.ServiceViewModel;
import unnamed.SessionHelper;
import unnamed.SessionStore;
import unnamed.VersionUtils;
import unnamed.ViewClickHandler;
import unnamed.ViewInsets;

public class ServiceActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set by initViewModel. Its state value is created lazily wherever it is found null, so
     * callers need not assume it exists.
     */
    public ServiceViewModel viewModel;

    public Toolbar toolbar;
    /**
     * Each switch mirrors one ServiceSetting flag. All of them are found in onCreate, and
     * refreshSettings and applySetting use them without null checks.
     */
    public SwitchCompat windowFileSwitch;
    public SwitchCompat macFileSwitch;
    public SwitchCompat nfsSwitch;
    public SwitchCompat ftpSwitch;
    public SwitchCompat webDAVSwitch;
    public SwitchCompat webDAVSSLSwitch;
    public SwitchCompat webServerSwitch;
    public SwitchCompat webServerSSLSwitch;
    public SwitchCompat mySqlSwitch;
    public SwitchCompat sshSwitch;
    public SwitchCompat rsyncSwitch;
    /**
     * Container views that are hidden together with their switches when a firmware check in
     * onCreate passes.
     */
    public View webServerGroup;
    public View webServerSSLGroup;
    public View mySqlGroup;

    public ServiceActivity() {
    }

    public final ActivityCallback settingsCallback =
            new ActivityCallback(
                    15,
                    this);

    /**
     * Starts a fetch of the service setting unless one is already loading. For example, if
     * onResume fires while the state still holds a loading Resource, the call returns at once and
     * no second request goes out.
     */
    public final void refreshSettings() {
        // Creates the view model here if this runs before onCreate has done so.
        if (viewModel == null) {
            this.initViewModel();
        }
        if (viewModel.state == null) {
            viewModel.state = new LiveValue();
        }
        Resource result = (Resource) viewModel.state.getValue();
        // Skip while a request is still in progress
        if (result != null && result.isLoading()) {
            return;
        }

        showLoading();
        // Detach the listeners before the switches get updated
        windowFileSwitch.setOnCheckedChangeListener(null);
        macFileSwitch.setOnCheckedChangeListener(null);
        nfsSwitch.setOnCheckedChangeListener(null);
        ftpSwitch.setOnCheckedChangeListener(null);
        webDAVSwitch.setOnCheckedChangeListener(null);
        webDAVSSLSwitch.setOnCheckedChangeListener(null);
        webServerSwitch.setOnCheckedChangeListener(null);
        webServerSSLSwitch.setOnCheckedChangeListener(null);
        mySqlSwitch.setOnCheckedChangeListener(null);
        sshSwitch.setOnCheckedChangeListener(null);
        rsyncSwitch.setOnCheckedChangeListener(null);

        if (viewModel.state == null) {
            viewModel.state = new LiveValue();
        }
        // Publishes a loading Resource that carries the model's current data. This is what the
        // isLoading guard above reads on the next call.
        viewModel.state.setValue(Resource.loading(viewModel.data));

        AdmSession session = SessionStore.session;
        AdmApi api = (AdmApi) SessionHelper.createApi(session, AdmApi.class, null);
        session.refresh();

        // enqueue returns at once, so the loading state set above stays in place until
        // ServiceSettingCallback runs; that callback is built from the view model and its handler,
        // not from this activity.
        api.getServiceSetting("sys", SessionStore.getSid())
                .enqueue(new ServiceSettingCallback(viewModel, viewModel.handler, 0));
    }

    /**
     * Gets the ServiceViewModel from a provider built from this activity's store and factory. The
     * key is ViewModelProvider's default-key prefix plus the class name, so the same store returns
     * the same instance for that key. It then subscribes an observer to the model's state.
     */
    public final void initViewModel() {
        ModelStore store = g();
        ModelFactory factory = e();
        ModelProvider provider = ActivityHelpers.createProvider(factory, "factory", store, factory, f());
        ClassRef modelClass = ClassRefs.of(ServiceViewModel.class);
        String className = modelClass.getQualifiedName();
        // A null qualified name means a local or anonymous class, which cannot be used to build
        // the key.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (ServiceViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        if (viewModel.state == null) {
            viewModel.state = new LiveValue();
        }
        viewModel.state.observe(this, new ActivityObserver(18, this));
    }

    /**
     * Copies each flag of the fetched setting into its switch, then attaches a fresh listener to
     * each switch. setChecked runs while the listeners removed by refreshSettings are still
     * absent, so filling in the values fires no listener. A null setting leaves both switches and
     * listeners as they are.
     */
    public final void applySetting(ServiceSetting setting) {
        if (setting == null) {
            return;
        }

        boolean isWindowFileServiceEnable = setting.isWindowFileServiceEnable();
        boolean isMacFileServiceEnable = setting.isMacFileServiceEnable();
        boolean isNFSServiceEnable = setting.isNFSServiceEnable();
        boolean isFTPServiceEnable = setting.isFTPServiceEnable();
        boolean isWebDAVServiceEnable = setting.isWebDAVServiceEnable();
        boolean isWebDAVSSLServiceEnable = setting.isWebDAVSSLServiceEnable();
        boolean isWebServerEnable = setting.isWebServerEnable();
        boolean isWebServerSSLEnable = setting.isWebServerSSLEnable();
        boolean isMySqlEnable = setting.isMySqlEnable();
        boolean isSSHServiceEnable = setting.isSSHServiceEnable();
        boolean isRsyncServiceEnable = setting.isRsyncServiceEnable();

        windowFileSwitch.setChecked(isWindowFileServiceEnable);
        macFileSwitch.setChecked(isMacFileServiceEnable);
        nfsSwitch.setChecked(isNFSServiceEnable);
        ftpSwitch.setChecked(isFTPServiceEnable);
        webDAVSwitch.setChecked(isWebDAVServiceEnable);
        webDAVSSLSwitch.setChecked(isWebDAVSSLServiceEnable);
        webServerSwitch.setChecked(isWebServerEnable);
        webServerSSLSwitch.setChecked(isWebServerSSLEnable);
        mySqlSwitch.setChecked(isMySqlEnable);
        sshSwitch.setChecked(isSSHServiceEnable);
        rsyncSwitch.setChecked(isRsyncServiceEnable);

        // Each of tags 0 to 10 is used exactly once, so a single listener class serves all eleven
        // switches with a distinct tag for each.
        windowFileSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(
                this,
                4));
        macFileSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(
                this,
                6));
        nfsSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(
                this,
                7));
        ftpSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(
                this,
                8));
        webDAVSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(
                this,
                9));
        webDAVSSLSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(
                this,
                10));
        webServerSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(
                this,
                0));
        webServerSSLSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(
                this,
                1));
        mySqlSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(
                this,
                2));
        sshSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(
                this,
                3));
        rsyncSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(
                this,
                5));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131492993);
        toolbar = findViewById(2131298142);
        windowFileSwitch = findViewById(2131297839);
        macFileSwitch = findViewById(2131297829);
        nfsSwitch = findViewById(2131297831);
        ftpSwitch = findViewById(2131297828);
        webDAVSwitch = findViewById(2131297836);
        webDAVSSLSwitch = findViewById(2131297835);
        webServerSwitch = findViewById(2131297838);
        webServerSSLSwitch = findViewById(2131297837);
        mySqlSwitch = findViewById(2131297830);
        sshSwitch = findViewById(2131297833);
        rsyncSwitch = findViewById(2131297832);

        webServerGroup = findViewById(2131298232);
        webServerSSLGroup = findViewById(2131298237);
        mySqlGroup = findViewById(2131297429);

        View rootView = findViewById(android.R.id.content);
        InsetsListener insetsListener = ViewInsets.create(rootView, "view", 0);
        InsetsCompat.setInsetsListener(rootView, insetsListener);

        toolbar.setTitle(2131888002);
        toolbar.setNavigationIcon(2131231148);
        toolbar.inflateMenu(2131623950);
        toolbar.setOnMenuItemClickListener(new MenuClickHandler(12, this));
        toolbar.setNavigationOnClickListener(new ViewClickHandler(11, this));

        // The session is refreshed before the firmware version is read, and an empty version
        // closes the screen.
        SessionStore.session.refresh();
        final String version = SessionStore.getFirmwareVersion();
        if (version.isEmpty()) {
            // finish only schedules the close, so this call still goes on to initViewModel below.
            this.finish();
        } else {
            // Some services are hidden depending on the firmware version
            if (VersionUtils.checkVersion(
                    "3.5.0.A000", version)) {
                // 8 is View.GONE, so the switch and its group take up no space in the layout.
                mySqlSwitch.setVisibility(8);
                mySqlGroup.setVisibility(8);
            }
            if (VersionUtils.checkVersion(
                    "4.0.0.A000", version)) {
                webServerSwitch.setVisibility(8);
                webServerGroup.setVisibility(8);
                webServerSSLSwitch.setVisibility(8);
                webServerSSLGroup.setVisibility(8);
            }
        }

        // Created last, after the views exist. onResume then triggers the first fetch.
        this.initViewModel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the settings reload each time, subject to the
        // loading guard.
        this.refreshSettings();
    }
}
