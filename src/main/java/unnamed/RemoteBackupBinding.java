/*
 * Inflates the remote backup information layout and looks up each view once, in the constructor,
 * so the views are reached through final fields. inflate is the only way in: it inflates without a
 * parent, casts the top view to LinearLayout and hands it to the private constructor. The
 * constructor then calls req for each id in field order. req throws at the first id the layout
 * lacks and names its resource. A layout that has lost a view therefore fails when the binding is
 * built, rather than when that field is first used.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velveza.component.PostponeSwipeRefreshLayout;

/**
 * The views of the remote backup task information screen (layout
 * activity_remote_backup_information_007b; filled by RemoteBackupInformationActivity from the
 * result it shows): task name, server type, address and user, the source and destination rows (or
 * the paired "source -> destination" row for synchronized tasks) and the progress rows.
 */
public final class RemoteBackupBinding {
    /**
     * The inflated top view. The cast in inflate throws ClassCastException if the layout's root
     * element is not a LinearLayout.
     */
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final PostponeSwipeRefreshLayout refreshLayout;
    public final TextView tvTaskName;
    public final TextView tvServerType;
    public final TextView tvServerAddress;
    public final TextView tvUserName;
    public final LinearLayout layoutSource;
    public final TextView tvSource;
    public final LinearLayout layoutDestination;
    public final TextView tvDestination;
    public final LinearLayout layoutSourceDestination;
    public final TextView pathText;
    public final TextView tvSourceDestination;
    public final LinearLayout groupProgress;
    public final TextView tvElapsedTime;
    public final TextView tvRemainTime;
    public final TextView tvFileName;
    public final TextView tvProgress;

    /**
     * Each lookup runs in declaration order, and the first missing id throws, so a partly filled
     * binding is never returned.
     */
    private RemoteBackupBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = req(root, R.id.toolbar);
        this.refreshLayout = req(root, R.id.swipe_refresh);
        this.tvTaskName = req(root, R.id.remote_info_task_name);
        this.tvServerType = req(root, R.id.remote_info_server_type);
        this.tvServerAddress = req(root, R.id.remote_info_server_address);
        this.tvUserName = req(root, R.id.remote_info_user_name);
        this.layoutSource = req(root, R.id.remote_info_layout_source);
        this.tvSource = req(root, R.id.remote_info_source);
        this.layoutDestination = req(root, R.id.remote_info_layout_destination);
        this.tvDestination = req(root, R.id.remote_info_destination);
        this.layoutSourceDestination = req(root, R.id.remote_info_layout_source_destination);
        this.pathText = req(root, R.id.remote_info_path_text);
        this.tvSourceDestination = req(root, R.id.remote_info_source_destination);
        this.groupProgress = req(root, R.id.remote_info_group_progress);
        this.tvElapsedTime = req(root, R.id.remote_info_elapsed_time);
        this.tvRemainTime = req(root, R.id.remote_info_remain_time);
        this.tvFileName = req(root, R.id.remote_info_file_name);
        this.tvProgress = req(root, R.id.remote_info_progress);
    }

    /**
     * The cast to T is unchecked because T is erased. A view of the wrong class passes here and
     * fails instead with ClassCastException at the field assignment in the constructor, for
     * example when the toolbar id points at a TextView.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View root, int id) {
        T view = (T) root.findViewById(id);
        if (view == null) {
            // getResourceName gives the full package:type/entry name of the id, which points
            // straight at the view the layout is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * With no parent, the root's layout_ attributes in the XML get no LayoutParams here, and the
     * view is left unattached for the caller to place.
     */
    public static RemoteBackupBinding inflate(LayoutInflater inflater) {
        return new RemoteBackupBinding((LinearLayout) inflater.inflate(R.layout.activity_remote_backup_information_007b, null, false));
    }
}
