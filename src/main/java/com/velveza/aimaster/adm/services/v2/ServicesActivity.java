/*
 * Second services screen: six switches, each turning one NAS service on or off, and a WebDAV row
 * that opens WebDavActivity. onCreate builds the ServicesBinding by hand, throwing if any required
 * child view is missing, and then wires pull-to-refresh, the switch icons and two observers on the
 * view model. Reloads go through reloadServices. showSettings sets the switches with their
 * listeners detached and then attaches them again; onCheckedChanged sends one service name to
 * setServiceStatus. showServiceResult closes the progress and reloads after a failure. While a
 * postponed refresh is pending, both switch changes and WebDAV clicks are ignored.
 */
package com.velveza.aimaster.adm.services.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.services.v2.viewmodel.ServicesViewModel;
import com.velveza.aimaster.adm.services.webdav.WebDavActivity;
import com.velveza.component.PostponeSwipeRefreshLayout;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.services.data.ServicesSettings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.DataResult;
import unnamed.Failure;
import unnamed.ServicesBinding;

public final class ServicesActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
   public static final int DEFAULT_FLAGS;
   /**
    * Null until onCreate builds it; every handler below reads views through it.
    */
   public ServicesBinding binding;
   public final ViewModelLazy<ServicesViewModel> viewModelDelegate;

   static {
      DEFAULT_FLAGS = 0;
   }

   public ServicesActivity() {
      kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> factoryProducer = () -> this.getDefaultViewModelProviderFactory();
      // ViewModelLazy calls the store, factory and extras producers only on the first
      // getViewModel. Creating it in the constructor therefore asks nothing of the activity yet,
      // and the instance comes from the activity's store.
      this.viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ServicesViewModel.class), () -> this.getViewModelStore(), factoryProducer,
         () -> this.getDefaultViewModelCreationExtras());
   }

   public final ServicesViewModel getViewModel() {
      return (ServicesViewModel)this.viewModelDelegate.getValue();
   }

   /**
    * onResume passes true and gets postponeRefreshing; a pull to refresh or a failed change passes
    * false and shows the spinner at once. A load is requested in both cases.
    */
   public final void reloadServices(boolean postpone) {
      if (postpone) {
         ((PostponeSwipeRefreshLayout)this.binding.refreshLayout).postponeRefreshing();
      } else {
         ((PostponeSwipeRefreshLayout)this.binding.refreshLayout).setRefreshing(true);
      }

      this.getViewModel().loadSettings();
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // During a pending refresh the change is dropped: no progress and no request, and the switch
      // keeps its new checked state until the next settings result sets it.
      if (((PostponeSwipeRefreshLayout)this.binding.refreshLayout).isRefreshPending()) {
         return;
      }
      // Progress is shown before the source is known; the fallback at the end dismisses it when no
      // switch matches.
      this.showProgress(this.getString(2131887798));
      // The names sent here line up with the settings fields used in showSettings: windows with
      // smb, mac with afp, and the rest by the same name.
      if (buttonView.equals((SwitchCompat)this.binding.windowsSwitch)) {
         this.getViewModel().setServiceStatus("windows", isChecked);
         return;
      }
      if (buttonView.equals((SwitchCompat)this.binding.macSwitch)) {
         this.getViewModel().setServiceStatus("mac", isChecked);
         return;
      }
      if (buttonView.equals((SwitchCompat)this.binding.nfsSwitch)) {
         this.getViewModel().setServiceStatus("nfs", isChecked);
         return;
      }
      if (buttonView.equals((SwitchCompat)this.binding.ftpSwitch)) {
         this.getViewModel().setServiceStatus("ftp", isChecked);
         return;
      }
      if (buttonView.equals((SwitchCompat)this.binding.terminalSwitch)) {
         this.getViewModel().setServiceStatus("terminal", isChecked);
         return;
      }
      if (buttonView.equals((SwitchCompat)this.binding.rsyncSwitch)) {
         this.getViewModel().setServiceStatus("rsync", isChecked);
         return;
      }
      // Reached only for a view that is none of the six switches; closing the progress here keeps
      // it from staying open with no request behind it.
      this.dismissProgress();
   }

   @Override
   public void onClick(View v) {
      // Only the WebDAV row is registered with this click listener in onCreate; clicks are ignored
      // while a refresh is pending.
      if (!((PostponeSwipeRefreshLayout)this.binding.refreshLayout).isRefreshPending()) {
         if (Intrinsics.areEqual(v, (ConstraintLayout)this.binding.webDavLayout)) {
            this.startActivity(new Intent(this, WebDavActivity.class));
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated with no parent and not attached; setContentView attaches it once every required
      // view has been found.
      View view = this.getLayoutInflater().inflate(2131492993, null, false);
      // missingId always holds the id being looked up, and it moves to the next id before each
      // lookup. When a lookup returns null, the code falls through to the throw with the id that
      // failed, so the message names the exact view that is missing.
      int missingId = 2131296370;
      SwitchCompat macSwitch = (SwitchCompat)ViewBindings.findChildViewById(view, 2131296370);
      if (macSwitch != null) {
         missingId = 2131297024;
         SwitchCompat ftpSwitch = (SwitchCompat)ViewBindings.findChildViewById(view, 2131297024);
         if (ftpSwitch != null) {
            missingId = 2131297483;
            SwitchCompat nfsSwitch = (SwitchCompat)ViewBindings.findChildViewById(view, 2131297483);
            if (nfsSwitch != null) {
               missingId = 2131297678;
               PostponeSwipeRefreshLayout refreshLayout = (PostponeSwipeRefreshLayout)ViewBindings.findChildViewById(view, 2131297678);
               if (refreshLayout != null) {
                  missingId = 2131297767;
                  SwitchCompat rsyncSwitch = (SwitchCompat)ViewBindings.findChildViewById(view, 2131297767);
                  if (rsyncSwitch != null) {
                     missingId = 2131297803;
                     // The scroll view, the image view and the second text view are only checked
                     // for presence; they are not kept in the binding.
                     if ((ScrollView)ViewBindings.findChildViewById(view, 2131297803) != null) {
                        missingId = 2131297965;
                        SwitchCompat windowsSwitch = (SwitchCompat)ViewBindings.findChildViewById(view, 2131297965);
                        if (windowsSwitch != null) {
                           missingId = 2131298096;
                           SwitchCompat terminalSwitch = (SwitchCompat)ViewBindings.findChildViewById(view, 2131298096);
                           if (terminalSwitch != null) {
                              missingId = 2131298179;
                              Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, 2131298179);
                              if (toolbar != null) {
                                 missingId = 2131298278;
                                 if ((ImageView)ViewBindings.findChildViewById(view, 2131298278) != null) {
                                    missingId = 2131298279;
                                    ConstraintLayout webDavLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, 2131298279);
                                    if (webDavLayout != null) {
                                       missingId = 2131298280;
                                       TextView webDavText = (TextView)ViewBindings.findChildViewById(view, 2131298280);
                                       if (webDavText != null) {
                                          missingId = 2131298281;
                                          if ((TextView)ViewBindings.findChildViewById(view, 2131298281) != null) {
                                             // The inflated view is itself the root, and it must
                                             // be a LinearLayout for this cast.
                                             LinearLayout rootLayout = (LinearLayout)view;
                                             ServicesBinding newBinding = new ServicesBinding();
                                             newBinding.root = rootLayout;
                                             newBinding.macSwitch = macSwitch;
                                             newBinding.ftpSwitch = ftpSwitch;
                                             newBinding.nfsSwitch = nfsSwitch;
                                             newBinding.refreshLayout = refreshLayout;
                                             newBinding.rsyncSwitch = rsyncSwitch;
                                             newBinding.windowsSwitch = windowsSwitch;
                                             newBinding.terminalSwitch = terminalSwitch;
                                             newBinding.toolbar = toolbar;
                                             newBinding.webDavLayout = webDavLayout;
                                             newBinding.webDavText = webDavText;
                                             // The binding is set before setContentView and before
                                             // the observers, because their callbacks read it.
                                             this.binding = newBinding;
                                             this.setContentView(rootLayout);
                                             LinearLayout root = (LinearLayout)this.binding.root;
                                             androidx.core.view.OnApplyWindowInsetsListener bottomMarginPadding = (v, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); v.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; };
                                             // The system bar insets become padding on the root,
                                             // so content stays clear of the status and navigation
                                             // bars.
                                             ViewCompat.setOnApplyWindowInsetsListener(root, bottomMarginPadding);
                                             ((Toolbar)this.binding.toolbar).setTitle(2131888055);
                                             ((Toolbar)this.binding.toolbar).setNavigationIcon(2131231166);
                                             ((Toolbar)this.binding.toolbar)
                                                .setNavigationOnClickListener(v -> this.getOnBackPressedDispatcher().onBackPressed());
                                             ((PostponeSwipeRefreshLayout)this.binding.refreshLayout)
                                                .setColorSchemeResources(2131099933, 2131099934);
                                             ((PostponeSwipeRefreshLayout)this.binding.refreshLayout)
                                                .setProgressBackgroundColorSchemeResource(2131101104);
                                             ((PostponeSwipeRefreshLayout)this.binding.refreshLayout)
                                                .setOnRefreshListener(() -> this.reloadServices(false));
                                             // Each switch gets its own icon, sized by
                                             // setSwitchIcon.
                                             setSwitchIcon((SwitchCompat)this.binding.windowsSwitch, 2131231246);
                                             setSwitchIcon((SwitchCompat)this.binding.macSwitch, 2131231242);
                                             setSwitchIcon((SwitchCompat)this.binding.nfsSwitch, 2131231244);
                                             setSwitchIcon((SwitchCompat)this.binding.ftpSwitch, 2131231243);
                                             setSwitchIcon((SwitchCompat)this.binding.terminalSwitch, 2131231247);
                                             setSwitchIcon((SwitchCompat)this.binding.rsyncSwitch, 2131231245);
                                             ((ConstraintLayout)this.binding.webDavLayout).setOnClickListener(this);
                                             // Settings results go to showSettings and change
                                             // answers go to showServiceResult; with this activity
                                             // as owner, LiveData delivers them only while it is
                                             // started.
                                             MutableLiveData<Object> portStatus = this.getViewModel().settingsLiveData;
                                             portStatus.observe(this, result -> this.showSettings(result));
                                             MutableLiveData<Object> securedPortStatus = this.getViewModel().portStatusLiveData;
                                             securedPortStatus.observe(this, result -> this.showServiceResult(result));
                                             return;
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // For example, a layout without the rsync switch leaves missingId at that switch's id, and
      // the message ends with its full resource name.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   /**
    * A loaded settings result: switches take the NAS state with no listener attached (so nothing
    * is sent back), then listen again. A failure is shown as an error.
    */
   public final void showSettings(Object result) {
      ((PostponeSwipeRefreshLayout)this.binding.refreshLayout).setRefreshing(false);
      // The refresh spinner stops for every result, but the switches change only for a DataResult
      // that carries ServicesSettings. Other successes are ignored.
      if (result instanceof DataResult && ((DataResult)result).data instanceof ServicesSettings) {
         ServicesSettings data = (ServicesSettings)((DataResult)result).data;
         // The two arrays are paired by index, so the switch order and the state order must stay
         // the same.
         SwitchCompat[] switches = {this.binding.windowsSwitch, this.binding.macSwitch, this.binding.nfsSwitch,
            this.binding.ftpSwitch, this.binding.terminalSwitch, this.binding.rsyncSwitch};
         boolean[] states = {data.isSmbEnable(), data.isAfpEnable(), data.isNfsEnable(), data.isFtpEnable(),
            data.isTerminalEnable(), data.isRsyncEnable()};
         for (int i = 0; i < switches.length; i++) {
            // Without the listener, setChecked would reach onCheckedChanged and send the loaded
            // value back to the NAS as a change.
            switches[i].setOnCheckedChangeListener(null);
            switches[i].setChecked(states[i]);
            switches[i].setOnCheckedChangeListener(this);
         }
         // WebDAV has no switch on this screen; its state is shown only as enabled or disabled
         // text.
         this.binding.webDavText.setText(data.isWebdavEnable() ? R.string.enabled : R.string.disabled);
      } else if (result instanceof Failure) {
         this.showError(((Failure)result).code, ((Failure)result).message);
      }
   }

   /**
    * The answer to a switch change: progress closes; a failure is shown and the settings reload so
    * the switches show the NAS state again.
    */
   public final void showServiceResult(Object result) {
      // The progress closes for every answer, whether success or failure.
      this.dismissProgress();
      if (result instanceof Failure) {
         this.showError(((Failure)result).code, ((Failure)result).message);
         // Reloading with the spinner sets the switches back to the NAS state, undoing the user's
         // change that failed.
         this.reloadServices(false);
      }
   }

   // setCompoundDrawables draws using the drawable's bounds, so they are set by hand: a 24 dp icon
   // with 16 dp padding.
   public static void setSwitchIcon(SwitchCompat compat, int iconId) {
      // With a null context or a missing drawable, nothing is changed. Example: at density 2.0 the
      // icon is 48 by 48 px with 32 px padding; at 1.5 it is 36 px with 24 px padding.
      android.content.Context context = compat.getContext();
      if (context != null) {
         Drawable icon = context.getDrawable(iconId);
         if (icon == null) {
            return;
         }
         float scale = context.getResources().getDisplayMetrics().density;
         int iconSize = Math.round(24 * scale);
         icon.setBounds(0, 0, iconSize, iconSize);
         compat.setCompoundDrawables(icon, null, null, null);
         compat.setCompoundDrawablePadding(Math.round(16 * scale));
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Each resume reloads through postponeRefreshing, and the switches ignore changes until that
      // refresh is no longer pending.
      this.reloadServices(true);
   }
}
