/*
 * Shows the progress of a three-stage initialization run by a DiskScanner, driven by broadcasts
 * with the action "initializing". onCreate binds a label, bar and icon for each of nine steps,
 * registers the receiver and then starts the scanner with a progress dialog. The receiver reads an
 * "action" extra and then does one of four things: starts the scanner's work, swaps the start
 * panel for the stage panels, restyles steps and animates the main bar, or leaves for the
 * completion or start screen. The receiver reads the bound views, so it is registered only after
 * they are bound.
 */
package as.arc.aicontrol.initial;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import as.arc.aicontrol.BaseActivity;
import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;

import com.velveza.aimaster.initial.InitialCompleteActivity;

import unnamed.AppState;
import unnamed.AuthManager;
import unnamed.DiskScanner;

public class Initializing extends BaseActivity {

    /**
     * Created in registerStatusReceiver and unregistered in onDestroy; it is the only path by
     * which progress reaches this screen.
     */
    private BroadcastReceiver broadcreceiver;
    /**
     * Taken from the application object in init and used only by applyFonts to style the nine step
     * labels.
     */
    private AuthManager fontHelper;
    /**
     * Built in init with this activity; showInitDialog starts it, and the receiver asks it to
     * initialize or to monitor progress.
     */
    private DiskScanner controller;

    /**
     * One icon per step, looked up by getStageIcon with the same stage*10+step key as the labels
     * and bars; both styles hide them.
     */
    private ImageView stage1Icon1;
    private ImageView stage1Icon2;
    private ImageView stage1Icon3;
    private ImageView stage2Icon1;
    private ImageView stage2Icon2;
    private ImageView stage2Icon3;
    private ImageView stage3Icon1;
    private ImageView stage3Icon2;
    private ImageView stage3Icon3;
    /**
     * One bar per step, made indeterminate in bindViews so each spins until a style call hides it.
     */
    private ProgressBar stage1Bar1;
    private ProgressBar stage1Bar2;
    private ProgressBar stage1Bar3;
    private ProgressBar stage2Bar1;
    private ProgressBar stage2Bar2;
    private ProgressBar stage2Bar3;
    private ProgressBar stage3Bar1;
    private ProgressBar stage3Bar2;
    private ProgressBar stage3Bar3;

    /**
     * Indeterminate until the start_progress action turns it into a 0..100 bar that
     * progress_update animates.
     */
    private ProgressBar mainProgress;

    /**
     * The start panel is visible first; start_progress replaces it with stage 1, and completed
     * stages move the display on to stage 2 and then stage 3.
     */
    private LinearLayout startLayout;
    private LinearLayout stage1Layout;
    private LinearLayout stage2Layout;
    private LinearLayout stage3Layout;

    private TextView stage1Label1;
    private TextView stage1Label2;
    private TextView stage1Label3;
    private TextView stage2Label1;
    private TextView stage2Label2;
    private TextView stage2Label3;
    private TextView stage3Label1;
    private TextView stage3Label2;
    private TextView stage3Label3;

    /**
     * Created in init on the thread running onCreate; it delays the move to the completion screen
     * by one second.
     */
    private Handler handler;
    private Global appContext;


    /**
     * Must run before applyFonts and showInitDialog, which use fontHelper and controller.
     */
    private void init(){
        appContext = (Global)this.getApplicationContext();
        fontHelper = appContext.getAuthManager();
        controller = new DiskScanner(this);
        handler = new Handler();
    }

