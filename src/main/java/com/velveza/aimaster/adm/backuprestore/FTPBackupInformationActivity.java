package com.velveza.aimaster.adm.backuprestore;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.backuprestore.bean.FTPBackupTask;

import unnamed.FTPBackupInformationViewModel;
import unnamed.Resource;

/**
 * Shows one FTP backup task, chosen by the "pid" intent extra. It also shows data that arrives
 * while a load is still in progress.
 */
public class FTPBackupInformationActivity extends BaseBackupInformationActivity {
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

    public FTPBackupInformationViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftp_backup_information);

        bindViews();
        setupUi();
        // Comes after bindViews because the observer registered here calls handleResult, which
        // uses refreshLayout.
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
        // Covers the case where onCreate did not create the view model.
        if (viewModel == null) {
            initViewModel();
        }

        Resource result = viewModel.getTask().getValue();
        // Skips a new request while one is in flight, so a swipe during a load does not start a
        // duplicate. The pending result will still clear the spinner.
        if (result != null && result.isLoading()) return;

        refreshLayout.setRefreshing(true);
        viewModel.loadTask();
    }

    @Override
    public void loadData() {
        if (viewModel == null) {
            initViewModel();
        }
        // Polling path: no spinner and no in-flight check.
        viewModel.loadTask();
    }

    /**
     * Does nothing once a view model exists. Closes the screen when there is no intent or the
     * "pid" extra is null or empty.
     */
    public final void initViewModel() {
        if (viewModel != null) return;

        if (getIntent() == null) {
            onBackPressed();
            return;
        }

        String pid = getIntent().getStringExtra("pid");
        if (pid == null || pid.length() == 0) {
            onBackPressed();
            return;
        }

        viewModel = new ViewModelProvider(this).get(FTPBackupInformationViewModel.class);
        viewModel.setPid(pid);
        viewModel.getTask().observe(this, this::handleResult);
    }

    private void handleResult(Resource result) {
        // Clears the spinner for every result, so it also stops when a loading result carries
        // data.
        refreshLayout.setRefreshing(false);

        if (result.isSuccess()) {
            FTPBackupTask task = (FTPBackupTask) result.data;
            showTask(task);
            // Only a success schedules the next poll. A loading result never does, so only the
            // final success keeps the 2 s cycle going.
            scheduleRefresh();
        }
        // Still loading but data is already available: show it without scheduling a refresh
        else if (result.isLoading() && result.hasData()) {
            FTPBackupTask task = (FTPBackupTask) result.data;
            showTask(task);
        }
        else if (result.isError()) {
            showError(result.errorCode, result.errorMessage);
        }
    }

    public final void showTask(FTPBackupTask task) {
        if (task == null) return;

        String taskName = task.getTaskName();
        // Each null field is shown as "--", so a partial task still fills every row.
        if (taskName == null) taskName = "--";

        String transportMode = task.getTransportMode();
        if (transportMode == null) transportMode = "--";

        String serverAddress = task.getServerAddress();
        if (serverAddress == null) serverAddress = "--";

        String userName = task.getUserName();
        if (userName == null) userName = "--";

        String source = task.getSource();
        if (source == null) source = "--";

        String destination = task.getDestination();
        if (destination == null) destination = "--";

        taskNameView.setText(taskName);
        transportModeView.setText(transportMode);
        serverAddressView.setText(serverAddress);
        userNameView.setText(userName);
        sourceView.setText(source);
        destinationView.setText(destination);

        String status = task.getStatus();
        // A null status returns early and leaves the detail group in its previous visibility.
        if (status == null) return;

        // Substring match: any status that contains "Backing up" shows the progress fields.
        if (status.contains("Backing up")) {
            showProgress(task);
        } else {
            detailGroup.setVisibility(View.GONE);
        }
    }

    public final void showProgress(FTPBackupTask task) {
        if (task == null) return;
        detailGroup.setVisibility(View.VISIBLE);

        String elapsedTime = task.getElapsedTime();
        // Same "--" rule for the progress fields, which are shown only while the status contains
        // "Backing up".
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
