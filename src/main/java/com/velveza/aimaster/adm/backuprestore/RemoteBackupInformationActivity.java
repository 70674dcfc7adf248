/*
 * Shows the details and live progress of one remote backup task, which is picked by the "taskName"
 * intent extra. onCreate binds the views, wires the toolbar and pull-to-refresh, then builds a
 * RemoteBackupInfoViewModel keyed by that name and sends every state it delivers to
 * handleBackupState. A success state, or a loading state that carries data, is drawn by
 * showTaskDetails, which also shows or hides the progress block according to the task status.
 * Errors go to showError. Both loadData and refreshData end in loadTask, but refreshData does
 * nothing while a load is running.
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
import com.velveza.aimaster.adm.backuprestore.bean.RemoteBackupTask;

import unnamed.FormatUtils;
import unnamed.RemoteBackupInfoViewModel;
import unnamed.Resource;

public class RemoteBackupInformationActivity extends BaseBackupInformationActivity {

    public Toolbar toolbar;
    public TextView taskNameView;
    public TextView transportModeView;
    public TextView serverAddressView;
    public TextView userNameView;
    public TextView sourceView;
    public TextView destinationView;
    public TextView elapsedTimeView;
    public TextView remainTimeView;
    public TextView fileNameView;
    public TextView totalProgressView;
    public Group progressGroup;
    public SwipeRefreshLayout refreshLayout;

    public RemoteBackupInfoViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492962);
        // Views must be bound before setupViews and initViewModel, because both dereference the
        // fields set here and would throw on a null field.
        bindViews();
        setupViews();
        initViewModel();
    }

    /**
     * Each id must exist in the layout set in onCreate with a matching view type; a missing id
     * leaves its field null, and a wrong type fails the cast on assignment.
     */
    public final void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        taskNameView = findViewById(R.id.task_name);
        transportModeView = findViewById(R.id.transport_mode);
        serverAddressView = findViewById(R.id.server_address);
        userNameView = findViewById(R.id.user_name);
        sourceView = findViewById(R.id.source);
        destinationView = findViewById(R.id.destination);
        elapsedTimeView = findViewById(R.id.elapsed_time);
        remainTimeView = findViewById(R.id.remain_time);
        fileNameView = findViewById(R.id.file_name);
        totalProgressView = findViewById(R.id.total_progress);
        progressGroup = findViewById(R.id.progress_group);
        refreshLayout = findViewById(R.id.refresh_layout);
    }

    public final void setupViews() {
        setupToolbar();
        setupRefreshLayout();
    }

    public final void setupRefreshLayout() {
        refreshLayout.setColorSchemeResources(2131099918, 2131099919);
        refreshLayout.setProgressBackgroundColorSchemeResource(2131100828);
        // A pull goes through refreshData, so a pull made while a load is already running starts
        // no second load.
        refreshLayout.setOnRefreshListener(this::refreshData);
    }

    public final void setupToolbar() {
        toolbar.setTitle(2131887648);
        toolbar.setNavigationIcon(2131231062);
        toolbar.setNavigationOnClickListener(this::onNavigateBack);
    }

    private void onNavigateBack(View v) {
        onBackPressed();
    }

    /**
     * Creates the view model at most once. With no intent, or a null or empty task name, it closes
     * the screen instead; an intent without the extra ends here with viewModel still null.
     */
    public final void initViewModel() {
        if (viewModel != null) {
            return;
        }
        if (getIntent() == null) {
            onBackPressed();
            return;
        }
        String taskName = getIntent().getStringExtra("taskName");
        if (taskName == null || taskName.length() == 0) {
            onBackPressed();
            return;
        }
        // A ViewModelProvider scoped to this activity returns the same instance after a
        // configuration change, so the task name is set again on that kept instance.
        viewModel = new ViewModelProvider(this).get(RemoteBackupInfoViewModel.class);
        viewModel.setTaskName(taskName);
        // handleBackupState is registered through f with this activity as the first argument, and
        // each delivered value is cast to Resource.
        viewModel.getTaskState().f(this, state -> handleBackupState((Resource) state));
    }

    @Override
    public void loadData() {
        // Creates the view model on first use if it does not exist yet.
        if (viewModel == null) {
            initViewModel();
        }
        viewModel.loadTask();
    }

    @Override
    public void refreshData() {
        if (viewModel == null) {
            initViewModel();
        }
        // Reads the current state through e. A null result means nothing has been delivered yet,
        // and that counts as not loading.
        Resource state = (Resource) viewModel.getTaskState().e();
        // Skip when a request is already in progress
        if (state != null && state.isLoading()) {
            return;
        }
        // The spinner is shown here and is cleared in handleBackupState when the next state
        // arrives.
        refreshLayout.setRefreshing(true);
        viewModel.loadTask();
    }

    private void handleBackupState(Resource state) {
        // This runs for every state, loading states included, so the first loading state after
        // refreshData already hides the spinner.
        refreshLayout.setRefreshing(false);
        // Only a success calls scheduleRefresh. A loading state that still holds earlier data
        // redraws it without scheduling, and a loading state with no data changes nothing else.
        if (state.isSuccess()) {
            showTaskDetails((RemoteBackupTask) state.data);
            scheduleRefresh();
        } else if (state.isLoading() && state.hasData()) {
            showTaskDetails((RemoteBackupTask) state.data);
        } else if (state.isError()) {
            showError(state.code, state.message);
        }
    }

    /**
     * Fills the progress block and shows "--" for each null value. Durations go through
     * FormatUtils.formatDuration. totalProgress is used as text with "%" appended, so "42" becomes
     * "42%" and "42.5" becomes "42.5%".
     */
    public final void showProgress(RemoteBackupTask remoteBackupTask) {
        if (remoteBackupTask == null) {
            return;
        }
        progressGroup.setVisibility(View.VISIBLE);
        String elapsedTime = remoteBackupTask.getElapsedTime();
        if (elapsedTime != null) {
            elapsedTime = FormatUtils.formatDuration(this, elapsedTime);
        } else {
            elapsedTime = "--";
        }
        String remainTime = remoteBackupTask.getRemainTime();
        if (remainTime != null) {
            remainTime = FormatUtils.formatDuration(this, remainTime);
        } else {
            remainTime = "--";
        }
        String fileName = remoteBackupTask.getFileName();
        if (fileName == null) {
            fileName = "--";
        }
        String totalProgress = remoteBackupTask.getTotalProgress();
        if (totalProgress != null) {
            totalProgress = totalProgress + "%";
        } else {
            totalProgress = "--";
        }
        elapsedTimeView.setText(elapsedTime);
        remainTimeView.setText(remainTime);
        fileNameView.setText(fileName);
        totalProgressView.setText(totalProgress);
    }

    /**
     * Fills the static detail fields, with "--" for any null value, before it looks at the status.
     */
    public final void showTaskDetails(RemoteBackupTask remoteBackupTask) {
        if (remoteBackupTask == null) {
            return;
        }
        String taskName = remoteBackupTask.getTaskName();
        if (taskName == null) {
            taskName = "--";
        }
        String transportMode = remoteBackupTask.getTransportMode();
        if (transportMode == null) {
            transportMode = "--";
        }
        String serverAddress = remoteBackupTask.getServerAddress();
        if (serverAddress == null) {
            serverAddress = "--";
        }
        String userName = remoteBackupTask.getUserName();
        if (userName == null) {
            userName = "--";
        }
        String source = remoteBackupTask.getSource();
        if (source == null) {
            source = "--";
        }
        String destination = remoteBackupTask.getDestination();
        if (destination == null) {
            destination = "--";
        }
        taskNameView.setText(taskName);
        transportModeView.setText(transportMode);
        serverAddressView.setText(serverAddress);
        userNameView.setText(userName);
        sourceView.setText(source);
        destinationView.setText(destination);

        String status = remoteBackupTask.getStatus();
        // With no status, the progress group keeps the visibility it had from the previous render.
        if (status == null) return;

        // The match is exact and case-sensitive, so any other status, including "backing up",
        // hides the progress group.
        if (status.equals("Backing up")) {
            showProgress(remoteBackupTask);
        } else {
            progressGroup.setVisibility(View.GONE);
        }
    }
}