    /**
     * Every step bar and the main bar start indeterminate here; the receiver later hides step bars
     * and makes the main bar determinate.
     */
    private void bindViews(){

        startLayout = (LinearLayout) findViewById(R.id.start);
        stage1Layout = (LinearLayout) findViewById(R.id.stage1);
        stage2Layout = (LinearLayout) findViewById(R.id.stage2);
        stage3Layout = (LinearLayout) findViewById(R.id.stage3);

        stage1Label1 = (TextView) findViewById(R.id.stage1_step1);
        stage1Label2 = (TextView) findViewById(R.id.stage1_step2);
        stage1Label3 = (TextView) findViewById(R.id.stage1_step3);
        stage2Label1 = (TextView) findViewById(R.id.stage2_step1);
        stage2Label2 = (TextView) findViewById(R.id.stage2_step2);
        stage2Label3 = (TextView) findViewById(R.id.stage2_step3);
        stage3Label1 = (TextView) findViewById(R.id.stage3_step1);
        stage3Label2 = (TextView) findViewById(R.id.stage3_step2);
        stage3Label3 = (TextView) findViewById(R.id.stage3_step3);

        LinearLayout layout1 = (LinearLayout) findViewById(R.id.common_status_progress_layout);
        LinearLayout layout2 = (LinearLayout) findViewById(R.id.diskspace_status_progress_layout);
        LinearLayout layout3 = (LinearLayout) findViewById(R.id.primary_admin_status_progress_layout);

        mainProgress = (ProgressBar) findViewById(R.id.asusport_init_load_pb);
        mainProgress.setIndeterminate(true);
        stage1Bar1 = (ProgressBar) findViewById(R.id.common_status_progress1);
        stage1Bar1.setIndeterminate(true);
        stage1Bar2 = (ProgressBar) findViewById(R.id.common_status_progress2);
        stage1Bar2.setIndeterminate(true);
        stage1Bar3 = (ProgressBar) findViewById(R.id.common_status_progress3);
        stage1Bar3.setIndeterminate(true);
        stage2Bar1 = (ProgressBar) findViewById(R.id.diskspace_status_progress1);
        stage2Bar1.setIndeterminate(true);
        stage2Bar2 = (ProgressBar) findViewById(R.id.diskspace_status_progress2);
        stage2Bar2.setIndeterminate(true);
        stage2Bar3 = (ProgressBar) findViewById(R.id.diskspace_status_progress3);
        stage2Bar3.setIndeterminate(true);
        stage3Bar1 = (ProgressBar) findViewById(R.id.primary_admin_status_progress1);
        stage3Bar1.setIndeterminate(true);
        stage3Bar2 = (ProgressBar) findViewById(R.id.primary_admin_status_progress2);
        stage3Bar2.setIndeterminate(true);
        stage3Bar3 = (ProgressBar) findViewById(R.id.primary_admin_status_progress3);
        stage3Bar3.setIndeterminate(true);

        stage1Icon1 = (ImageView) findViewById(R.id.common_status_image1);
        stage1Icon2 = (ImageView) findViewById(R.id.common_status_image2);
        stage1Icon3 = (ImageView) findViewById(R.id.common_status_image3);
        stage2Icon1 = (ImageView) findViewById(R.id.diskspace_status_image1);
        stage2Icon2 = (ImageView) findViewById(R.id.diskspace_status_image2);
        stage2Icon3 = (ImageView) findViewById(R.id.diskspace_status_image3);
        stage3Icon1 = (ImageView) findViewById(R.id.primary_admin_status_image1);
        stage3Icon2 = (ImageView) findViewById(R.id.primary_admin_status_image2);
        stage3Icon3 = (ImageView) findViewById(R.id.primary_admin_status_image3);
    }

    // Step numbers are stage * 10 + step (11..33)
    private TextView getStageText(int stepNo){
        switch(stepNo){
            case 11:{ return stage1Label1; }
            case 12:{ return stage1Label2; }
            case 13:{ return stage1Label3; }
            case 21:{ return stage2Label1; }
            case 22:{ return stage2Label2; }
            case 23:{ return stage2Label3; }
            case 31:{ return stage3Label1; }
            case 32:{ return stage3Label2; }
            case 33:{ return stage3Label3; }
        }

        return null;
    }

    /**
     * Same key scheme as getStageText; any key outside the nine listed gives null.
     */
    private ProgressBar getStageBar(int stepNo){
        switch(stepNo){
            case 11:{ return stage1Bar1; }
            case 12:{ return stage1Bar2; }
            case 13:{ return stage1Bar3; }
            case 21:{ return stage2Bar1; }
            case 22:{ return stage2Bar2; }
            case 23:{ return stage2Bar3; }
            case 31:{ return stage3Bar1; }
            case 32:{ return stage3Bar2; }
            case 33:{ return stage3Bar3; }
        }

        return null;
    }

