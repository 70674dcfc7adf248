/*
 * Shows one FTP backup task chosen by the "KEY_PID" intent extra, using
 * FtpBackupTaskInfoViewModel. Its getInfo LiveData carries ApiResult values: a DataResult holds
 * the FtpBackupTask to show, and a Failure goes to showError. onCreate binds the views, sets up
 * the UI and creates the view model. A resume or a swipe calls refreshData, which shows the
 * spinner and calls loadTaskInformation, and every result clears the spinner. This class never
 * calls scheduleRefresh. Null text fields show "--", and the source and destination lists show one
 * path a line.
 */
package com.velveza.aimaster.adm.backuprestore.ftp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.backuprestore.BaseBackupInformationActivity;
import com.velveza.aimaster.adm.backuprestore.ftp.data.FtpBackupTask;
import com.velveza.aimaster.adm.backuprestore.ftp.viewmodel.FtpBackupTaskInfoViewModel;

import unnamed.ApiResult;
import unnamed.DataResult;
import unnamed.Failure;

/**
 * Shows one FTP backup task, chosen by the "KEY_PID" intent extra. It also shows data that arrives
 * while a load is still in progress.
 */
public class FtpBackupInformationActivity extends BaseBackupInformationActivity {
    public static final int STABLE = 0;
    public static final int INITIAL_STATE = 0;
    public Toolbar toolbar;
    public TextView taskNameView;
    public TextView transportModeView;
    public TextView serverAddressView;
    public TextView userNameView;
    public TextView sourceView;
    public TextView destinationView;
    public TextView elapsedTimeView;
    public TextView remainTimeView;
    public TextView totalSizeView;
    public TextView speedView;
    public TextView fileNameView;
    public Group detailGroup;

    public SwipeRefreshLayout refreshLayout;

    public FtpBackupTaskInfoViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftp_backup_information);

        bindViews();
        setupUi();
        initViewModel();
    }

    public final void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        taskNameView = findViewById(R.id.ftp_tv_name);
        transportModeView = findViewById(R.id.ftp_tv_transport_mode);
        serverAddressView = findViewById(R.id.ftp_tv_server_address);
        userNameView = findViewById(R.id.ftp_tv_user_name);
        sourceView = findViewById(R.id.ftp_tv_source);
        destinationView = findViewById(R.id.ftp_tv_destination);
        elapsedTimeView = findViewById(R.id.ftp_tv_elapsed_time);
        remainTimeView = findViewById(R.id.ftp_tv_remain_time);
        totalSizeView = findViewById(R.id.ftp_tv_total_size);
        speedView = findViewById(R.id.ftp_tv_speed);
        fileNameView = findViewById(R.id.ftp_tv_file_name);
        detailGroup = findViewById(R.id.ftp_group_detail);
        refreshLayout = findViewById(R.id.swipe_refresh);
    }

    public final void setupUi() {
        setupToolbar();
        setupRefresh();
    }

    public final void setupToolbar() {
        toolbar.setTitle(R.string.adm_backup_restore_backup_information);
        toolbar.setNavigationIcon(R.drawable.arrow_back);
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    public final void setupRefresh() {
        refreshLayout.setColorSchemeResources(
                R.color.colorAccent,
                R.color.colorPrimaryDark
        );
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.gray1);
        refreshLayout.setOnRefreshListener(this::refreshData);
    }

    @Override
    public void refreshData() {
        if (viewModel == null) {
            initViewModel();
        }

        // Has no check for a load in progress: each call shows the spinner and starts a new load.
        refreshLayout.setRefreshing(true);
        viewModel.loadTaskInformation();
    }

    @Override
    public void loadData() {
        if (viewModel == null) {
            initViewModel();
        }
        // Runs only when the base class's Runnable fires, and this class posts it nowhere.
        viewModel.loadTaskInformation();
    }

    /**
     * Does nothing once a view model exists. Closes the screen when there is no intent or the
     * "KEY_PID" extra is null or empty.
     */
    public final void initViewModel() {
        if (viewModel != null) return;

        if (getIntent() == null) {
            onBackPressed();
            return;
        }

        String pid = getIntent().getStringExtra("KEY_PID");
        if (pid == null || pid.length() == 0) {
            onBackPressed();
            return;
        }

        viewModel = new ViewModelProvider(this).get(FtpBackupTaskInfoViewModel.class);
        // The pid extra is passed to the view model as its task id.
        viewModel.setTaskId(pid);
        // One observer receives both data and failures, so handleResult alone clears the spinner.
        viewModel.getInfo().observe(this, this::handleResult);
    }

    // A swipe on the screen loads again.
    public final void refreshInformation(boolean postpone) {
        refreshData();
    }

    private void handleResult(ApiResult result) {
        // Clears the spinner for every result.
        refreshLayout.setRefreshing(false);

        // The view model polls once a second until a failure, so no refresh is scheduled here.
        if (result instanceof DataResult) {
            // The cast assumes the DataResult holds an FtpBackupTask. Null data makes showTask
            // return, which leaves the previous values on screen.
            FtpBackupTask task = (FtpBackupTask) ((DataResult) result).data;
            showTask(task);
        }
        else if (result instanceof Failure) {
            // ApiResult kinds other than DataResult and Failure only clear the spinner.
            showError(((Failure) result).code, ((Failure) result).message);
        }
    }

    public final void showTask(FtpBackupTask task) {
        if (task == null) return;

        String taskName = task.getTaskName();
        // Only null becomes "--". Empty strings are shown as empty.
        if (taskName == null) taskName = "--";

        String transportMode = task.getTransportMode();
        if (transportMode == null) transportMode = "--";

        String serverAddress = task.getServerAddress();
        if (serverAddress == null) serverAddress = "--";

        String userName = task.getUserName();
        if (userName == null) userName = "--";

        // Paths are lists; one path a line.
        String source = task.getSource() == null ? null : String.join("\n", task.getSource());
        // An empty list joins to "" and shows blank rather than "--". Example: ["/a", "/b"] shows
        // as two lines, "/a" then "/b".
        if (source == null) source = "--";

        String destination = task.getDestination() == null ? null : String.join("\n", task.getDestination());
        if (destination == null) destination = "--";

        taskNameView.setText(taskName);
        transportModeView.setText(transportMode);
        serverAddressView.setText(serverAddress);
        userNameView.setText(userName);
        sourceView.setText(source);
        destinationView.setText(destination);

        // Status 3 is "Backing up": only then are the progress fields shown.
        if (task.getStatus() == 3) {
            showProgress(task);
        } else {
            // Hiding the group keeps stale progress values from a previous result off the screen.
            detailGroup.setVisibility(View.GONE);
        }
    }

    public final void showProgress(FtpBackupTask task) {
        if (task == null) return;
        // Shown before the fields are filled. Every field below is overwritten, so no value is
        // left from an earlier task.
        detailGroup.setVisibility(View.VISIBLE);

        String elapsedTime = task.getElapsedTime();
        if (elapsedTime == null) elapsedTime = "--";

        String remainTime = task.getRemainTime();
        if (remainTime == null) remainTime = "--";

        String totalSize = task.getTotalSize();
        if (totalSize == null) totalSize = "--";

        String speed = task.getSpeed();
        if (speed == null) speed = "--";

        String fileName = task.getFileName();
        if (fileName == null) fileName = "--";

        elapsedTimeView.setText(elapsedTime);
        remainTimeView.setText(remainTime);
        totalSizeView.setText(totalSize);
        speedView.setText(speed);
        fileNameView.setText(fileName);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }
}
