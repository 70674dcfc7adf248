/*
 * Runs a firmware update on a NAS before its initial setup and shows the progress in stages.
 * onCreate builds a DiskScanner, binds the views, registers a receiver for the "firmware_update"
 * broadcast, and only then starts the update with the "version" extra. Each broadcast carries an
 * "action" extra. For "progress_update", a phase of 0–7 and a rate are mapped onto one overall bar
 * and the visible stage layout is swapped. "error" shows a message looked up from its code and
 * closes the screen on OK, while "update_complete" fills the bar and asks the updater to finish
 * five seconds later.
 */
package as.arc.aicontrol.initial;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import as.arc.aicontrol.BaseActivity;
import as.arc.aicontrol.R;

import unnamed.DiskScanner;

public class InitialFirmwareUpdateBeforeInitial extends BaseActivity {

    public TextView statusText, phaseOneText, phaseTwoText, phaseThreeText, phaseFourText;
    public LinearLayout startLayout, phaseOneLayout, phaseTwoLayout, phaseThreeLayout;
    public ProgressBar progressBar, phaseOneProgress, phaseTwoProgress, spareProgressA, spareProgressB, phaseThreeProgress, phaseFourProgress, phaseFiveProgress;
    public ImageView phaseOneIcon, phaseOneIcon2, phaseThreeIcon, phaseFourIcon;

    public String firmwareVersion;
    public BroadcastReceiver updateReceiver;
    public DiskScanner firmwareUpdater;
    public Handler handler;
    /**
     * Flipped on every "update_complete" broadcast, and the delayed finish is scheduled only when
     * the flip leaves it true: the first completion schedules it, and a second one does not.
     */
    public boolean updateFinished = false;

    /**
     * Resets a stage row to dark blue. Like setPhaseActive it hides the row's spinner and icon, so
     * the two differ only in text colour.
     */
    public final void setPhaseInactive(TextView tv, ProgressBar pb, ImageView icon) {
        tv.setTextColor(getResources().getColor(R.color.dark_blue));
        pb.setVisibility(View.GONE);
        icon.setVisibility(View.GONE);
    }

    public final void setPhaseActive(TextView tv, ProgressBar pb, ImageView icon) {
        tv.setTextColor(getResources().getColor(R.color.velveza_blue));
        pb.setVisibility(View.GONE);
        icon.setVisibility(View.GONE);
    }

    /**
     * The three lookups share one phase-to-row mapping: phases 0–2 go to the first row, 3–4 to the
     * second, 5 to the third, and 6 and 7 to the fourth. Any other phase maps to null. Phases 0–2
     * use the second first-row icon and phases 3–4 use the first.
     */
    public final ImageView getPhaseIcon(int phase) {
        switch (phase) {
            case 0:
            case 1:
            case 2:
                return phaseOneIcon2;
            case 3:
            case 4:
                return phaseOneIcon;
            case 5:
                return phaseThreeIcon;
            case 6:
                return phaseFourIcon;
            case 7:
                return phaseFourIcon;
            default:
                return null;
        }
    }

    public final ProgressBar getPhaseProgressBar(int phase) {
        switch (phase) {
            case 0:
            case 1:
            case 2:
                return phaseOneProgress;
            case 3:
            case 4:
                return phaseTwoProgress;
            case 5:
                return phaseThreeProgress;
            case 6:
                return phaseFourProgress;
            case 7:
                return phaseFourProgress;
            default:
                return null;
        }
    }

    public final TextView getPhaseTextView(int phase) {
        switch (phase) {
            case 0:
            case 1:
            case 2:
                return phaseOneText;
            case 3:
            case 4:
                return phaseTwoText;
            case 5:
                return phaseThreeText;
            case 6:
                return phaseFourText;
            case 7:
                return phaseFourText;
            default:
                return null;
        }
    }

    /**
     * Hides the view at once and attaches the slide-out animation. showWithAnimation does the
     * reverse, and the receiver checks visibility to decide which stage layout to swap.
     */
    public final void hideWithAnimation(View v) {
        v.setVisibility(View.GONE);
        v.setAnimation(AnimationUtils.loadAnimation(this, R.anim.update_layout_slide_out));
    }

