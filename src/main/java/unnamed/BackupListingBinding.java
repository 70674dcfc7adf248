package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * The views of one backup task row (layout item_backup_listing; used by StorageAndBackupAdapter,
 * view types 1, 2, 3, 6 and 7): the task name, the status text, the last and next backup times, the
 * start/stop button, the progress bar shown while the task runs and the idle part shown otherwise.
 */
public final class BackupListingBinding {
    public final View root;
    public final TextView taskNameText;
    public final TextView statusText;
    public final TextView lastBackupText;
    public final TextView nextBackupText;
    public final ImageView actionButton;
    public final ProgressBar progressBar;
    public final View idleView;

    private BackupListingBinding(View root, TextView taskNameText, TextView statusText, TextView lastBackupText,
                                 TextView nextBackupText, ImageView actionButton, ProgressBar progressBar, View idleView) {
        this.root = root;
        this.taskNameText = taskNameText;
        this.statusText = statusText;
        this.lastBackupText = lastBackupText;
        this.nextBackupText = nextBackupText;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.idleView = idleView;
    }

    /** Looks the views up once; the first missing one is named in the exception. */
    public static BackupListingBinding bind(View view) {
        int[] ids = {R.id.task_name, R.id.item_status, R.id.item_last_date, R.id.item_next_date, R.id.action_icon,
                R.id.progressBar, R.id.backup_idle_view};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new BackupListingBinding(view, (TextView) found[0], (TextView) found[1], (TextView) found[2],
                (TextView) found[3], (ImageView) found[4], (ProgressBar) found[5], found[6]);
    }
}
