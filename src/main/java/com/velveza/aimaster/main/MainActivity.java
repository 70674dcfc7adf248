/*
 * Runs the main screen after login: a toolbar with the server name and logo, a bottom navigation
 * over two hosted fragments, and an options menu for NAS actions and external devices. Menu
 * actions call MainViewModel, and each result returns through a LiveData observer registered in
 * initViewModel. Beep and eject results go to whichever callback field was set just before the
 * request. After each device-list result the list is reloaded 5 seconds later, rebuilding the
 * device submenu and deviceMap. First-run guides run one step per dispatchPendingPrompt call, and
 * each showcase listener calls it again when its showcase ends.
 */
package com.velveza.aimaster.main;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.log.LogActivity;
import com.velveza.aimaster.adm.settings.LEDActivity;
import com.velveza.aimaster.adm.settings.firmwareupdate.data.NewFirmwareStatus;
import com.velveza.aimaster.bean.ExternalDeviceData;
import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.aimaster.main.data.ExternalDevice;
import com.velveza.aimaster.main.viewmodel.MainViewModel;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.AiMasterSettingsDialog;
import unnamed.DialogUtils;
import unnamed.GuidePreferences;
import unnamed.DataResult;
import unnamed.Failure;
import unnamed.PushManager;
import unnamed.Showcase;
import unnamed.ShowcaseTarget;
import unnamed.StorageOverviewFragment;

public class MainActivity extends BaseActivity {
    public Toolbar toolbar;
    /**
     * Handler and task for the one-second countdown ticks; initCountdown creates both, and a
     * successful cancel sets both back to null.
     */
    public Handler countdownHandler;
    /**
     * Handler and one reused Runnable for the delayed device-list reload; reusing a single
     * Runnable lets cancelUpdateCheck drop every pending post with one removeCallbacks call.
     */
    public Handler delayHandler;
    public Runnable countdownTask;
    public Runnable delayTask;
    public AlertDialog countdownDialog;
    /**
     * Seconds left on the countdown dialog: initCountdown sets it to 60 and each tick lowers it by
     * one.
     */
    public int countdownSeconds;
    public StorageOverviewFragment homeFragment;
    public Dialog loginDialog;
    /**
     * The fragment on screen; switchFragment hides it before showing another, and onResume reads
     * it to re-select the matching bottom tab.
     */
    public Fragment currentFragment;
    public MainViewModel viewModel;
    public AdmFragment listFragment;
    public MenuItem optionalItem;
    public MenuItem deviceMenu;
    /**
     * Maps each device name, which is also its submenu item title, to its ExternalDeviceData; it
     * is kept in step with the device submenu so a tapped item can be looked up by its title.
     */
    public HashMap deviceMap;
    /**
     * The showcase currently built, whichever guide made it last; both dismiss handlers finish
     * this one.
     */
    public Showcase showcase;
    /**
     * True while a redirect from an intent is being handled; both showcases return early while it
     * is set, until onActivityResult clears it.
     */
    public boolean redirected = false;
    /**
     * True from when the toolbar showcase is queued until its listener's onEnded; while set,
     * pushUpdateDataToFragment leaves the badge alone.
     */
    public boolean toolbarShowcaseActive = false;
    /**
     * True from when the bottom showcase is queued until its listener's onEnded; it holds back
     * both the toolbar showcase and the update badge.
     */
    public boolean bottomShowcaseActive = false;
    public ImageView btnLogout;
    public BottomNavigationView bottomNavigation;
    // Members the current helpers use: the pre-task dialogs and result callbacks read the
    // back-press dialog, the bottom navigation reaches the two hosted fragments
    // through the lazies, and the account dialog is kept so a second tap does not open another.
    public static final int SELECTED_NONE = -1;
    public androidx.appcompat.app.AlertDialog backPressCallback;
    public AiMasterSettingsDialog settingsDialog;
    /**
     * Returns listFragment and creates it only when still null, so the lazy and the field share
     * one instance; the second lazy does the same for homeFragment.
     */
    public final Lazy lazyAdmFragment = LazyKt.lazy(new Function0<AdmFragment>() {
        @Override
        public AdmFragment invoke() {
            if (MainActivity.this.listFragment == null) {
                MainActivity.this.listFragment = new AdmFragment();
            }
            return MainActivity.this.listFragment;
        }
    });
    public final Lazy lazyPretaskSecond = LazyKt.lazy(new Function0<StorageOverviewFragment>() {
        @Override
        public StorageOverviewFragment invoke() {
            if (MainActivity.this.homeFragment == null) {
                MainActivity.this.homeFragment = new StorageOverviewFragment();
            }
            return MainActivity.this.homeFragment;
        }
    });

