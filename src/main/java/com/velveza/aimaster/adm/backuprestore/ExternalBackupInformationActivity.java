package com.velveza.aimaster.adm.backuprestore;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.backuprestore.bean.ExternalBackupTask;

import unnamed.ExternalBackupInformationViewModel;
import unnamed.Resource;
import unnamed.StringUtil;

/**
 * Shows one external backup task, chosen by the "taskName" intent extra. It reloads every 2 s for
 * as long as results succeed.
 */
public class ExternalBackupInformationActivity extends BaseBackupInformationActivity {
    public Toolbar toolbar;
    public TextView taskNameView;
    public TextView transportModeView;
    public TextView sourceView;
    public TextView destinationView;
    public TextView elapsedTimeView;
    public TextView remainTimeView;
    public TextView fileNameView;
    public TextView progressView;
    public Group detailGroup;

    public SwipeRefreshLayout refreshLayout;

    public ExternalBackupInformationViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_backup_information);

        bindViews();
        setupUi();
        // Comes after bindViews because the observer registered here calls handleResult, which
        // uses refreshLayout.
        initViewModel();
    }

    public final void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        taskNameView = findViewById(R.id.external_tv_name);
        transportModeView = findViewById(R.id.external_tv_transport_mode);
        sourceView = findViewById(R.id.external_tv_source);
        destinationView = findViewById(R.id.external_tv_destination);
        elapsedTimeView = findViewById(R.id.external_tv_elapsed_time);
        remainTimeView = findViewById(R.id.external_tv_remain_time);
        fileNameView = findViewById(R.id.external_tv_file_name);
        progressView = findViewById(R.id.external_tv_progress);
        detailGroup = findViewById(R.id.external_group_detail);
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
     * "taskName" extra is null or empty.
     */
    public final void initViewModel() {
        if (viewModel != null) return;

        if (getIntent() == null) {
            onBackPressed();
            return;
        }

        String taskName = getIntent().getStringExtra("taskName");
        if (taskName == null || taskName.length() == 0) {
            onBackPressed();
            return;
        }

        viewModel = new ViewModelProvider(this).get(ExternalBackupInformationViewModel.class);
        viewModel.setTaskName(taskName);
        viewModel.getTask().observe(this, this::handleResult);
    }

    private void handleResult(Resource result) {
        // Clears the spinner for every result, including loading states.
        refreshLayout.setRefreshing(false);

        if (result.isSuccess()) {
            ExternalBackupTask task = (ExternalBackupTask) result.data;
            showTask(task);
            // Only a success schedules the next poll. After an error, polling stops until a swipe
            // or a resume.
            scheduleRefresh();
        }
        else if (result.isError()) {
            showError(result.errorCode, result.errorMessage);
        }
    }

    public final void showTask(ExternalBackupTask task) {
        if (task == null) return;

        String taskName = StringUtil.displayText(task.getTaskName());
        String transportMode = StringUtil.displayText(task.getTransportMode());
        String source = StringUtil.displayText(task.getSource());
        String destination = StringUtil.displayText(task.getDestination());

        taskNameView.setText(taskName);
        transportModeView.setText(transportMode);
        sourceView.setText(source);
        destinationView.setText(destination);

        // Status goes through displayText like the other fields. The detail group is hidden for
        // any text that does not contain "Backing up".
        String status = StringUtil.displayText(task.getStatus());
        if (status.contains("Backing up")) {
            showProgress(task);
        } else {
            detailGroup.setVisibility(View.GONE);
        }
    }

    public final void showProgress(ExternalBackupTask task) {
        if (task == null) return;
        detailGroup.setVisibility(View.VISIBLE);

        String elapsedTime = StringUtil.displayText(task.getElapsedTime());
        String remainTime = StringUtil.displayText(task.getRemainTime());
        String fileName = StringUtil.displayText(task.getFileName());
        String progress = StringUtil.displayText(task.getProgress());

        elapsedTimeView.setText(elapsedTime);
        remainTimeView.setText(remainTime);
        fileNameView.setText(fileName);
        progressView.setText(progress);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }
}
