/*
 * Shows on/off switches for NAS services and keeps them matched with the settings held by
 * ServicesViewModel. onCreate finds the views and hides the MySQL and web server rows for some NAS
 * versions. It then calls initViewModel, which registers two observers: settings results go to
 * showSettings and applySettings, and per-switch answers go to showServiceResult. onResume, the
 * toolbar menu item and a failed switch change all go through syncSwitches. It detaches every
 * switch listener before asking for a reload, and applySettings attaches them again only after
 * setting the checked states, so a load does not write the same values back.
 */
package com.velveza.aimaster.adm.services.v1;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.services.data.ServicesSettings;
import com.velveza.aimaster.adm.services.v1.viewmodel.ServicesViewModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.R;

import unnamed.DataResult;
import unnamed.Failure;
import unnamed.InitialSetupFormatKt;
import unnamed.ResultFactory;
import unnamed.ServiceSwitchListener;

/**
 * The switch, toolbar and section fields are null until onCreate has found them.
 */
public class ServiceActivity extends BaseActivity {
   public ServicesViewModel viewModel;
   public SwitchCompat smbSwitch;
   public SwitchCompat afpSwitch;
   public SwitchCompat nfsSwitch;
   public SwitchCompat ftpSwitch;
   public SwitchCompat webServerSwitch;
   public SwitchCompat webServerSslSwitch;
   public SwitchCompat webdavSwitch;
   public SwitchCompat webdavSslSwitch;
   public SwitchCompat mysqlSwitch;
   public SwitchCompat terminalSwitch;
   public SwitchCompat rsyncSwitch;
   public Toolbar toolbar;
   public View webServerSection;
   public View webServerSslSection;
   public View mysqlSection;
   /**
    * Kept as a field so the same observer object is registered for the view model's status
    * results.
    */
   public final Observer<Object> loadSettingsTask = result -> this.showServiceResult(result);
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
   }

   public final void syncSwitches() {
      // Creates the view model, and with it the observers, only if initViewModel has not run yet,
      // so this path never registers them twice.
      if (this.viewModel == null) {
         this.initViewModel();
      }

      // The value is null before the first load has posted anything, and in that case a load is
      // started.
      ResultFactory response = (ResultFactory)this.viewModel.settings.getValue();
      // A load already in progress is not restarted
      if (response != null && response.isLoading()) {
         return;
      }

      // Each listener is removed before loading, so the setChecked calls in applySettings run with
      // no listener and send nothing to the NAS.
      this.showDefaultProgress();
      this.smbSwitch.setOnCheckedChangeListener(null);
      this.afpSwitch.setOnCheckedChangeListener(null);
      this.nfsSwitch.setOnCheckedChangeListener(null);
      this.ftpSwitch.setOnCheckedChangeListener(null);
      this.webdavSwitch.setOnCheckedChangeListener(null);
      this.webdavSslSwitch.setOnCheckedChangeListener(null);
      this.webServerSwitch.setOnCheckedChangeListener(null);
      this.webServerSslSwitch.setOnCheckedChangeListener(null);
      this.mysqlSwitch.setOnCheckedChangeListener(null);
      this.terminalSwitch.setOnCheckedChangeListener(null);
      this.rsyncSwitch.setOnCheckedChangeListener(null);
      // The answer arrives through the settings observer registered in initViewModel.
      this.viewModel.loadSettings();
   }

   public final void initViewModel() {
      ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
      // The key built below matches the one ViewModelProvider.get(Class) uses. Code that looks the
      // view model up by class therefore gets this same instance, and it lives in the activity's
      // store across configuration changes.
      ViewModelProvider provider = new ViewModelProvider(this.getViewModelStore(), factory, this.getDefaultViewModelCreationExtras());
      Class<ServicesViewModel> modelClass = ServicesViewModel.class;
      String className = modelClass.getCanonicalName();
      // getCanonicalName returns null for local and anonymous classes, and such a class cannot
      // supply the key.
      if (className == null) {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
      }
      (this.viewModel = (ServicesViewModel)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass))
         .settings.observe(this, result -> this.showSettings((ResultFactory)result));
      // Both observers use this activity as the lifecycle owner, so they receive results only
      // while it is started.
      this.viewModel.status.observe(this, this.loadSettingsTask);
   }

   public final void applySettings(ServicesSettings data) {
      // Null data changes nothing, so switches whose listeners syncSwitches removed stay without
      // listeners.
      if (data == null) {
         return;
      }
      // The checked states are set first, while the listeners are still detached; attaching
      // afterwards keeps these calls from reaching the NAS.
      this.smbSwitch.setChecked(data.isSmbEnable());
      this.afpSwitch.setChecked(data.isAfpEnable());
      this.nfsSwitch.setChecked(data.isNfsEnable());
      this.ftpSwitch.setChecked(data.isFtpEnable());
      this.webdavSwitch.setChecked(data.isWebdavEnable());
      this.webdavSslSwitch.setChecked(data.isWebdavSslEnable());
      this.webServerSwitch.setChecked(data.isWebServerEnable());
      this.webServerSslSwitch.setChecked(data.isWebServerSslEnable());
      this.mysqlSwitch.setChecked(data.isMySqlEnable());
      this.terminalSwitch.setChecked(data.isTerminalEnable());
      this.rsyncSwitch.setChecked(data.isRsyncEnable());
      // Each switch gets a ServiceSwitchListener with its own index; the values 0 to 10 each
      // appear exactly once, in an order different from the switch order.
      this.smbSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(this, 4));
      this.afpSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(this, 6));
      this.nfsSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(this, 7));
      this.ftpSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(this, 8));
      this.webdavSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(this, 9));
      this.webdavSslSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(this, 10));
      this.webServerSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(this, 0));
      this.webServerSslSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(this, 1));
      this.mysqlSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(this, 2));
      this.terminalSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(this, 3));
      this.rsyncSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(this, 5));
   }

   /**
    * A settings answer: a success closes the progress and applies the data; a loading result with
    * data applies it and keeps the progress; an error is shown.
    */
   public final void showSettings(ResultFactory serviceResult) {
      // A loading result without data, or a result that is none of the three kinds, changes
      // nothing on screen.
      if (serviceResult.isSuccess()) {
         this.dismissProgress();
         this.applySettings((ServicesSettings)serviceResult.data);
      } else if (serviceResult.isLoading() && serviceResult.data != null) {
         this.applySettings((ServicesSettings)serviceResult.data);
      } else if (serviceResult.isError()) {
         this.showError(serviceResult.code, serviceResult.message);
      }
   }

   /**
    * The answer to one switch change: a success closes the progress; a failure reloads the
    * switches from the NAS and shows the error.
    */
   public final void showServiceResult(Object result) {
      // Results of any other type are ignored, and the progress stays open.
      if (result instanceof DataResult) {
         this.dismissProgress();
      } else if (result instanceof Failure) {
         // The reload brings back the NAS state for the switch the user just flipped; syncSwitches
         // skips it when a load is already running, and the error is shown either way.
         this.syncSwitches();
         this.showError(((Failure)result).code, ((Failure)result).message);
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout is inflated by resource id before any findViewById, so every lookup below
      // searches that layout.
      this.setContentView(2131492992);
      this.toolbar = (Toolbar)this.findViewById(2131298179);
      this.smbSwitch = (SwitchCompat)this.findViewById(2131297876);
      this.afpSwitch = (SwitchCompat)this.findViewById(2131297866);
      this.nfsSwitch = (SwitchCompat)this.findViewById(2131297868);
      this.ftpSwitch = (SwitchCompat)this.findViewById(2131297865);
      this.webdavSwitch = (SwitchCompat)this.findViewById(2131297873);
      this.webdavSslSwitch = (SwitchCompat)this.findViewById(2131297872);
      this.webServerSwitch = (SwitchCompat)this.findViewById(2131297875);
      this.webServerSslSwitch = (SwitchCompat)this.findViewById(2131297874);
      this.mysqlSwitch = (SwitchCompat)this.findViewById(2131297867);
      this.terminalSwitch = (SwitchCompat)this.findViewById(2131297870);
      this.rsyncSwitch = (SwitchCompat)this.findViewById(2131297869);
      this.webServerSection = this.findViewById(2131298282);
      this.webServerSslSection = this.findViewById(2131298287);
      this.mysqlSection = this.findViewById(2131297454);
      View content = this.findViewById(android.R.id.content);
      // The system bar insets become padding on the content view, so the screen is not drawn under
      // the status or navigation bar.
      androidx.core.view.OnApplyWindowInsetsListener insets = (v, windowInsets) -> { Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()); v.setPadding(bars.left, bars.top, bars.right, bars.bottom); return windowInsets; };
      ViewCompat.setOnApplyWindowInsetsListener(content, insets);
      this.toolbar.setTitle(2131888055);
      this.toolbar.setNavigationIcon(2131231166);
      this.toolbar.inflateMenu(2131623950);
      // Only the menu_op1 item reloads, and the listener returns false for every item.
      this.toolbar.setOnMenuItemClickListener(item -> { if (item.getItemId() == R.id.menu_op1) { this.syncSwitches(); } return false; });
      this.toolbar.setNavigationOnClickListener(v -> this.getOnBackPressedDispatcher().onBackPressed());
      // An empty session version ends the screen; finish does not return from onCreate, so
      // initViewModel below still runs.
      if (LoginSession.getVersion().isEmpty()) {
         this.finish();
      } else {
         // The MySQL switch and its section are hidden when isVersionNewerWithSuffix holds for
         // "3.5.0.A000" and the session version.
         if (InitialSetupFormatKt.isVersionNewerWithSuffix("3.5.0.A000", LoginSession.getVersion())) {
            this.mysqlSwitch.setVisibility(View.GONE);
            this.mysqlSection.setVisibility(View.GONE);
         }

         // This check is independent of the one above, so a version that meets both hides the
         // MySQL rows and the web server rows.
         if (InitialSetupFormatKt.isVersionNewerWithSuffix("4.0.0.A000", LoginSession.getVersion())) {
            this.webServerSwitch.setVisibility(View.GONE);
            this.webServerSection.setVisibility(View.GONE);
            this.webServerSslSwitch.setVisibility(View.GONE);
            this.webServerSslSection.setVisibility(View.GONE);
         }
      }

      // Called last, after all views are assigned, because the observers it registers write to the
      // switches.
      this.initViewModel();
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Every resume asks for a fresh load, which keeps the switches current after the user
      // returns from elsewhere.
      this.syncSwitches();
   }
}
