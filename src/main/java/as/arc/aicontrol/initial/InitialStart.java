/*
 * Runs a device's first-time setup screen, and, when launched with the fwupdate extra, a firmware
 * download and install, switching between a main info panel and a progress panel. onCreate reads
 * the launch extras, creates the DiskScanner, DialogHelper and Handler, binds the views and fills
 * in the device details, then starts the update at once if requested. Progress and user choices
 * arrive as broadcasts: firmware_update actions drive the download bar and schedule delayed
 * completion checks, while dialog_action actions start setup, fetch disk info, download firmware
 * or retry. Receivers are registered in onResume and unregistered in onPause and onDestroy, and
 * onDestroy also drops pending Handler callbacks.
 */
package as.arc.aicontrol.initial;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import as.arc.aicontrol.BaseActivity;
import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;

import com.velveza.aimaster.LoginContainerActivity;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import unnamed.AppState;
import unnamed.LoginSession;
import unnamed.DiskScanner;
import unnamed.DialogHelper;

public class InitialStart extends BaseActivity {

    /**
     * Set from the show name in loadDeviceInfo in both launch modes; being static, it keeps the
     * last device shown after this activity ends.
     */
    public static String deviceName;
    /**
     * Set by InitialWaySelector when it closes; onResume consumes it and clears it, so the panel
     * switch there happens once per close.
     */
    public static boolean selectorFinished;
    public TextView nameText;
    public TextView modelText;
    public TextView ipText;
    public LinearLayout progressLayout;
    public LinearLayout mainLayout;
    public ImageView statusImage;
    public ProgressBar spinner;
    public ProgressBar downloadProgress;
    public TextView statusText;
    public TextView hintText;
    public ProgressDialog progressDialog;
    /**
     * Starts false, so in firmware-update mode the first update_complete broadcast is the one
     * handled.
     */
    public boolean dialogShown = false;
    /**
     * Read once from the fwupdate extra; it chooses where device details come from and how
     * update_complete is handled.
     */
    public boolean firmwareUpdate;
    /**
     * Firmware version from the launch extras; it is sent with every dialog result and parsed when
     * a download completes.
     */
    public String version = "";
    /**
     * Cleared the first time the 6221 error dialog appears, so later broadcasts with that code
     * show nothing for the rest of this activity.
     */
    public boolean errorDialogEnabled = true;
    public Handler handler;
    public DialogHelper helper;
    public DiskScanner updater;
    public BroadcastReceiver firmwareReceiver;
    public BroadcastReceiver dialogReceiver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial_start);
        // getExtras() must be non-null here; a missing fwupdate extra reads as false.
        firmwareUpdate = getIntent().getExtras().getBoolean("fwupdate");
        // init must run first because it sets version, the Handler and the DiskScanner that
        // startFirmwareUpdate and the receivers use.
        init();
        bindViews();
        loadDeviceInfo();
        // true is passed as asapDevice only here; the start_progress broadcast and the
        // download_firmware action pass false.
        if (firmwareUpdate) startFirmwareUpdate(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater up = new MenuInflater(this);
        up.inflate(R.menu.menu_up, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up leaves the screen only while the main panel shows; during a download the progress
        // panel blocks it.
        if (id == android.R.id.home) finishIfMainVisible();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finishIfMainVisible();
    }

    @Override
    public void onPause() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException; it
            // is caught and printed so pausing continues.
            unregisterReceiver(firmwareReceiver);
            unregisterReceiver(dialogReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        try {
            // Repeats the onPause unregistering; an exception from an already unregistered
            // receiver is caught the same way.
            unregisterReceiver(firmwareReceiver);
            unregisterReceiver(dialogReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null token removes every pending Runnable, so delayed status changes and setup checks
        // don't run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When InitialWaySelector has closed, the up button and main panel come back and the
        // progress panel is hidden.
        if (selectorFinished) {
            selectorFinished = false;
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            mainLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
        // New receiver instances are created on every resume and replace those in the fields,
        // which onPause unregisters.
        registerReceivers();
    }

    /**
     * Shared by back and up: the activity finishes only while the main panel is visible.
     */
    public final void finishIfMainVisible() {
        if (mainLayout.getVisibility() == View.VISIBLE) finish();
    }

    public final void bindViews() {
        nameText = (TextView) findViewById(R.id.textView_startDeviceName);
        modelText = (TextView) findViewById(R.id.textView_startDeviceModel);
        ipText = (TextView) findViewById(R.id.textView_startDeviceIP);
        mainLayout = (LinearLayout) findViewById(R.id.container_startMain);
        progressLayout = (LinearLayout) findViewById(R.id.container_startProgress);
        statusImage = (ImageView) findViewById(R.id.image_startStatus);
        spinner = (ProgressBar) findViewById(R.id.progressBar_startSpinner);
        downloadProgress = (ProgressBar) findViewById(R.id.progressBar_startDownload);
        statusText = (TextView) findViewById(R.id.textView_startStatusText);
        if (firmwareUpdate) statusText.setText(R.string.text_initial_fw_update);
        hintText = (TextView) findViewById(R.id.textView_startHintText);
        downloadProgress.setMax(100);
        // The bar stays indeterminate until a start_progress broadcast switches it to a 0 to 100
        // scale.
        downloadProgress.setIndeterminate(true);
    }

    public final void registerReceivers() {
        IntentFilter filter1 = new IntentFilter("firmware_update");
        // The action extra must be present; it is compared case-insensitively in separate if
        // blocks rather than an else-if chain.
        BroadcastReceiver firmwareReceiver = this.firmwareReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getStringExtra("action");

                if (action.equalsIgnoreCase("start_progress")) {
                    // If the main panel still shows, startFirmwareUpdate(false) swaps in the
                    // progress panel before the bar is reset to 0.
                    if (mainLayout.getVisibility() == View.VISIBLE) startFirmwareUpdate(false);
                    downloadProgress.setIndeterminate(false);
                    downloadProgress.setProgress(0);
                }

                if (action.equalsIgnoreCase("progress_update")) {
                    int rate = intent.getIntExtra("rate", 0);
                    // Animates from the current value to rate over 500 ms with deceleration; for
                    // example rate 40 glides the bar to 40 of 100, and a missing rate goes to 0.
                    ObjectAnimator animation = ObjectAnimator.ofInt(downloadProgress, "progress", rate);
                    animation.setDuration(500);
                    animation.setInterpolator(new DecelerateInterpolator());
                    animation.start();
                }

                if (action.equalsIgnoreCase("update_complete")) {
                    if (firmwareUpdate) {
                        // toggled on every broadcast, so only every other one is handled
                        dialogShown = !dialogShown;
                        if (dialogShown) {
                            // Reuses a reboot dialog that is already showing instead of stacking
                            // another.
                            if (progressDialog == null || !(progressDialog.isShowing()))
                                progressDialog = ProgressDialog.show(InitialStart.this, "", getString(R.string.wait_for_device_reboot));

                            ObjectAnimator animation2 = ObjectAnimator.ofInt(downloadProgress, "progress", 100);
                            animation2.setDuration(500);
                            animation2.setInterpolator(new DecelerateInterpolator());
                            animation2.start();

                            Runnable check = new Runnable() {
                                @Override
                                public void run() {
                                    updater.checkUpdateFinished();
                                }
                            };

                            // After 30 seconds the updater is asked whether the update has
                            // finished.
                            handler.postDelayed(check, 30000);
                        }
                    } else {
                        // Outside firmware-update mode the bar is filled and the reboot dialog
                        // shown after 10 s, then setup starts after 30 s; check reads
                        // progressDialog when it runs, so it gets the dialog created at 10 s.
                        Runnable showProgress = new Runnable() {
                            @Override
                            public void run() {
                                downloadProgress.setProgress(100);
                                progressDialog = ProgressDialog.show(InitialStart.this, "", getString(R.string.wait_for_device_reboot));
                            }
                        };

                        Runnable check = new Runnable() {
                            @Override
                            public void run() {
                                updater.startInitial(ipText.getText().toString() + "/initial", progressDialog);
                            }
                        };

                        handler.postDelayed(showProgress, 10000);
                        handler.postDelayed(check, 30000);
                    }
                }

                if (action.equalsIgnoreCase("download_complete")) {
                    downloadProgress.setProgress(0);
                    hintText.setText(getString(R.string.initial_hint_text_2));
                    // Dots are stripped and the first three digits kept: "2.5.1" gives 251, below
                    // 252, so handleOldFirmware runs, while "3.0.0" gives 300 and does not;
                    // version needs at least three digits.
                    int firmwareVersion = Integer.parseInt(version.replace(".", "").substring(0, 3));
                    // if older version
                    if (firmwareVersion < 252) updater.handleOldFirmware();
                }

                if (action.equalsIgnoreCase("error")) {
                    int errorCode = intent.getIntExtra("code", -1);
                    // Only code 6221 is handled; other codes and the -1 default are ignored.
                    if (errorCode == 6221) {
                        if (errorDialogEnabled) {
                            errorDialogEnabled = false;
                            AlertDialog.Builder builder = new AlertDialog.Builder(InitialStart.this);
                            builder.setTitle(R.string.d_error_title)
                                    .setMessage(R.string.d_error_file_not_exists_msg)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setNegativeButton(R.string.d_error_file_not_exists_negative, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Result 0 is reported first, then
                                            // LoginContainerActivity opens with user_logout set
                                            // and this activity finishes.
                                            updater.sendDialogResult(version, 0);
                                            dialog.dismiss();
                                            Intent redirect = new Intent();
                                            redirect.setClass(InitialStart.this, LoginContainerActivity.class);
                                            redirect.putExtra("user_logout", true);
                                            startActivity(redirect);
                                            finish();
                                        }
                                    })
                                    .setPositiveButton(R.string.d_error_file_not_exists_positive, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Result 1 only dismisses the dialog;
                                            // errorDialogEnabled stays false.
                                            updater.sendDialogResult(version, 1);
                                            dialog.dismiss();
                                        }
                                    });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    }
                }
            }
        };
        registerAppReceiver(firmwareReceiver, filter1);

        IntentFilter filter2 = new IntentFilter("dialog_action");
        // The goInitial action name equals the tag that goInitial(View) passes to
        // helper.showConfirmDialog.
        BroadcastReceiver dialogReceiver = this.dialogReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getStringExtra("action");

                if (action.equalsIgnoreCase("goInitial"))
                    updater.startInitial(ipText.getText().toString() + "/initial", progressDialog);

                if (action.equalsIgnoreCase("getDisksInfo"))
                    updater.getDisksInfo("http://" + ipText.getText().toString(), false);

                // Performs the same steps as startFirmwareUpdate(false).
                if (action.equalsIgnoreCase("download_firmware")) {
                    updater.downloadFirmware(false);
                    actionBar.setHomeButtonEnabled(false);
                    actionBar.setDisplayHomeAsUpEnabled(false);
                    mainLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                    updater.sendDialogResult(version, 2);
                    Runnable showStatus = new Runnable() {
                        @Override
                        public void run() {
                            statusImage.setVisibility(View.VISIBLE);
                            spinner.setVisibility(View.GONE);
                            statusText.setVisibility(View.GONE);
                            downloadProgress.setVisibility(View.VISIBLE);
                            hintText.setVisibility(View.VISIBLE);
                        }
                    };
                    handler.postDelayed(showStatus, 3000);

                }

                if (action.equalsIgnoreCase("retry")) {
                    Runnable check = new Runnable() {
                        @Override
                        public void run() {
                            updater.startInitial(ipText.getText().toString() + "/initial", progressDialog);
                        }
                    };
                    // Retry waits 1 second, then starts setup again at the same host:port/initial
                    // address.
                    handler.postDelayed(check, 1000);
                }
            }
        };
        registerAppReceiver(dialogReceiver, filter2);
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33, RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; older
        // versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    public final void loadDeviceInfo() {
        // In firmware-update mode the details come from the current LoginSession, and ipText shows
        // "--" since no address comes with it.
        if (firmwareUpdate) {
            String showName = LoginSession.getInstance().getShowName();
            String model = LoginSession.getInstance().getModel();
            deviceName = showName;
            nameText.setText(showName);
            modelText.setText(model);
            ipText.setText("--");
        } else {
            // Otherwise a fresh LoginInfoEntity replaces Global.loginInfo, and the extras are
            // shown and copied into AppState; ipText holds ip:port, which later builds the setup
            // and disk-info addresses.
            Global.loginInfo = new LoginInfoEntity();
            Bundle extra = getIntent().getExtras();
            String ip = extra.getString("ip");
            String port = extra.getString("port");
            String showName = extra.getString("showName");
            String version = extra.getString("version");
            String model = extra.getString("model");
            deviceName = showName;
            nameText.setText(showName);
            modelText.setText(model);
            String device_ip_port = ip + ":" + port;
            ipText.setText(device_ip_port);
            AppState.setIp(ip);
            AppState.setPort(port);
            AppState.setShowName(showName);
            AppState.setVersion(version);
            AppState.setModel(model);
        }
    }

    // asks for confirmation before starting the initial setup
    public void goInitial(View v) {
        // Ignored while the progress panel shows; initialDone is reset before the confirmation is
        // asked.
        if (mainLayout.getVisibility() == View.VISIBLE) {
            AppState.initialDone = false;
            helper.showConfirmDialog(
                    getString(R.string.dialog_conf_go_initial_msg), "goInitial");
        }
    }

    public final void startFirmwareUpdate(boolean asapDevice) {
        updater.downloadFirmware(asapDevice);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        mainLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // Result 2 is reported with the version as soon as the download starts.
        updater.sendDialogResult(version, 2);
        Runnable showStatus = new Runnable() {
            @Override
            public void run() {
                statusImage.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);
                downloadProgress.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.VISIBLE);
            }
        };
        // After 3 seconds the spinner and status text give way to the status image, download bar
        // and hint.
        handler.postDelayed(showStatus, 3000);
    }

    public final void init() {
        updater = new DiskScanner(this);
        // progressDialog is still null here, since dialogs are created only later on
        // update_complete.
        updater.setup(InitialStart.this, null, progressDialog);
        helper = new DialogHelper(InitialStart.this);
        handler = new Handler();
        AppState.initialDone = false;
        Bundle extra = getIntent().getExtras();
        version = extra.getString("version");
    }

}
