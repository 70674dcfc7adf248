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

import java.util.WeakHashMap;

import unnamed.ClickHandler5;
import unnamed.FragmentInitialBinding;
import unnamed.FunctionObserver;
import unnamed.InsetsCompat2;
import unnamed.MultiCallback2;
import unnamed.MultiCallback3;
import unnamed.ServicesStatusObserver;
import unnamed.ServicesViewModelProducer;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.j5;
import unnamed.je4;
import unnamed.lu2;
import unnamed.qe2;
import unnamed.rx5;

/**
 * Handles its own switch changes and the WebDAV row click. State comes from the view model, and
 * observers are registered in onCreate.
 */
public final class ServicesActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
   public static final int DEFAULT_FLAGS;
   public FragmentInitialBinding binding;
   public final j5 viewModelDelegate;

   static {
      DEFAULT_FLAGS = 0;
   }

   public ServicesActivity() {
      ServicesViewModelProducer factoryProducer = new ServicesViewModelProducer(this, 0);
      this.viewModelDelegate = new j5(je4.a(ServicesViewModel.class), new ServicesViewModelProducer(this, 1), factoryProducer,
         new ServicesViewModelProducer(this, 2));
   }

   /**
    * Every access goes through viewModelDelegate, which was built in the constructor from the
    * three producers.
    */
   public final ServicesViewModel getViewModel() {
      return (ServicesViewModel)this.viewModelDelegate.getValue();
   }

   /**
    * onResume passes true. Passing false shows the refresh spinner immediately.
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
      // While a refresh is pending, toggles send nothing and no progress is shown.
      if (((PostponeSwipeRefreshLayout)this.binding.refreshLayout).isRefreshPending()) {
         return;
      }
      // Progress is shown before the switch is matched. Each matched branch leaves it open for the
      // service request.
      this.showProgress(this.getString(2131887798));
      // The service key strings sent here must match what setServiceStatus expects. The Windows
      // switch maps to "windows" and the Mac switch to "mac".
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
      // No known switch matched, so the progress opened above is closed here.
      this.dismissProgress();
   }

   @Override
   public void onClick(View v) {
      // The WebDAV row ignores taps while a refresh is pending.
      if (!((PostponeSwipeRefreshLayout)this.binding.refreshLayout).isRefreshPending()) {
         if (qe2.a(v, (ConstraintLayout)this.binding.webDavLayout)) {
            this.startActivity(new Intent(this, WebDavActivity.class));
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The view is inflated without a parent and attached later through setContentView.
      View view = this.getLayoutInflater().inflate(2131492993, null, false);
      // missingId always holds the id currently being looked up. When a lookup fails, the
      // exception below names that view.
      int missingId = 2131296370;
      SwitchCompat compat = (SwitchCompat)ViewFinder.findChildViewById(view, 2131296370);
      if (compat != null) {
         missingId = 2131297024;
         SwitchCompat compat1 = (SwitchCompat)ViewFinder.findChildViewById(view, 2131297024);
         if (compat1 != null) {
            missingId = 2131297483;
            SwitchCompat compat2 = (SwitchCompat)ViewFinder.findChildViewById(view, 2131297483);
            if (compat2 != null) {
               missingId = 2131297678;
               PostponeSwipeRefreshLayout layout = (PostponeSwipeRefreshLayout)ViewFinder.findChildViewById(view, 2131297678);
               if (layout != null) {
                  missingId = 2131297767;
                  SwitchCompat compat3 = (SwitchCompat)ViewFinder.findChildViewById(view, 2131297767);
                  if (compat3 != null) {
                     missingId = 2131297803;
                     // This ScrollView, the ImageView and the last TextView must exist, but they
                     // are not stored in the binding.
                     if ((ScrollView)ViewFinder.findChildViewById(view, 2131297803) != null) {
                        missingId = 2131297965;
                        SwitchCompat compat4 = (SwitchCompat)ViewFinder.findChildViewById(view, 2131297965);
                        if (compat4 != null) {
                           missingId = 2131298096;
                           SwitchCompat compat5 = (SwitchCompat)ViewFinder.findChildViewById(view, 2131298096);
                           if (compat5 != null) {
                              missingId = 2131298179;
                              Toolbar toolbar = (Toolbar)ViewFinder.findChildViewById(view, 2131298179);
                              if (toolbar != null) {
                                 missingId = 2131298278;
                                 if ((ImageView)ViewFinder.findChildViewById(view, 2131298278) != null) {
                                    missingId = 2131298279;
                                    ConstraintLayout layout1 = (ConstraintLayout)ViewFinder.findChildViewById(view, 2131298279);
                                    if (layout1 != null) {
                                       missingId = 2131298280;
                                       TextView view1 = (TextView)ViewFinder.findChildViewById(view, 2131298280);
                                       if (view1 != null) {
                                          missingId = 2131298281;
                                          if ((TextView)ViewFinder.findChildViewById(view, 2131298281) != null) {
                                             // The layout root must be a LinearLayout, or this
                                             // cast throws ClassCastException.
                                             LinearLayout layout2 = (LinearLayout)view;
                                             // The ids were looked up in layout order, so the
                                             // binding fields do not follow the compat numbering.
                                             // compat is the Mac switch and compat4 is the Windows
                                             // switch.
                                             FragmentInitialBinding newBinding = new FragmentInitialBinding(0);
                                             newBinding.root = layout2;
                                             newBinding.macSwitch = compat;
                                             newBinding.ftpSwitch = compat1;
                                             newBinding.nfsSwitch = compat2;
                                             newBinding.refreshLayout = layout;
                                             newBinding.rsyncSwitch = compat3;
                                             newBinding.windowsSwitch = compat4;
                                             newBinding.terminalSwitch = compat5;
                                             newBinding.toolbar = toolbar;
                                             newBinding.webDavLayout = layout1;
                                             newBinding.webDavText = view1;
                                             this.binding = newBinding;
                                             this.setContentView(layout2);
                                             LinearLayout root = (LinearLayout)this.binding.root;
                                             InsetsCompat2 bottomMarginPadding = new InsetsCompat2(15, 1);
                                             WeakHashMap viewMap = ViewCompatState.viewMap;
                                             rx5.l(root, bottomMarginPadding);
                                             ((Toolbar)this.binding.toolbar).setTitle(2131888055);
                                             ((Toolbar)this.binding.toolbar).setNavigationIcon(2131231166);
                                             ((Toolbar)this.binding.toolbar)
                                                .setNavigationOnClickListener(new ClickHandler5(11, this));
                                             ((PostponeSwipeRefreshLayout)this.binding.refreshLayout)
                                                .setColorSchemeResources(2131099933, 2131099934);
                                             ((PostponeSwipeRefreshLayout)this.binding.refreshLayout)
                                                .setProgressBackgroundColorSchemeResource(2131101104);
                                             ((PostponeSwipeRefreshLayout)this.binding.refreshLayout)
                                                .setOnRefreshListener(new MultiCallback2(22, this));
                                             MultiCallback3.setSwitchIcon((SwitchCompat)this.binding.windowsSwitch, 2131231246);
                                             MultiCallback3.setSwitchIcon((SwitchCompat)this.binding.macSwitch, 2131231242);
                                             MultiCallback3.setSwitchIcon((SwitchCompat)this.binding.nfsSwitch, 2131231244);
                                             MultiCallback3.setSwitchIcon((SwitchCompat)this.binding.ftpSwitch, 2131231243);
                                             MultiCallback3.setSwitchIcon((SwitchCompat)this.binding.terminalSwitch, 2131231247);
                                             MultiCallback3.setSwitchIcon((SwitchCompat)this.binding.rsyncSwitch, 2131231245);
                                             ((ConstraintLayout)this.binding.webDavLayout).setOnClickListener(this);
                                             // Port status and secured port status each get their
                                             // own observer. Both observers live only as long as
                                             // this activity.
                                             lu2 portStatus = this.getViewModel().portStatus;
                                             ServicesStatusObserver observer = new ServicesStatusObserver(this, 0);
                                             portStatus.e(this, new FunctionObserver(19, observer));
                                             lu2 securedPortStatus = this.getViewModel().securedPortStatus;
                                             ServicesStatusObserver securedObserver = new ServicesStatusObserver(this, 1);
                                             securedPortStatus.e(this, new FunctionObserver(19, securedObserver));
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
      // Reached only when a required view is null. getResourceName turns the numeric id into a
      // readable name for the error.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Reloads on every resume. Passing true postpones the spinner instead of showing it at once.
      this.reloadServices(true);
   }
}
