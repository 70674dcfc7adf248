/*
 * Shows one external backup task named by the "KEY_TASK_NAME" intent extra, using
 * ExternalBackupTaskInfoViewModel. Two LiveData sources are observed: getTaskInfo delivers
 * ExternalBackupTask objects to handleResult, and getRepository delivers ApiResult values, of
 * which only a Failure is shown as an error. refreshData and loadData both call
 * loadTaskInformation. This class never calls scheduleRefresh, so it does not arm the base class's
 * timed reload. Values go through a displayText that accepts any object, joins lists one item a
 * line, and shows null or empty as "--".
 */
package com.velveza.aimaster.adm.backuprestore.external;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.backuprestore.BaseBackupInformationActivity;
import com.velveza.aimaster.adm.backuprestore.external.data.ExternalBackupTask;
import com.velveza.aimaster.adm.backuprestore.external.viewmodel.ExternalBackupTaskInfoViewModel;

import java.util.List;

import unnamed.ApiResult;
import unnamed.Failure;

/**
 * Shows one external backup task, chosen by the "KEY_TASK_NAME" intent extra. It reloads every 2 s for
 * as long as results succeed.
 */
public class ExternalBackupInformationActivity extends BaseBackupInformationActivity {
    public static final int STABLE = 0;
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

    public ExternalBackupTaskInfoViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_backup_information);

        bindViews();
        setupUi();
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
        // Has no check for a load in progress: each call shows the spinner and starts
        // loadTaskInformation again.
        if (viewModel == null) {
            initViewModel();
        }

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

    public final void initViewModel() {
        if (viewModel != null) return;

        if (getIntent() == null) {
            onBackPressed();
            return;
        }

        String taskName = getIntent().getStringExtra("KEY_TASK_NAME");
        // A null or empty name closes the screen, and neither observer is registered.
        if (taskName == null || taskName.length() == 0) {
            onBackPressed();
            return;
        }

        viewModel = new ViewModelProvider(this).get(ExternalBackupTaskInfoViewModel.class);
        viewModel.setTaskName(taskName);
        // Tasks and failures come from separate LiveData, so each handler must clear the spinner
        // on its own.
        viewModel.getTaskInfo().observe(this, this::handleResult);
        viewModel.getRepository().observe(this, this::handleFailure);
    }

    private void handleResult(ExternalBackupTask task) {
        // Clears the spinner for every result.
        refreshLayout.setRefreshing(false);
        // The view model polls once a second by itself, so no refresh is scheduled here.
        showTask(task);
    }

    // A failed load ends the view model's poll; it starts again on a swipe or a resume.
    private void handleFailure(ApiResult result) {
        refreshLayout.setRefreshing(false);
        // Any other ApiResult only clears the spinner.
        if (result instanceof Failure) {
            showError(((Failure) result).code, ((Failure) result).message);
        }
    }

    // A missing value or list shows as "--"; a list shows one path a line.
    static String displayText(Object value) {
        // The cast is unchecked, so a list with non-String elements throws ClassCastException
        // during the join. Example: ["/a", "/b"] becomes "/a\n/b".
        if (value instanceof List) value = String.join("\n", (List<String>) value);
        // Non-string values go through toString, e.g. 0 becomes "0". An empty string, or an empty
        // list that joined to "", shows as "--".
        return value == null || value.toString().isEmpty() ? "--" : value.toString();
    }

    public final void showTask(ExternalBackupTask task) {
        if (task == null) return;

        String taskName = displayText(task.getTaskName());
        String transportMode = displayText(task.getTransportMode());
        String source = displayText(task.getSource());
        String destination = displayText(task.getDestination());

        taskNameView.setText(taskName);
        transportModeView.setText(transportMode);
        sourceView.setText(source);
        destinationView.setText(destination);

        // The detail group is shown only while the task is backing up (status 3).
        if (task.getStatus() == 3) {
            showProgress(task);
        } else {
            detailGroup.setVisibility(View.GONE);
        }
    }

    public final void showProgress(ExternalBackupTask task) {
        if (task == null) return;
        detailGroup.setVisibility(View.VISIBLE);

        // Each value may be of any type, because displayText turns it into text.
        String elapsedTime = displayText(task.getElapsedTime());
        String remainTime = displayText(task.getRemainTime());
        String fileName = displayText(task.getFileName());
        String progress = displayText(task.getProgress());

        elapsedTimeView.setText(elapsedTime);
        remainTimeView.setText(remainTime);
        fileNameView.setText(fileName);
        progressView.setText(progress);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }
}