    /**
     * Callers always fetch text, bar and icon with one key, so the three views they pass together
     * belong to the same step.
     */
    private ImageView getStageIcon(int stepNo){
        switch(stepNo){
            case 11:{ return stage1Icon1; }
            case 12:{ return stage1Icon2; }
            case 13:{ return stage1Icon3; }
            case 21:{ return stage2Icon1; }
            case 22:{ return stage2Icon2; }
            case 23:{ return stage2Icon3; }
            case 31:{ return stage3Icon1; }
            case 32:{ return stage3Icon2; }
            case 33:{ return stage3Icon3; }
        }

        return null;
    }

    /**
     * All three arguments must be non-null; the callers pass only keys 11..33, which always
     * resolve. It differs from setPendingStyle only in the colour resource it applies to the
     * label.
     */
    private void setCompleteStyle(TextView text, ProgressBar bar, ImageView icon){
        text.setTextColor(getResources().getColor(R.color.asusport_text_color_dark));
        bar.setVisibility(View.GONE);
        icon.setVisibility(View.GONE);
    }

    /**
     * Marks the step now in progress; like the complete style it hides the bar and icon, so the
     * label colour is what distinguishes the two.
     */
    private void setPendingStyle(TextView text, ProgressBar bar, ImageView icon){
        text.setTextColor(getResources().getColor(R.color.asusport_text_color));
        bar.setVisibility(View.GONE);
        icon.setVisibility(View.GONE);
    }