    /**
     * The observers and the navigation listener are final fields built from anonymous classes that
     * call back into this activity, so they are set up here.
     */
    public MainActivity() {
        this.navigationItemSelectedListener = new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                String changeTitle = LoginSession.getServerName();
                MainActivity.this.toolbar.setTitle(changeTitle);

                if (item.getItemId() == R.id.navigation_home) {
                    MainActivity.this.switchFragment(MainActivity.this.homeFragment,
                                                    StorageOverviewFragment.class.getSimpleName());
                } else if (item.getItemId() == R.id.navigation_dashboard) {
                    MainActivity.this.switchFragment(MainActivity.this.listFragment,
                                                    AdmFragment.class.getSimpleName());
                }

                return true;
            }
        };
        // Receives the result of the beep started by the refresh item; on success the progress
        // closes, the countdown is reset to 60 seconds and its dialog opens.
        this.refreshCallback = new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A Failure goes to onFailure with its code and message; any other result is a success.
                if (o instanceof Failure) { onFailure(((Failure) o).errorCode, ((Failure) o).message); } else { handleSuccess(null); }
            }

            public void handleSuccess(Void data) {
                MainActivity.this.dismissProgress();
                MainActivity.this.initCountdown();
                MainActivity.this.showCountdownDialog();
            }

            public void onFailure(int code, String errorMsg) {
                MainActivity.this.dismissProgress();
                MainActivity.this.showError(code, errorMsg);
            }
        };
        // Receives the result of stopping the beep; on success it closes the countdown dialog if
        // it is still open and removes the pending tick, so the countdown stops.
        this.cancelCallback = new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A Failure goes to onFailure with its code and message; any other result is a success.
                if (o instanceof Failure) { onFailure(((Failure) o).errorCode, ((Failure) o).message); } else { handleSuccess(null); }
            }

            public void handleSuccess(Void data) {
                if (MainActivity.this.countdownDialog != null &&
                    MainActivity.this.countdownDialog.isShowing()) {
                    MainActivity.this.countdownDialog.dismiss();
                }

                if (MainActivity.this.countdownHandler != null &&
                    MainActivity.this.countdownTask != null) {
                    MainActivity.this.countdownHandler.removeCallbacks(MainActivity.this.countdownTask);
                    // Nulling handler and task after removing the tick leaves nothing to repost;
                    // initCountdown builds new ones on the next successful refresh.
                    MainActivity.this.countdownHandler = null;
                    MainActivity.this.countdownTask = null;
                }
            }

            public void onFailure(int code, String errorMsg) {
                MainActivity.this.showError(code, errorMsg);
            }
        };
        // Shared by reboot, shut down and suspend: it closes the progress shown when the action
        // was confirmed, and on failure also shows the error.
        this.serviceCallback = new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A Failure goes to onFailure with its code and message; any other result is a success.
                if (o instanceof Failure) { onFailure(((Failure) o).errorCode, ((Failure) o).message); } else { handleSuccess(null); }
            }

            public void handleSuccess(Void data) {
                MainActivity.this.dismissProgress();
            }

            public void onFailure(int code, String errorMsg) {
                MainActivity.this.dismissProgress();
                MainActivity.this.showError(code, errorMsg);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 20113 is the request code handleRedirect starts LogActivity with; on its return the
        // redirect is over, so the held-back guides and prompts are dispatched again.
        if (requestCode == 20113) {
            this.redirected = false;
            this.dispatchPendingPrompt();
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens an exit confirmation instead of closing the screen; confirming dismisses it,
        // logs out and finishes through exitApp.
        DialogUtils.showConfirmDialog(this, this.getString(R.string.dialog_default_info), this.getString(
              R.string.dialog_exit), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.this.onConfirmExit(dialog, which);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // bindViews must run before initialize, because setupToolbar uses toolbar and btnLogout
        // and would fail on null views.
        this.bindViews();
        this.initialize();
        initViewModel();

        // Registers for push with the current session id and host id each time the activity is
        // created.
        PushManager pushHelper = PushManager.getInstance(this.getApplicationContext());
        String sid = LoginSession.getSid();
        String host = LoginSession.getHostId();
        pushHelper.register(this.getApplicationContext(), sid, host);

        // When the launch intent carries a redirect the guide chain is not started here; it
        // resumes from onActivityResult once LogActivity returns.
        if (!this.handleRedirect(getIntent())) {
            dispatchPendingPrompt();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_main, menu);

        // The shutdown item is shown only when a session is logged in.
        boolean isOptional = LoginSession.isLoggedIn();
        this.optionalItem = menu.findItem(R.id.action_shutdown);

        if (this.optionalItem != null) {
            this.optionalItem.setVisible(isOptional);
        }

        // Kept so updateDeviceMenu and the removal callback can fill, show and hide the device
        // submenu; until this runs, updateDeviceMenu returns without doing anything.
        this.deviceMenu = menu.findItem(R.id.deviceMenu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Make the overflow menu show item icons
        if (menu != null &&
            menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
            try {
                // The method is looked up by name on the menu's class and forced accessible; if it
                // is missing or the call throws, the stack trace is printed and the menu still
                // opens, just without icons.
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", new Class[] {
                    Boolean.TYPE
                });
                m.setAccessible(true);
                m.invoke(menu, new Object[] { Boolean.TRUE });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent may also carry a redirect; its result is not used here, so no guide is
        // dispatched from this path.
        this.handleRedirect(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            this.showDefaultProgress();
            // beepCallback is pointed at refreshCallback before the request, so the beep result
            // leads to the countdown.
            this.beepCallback = this.refreshCallback;
            this.getViewModel().enableBeep();
        } else if (item.getItemId() == R.id.action_led) {
            Intent intentLED = new Intent(this, LEDActivity.class);
            this.startActivity(intentLED);
        } else if (item.getItemId() == R.id.action_shutdown) {
            // The message joins the attention and request texts with a blank line between them; OK
            // goes to confirmShutdown, Cancel only closes the dialog.
            String extra = this.getString(R.string.shutdown_msg_attention) + "\n\n" +
                            this.getString(R.string.shutdown_msg_request);
            (new AlertDialog.Builder(this)).setTitle(R.string.dialog_title_attention).setMessage(
                extra).setNegativeButton(R.string.dialog_cancel, null).setPositiveButton(
                R.string.dialog_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MainActivity.this.confirmShutdown(dialog, which);
                }
            }).show();
        } else if (item.getItemId() == R.id.action_reboot) {
            String extra = getString(R.string.reboot_msg_request);
            (new AlertDialog.Builder(this)).setTitle(R.string.dialog_title_attention).setMessage(
                extra).setNegativeButton(R.string.dialog_cancel, null).setPositiveButton(
                R.string.dialog_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MainActivity.this.confirmRestart(dialog, which);
                }
            }).show();
        } else if (item.getItemId() == R.id.action_sleep) {
            String extra = getString(R.string.hibernate_msg_request);
            (new AlertDialog.Builder(this)).setTitle(R.string.dialog_title_attention).setMessage(
                extra).setNegativeButton(R.string.dialog_cancel, null).setPositiveButton(
                R.string.dialog_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MainActivity.this.confirmSleep(dialog, which);
                }
            }).show();
        } else {
            // Every other item, such as a device entry in the submenu, is treated as a device
            // selection; titles not found in deviceMap are ignored there.
            this.handleDeviceSelection(item);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the pending device-list reload while the screen is not in front; the list load in
        // onResume schedules it again.
        this.cancelUpdateCheck();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is detached while the tab is re-selected, since setSelectedItemId would
        // otherwise call it, switch fragments and reset the title.
        this.bottomNavigation.setOnItemSelectedListener(null);

        if (this.currentFragment instanceof StorageOverviewFragment) {
            this.bottomNavigation.setSelectedItemId(R.id.navigation_home);
        } else if (this.currentFragment instanceof AdmFragment) {
            this.bottomNavigation.setSelectedItemId(R.id.navigation_dashboard);
        }

        this.bottomNavigation.setOnItemSelectedListener(this.navigationItemSelectedListener);
        if (this.viewModel == null) {
            initViewModel();
        }
        // Each return to the screen reloads the firmware status used for the badge and the device
        // list, whose result restarts the reload cycle.
        this.viewModel.loadFirmwareStatus();
        this.viewModel.loadExternalDeviceList();

        this.dispatchPendingPrompt();
    }

    public final void bindViews() {
        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.btnLogout = (ImageView) this.findViewById(R.id.btn_logout);
        this.bottomNavigation = (BottomNavigationView) this.findViewById(
            R.id.nav_view_bottom);
    }

    /**
     * Builds the observer for one eject request, or returns null for a null device; name and menu
     * item are captured now, so the result removes exactly the entry that was tapped.
     */
    public final Observer<Object> createRemovalCallback(final ExternalDeviceData device) {
        if (device == null) {
            return null;
        }

        final String name = device.getName();
        final MenuItem menuItem = device.getMenuItem();

        return new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A Failure goes to onFailure with its code and message; any other result is a success.
                if (o instanceof Failure) { onFailure(((Failure) o).errorCode, ((Failure) o).message); } else { handleSuccess(null); }
            }

            public void handleSuccess(Void data) {
                MainActivity.this.dismissProgress();
                Menu subMenu = MainActivity.this.deviceMenu.getSubMenu();

                // The item leaves the submenu and the device leaves deviceMap only when the
                // submenu exists.
                if (subMenu != null) {
                    subMenu.removeItem(menuItem.getItemId());
                    MainActivity.this.deviceMap.remove(name);
                }

                // With no device left the whole device menu is hidden; otherwise the submenu is
                // rebuilt from the remaining map values, so three devices with one ejected leave
                // two entries.
                if (MainActivity.this.deviceMap.size() == 0) {
                    if (MainActivity.this.deviceMenu != null) {
                        MainActivity.this.deviceMenu.setVisible(false);
                    }
                } else {
                    ArrayList list = new ArrayList(MainActivity.this.deviceMap.values());
                    MainActivity.this.updateDeviceMenu(list);
                }

                // Both outcomes restart the device-list reload that promptDeviceRemoval paused.
                MainActivity.this.scheduleUpdateCheck();
            }

            public void onFailure(int code, String errorMsg) {
                MainActivity.this.dismissProgress();
                MainActivity.this.scheduleUpdateCheck();
                MainActivity.this.showError(code, errorMsg);
            }
        };
    }

    /**
     * Finds the tapped device by the item's title and asks to remove it; the parent device menu
     * item, an empty title or an unknown title end it without any action.
     */
    public final void handleDeviceSelection(final MenuItem item) {
        if (item == null) {
            return;
        }

        if (item.getItemId() == R.id.deviceMenu) {
            return;
        }

        String name = item.getTitle().toString();
        if (name.length() == 0) {
            return;
        }

        final ExternalDeviceData device = (ExternalDeviceData) this.deviceMap.get(name);
        if (device == null) {
            return;
        }

        // The tapped item is stored on the device so the removal callback later removes this same
        // submenu entry.
        device.setMenuItem(item);
        this.promptDeviceRemoval(device);
    }

    @Override
    public void recreate() {
        // After asking the framework to recreate, removes both hosted fragments found by their
        // class-name tags in one transaction; a tag with no fragment is skipped, and the commit is
        // allowed even after state has been saved.
        super.recreate();
        StorageOverviewFragment sFragment = (StorageOverviewFragment) getSupportFragmentManager().findFragmentByTag(
            StorageOverviewFragment.class.getSimpleName());
        AdmFragment vFragment = (AdmFragment) getSupportFragmentManager().findFragmentByTag(
            AdmFragment.class.getSimpleName());
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();

        if (sFragment != null) {
            tx.remove(sFragment);
        }

        if (vFragment != null) {
            tx.remove(vFragment);
        }

        tx.commitAllowingStateLoss();
    }

    public final void initialize() {
        this.toolbar.invalidate();
        this.setupToolbar();
        this.initFragments();
        // deviceMap is created here, before any device list can arrive, since updateDeviceMenu and
        // handleDeviceSelection use it without a null check.
        this.deviceMap = new HashMap();
    }

    /**
     * Takes one branch per call in fixed order: the bottom-navigation guide, the dashboard guide
     * only when the dashboard fragment is current, the device-menu guide, then the notification
     * prompt. Each showcase listener calls this again when its showcase ends, which moves the
     * chain one step further.
     */
    public void dispatchPendingPrompt() {
        if (GuidePreferences.getInstance().shouldShowNavigationGuide()) {
            this.maybeShowBottomShowcase();
        } else if (this.currentFragment instanceof AdmFragment &&
                   GuidePreferences.getInstance().shouldShowDashboardGuide()) {
            ((AdmFragment) this.currentFragment).showGuide();
        } else if (GuidePreferences.getInstance().shouldShowDeviceMenuGuide()) {
            this.maybeShowToolbarShowcase();
        } else {
            this.checkNotificationPermission();
        }
    }

    /**
     * Reads the redirectActivity extra, sets redirected to match and returns it. Only LogActivity
     * is launched, with request code 20113, but any non-empty value counts as a redirect. The
     * extra is then removed from the activity's intent so it is not handled a second time.
     */
    public final boolean handleRedirect(final Intent intent) {
        if (intent == null) {
            this.redirected = false;
            return false;
        }

        Bundle bundle = intent.getExtras();

        if (bundle == null) {
            this.redirected = false;
            return false;
        }

        // A missing extra gives the empty default, which takes the same no-redirect path as a null
        // intent or bundle.
        String redirect = bundle.getString("redirectActivity", "");

        if (redirect != null && redirect.length() != 0) {
            if (redirect.equals("LogActivity")) {
                Intent intentLog = new Intent(this, LogActivity.class);
                this.startActivityForResult(intentLog, 20113);
            }

            this.getIntent().removeExtra("redirectActivity");
            this.redirected = true;
            return true;
        } else {
            this.redirected = false;
            return false;
        }
    }

    public final void initViewModel() {
        // ViewModelProvider hands back the same MainViewModel for this activity, including after a
        // configuration change.
        this.viewModel = (MainViewModel) new ViewModelProvider(this).get(MainViewModel.class);

        // Device lists go to handleDeviceList, which rebuilds the submenu and schedules the next
        // reload.
        this.viewModel.deviceListHolder.observe(this,
            deviceListEvt -> MainActivity.this.handleDeviceList(deviceListEvt));

        // Reboot, shut down and suspend report to serviceCallback; beep and eject to the callback
        // their request set.
        this.viewModel.rebootHolder.observe(this, this.serviceCallback);
        this.viewModel.shutdownHolder.observe(this, this.serviceCallback);
        this.viewModel.suspendHolder.observe(this, this.serviceCallback);
        // Beep results go to whichever callback beepCallback holds when the result arrives; while
        // it is null the result is dropped.
        this.viewModel.beepHolder.observe(this, result -> {
            if (MainActivity.this.beepCallback != null) MainActivity.this.beepCallback.onChanged(result);
        });
        // Eject results arrive on nasStatus and go to removalCallback, which confirmDeviceRemoval
        // sets just before ejecting.
        this.viewModel.nasStatus.observe(this, result -> {
            if (MainActivity.this.removalCallback != null) MainActivity.this.removalCallback.onChanged(result);
        });
    }

    public final void pushUpdateDataToFragment() {
        // Only the dashboard fragment carries the update badge; with any other fragment current
        // nothing changes.
        if (this.currentFragment instanceof AdmFragment) {
            AdmFragment vFragment = (AdmFragment) this.currentFragment;

            // The update notice (the ADM update badge on the grid) waits while a showcase is on
            // screen, so they never overlap.
            if (!this.bottomShowcaseActive &&
                !this.toolbarShowcaseActive && this.viewModel != null) {
                Object data = this.viewModel.firmwareHolder.getValue();

                // A loaded firmware status with a release notice means a newer ADM is there.
                if (data instanceof DataResult && ((DataResult) data).data instanceof NewFirmwareStatus) {
                    String notice = ((NewFirmwareStatus) ((DataResult) data).data).getReleaseNotice();
                    if (notice != null && notice.length() != 0) {
                        vFragment.addBadgeTag("BADGE_TAG_ADM_UPDATE");
                    } else {
                        vFragment.removeBadgeTag("BADGE_TAG_ADM_UPDATE");
                    }
                }
            }
        }
    }

    /**
     * Creates both fragments if needed but places only the dashboard AdmFragment in the container,
     * so it is the first screen and currentFragment; the storage overview is added by
     * switchFragment on its first tab tap.
     */
    public final void initFragments() {
        if (this.homeFragment == null) {
            this.homeFragment = new StorageOverviewFragment();
        }

        if (this.listFragment == null) {
            this.listFragment = new AdmFragment();
        }

        getSupportFragmentManager().beginTransaction().replace(
            R.id.container_body, listFragment,
            AdmFragment.class.getSimpleName()
        ).commitAllowingStateLoss();
        this.currentFragment = this.listFragment;
    }

    public final void setupToolbar() {
        // The title is the logged-in server's name, the same text the navigation listener restores
        // on each tab tap.
        String titleStr = LoginSession.getServerName();
        this.toolbar.setTitle(titleStr);
        this.setSupportActionBar(this.toolbar);

        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        this.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.onBtnLogoutClick(v);
            }
        });

        String baseHostUrl = LoginSession.getIpUrl();
        // The logo comes from the server's IP URL plus a fixed portal path; the bundled toolbar
        // logo shows while it loads and if loading fails, and AUTOMATIC lets Glide decide what to
        // keep on disk.
        String logoUrl = baseHostUrl + "/portal/resources/images/login/logo.jpg";

        Glide.with(this.getApplicationContext()).load(logoUrl).centerCrop().placeholder(R.drawable.logo_in_toolbar)
          .error(R.drawable.logo_in_toolbar).fallback(R.drawable.logo_in_toolbar).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
          .into(this.btnLogout);
    }

    /**
     * Body of the delayed task: reloads the external device list, whose result in handleDeviceList
     * schedules the next run, so the list is reloaded every 5 seconds until cancelled.
     */
    private void checkAdmUpdate() {
        if (this.viewModel == null) {
            initViewModel();
        }

        this.viewModel.loadExternalDeviceList();
    }

    private void handleDeviceList(final Object deviceListEvt) {
        // Only a DataResult is used; any other value, such as a Failure, leaves the menu as it is
        // and schedules no further reload until the next resume or removal result.
        if (deviceListEvt instanceof DataResult) {
            ArrayList<ExternalDeviceData> list = toDeviceData((List<ExternalDevice>) ((DataResult) deviceListEvt).data);
            this.updateDeviceMenu(list);
            this.scheduleUpdateCheck();
        }
    }

    /**
     * Rebuilds the device submenu: it clears the submenu and deviceMap, then adds one icon entry
     * per distinct name, and the first device wins on a duplicate name. A null or empty list, or a
     * menu not yet created, leaves everything unchanged, so the entries from the last non-empty
     * list stay.
     */
    public final void updateDeviceMenu(final ArrayList<ExternalDeviceData> deviceList) {
        if (this.deviceMenu == null) {
            return;
        }

        if ((deviceList != null) && (deviceList.size() != 0)) {
            Menu subMenu = this.deviceMenu.getSubMenu();

            if (subMenu != null) {
                subMenu.clear();
                this.deviceMap.clear();
            }

            for (int i = 0; i < deviceList.size(); ++i) {
                ExternalDeviceData device = deviceList.get(i);
                String name = device.getName();

                if ((subMenu != null) && !this.deviceMap.containsKey(name)) {
                    MenuItem deviceItem = subMenu.add(name);
                    // toDeviceData turns a null type into an empty string, so this equals call
                    // works for the devices it builds; MyArchive gets the cloud icon and every
                    // other type the storage icon.
                    if (device.getType().equals("MyArchive")) {
                        deviceItem.setIcon(R.drawable.ic_cloud_on_white_24dp);
                    } else {
                        deviceItem.setIcon(R.drawable.ic_sd_storage_white_24dp);
                    }
                    device.setMenuItem(deviceItem);
                    this.deviceMap.put(name, device);
                    // Each added entry makes the device menu visible and offers the device-menu
                    // guide, so the guide call runs once per device added.
                    this.deviceMenu.setVisible(true);
                    this.toolbar.invalidate();
                    this.maybeShowToolbarShowcase();
                }
            }
        }
    }

    private void handleMenuVisibility(final Object menuVisibility) {
        if (menuVisibility instanceof DataResult) {
            boolean visible = (Boolean) ((DataResult) menuVisibility).data;
            this.setOptionalItemVisible(visible);
        }
    }

    public final void setOptionalItemVisible(boolean isVisible) {
        if (isVisible) {
            if ((this.optionalItem != null) && this.optionalItem.isVisible()) {
                this.optionalItem.setVisible(false);
            }
        } else {
            if ((this.optionalItem != null) && this.optionalItem.isVisible()) {
                this.optionalItem.setVisible(true);
            }
        }
    }

    /**
     * Posts the reload task to run 5000 ms later, creating the handler and task on first use; new
     * Handler() binds to the looper of the calling thread.
     */
    public final void scheduleUpdateCheck() {
        if (this.delayHandler == null) {
            this.delayHandler = new Handler();
        }

        if (this.delayTask == null) {
            this.delayTask = new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.checkAdmUpdate();
                }
            };
        }

        this.delayHandler.postDelayed(this.delayTask, 5000L);
    }

    /**
     * Removes every pending post of the reload task; a run already in progress is not affected.
     */
    public final void cancelUpdateCheck() {
        if ((this.delayHandler != null) && (this.delayTask != null)) {
            this.delayHandler.removeCallbacks(this.delayTask);
        }
    }

    /**
     * Hides the current fragment and shows the target, adding it under tag when it is not yet in
     * the fragment manager; a call with the current fragment does nothing. The lookup uses the
     * fragment's own tag, which a fragment only has once added, so a new fragment is not found and
     * gets added.
     */
    public final void switchFragment(Fragment fragment, String tag) {
        if (fragment == this.currentFragment) {
            return;
        }

        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();

        if (this.currentFragment != null) {
            tx.hide(this.currentFragment);
        }

        Fragment vFragment = getSupportFragmentManager().findFragmentByTag(fragment.getTag());

        if (vFragment != null) {
            tx.show(fragment);
        } else {
            tx.add(R.id.container_body, fragment, tag);
        }

        tx.commitAllowingStateLoss();
        this.currentFragment = fragment;
    }

    public final void exitApp() {
        (LoginStatusHandler.Companion.getInstance() != null ? LoginStatusHandler.Companion.getInstance() : new LoginStatusHandler()).logout();
        this.finish();
    }

    /**
     * Runs with the permission result whatever it is and only refreshes the update badge, which
     * the permission dialog path skipped.
     */
    private Unit onPermissionResult(Integer result) {
        this.pushUpdateDataToFragment();
        return null;
    }

    private void requestPermission(final String permission,
                                   final DialogInterface dialog, final int which) {
        // Marked as asked before the request, so checkNotificationPermission does not offer its
        // dialog again, whatever the user answers.
        GuidePreferences.getInstance().setNotificationPermissionAsked(true);

        this.launchPermissionRequest(
        new String[] { permission },
        result -> MainActivity.this.onPermissionResult((Integer) result)
        );
    }

    /**
     * The toolbar logo button opens the account dialog.
     */
    private void onBtnLogoutClick(View v) {
        this.showLoginDialog();
    }

    private void
    onCountdownCancelled(DialogInterface dialog, int which) {
        // The cancel button stops the beep; cancelCallback is set first so the result closes the
        // countdown and removes its tick.
        this.beepCallback = this.cancelCallback;
        this.getViewModel().disableBeep();
    }

    private void onConfirmExit(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        this.exitApp();
    }

    private void confirmShutdown(final DialogInterface dialog, final int which) {
        // Each confirmed NAS action shows a progress dialog that serviceCallback closes when the
        // request returns.
        this.showDefaultProgress();
        this.getViewModel().shutdownNas(false);
    }

    private void confirmRestart(final DialogInterface dialog, final int which) {
        this.showDefaultProgress();
        this.getViewModel().rebootNas(false);
    }

    private void confirmSleep(final DialogInterface dialog, final int which) {
        this.showDefaultProgress();
        this.getViewModel().suspendNas();
    }

    private void confirmDeviceRemoval(final ExternalDeviceData device,
                                      final String deviceType, final String deviceName,
                                      final DialogInterface dialog, final int which) {
        // removalCallback is set before the eject so the result arriving on nasStatus reaches this
        // device's callback; both branches eject by device name.
        dialog.dismiss();
        this.showProgress(this.getString(R.string.dialog_removing_device));
        this.removalCallback = this.createRemovalCallback(device);

        if (deviceType.equals("MyArchive")) {
            String diskId = device.getId();
            this.getViewModel().ejectExternalDevice(deviceName);
        } else {
            this.getViewModel().ejectExternalDevice(deviceName);
        }
    }

    private void cancelDeviceRemoval(final DialogInterface dialog,
                                     final int which) {
        // Closing the dialog without removing anything restarts the reload that
        // promptDeviceRemoval paused.
        dialog.dismiss();
        this.scheduleUpdateCheck();
    }

    public final void showLoginDialog() {
        if ((this.loginDialog != null) && this.loginDialog.isShowing()) {
            return;
        }

        AiMasterSettingsDialog dialog = new AiMasterSettingsDialog(this);
        dialog.activity = this;
        // The dialog's logout reads this activity back from dialog.activity (logoutAndRestart).
        this.loginDialog = this.settingsDialog = dialog;

        this.loginDialog.show();
    }

    /**
     * Logs out, starts the login screen with user_logout set, and finishes this activity so back
     * does not return here.
     */
    public final void logoutToLogin(final LoginInfoEntity hostToLogin) {
        (LoginStatusHandler.Companion.getInstance() != null ? LoginStatusHandler.Companion.getInstance() : new LoginStatusHandler()).logout();
        Intent loginIntent = new Intent(this, LoginContainerActivity.class);
        loginIntent.putExtra("user_logout", true);

        if (hostToLogin != null) {
            // The server extra (the chosen NAS's host id) is added only when a specific host was
            // chosen from the dialog.
            loginIntent.putExtra("server", hostToLogin.getHostId());
        }

        this.startActivity(loginIntent);
        this.finish();
    }

    /**
     * Shows the bottom-navigation guide anchored on the home tab. While a redirect is pending, or
     * when the navigation or its home view is missing, it returns and nothing else in the chain
     * runs. The guide is marked shown and bottomShowcaseActive is set before the post, so the
     * toolbar guide and badge wait from this moment.
     */
    public final void maybeShowBottomShowcase() {
        if (!GuidePreferences.getInstance().shouldShowNavigationGuide()) {
            return;
        }

        if (this.redirected) {
            return;
        }

        if (this.bottomNavigation == null) {
            return;
        }

        View anchorView = this
                          .bottomNavigation.findViewById(R.id.navigation_home);

        if (anchorView == null) {
            return;
        }

        GuidePreferences.getInstance().setNavigationGuideShown(true);
        this.bottomShowcaseActive = true;
        // Posting to the anchor builds the showcase on a later UI-thread pass rather than inside
        // the current call.
        anchorView.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.showBottomShowcase(anchorView);
            }
        });
    }

    /**
     * Shows the device-menu guide anchored on the device menu's toolbar view. It returns while the
     * bottom showcase is active or a redirect is pending; when the device menu is hidden or its
     * view is not found, the chain moves on to the notification prompt instead.
     */
    public final void maybeShowToolbarShowcase() {
        if (!GuidePreferences.getInstance().shouldShowDeviceMenuGuide()) {
            return;
        }

        if (this.bottomShowcaseActive) {
            return;
        }

        if (this.redirected) {
            return;
        }

        if ((this.deviceMenu == null) || !this.deviceMenu.isVisible()) {
            this.checkNotificationPermission();
            return;
        }

        if (this.toolbar == null) {
            this.checkNotificationPermission();
            return;
        }

        final View optView = this.toolbar.findViewById(R.id.deviceMenu);
        if (optView == null) {
            this.checkNotificationPermission();
            return;
        }

        GuidePreferences.getInstance().setDeviceMenuGuideShown(true);
        this.toolbarShowcaseActive = true;
        optView.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.showToolbarShowcase(optView);
            }
        });
    }

    /**
     * Last step of the guide chain. The permission dialog appears only from TIRAMISU on, when it
     * has never been asked, the permission is not granted and push is enabled for this session;
     * every other case goes straight to the update badge.
     */
    public final void checkNotificationPermission() {
        int isGranted;

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            this.pushUpdateDataToFragment();
            return;
        }

        if (GuidePreferences.getInstance().isNotificationPermissionAsked()) {
            this.pushUpdateDataToFragment();
            return;
        }

        isGranted = ContextCompat.checkSelfPermission(
              this, Manifest.permission.POST_NOTIFICATIONS);
        PushManager pushHelper = PushManager.getInstance(getApplicationContext());
        final String sid = LoginSession.getSid();
        final String host = LoginSession.getHostId();
        boolean isPromptSent = pushHelper.isEnabled(getApplicationContext(), sid, host);

        // Already granted, or push not enabled for this sid and host: there is nothing to ask for.
        if ((isGranted == PackageManager.PERMISSION_GRANTED) ||
            !isPromptSent) {
            this.pushUpdateDataToFragment();
            return;
        }

        String msg = getString(R.string.notification_permission_reason) +
                      "\n" + this.getString(
                         R.string.notification_permission_info);
        DialogUtils.showDialog(this, this.getString(R.string.notification_permission_title),
                              false,
                              msg, null, this.getString(
                                 R.string.notification_permission_request), null,
                              new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.this.requestPermission(Manifest.permission.POST_NOTIFICATIONS, dialog,
                                                    which);
            }
        });
    }

    /**
     * Shows the non-cancelable countdown dialog and posts the first tick one second later;
     * initCountdown must run first, because this posts countdownTask on countdownHandler.
     */
    public final void showCountdownDialog() {
        this.countdownDialog = (new AlertDialog.Builder(this)).setTitle(
              R.string.dialog_shutting_down_title).setMessage(
              R.string.dialog_shutting_down_message).setCancelable(false).setNegativeButton(
              getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onCountdownCancelled(dialog, which);
            }
        }).show();
        this.countdownHandler.postDelayed(this.countdownTask, 1000L);
    }

    public final void promptDeviceRemoval(final ExternalDeviceData device) {
        if (device == null) {
            return;
        }

        final String name = device.getName();
        final String type = device
                            .getType();
        this.cancelUpdateCheck();
        DialogUtils.showConfirmDialog(this, this.getString(R.string.dialog_title_remove_device),
                              this.getString(R.string.dialog_msg_remove_device, name),
                              new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelDeviceRemoval(dialog, which);
            }
        },
                              new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmDeviceRemoval(device, type, name, dialog, which);
            }
        });
    }

    /**
     * Resets the count to 60 with a fresh handler and tick task; showCountdownDialog posts the
     * first tick.
     */
    public final void initCountdown() {
        this.countdownSeconds = 60;
        this.countdownHandler = new Handler();
        this.countdownTask = new Runnable() {
            @Override
            public void run() {
                MainActivity.this.tickCountdown();
            }
        };
    }

    /**
     * Runs once a second: it lowers the count and, while the count is above zero, writes it into
     * the dialog's button and reposts itself. Starting from 60, the first tick after one second
     * shows 59, and the 60th tick reaches 0, which closes the dialog and stops the beep as the
     * cancel button would.
     */
    private void tickCountdown() {
        --this.countdownSeconds;

        if (this.countdownSeconds > 0) {
            if ((this.countdownDialog != null) && this.countdownDialog.isShowing()) {
                String buttonText = this.getString(
                      R.string.dialog_cancel) + " " + this.countdownSeconds +
                                                        " " + this.getString(
                                                           R.string.dialog_seconds);
                // -2 is DialogInterface.BUTTON_NEGATIVE, the button set with setNegativeButton,
                // whose text becomes the cancel text, the count and the seconds text joined by
                // spaces; before the first tick it shows only the cancel text.
                this.countdownDialog.getButton(-2)
                  .setText(buttonText);
            }

            this.countdownHandler.postDelayed(this.countdownTask, 1000L);
        } else {
            if ((this.countdownDialog != null) && this.countdownDialog.isShowing()) {
                this.countdownDialog.dismiss();
            }

            this.beepCallback = this.cancelCallback;
        this.getViewModel().disableBeep();
        }
    }

    /**
     * Inflates the overlay with the content view as parent for its layout params without attaching
     * it, and passes the bottom navigation's height as the circle size. Tapping the overlay
     * finishes the showcase, and BottomShowcaseListener then clears the flag and continues the
     * chain.
     */
    private void showBottomShowcase(View anchorView) {
        View contentView = this.getLayoutInflater().inflate(
              R.layout.main_showcase,
              (ViewGroup) this.findViewById(
                 android.R.id.content),
              false
              );
        ShowcaseTarget target = (new ShowcaseTarget.Builder()).setAnchor(anchorView)
          .setCircle(this.bottomNavigation.getHeight(), 250L)
          .setOverlay(contentView)
          .setOnClickListener(view -> MainActivity.this.dismissBottomShowcase(view))
          .build();
        this.showcase =
          (new Showcase.Builder(this)).setDuration(
             250L
          )
          .setTarget(target)
          .setListener(new BottomShowcaseListener(
                this))
          .build();
        this.showcase.start();
    }

    /**
     * Reuses the same overlay layout, but fills its two text views with the external-device hint
     * title and content.
     */
    private void showToolbarShowcase(final View anchorView) {
        View contentView = this.getLayoutInflater().inflate(
              R.layout.main_showcase,
              (ViewGroup) this.findViewById(
                 android.R.id.content),
              false
              );
        ((TextView) contentView.findViewById(2131297046)).setText(this.getString(R.string.hint_title_external_device));
        ((TextView) contentView.findViewById(2131297045)).setText(this.getString(R.string.hint_content_external_device));
        int density = 24;
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 24 dp is converted to whole pixels; at a
        // density of 3 that is 72 px, and times 1.4142 the size is about 101.8 px.
        int triangleSize = (int) TypedValue.applyDimension(
              1, density,
              this.getResources().getDisplayMetrics()
              );
        float radius = (float) triangleSize * 1.4142F;
        ShowcaseTarget target =
          (new ShowcaseTarget.Builder()).setAnchor(
             anchorView
          ).setCircle(radius, 250L).setOverlay(contentView)
          .setOnClickListener(view -> MainActivity.this.dismissToolbarShowcase(view))
          .build();
        this.showcase =
          (new Showcase.Builder(this)).setDuration(
             150L
          )
          .setTarget(target)
          .setListener(new ToolbarShowcaseListener(
                this))
          .build();
        this.showcase.start();
    }

    /**
     * Tapping the overlay finishes the current showcase; the view argument is not used.
     */
    private void dismissBottomShowcase(View ignored) {
        this.showcase.finish();
    }

    private void dismissToolbarShowcase(View ignored) {
        this.showcase.finish();
    }

    /** The menu entries of the NAS's external devices: name = alias, id = slot; devices without an alias get none. */
    private static ArrayList<ExternalDeviceData> toDeviceData(List<ExternalDevice> devices) {
        // A null list gives an empty list; a null type becomes an empty string so the type check
        // in updateDeviceMenu can call equals on it.
        ArrayList<ExternalDeviceData> list = new ArrayList<>();
        if (devices == null) {
            return list;
        }
        for (ExternalDevice d : devices) {
            if (d.getAlias() == null) {
                continue;
            }
            ExternalDeviceData data = new ExternalDeviceData();
            data.setName(d.getAlias());
            data.setType(d.getType() == null ? "" : d.getType());
            data.setId(String.valueOf(d.getSlot()));
            list.add(data);
        }
        return list;
    }

    /** Shows one of the two hosted fragments, placing it the first time. */
    public final void showFragment(Fragment fragment) {
        this.switchFragment(fragment, fragment.getClass().getSimpleName());
    }

    /**
     * Runs initViewModel when viewModel is still null, which also registers every observer, then
     * returns the view model.
     */
    public final MainViewModel getViewModel() {
        if (this.viewModel == null) {
            initViewModel();
        }
        return this.viewModel;
    }

    /** Logs out from the account dialog: back to login, with the chosen server or none. */
    public static void logoutAndRestart(MainActivity activity, LoginInfoEntity hostToLogin) {
        activity.logoutToLogin(hostToLogin);
    }

    public boolean isToolbarShowcaseActive() {
        return this.toolbarShowcaseActive;
    }

    public boolean isRedirected() {
        return this.redirected;
    }

    public boolean isBottomShowcaseActive() {
        return this.bottomShowcaseActive;
    }

    /**
     * These three observers are fixed for the activity's life; initViewModel registers
     * serviceCallback directly, while the other two are only reached through beepCallback.
     */
    public final Observer<Object> refreshCallback;
    public final Observer<Object> cancelCallback;
    public final Observer<Object> serviceCallback;
    /** The callback the next beep result goes to (start: refreshCallback, stop: cancelCallback). */
    public Observer<Object> beepCallback;
    /** The callback the next eject result goes to. */
    public Observer<Object> removalCallback;
    public final NavigationBarView.OnItemSelectedListener navigationItemSelectedListener;
}
