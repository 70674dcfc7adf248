/*
 * Shows one internal backup task named by the "pid" intent extra. It observes an
 * InternalBackupInformationViewModel whose LiveData carries Resource values. It follows the same
 * cycle as the base class: a resume or a swipe calls refreshData, and each success shows the task
 * and schedules loadData 2 s later. Unlike the cloud screen, it also shows a translated status
 * line while a backup is in progress. A null text field appears as "--".
 */
package com.velveza.aimaster.adm.backuprestore;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.backuprestore.bean.InternalBackupTask;

import unnamed.InternalBackupInformationViewModel;
import unnamed.Resource;

public class InternalBackupInformationActivity extends BaseBackupInformationActivity {
    public Toolbar toolbar;
    public TextView taskNameView;
    public TextView scheduleView;
    public TextView sourceView;
    public TextView destinationView;
    public TextView elapsedTimeView;
    public TextView remainTimeView;
    public TextView fileNameView;
    public TextView totalProgressView;
    public TextView statusView;
    public Group detailGroup;

    public SwipeRefreshLayout refreshLayout;

    public InternalBackupInformationViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_backup_information);

        bindViews();
        setupUi();
        initViewModel();
    }

    public final void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        taskNameView = findViewById(R.id.internal_tv_name);
        scheduleView = findViewById(R.id.internal_tv_schedule);
        sourceView = findViewById(R.id.internal_tv_source);
        destinationView = findViewById(R.id.internal_tv_destination);
        elapsedTimeView = findViewById(R.id.internal_tv_elapsed_time);
        remainTimeView = findViewById(R.id.internal_tv_remain_time);
        fileNameView = findViewById(R.id.internal_tv_file_name);
        totalProgressView = findViewById(R.id.internal_tv_total_progress);
        statusView = findViewById(R.id.internal_tv_status);
        detailGroup = findViewById(R.id.internal_group_detail);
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

        Resource result = viewModel.getTask().getValue();
        // Skips starting a second load while the current value is still loading.
        if (result != null && result.isLoading()) return;

        refreshLayout.setRefreshing(true);
        viewModel.loadTask();
    }

    @Override
    public void loadData() {
        if (viewModel == null) {
            initViewModel();
        }
        // Reached from the base class's timed Runnable, with no spinner and no loading check.
        viewModel.loadTask();
    }

    public final void initViewModel() {
        if (viewModel != null) return;

        if (getIntent() == null) {
            onBackPressed();
            return;
        }

        String pid = getIntent().getStringExtra("pid");
        // A null or empty pid closes the screen, and no view model or observer is created.
        if (pid == null || pid.length() == 0) {
            onBackPressed();
            return;
        }

        viewModel = new ViewModelProvider(this).get(InternalBackupInformationViewModel.class);
        viewModel.setPid(pid);
        viewModel.getTask().observe(this, this::handleResult);
    }

    private void handleResult(Resource result) {
        // Runs for every delivered value, so a loading result, if one is posted, also hides the
        // spinner that refreshData just showed.
        refreshLayout.setRefreshing(false);

        if (result.isSuccess()) {
            InternalBackupTask task = (InternalBackupTask) result.data;
            showTask(task);
            // Only successes arm the next reload. An error ends the cycle until the next resume or
            // swipe.
            scheduleRefresh();
        }
        else if (result.isError()) {
            showError(result.errorCode, result.errorMessage);
        }
    }

    public final void showTask(InternalBackupTask task) {
        if (task == null) return;

        String taskName = task.getTaskName();
        // Only null becomes "--". Empty strings are kept as they are.
        if (taskName == null) taskName = "--";

        String schedule = task.getSchedule();
        if (schedule == null) schedule = "--";

        String source = task.getSource();
        if (source == null) source = "--";

        String destination = task.getDestination();
        if (destination == null) destination = "--";

        taskNameView.setText(taskName);
        scheduleView.setText(schedule);
        sourceView.setText(source);
        destinationView.setText(destination);

        String status = task.getStatus();
        // A null status hides the detail group here, so it never stays visible from an earlier
        // result.
        if (status != null && status.contains("Backing up")) {
            showProgress(task);
        } else {
            detailGroup.setVisibility(View.GONE);
        }
    }

    public final void showProgress(InternalBackupTask task) {
        if (task == null) return;
        detailGroup.setVisibility(View.VISIBLE);

        String elapsedTime = task.getElapsedTime();
        if (elapsedTime == null) elapsedTime = "--";

        String remainTime = task.getRemainTime();
        if (remainTime == null) remainTime = "--";

        String fileName = task.getFileName();
        if (fileName == null) fileName = "--";

        String totalProgress = task.getTotalProgress();
        if (totalProgress == null) totalProgress = "--";

        String status = task.getStatus();
        if (status != null) {
            // Exact match: only the text "Backing up" gets the backing-up string. Any other status
            // that reached this method, which in showTask means one containing that text, gets the
            // pause string.
            status = status.equals("Backing up") ? getString(R.string.adm_backup_restore_backing_up) : getString(R.string.adm_backup_restore_pause_backing_up);
        } else {
            // Reached only when showProgress is called directly, because showTask never passes a
            // task with a null status.
            status = "--";
        }

        elapsedTimeView.setText(elapsedTime);
        remainTimeView.setText(remainTime);
        fileNameView.setText(fileName);
        totalProgressView.setText(totalProgress);
        statusView.setText(status);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }
}