    /**
     * Each broadcast carries one "action" value and the branches below test distinct values, so at
     * most one branch runs per broadcast.
     */
    private void registerStatusReceiver(){
        IntentFilter localIntentFilter = new IntentFilter("initializing");
        broadcreceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without an action extra is ignored.
                String action = intent.getStringExtra("action");
                if(action == null){
                    return;
                }
                if(action.equalsIgnoreCase("initial_start")){
                    String status = intent.getStringExtra("status");
                    // A status of "uninitialized" makes the scanner start its work. A status of
                    // "initializing" means work is already running, so the screen switches to the
                    // progress view and the scanner is only asked to monitor. Any other status
                    // does nothing.
                    if("uninitialized".equalsIgnoreCase(status)){
                        controller.initialize();
                    }
                    else if("initializing".equalsIgnoreCase(status)){
                        // Uses the same "initializing" action this receiver filters on, so it can
                        // come back here and run the start_progress branch below.
                        Intent i = new Intent("initializing");
                        i.putExtra("action", "start_progress");
                        sendBroadcast(i);
                        controller.monitorProgress();
                    }
                }

                if(action.equalsIgnoreCase("progress_update")){
                    // Any missing extra reads as 0; a complete_type of 0 marks no step and moves
                    // no panel.
                    final int value = intent.getIntExtra("rate", 0);
                    final int completeType = intent.getIntExtra("complete_type", 0);
                    final int progressingType = intent.getIntExtra("progressing_type", 0);
                    final int completeStpe = intent.getIntExtra("complete_step", 0);
                    final int progressingStpe = intent.getIntExtra("progressing_stpe", 0);

                    // Example: progressing_type 2 and step 3 give key 23. Both values must be
                    // 1..3. Any other key has no views, so no step gets the pending style.
                    final int pendingStg = (progressingType * 10) + progressingStpe;

                    // Panels move only while the completed stage differs from the stage in
                    // progress, i.e. when a stage has just finished.
                    if (completeType != progressingType) {
                        // The visibility check makes each panel swap happen once: after stage 1's
                        // panel is hidden, later updates with completeType 1 fall through.
                        if (completeType == 1 && stage1Layout.getVisibility() == View.VISIBLE) {
                            stage1Layout.setVisibility(View.GONE);
                            stage1Layout.setAnimation(AnimationUtils.loadAnimation(Initializing.this, R.anim.y_scale_down_out));

                            stage2Layout.setVisibility(View.VISIBLE);
                            stage2Layout.setAnimation(AnimationUtils.loadAnimation(Initializing.this, R.anim.y_scale_up_in));
                        } else if (completeType == 2 && stage2Layout.getVisibility() == View.VISIBLE) {
                            // Hides stage 1's panel if it is still visible, otherwise stage 2's;
                            // stage 3's panel is shown either way.
                            if (stage1Layout.getVisibility() == View.VISIBLE) {
                                stage1Layout.setVisibility(View.GONE);
                                stage1Layout.setAnimation(AnimationUtils.loadAnimation(Initializing.this, R.anim.y_scale_down_out));
                            } else {
                                stage2Layout.setVisibility(View.GONE);
                                stage2Layout.setAnimation(AnimationUtils.loadAnimation(Initializing.this, R.anim.y_scale_down_out));
                            }
                            stage3Layout.setVisibility(View.VISIBLE);
                            stage3Layout.setAnimation(AnimationUtils.loadAnimation(Initializing.this, R.anim.y_scale_up_in));
                        }
                    }

                    // Each stage from 1 to completeType is marked done through step completeStpe.
                    // Example: completeType 2 and step 3 give keys 13 and 23, so 11–13 and 21–23
                    // get the complete style. With step 2 the keys are 12 and 22, and steps 13 and
                    // 23 keep their previous style. A step outside 1..3 matches no case.
                    for (int i = 1; i <= completeType; i++) {
                        int _i = i * 10 + completeStpe;
                        switch (_i) {
                            case 11:
                                setCompleteStyle(getStageText(_i), getStageBar(_i), getStageIcon(_i));
                                break;
                            case 12:
                                setCompleteStyle(getStageText(_i - 1), getStageBar(_i - 1), getStageIcon(_i - 1));
                                setCompleteStyle(getStageText(_i), getStageBar(_i), getStageIcon(_i));
                                break;
                            case 13:
                                setCompleteStyle(getStageText(_i - 2), getStageBar(_i - 2), getStageIcon(_i - 2));
                                setCompleteStyle(getStageText(_i - 1), getStageBar(_i - 1), getStageIcon(_i - 1));
                                setCompleteStyle(getStageText(_i), getStageBar(_i), getStageIcon(_i));
                                break;
                            case 21:
                                setCompleteStyle(getStageText(_i), getStageBar(_i), getStageIcon(_i));
                                break;
                            case 22:
                                setCompleteStyle(getStageText(_i - 1), getStageBar(_i - 1), getStageIcon(_i - 1));
                                setCompleteStyle(getStageText(_i), getStageBar(_i), getStageIcon(_i));
                                break;
                            case 23:
                                setCompleteStyle(getStageText(_i - 2), getStageBar(_i - 2), getStageIcon(_i - 2));
                                setCompleteStyle(getStageText(_i - 1), getStageBar(_i - 1), getStageIcon(_i - 1));
                                setCompleteStyle(getStageText(_i), getStageBar(_i), getStageIcon(_i));
                                break;
                            case 31:
                                setCompleteStyle(getStageText(_i), getStageBar(_i), getStageIcon(_i));
                                break;
                            case 32:
                                setCompleteStyle(getStageText(_i - 1), getStageBar(_i - 1), getStageIcon(_i - 1));
                                setCompleteStyle(getStageText(_i), getStageBar(_i), getStageIcon(_i));
                                break;
                            case 33:
                                setCompleteStyle(getStageText(_i - 2), getStageBar(_i - 2), getStageIcon(_i - 2));
                                setCompleteStyle(getStageText(_i - 1), getStageBar(_i - 1), getStageIcon(_i - 1));
                                setCompleteStyle(getStageText(_i), getStageBar(_i), getStageIcon(_i));
                                // Runs on every update whose loop reaches key 33, that is, when
                                // stage 3 is reported done through step 3 and a pending path is
                                // set.
                                if(AppState.pendingPath!=null){ AppState.handlePending(AppState.pendingPath); }

                                break;
                        }

                    }
                    // Applied after the complete styles, so the step in progress keeps the pending
                    // colour even if the same update also lists it as complete.
                    if(getStageText(pendingStg)!=null){ setPendingStyle(getStageText(pendingStg), getStageBar(pendingStg), getStageIcon(pendingStg)); }
                    // Moves the main bar from its current value to the reported rate over 500 ms,
                    // slowing toward the end; the rate is expected in the 0..100 range set by
                    // start_progress.
                    ObjectAnimator animation = ObjectAnimator.ofInt (mainProgress, "progress", value);
                    animation.setDuration (500);
                    animation.setInterpolator (new DecelerateInterpolator());
                    animation.start ();
                }


                // Switches the main bar from spinning to a 0..100 bar starting at 0 and swaps the
                // start panel for stage 1's panel.
                if(action.equalsIgnoreCase("start_progress")){
                    mainProgress.setIndeterminate(false);
                    mainProgress.setProgress(0);
                    mainProgress.setMax(100);


                    startLayout.setVisibility(View.GONE);
                    startLayout.setAnimation(AnimationUtils.loadAnimation(Initializing.this, R.anim.y_scale_down_out));

                    stage1Layout.setVisibility(View.VISIBLE);
                    stage1Layout.setAnimation(AnimationUtils.loadAnimation(Initializing.this, R.anim.y_scale_up_in));
                }

                // Marks all three stage-3 steps done at once, whatever the last progress update
                // reported.
                if(action.equalsIgnoreCase("initial_complete")){
                    setCompleteStyle(getStageText(31), getStageBar(31), getStageIcon(31));
                    setCompleteStyle(getStageText(32), getStageBar(32), getStageIcon(32));
                    setCompleteStyle(getStageText(33), getStageBar(33), getStageIcon(33));

                    Runnable r3 = new Runnable() {

                        @Override
                        public void run() {
                            Intent mainIntent = new Intent();
                            mainIntent.setClass(Initializing.this, InitialCompleteActivity.class);
                            startActivity(mainIntent);

                            overridePendingTransition(R.anim.y_scale_up_in, R.anim.y_scale_down_out);

                        }

                    };

                    // Posted with a one-second delay, so the finished stage-3 list stays visible
                    // briefly before the completion screen opens.
                    handler.postDelayed(r3, 1000);
                }

                // Returns to InitialStart; FLAG_ACTIVITY_CLEAR_TOP clears the activities above an
                // existing InitialStart instead of stacking a new copy.
                if(action.equalsIgnoreCase("initial_error")){
                    Intent mainIntent = new Intent(Initializing.this, InitialStart.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);
                }

            }
        };
        // From Android 13 the receiver is registered as not exported, so other apps cannot send it
        // these actions; older versions use the plain registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcreceiver, localIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcreceiver, localIntentFilter);
        }
    }

    /**
     * The same font file is applied to all nine step labels, so this must run after bindViews has
     * filled them.
     */
    private void applyFonts(){
        fontHelper.applyFont("fonts/roboto/Roboto-Light.ttf", stage1Label1, stage1Label2, stage1Label3,
                stage2Label1, stage2Label2, stage2Label3, stage3Label1, stage3Label2, stage3Label3);
    }

    /**
     * The dialog is handed to the scanner together with this activity before start is called; this
     * method does not show the dialog itself.
     */
    private void showInitDialog(){
        ProgressDialog pDialog = new ProgressDialog(this);
        controller.attachDialog(this, null, pDialog);
        controller.start();
    }

    /**
     * Order matters: views are bound before fonts are applied, and the receiver is registered
     * before controller.start(), so any broadcast that start triggers finds a receiver whose views
     * exist.
     */
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.initial_starting);
        init();
        bindViews();
        applyFonts();
        registerStatusReceiver();
        showInitDialog();
        setTitle(R.string.initial_intialing);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the initializing menu into the menu given by the framework before passing the
        // menu to the base class.
        MenuInflater menuInflater = new MenuInflater(this);
        menuInflater.inflate(R.menu.initializing_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    public void onResume(){
        super.onResume();
    }

    public void onDestroy(){
        // unregisterReceiver throws if the receiver is not registered; the exception is printed
        // and destruction continues.
        super.onDestroy();
        try{
            unregisterReceiver(broadcreceiver);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public boolean onOptionsItemSelected(MenuItem paramMenuItem)
    {
        // No item has its own case, so every selection goes to the base class.
        switch (paramMenuItem.getItemId())
        {
            default:
                break;
        }
        return super.onOptionsItemSelected(paramMenuItem);
    }
}
