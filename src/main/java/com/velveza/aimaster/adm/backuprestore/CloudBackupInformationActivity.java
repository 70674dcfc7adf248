/*
 * Shows one cloud backup task named by the "taskName" intent extra. It observes a
 * CloudBackupInformationViewModel whose LiveData carries ResultFactory values. onCreate binds the
 * views, sets up the toolbar and swipe refresh, then creates the view model. A resume or a swipe
 * calls refreshData. Each successful result shows the task and schedules loadData 2 s later, so
 * loading repeats for as long as results succeed. An error stops that cycle until the next
 * refresh.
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
import com.velveza.aimaster.adm.backuprestore.bean.CloudBackupTask;

import unnamed.CloudBackupInformationViewModel;
import unnamed.ResultFactory;

public class CloudBackupInformationActivity extends BaseBackupInformationActivity {
    public Toolbar toolbar;
    public TextView taskNameView;
    public TextView transportModeView;
    public TextView sourceView;
    public TextView destinationView;
    public TextView speedView;
    public TextView sizeView;
    public TextView fileNameView;
    public TextView totalProgressView;
    public Group detailGroup;

    public SwipeRefreshLayout refreshLayout;

    public CloudBackupInformationViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_backup_information);

        bindViews();
        // Must follow bindViews, since the setup reads the toolbar and refreshLayout fields it
        // fills.
        setupUi();
        // May close the screen and leave viewModel null when the task name extra is missing.
        initViewModel();
    }

    public final void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        taskNameView = findViewById(R.id.cloud_tv_name);
        transportModeView = findViewById(R.id.cloud_tv_transport_mode);
        sourceView = findViewById(R.id.cloud_tv_source);
        destinationView = findViewById(R.id.cloud_tv_destination);
        speedView = findViewById(R.id.cloud_tv_speed);
        sizeView = findViewById(R.id.cloud_tv_size);
        fileNameView = findViewById(R.id.cloud_tv_file_name);
        totalProgressView = findViewById(R.id.cloud_tv_total_progress);
        detailGroup = findViewById(R.id.cloud_group_detail);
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

        ResultFactory result = viewModel.getTask().getValue();
        // Skips a second load while one is still loading, and leaves the spinner as it is.
        if (result != null && result.isLoading()) return;

        refreshLayout.setRefreshing(true);
        viewModel.loadTask();
    }

    @Override
    public void loadData() {
        if (viewModel == null) {
            initViewModel();
        }
        viewModel.loadTask();
    }

    public final void initViewModel() {
        // Runs once. Later calls return at once, so the extra is read and the observer added a
        // single time.
        if (viewModel != null) return;

        if (getIntent() == null) {
            onBackPressed();
            return;
        }

        String taskName = getIntent().getStringExtra("taskName");
        // A null or empty name closes the screen through onBackPressed, and no observer is
        // registered.
        if (taskName == null || taskName.length() == 0) {
            onBackPressed();
            return;
        }

        viewModel = new ViewModelProvider(this).get(CloudBackupInformationViewModel.class);
        viewModel.setTaskName(taskName);
        // Tied to this activity's lifecycle, so results are delivered only while it is started and
        // the observer goes away on destroy.
        viewModel.getTask().observe(this, this::handleResult);
    }

    private void handleResult(ResultFactory result) {
        // Clears the spinner for every result except loading states.
        if (!result.isLoading()) refreshLayout.setRefreshing(false);

        if (result.isSuccess()) {
            CloudBackupTask task = (CloudBackupTask) result.data;
            showTask(task);
            // Replaces any pending reload, so each success arms exactly one more load 2 s later.
            scheduleRefresh();
        }
        else if (result.isError()) {
            showError(result.code, result.message);
        }
    }

    public final void showTask(CloudBackupTask task) {
        if (task == null) return;

        String taskName = displayText(task.getTaskName());
        String transportMode = displayText(task.getTransportMode());
        String source = displayText(task.getSource());
        String destination = displayText(task.getDestination());

        taskNameView.setText(taskName);
        transportModeView.setText(transportMode);
        sourceView.setText(source);
        destinationView.setText(destination);

        String status = task.getStatus();
        // A null status leaves the detail group as it was, visible or hidden, because this returns
        // before either branch.
        if (status == null) return;

        // Substring match: any status text that contains "Backing up" shows the progress fields.
        if (status.contains("Backing up")) {
            showProgress(task);
        } else {
            detailGroup.setVisibility(View.GONE);
        }
    }

    public final void showProgress(CloudBackupTask task) {
        if (task == null) return;
        detailGroup.setVisibility(View.VISIBLE);

        String speed = displayText(task.getSpeed());
        String size = displayText(task.getSize());
        String fileName = displayText(task.getFileName());
        String totalProgress = displayText(task.getTotalProgress());

        speedView.setText(speed);
        sizeView.setText(size);
        fileNameView.setText(fileName);
        totalProgressView.setText(totalProgress);
    }

    /**
     * Only null becomes "--". An empty string is shown as empty.
     */
    static String displayText(String text) {
        return text == null ? "--" : text;
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }
}