    public final void registerUpdateReceiver() {
        // Matches only the "firmware_update" action; the kind of event travels separately in the
        // "action" extra.
        IntentFilter ifilt = new IntentFilter("firmware_update");

        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getStringExtra("action");

                if (action.equalsIgnoreCase("error")) {
                    // A missing code reads as 0, which getErrorMessage does not list, so the
                    // dialog message is then empty.
                    int code = intent.getIntExtra("code", 0);

                    AlertDialog.Builder builder = new AlertDialog.Builder(InitialFirmwareUpdateBeforeInitial.this);
                    builder.setTitle(R.string.error);
                    builder.setMessage(getErrorMessage(code));
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            InitialFirmwareUpdateBeforeInitial.this.finish();
                        }
                    });
                    AlertDialog alert = builder.create();
                    // The dialog cannot be dismissed by Back or by tapping outside, so OK, which
                    // finishes the activity, is its only exit.
                    alert.setCancelable(false);
                    alert.show();

                }

                if (action.equalsIgnoreCase("progress_update")) {
                    // The overall bar switches from its indeterminate start to a 0–100 determinate
                    // scale on a progress message.
                    progressBar.setMax(100);
                    progressBar.setIndeterminate(false);

                    int progress = intent.getIntExtra("rate", 0);

                    int phase = intent.getIntExtra("phase", 0);

                    // Each group of phases owns a quarter of the overall bar, and the incoming
                    // rate is scaled into that quarter. With rate 40, phases 0–2 give 10, phases
                    // 3–4 give 35, phase 5 gives 60 and phase 6 gives 85.
                    switch (phase) {
                        case 0:
                        case 1:
                        case 2:
                            progress = progress / 4;
                            statusText.setText(R.string.descriptionUploadingFirmware);
                            // The visibility check makes the layout swap happen only on the first
                            // message of a stage; later messages in that stage just move the bar.
                            if( startLayout.getVisibility() == View.VISIBLE ) {
                                hideWithAnimation(startLayout);
                                showWithAnimation(phaseOneLayout);
                            }

                            break;
                        case 3:
                        case 4:
                            progress = 25 + progress / 4;
                            statusText.setText(R.string.descriptionUpdatingFirmware);
                            if( phaseOneLayout.getVisibility() == View.VISIBLE ) {
                                hideWithAnimation(phaseOneLayout);
                                showWithAnimation(phaseTwoLayout);
                            }

                            break;
                        case 5:
                            // There is no break here: phase 5 continues into the phase 6 code,
                            // where the phase == 6 test keeps it from being rescaled a second
                            // time, so both phases share the third layout.
                            progress = 50 + progress / 4;
                        case 6:
                            if (phase == 6) progress = 75 + progress / 4;
                            statusText.setText(R.string.descriptionUpdatingFirmware);
                            if( phaseOneLayout.getVisibility() == View.VISIBLE ) {
                                hideWithAnimation(phaseOneLayout);
                            }

                            if( phaseTwoLayout.getVisibility() == View.VISIBLE ) {
                                hideWithAnimation(phaseTwoLayout);
                            }

                            // Phases 5 and 6 may arrive while either earlier layout is showing, so
                            // each is hidden on its own before the third one is shown.
                            if( phaseThreeLayout.getVisibility() != View.VISIBLE ) {
                                showWithAnimation(phaseThreeLayout);
                            }
                        case 7:
                            break;
                    }

                    // Dims the row of the previous phase and highlights the current one; with
                    // phase 3, the first row (phase 2) turns dark blue and the second row turns
                    // accent blue. Phase 0 has no previous row to dim.
                    if (phase > 0) setPhaseInactive(getPhaseTextView(phase - 1), getPhaseProgressBar(phase - 1), getPhaseIcon(phase - 1));
                    setPhaseActive(getPhaseTextView(phase), getPhaseProgressBar(phase), getPhaseIcon(phase));

                    // Animates from the bar's current value to the new one over half a second with
                    // deceleration, instead of jumping.
                    ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", progress);
                    progressAnimator.setDuration(500);
                    progressAnimator.setInterpolator(new DecelerateInterpolator());
                    progressAnimator.start();
                }

                if (action.equalsIgnoreCase("update_complete") ) {
                    updateFinished = !updateFinished;

                    if(updateFinished) {
                        // Completion drives the bar to 100 whatever the last phase reported.
                        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 100);
                        progressAnimator.setDuration(500);
                        progressAnimator.setInterpolator(new DecelerateInterpolator());
                        progressAnimator.start();

                        Runnable r = new Runnable() {
                            @Override
                            public void run() {
                                firmwareUpdater.finishUpdate(InitialFirmwareUpdateBeforeInitial.this);
                            }
                        };

                        // Posted on the activity's handler with a five-second delay; onDestroy
                        // removes it if the screen goes away first.
                        handler.postDelayed(r, 5000);
                    }
                }
            }
        };

        // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching this receiver.
        ContextCompat.registerReceiver(this, updateReceiver, ifilt, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public final void init() {
        // getExtras() must be non-null here, so this activity needs a "version" extra in its
        // launching intent.
        firmwareVersion = getIntent().getExtras().getString("version");

        firmwareUpdater = new DiskScanner(this);
        firmwareUpdater.initialize(this, null, null);

        // Created in onCreate on the main thread, so the delayed finish also runs on the UI
        // thread.
        handler = new Handler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial_fw_update);

        // init has to run before registerUpdateReceiver and the firmwareUpdater calls below.
        // bindViews has to run before the receiver is registered, because its callbacks touch the
        // views.
        init();
        bindViews();
        registerUpdateReceiver();

        setTitle(R.string.title_initial);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

        firmwareUpdater.setEnabled(false);

        firmwareUpdater.startFirmwareUpdate(firmwareVersion, 2);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message, including the delayed
        // finishUpdate runnable.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        try {
            // unregisterReceiver throws if the receiver was never registered, for example when
            // onCreate failed before registerUpdateReceiver; the catch still lets super.onDestroy
            // run.
            unregisterReceiver(updateReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        super.onDestroy();
    }

    public final void showWithAnimation(View v) {
        v.setVisibility(View.VISIBLE);
        v.setAnimation(AnimationUtils.loadAnimation(this, R.anim.update_layout_slide_in));
    }

    public final void bindViews() {
        statusText = (TextView) findViewById(R.id.statusTextlabel);
        // This layout id comes from the androidx legacy library's resources, not from the app's
        // own R class.
        startLayout = (LinearLayout) findViewById(androidx.legacy.v4.R.id.start);
        phaseOneLayout = (LinearLayout) findViewById(R.id.phaseOne);
        phaseTwoLayout = (LinearLayout) findViewById(R.id.phaseTwo);
        phaseThreeLayout = (LinearLayout) findViewById(R.id.phaseThree);
        phaseOneText = (TextView) findViewById(R.id.status1);
        phaseTwoText = (TextView) findViewById(R.id.status2);
        phaseThreeText = (TextView) findViewById(R.id.status3);
        phaseFourText = (TextView) findViewById(R.id.status4);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Every bar starts indeterminate; only the overall bar turns determinate, once progress
        // arrives.
        progressBar.setIndeterminate(true);
        phaseOneProgress = (ProgressBar) findViewById(R.id.phaseOneProgress);
        phaseOneProgress.setIndeterminate(true);
        phaseOneProgress.setIndeterminate(true);
        phaseOneProgress.setIndeterminate(true);
        phaseTwoProgress = (ProgressBar) findViewById(R.id.phaseTwoProgress);
        phaseTwoProgress.setIndeterminate(true);
        spareProgressA = (ProgressBar) findViewById(R.id.spareProgressA);
        spareProgressA.setIndeterminate(true);
        spareProgressB = (ProgressBar) findViewById(R.id.spareProgressB);
        spareProgressB.setIndeterminate(true);
        phaseThreeProgress = (ProgressBar) findViewById(R.id.phaseThreeProgress);
        phaseThreeProgress.setIndeterminate(true);
        phaseFourProgress = (ProgressBar) findViewById(R.id.phaseFourProgress);
        phaseFourProgress.setIndeterminate(true);
        phaseFiveProgress = (ProgressBar) findViewById(R.id.phaseFiveProgress);
        phaseFiveProgress.setIndeterminate(true);
        phaseOneIcon2 = (ImageView) findViewById(R.id.statusOneImage2);
        phaseOneIcon = (ImageView) findViewById(R.id.statusOneImage);
        phaseThreeIcon = (ImageView) findViewById(R.id.statusThreeImage);
        phaseFourIcon = (ImageView) findViewById(R.id.statusFourImage);
    }

    public final String getErrorMessage(int errorCode) {
        // Codes that are not listed keep this empty default, so an unknown error produces a dialog
        // with a title but no message.
        String msg = "";

        switch (errorCode) {
            case 5021:
                msg = "Bad component";
                break;
            case 5037:
                msg = "Stopping services timed out";
                break;
            case 5040:
                msg = "Failed to download file";
                break;
            case 5043:
                msg = "No enough free disk space for update";
                break;
            case 5051:
                msg = "A bad block found on the disk";
                break;
            case 5052:
                msg = "Unexpected error";
                break;
            case 6200:
                msg = "Failed to validate the firmware";
                break;
            case 6201:
                msg = "Uploaded file is invalid";
                break;
            case 6202:
                msg = "Didn't pass the validation of MD5 sum";
                break;
            case 6204:
                msg = "Failed to unpack firmware";
                break;
            case 6205:
                msg = "Failed to update disk";
                break;
            case 6206:
                msg = "Failed to update flash";
                break;
            case 6207:
                msg = "Failed to upload file";
                break;
            case 6210:
                msg = "Model is unsupported";
                break;
            case 6212:
                msg = "Failed to update DOM";
                break;
            case 6213:
                msg = "Failed to update grubenv";
                break;
            case 6214:
                msg = "Architecture is unsupported";
                break;
            case 6215:
                msg = "Firmware has the same version as current one on NAS";
                break;
            case 6216:
                msg = "Firmware has version former than current one on NAS";
                break;
            case 6217:
                msg = "Patch supporting version isn't matched the one on NAS";
                break;
            case 6218:
                msg = "Failed to apply patch";
                break;
            case 6220:
                msg = "Failed to downgrade to an indowngradable version of firmware";
                break;
            case 6221:
                msg = "Firmware is not reverse-upgradable";
                break;
            case 6222:
                msg = "Patch is unsupported for updating before initialization";
                break;
        }

        return msg;
    }
}
