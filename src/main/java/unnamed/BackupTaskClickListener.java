/*
 * Reacts to the choice of a `BackupTask` in a `RefreshFragment` list by sending NAS requests
 * through a `NasApi` from `ServiceFactory`. The requests use the login session's URL and sid. Kind
 * 0 stops a task whose status contains "Backing up" with "stop_amzs3" and runs any other task with
 * "exe_amzs3". Both responses go to the fragment's `clickListener`. Other kinds fetch the error
 * log of a task whose status mentions an error, sending it to the view model's `timeoutListener`,
 * and open `CloudBackupInformationActivity` for any other task. Every path first requires the
 * fragment to be attached to an activity.
 */
package unnamed;

import android.content.Intent;

import com.velveza.aimaster.adm.backuprestore.CloudBackupInformationActivity;
import com.velveza.aimaster.adm.backuprestore.bean.BackupTask;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

public final class BackupTaskClickListener {
    public final int kind;
    public final RefreshFragment owner;

    public BackupTaskClickListener(final RefreshFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * `position` is not read; `o` must be a `BackupTask` or null, and null does nothing.
     */
    public final void onTaskSelected(int position, Object o) {
        final BackupTask backupTask = (BackupTask) o;
        switch (this.kind) {
            case 0: {
                final RefreshFragment refreshFragment = this.owner;
                final AppCentralCallback handler = refreshFragment.clickListener;
                // Skips all work when the fragment has no activity or is detached, so neither
                // requests nor activity starts happen off-screen.
                if (refreshFragment.getActivity() != null && refreshFragment.isAdded() && backupTask != null) {
                    final String taskName = backupTask.getTaskName();
                    if (taskName != null) {
                        final String status = backupTask.getStatus();
                        if (status != null) {
                            // The spinner starts as soon as the status is known, even if the name
                            // is empty or there is no handler and no request follows.
                            refreshFragment.swipeRefresh.setRefreshing(true);
                            // A case-sensitive substring match, so "backing up" in lower case
                            // takes the run branch.
                            final boolean contains = status.contains("Backing up");
                            if (contains) {
                                final String pid = backupTask.getPid();
                                // The stop request names the task as pid and name joined by "-":
                                // pid "123" and name "daily" give "123-daily", and a null pid
                                // gives "-daily".
                                final String task = (pid == null ? "" : pid) + "-" + taskName;
                                if (task != null && !task.isEmpty() && handler != null) {
                                    // Passing null for the client makes `ServiceFactory` build its
                                    // default 30-second client; a new service is built on each
                                    // selection.
                                    final NasApi api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), NasApi.class, null);
                                    api.getS3Status("stop_amzs3", LoginSession.getSid(), task)
                                            .enqueue(handler);
                                }
                            }
                            else {
                                if (!taskName.isEmpty() && handler != null) {
                                    final NasApi api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), NasApi.class, null);
                                    api.runS3Task("exe_amzs3", LoginSession.getSid(), taskName)
                                            .enqueue(handler);
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                final RefreshFragment refreshFragment = this.owner;
                if (refreshFragment.getActivity() != null && refreshFragment.isAdded() && backupTask != null) {
                    final String status = backupTask.getStatus();
                    if (status != null) {
                        // Lower-casing first makes the test case-insensitive, so "Error" and
                        // "ERROR" both match.
                        if (status.toLowerCase().contains("error")) {
                            if (refreshFragment.getActivity() != null && refreshFragment.isAdded()) {
                                final String taskName = backupTask.getTaskName();
                                if (taskName != null) {
                                    refreshFragment.swipeRefresh.setRefreshing(true);
                                    final DirectoryCheckViewModel viewModel = refreshFragment.viewModel;
                                    if (!taskName.isEmpty()) {
                                        final NasApi api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), NasApi.class, null);
                                        // The error log response goes to the view model's
                                        // `timeoutListener` rather than to `clickListener`, and an
                                        // empty name sends nothing even though the spinner is
                                        // already on.
                                        api.runS3Task("get_amzs3_error_log", LoginSession.getSid(), taskName)
                                                .enqueue(viewModel.timeoutListener);
                                    }
                                }
                            }
                        }
                        else if (refreshFragment.getActivity() != null && refreshFragment.isAdded()) {
                            final String taskName = backupTask.getTaskName();
                            if (taskName != null) {
                                // Any status without "error" opens the details screen, passing the
                                // name under the extra "taskName".
                                final Intent intent = new Intent(refreshFragment.getActivity(), CloudBackupInformationActivity.class);
                                intent.putExtra("taskName", taskName);
                                refreshFragment.startActivity(intent);
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
