/*
 * Builds the backup information binding through inflate, which inflates the layout with no parent
 * and passes its LinearLayout root to the private constructor. The constructor resolves every view
 * through req, which casts the found view to the field's type and fails at once, with the missing
 * id's resource name, when a view is absent. Callers therefore get a binding with every field set
 * or an exception, never a partly filled binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velveza.component.PostponeSwipeRefreshLayout;

/**
 * The views of the internal backup task information screen (layout
 * activity_internal_backup_information_0060; used by InternalBackupInformationActivity): task
 * name, last and next backup, the source and destination rows (or the paired "source -> destination"
 * row, labelled by combinedLabel, for folder-sync tasks) and the progress rows.
 */
public final class InternalBackupInfoBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final PostponeSwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvTaskName;
    public final TextView tvLastBackup;
    public final TextView tvNextBackup;
    public final LinearLayout layoutSource;
    public final TextView tvSource;
    public final LinearLayout layoutDestination;
    public final TextView tvDestination;
    public final LinearLayout layoutSourceDestination;
    public final TextView combinedLabel;
    public final TextView tvSourceDestination;
    public final LinearLayout groupProgress;
    public final TextView tvElapsedTime;
    public final TextView tvRemainTime;
    public final TextView tvFileName;
    public final TextView tvProgress;

    /**
     * Private, so inflate is the only way to create this binding; the order of the req calls does
     * not matter, because each lookup searches from root.
     */
    private InternalBackupInfoBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = req(root, R.id.toolbar);
        this.swipeRefreshLayout = req(root, R.id.swipe_refresh);
        this.tvTaskName = req(root, R.id.internal_info_task_name);
        this.tvLastBackup = req(root, R.id.internal_info_last_backup);
        this.tvNextBackup = req(root, R.id.internal_info_next_backup);
        this.layoutSource = req(root, R.id.internal_info_layout_source);
        this.tvSource = req(root, R.id.internal_info_source);
        this.layoutDestination = req(root, R.id.internal_info_layout_destination);
        this.tvDestination = req(root, R.id.internal_info_destination);
        this.layoutSourceDestination = req(root, R.id.internal_info_layout_source_destination);
        this.combinedLabel = req(root, R.id.internal_info_path_text);
        this.tvSourceDestination = req(root, R.id.internal_info_source_destination);
        this.groupProgress = req(root, R.id.internal_info_group_progress);
        this.tvElapsedTime = req(root, R.id.internal_info_elapsed_time);
        this.tvRemainTime = req(root, R.id.internal_info_remain_time);
        this.tvFileName = req(root, R.id.internal_info_file_name);
        this.tvProgress = req(root, R.id.internal_info_progress);
    }

    /**
     * The cast is unchecked because T comes from the assignment target; a view of the wrong class
     * is not caught here and surfaces as ClassCastException at the assignment in the constructor.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View root, int id) {
        T view = (T) root.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its "package:id/entry" name, so the
            // message names the entry rather than a bare number.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public static InternalBackupInfoBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns the inflated root itself, which the cast
        // requires to be a LinearLayout.
        return new InternalBackupInfoBinding((LinearLayout) inflater.inflate(R.layout.activity_internal_backup_information_0060, null, false));
    }
}
