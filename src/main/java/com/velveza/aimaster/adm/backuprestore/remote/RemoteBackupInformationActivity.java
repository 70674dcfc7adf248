/*
 * Shows the details of one remote backup task and reloads them on pull-to-refresh. onCreate reads
 * the task name from the intent and passes it to the view model. It then sets up the toolbar,
 * refresh colours and path label, subscribes showTaskInformation to the view model's task
 * information, and requests the first load through setLoading. Every load request goes through
 * setLoading, which asks the view model to load. The result returns through the LiveData observer,
 * which stops the spinner and either fills the views or shows an error dialog.
 */
package com.velveza.aimaster.adm.backuprestore.remote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;


import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.backuprestore.remote.viewmodel.RemoteBackupTaskInfoViewModel;

import java.util.List;

import unnamed.ApiResult;
import unnamed.DataResult;
import unnamed.DurationFormatter;
import unnamed.Failure;
import unnamed.LoginErrors;
import unnamed.RemoteBackupBinding;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.adm.backuprestore.remote.data.RemoteBackupTask;

public final class RemoteBackupInformationActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned in onCreate, and every other method reads the views through it, so none of them may
     * run before inflation.
     */
    public RemoteBackupBinding binding;
    /**
     * The view model is created in onCreate, before anything reads it.
     */
    public RemoteBackupTaskInfoViewModel viewModel;

    /**
     * Both branches end in the same load request and differ only in spinner handling: the first
     * load postpones the indicator, while a user refresh turns it on. showTaskInformation turns it
     * off when the result arrives.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            this.binding.refreshLayout.postponeRefreshing();
        } else {
            this.binding.refreshLayout.setRefreshing(true);
        }
        this.viewModel.loadTaskInformation();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = RemoteBackupBinding.inflate(getLayoutInflater());
        LinearLayout rootLayout = this.binding.root;
        // The provider returns the same view model across configuration changes, so setServerId
        // below can run again on a retained instance.
        this.viewModel = new ViewModelProvider(this).get(RemoteBackupTaskInfoViewModel.class);
        setContentView(rootLayout);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            String stringExtra = getIntent().getStringExtra("KEY_TASK_NAME");
            // A missing or empty extra finishes the activity, since there would be no task to look
            // up.
            if (stringExtra == null || stringExtra.length() == 0) {
                finish();
            } else {
                this.viewModel.setServerId(stringExtra);
            }
        }
        RemoteBackupBinding remoteBackupBinding = this.binding;
        LinearLayout root = remoteBackupBinding.root;
        // Pads the root by the system bar insets so content is not drawn under the status or
        // navigation bar, and returns the insets unconsumed for child views.
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
        RemoteBackupBinding remoteBackupBinding2 = this.binding;
        remoteBackupBinding2.toolbar.setTitle(R.string.backup_task_information);
        RemoteBackupBinding remoteBackupBinding3 = this.binding;
        remoteBackupBinding3.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        RemoteBackupBinding remoteBackupBinding4 = this.binding;
        remoteBackupBinding4.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        RemoteBackupBinding remoteBackupBinding5 = this.binding;
        remoteBackupBinding5.refreshLayout.setColorSchemeResources(R.color.velveza_red_800, R.color.velveza_red_700);
        RemoteBackupBinding remoteBackupBinding6 = this.binding;
        remoteBackupBinding6.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.bg0);
        RemoteBackupBinding remoteBackupBinding7 = this.binding;
        // A pull-to-refresh takes the same path as the first load.
        remoteBackupBinding7.refreshLayout.setOnRefreshListener(() -> setLoading(false));
        String sourceLabel = getString(R.string.source);
        String destinationLabel = getString(R.string.destination);
        String pathLabel = sourceLabel + " / " + destinationLabel;
        RemoteBackupBinding remoteBackupBinding8 = this.binding;
        remoteBackupBinding8.pathText.setText(pathLabel);
        // The observer is registered before the first load request, so that load's result reaches
        // showTaskInformation.
        this.viewModel.getTaskInformation().observe(this, this::showTaskInformation);
        setLoading(true);
    }

    /**
     * Shows one loaded task: name, server type (by server type and whether the net type is
     * "local"), address and user, the source/destination rows (paired line by line for
     * synchronized tasks) and, while the task runs (status 3), its progress. A failure shows the
     * error dialog.
     */
    public final void showTaskInformation(ApiResult result) {
        // The spinner is stopped on both success and failure.
        this.binding.refreshLayout.setRefreshing(false);
        if (result instanceof Failure) {
            Failure failure = (Failure) result;
            // A null message is shown as an empty string, and the early return leaves the views
            // with their last values.
            LoginErrors.showLoginError(this, failure.code, failure.message == null ? "" : failure.message);
            return;
        }
        // Any result that is not a Failure is taken to be a DataResult holding a RemoteBackupTask,
        // and any other type would throw ClassCastException.
        RemoteBackupTask task = (RemoteBackupTask) ((DataResult) result).data;
        String server;
        // Four labels come from two checks: server type first, then whether the net type is
        // "local". A null net type gets the non-local label.
        if ("VELVEZA NAS".equals(task.getServerType())) {
            server = "local".equals(task.getNetType()) ? getString(R.string.dispatching_net_type) : getString(R.string.string_7f12078b);
        } else {
            server = "local".equals(task.getNetType()) ? getString(R.string.net_type) : getString(R.string.string_7f12078c);
        }
        List<String> src = task.getSource();
        List<String> dest = task.getDestination();
        if (this.viewModel.getSynchronization()) {
            // Paired by position, stopping at the shorter list; either list missing shows "--".
            StringBuilder pairs = new StringBuilder();
            if (src == null || src.isEmpty() || dest == null || dest.isEmpty()) {
                pairs.append("--");
            } else {
                // For example, sources [a, b, c] and destinations [x, y] give "a -> x" and "b ->
                // y" on two lines joined by a comma, and "c" is dropped.
                for (int i = 0; i < Math.min(src.size(), dest.size()); i++) {
                    if (i > 0) {
                        pairs.append(",\n");
                    }
                    pairs.append(src.get(i)).append(" -> ").append(dest.get(i));
                }
            }
            this.binding.tvSourceDestination.setText(pairs.toString());
            // Only one layout style shows at a time, so switching modes hides the rows of the
            // other style.
            this.binding.layoutSource.setVisibility(View.GONE);
            this.binding.layoutDestination.setVisibility(View.GONE);
            this.binding.layoutSourceDestination.setVisibility(View.VISIBLE);
        } else {
            this.binding.tvSource.setText(src == null || src.isEmpty() ? "--" : String.join(",\n", src));
            this.binding.tvDestination.setText(dest == null || dest.isEmpty() ? "--" : String.join(",\n", dest));
            this.binding.layoutSource.setVisibility(View.VISIBLE);
            this.binding.layoutDestination.setVisibility(View.VISIBLE);
            this.binding.layoutSourceDestination.setVisibility(View.GONE);
        }
        this.binding.tvTaskName.setText(task.getTaskName() == null ? "--" : task.getTaskName());
        this.binding.tvServerType.setText(server);
        this.binding.tvServerAddress.setText(task.getServerAddress() == null ? "--" : task.getServerAddress());
        this.binding.tvUserName.setText(task.getUserName() == null ? "--" : task.getUserName());
        // The progress rows show only for status 3, so stale values are not left visible.
        if (task.getStatus() == 3) {
            this.binding.tvElapsedTime.setText(durationText(task.getElapsedTime()));
            this.binding.tvRemainTime.setText(durationText(task.getRemainTime()));
            String fileName = task.getFileName();
            this.binding.tvFileName.setText(fileName == null || fileName.isEmpty() ? "--" : fileName);
            String progress = task.getTotalProgress();
            this.binding.tvProgress.setText(progress == null || progress.isEmpty() ? "--" : progress);
            this.binding.groupProgress.setVisibility(View.VISIBLE);
        } else {
            this.binding.groupProgress.setVisibility(View.GONE);
        }
    }

    /** Seconds as text; a missing or unreadable value shows "--". */
    private String durationText(String seconds) {
        try {
            // A null input throws inside the try and, like a non-numeric value, falls back to
            // "--". Spaces are trimmed first, so " 90 " parses as 90.
            String text = DurationFormatter.format(this, Long.parseLong(seconds.trim()));
            return text.isEmpty() ? "--" : text;
        } catch (Exception e) {
            return "--";
        }
    }
}
