/*
 * Wraps the change-server screen's root and finds its six child views by id in the constructor, so
 * bind needs only the top view; each field is fixed once found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velveza.aimaster.R;

/**
 * View binding of activity_change_server (NetworkChangeActivity), the
 * screen shown while the app reconnects after a network change: status icon, NAS name, title,
 * hint, spinner and the retry button.
 */
public final class ActivityChangeServerBinding {
    public final LinearLayout root;
    public final ImageView statusIcon;
    public final TextView nameText;
    public final TextView titleText;
    public final TextView hintText;
    public final ProgressBar progressBar;
    public final TextView actionButton;

    /**
     * A findViewById for an id absent under root returns null, leaving that field null.
     */
    public ActivityChangeServerBinding(LinearLayout root) {
        this.root = root;
        this.statusIcon = root.findViewById(R.id.change_server_status_icon);
        this.nameText = root.findViewById(R.id.change_server_name);
        this.titleText = root.findViewById(R.id.change_server_title);
        this.hintText = root.findViewById(R.id.change_server_hint);
        this.progressBar = root.findViewById(R.id.change_server_progress);
        this.actionButton = root.findViewById(R.id.change_server_action);
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The cast requires the layout's top view to be a LinearLayout; any other view type throws
     * ClassCastException.
     */
    public static ActivityChangeServerBinding bind(View root) {
        return new ActivityChangeServerBinding((LinearLayout) root);
    }
}
