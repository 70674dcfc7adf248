package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.R;

/**
 * View binding of activity_nas_status (used by NasRebootActivity, NasShutDownActivity,
 * NasSuspendActivity, NasFirmwareUpdateActivity, NasRemoveVolumeActivity), the
 * screen shown while the NAS is down or busy: icon, NAS name, title, status text, a progress bar
 * (percent), a spinner and the action button.
 */
public final class ActivityNasStatusBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView nasName;
    public final TextView title;
    public final TextView status;
    public final ProgressBar progressBar;
    public final ProgressBar spinner;
    public final TextView actionButton;

    public ActivityNasStatusBinding(ConstraintLayout root) {
        this.root = root;
        this.icon = root.findViewById(R.id.nas_status_icon);
        this.nasName = root.findViewById(R.id.nas_status_name);
        this.title = root.findViewById(R.id.nas_status_title);
        this.status = root.findViewById(R.id.nas_status_text);
        this.progressBar = root.findViewById(R.id.nas_status_progress);
        this.spinner = root.findViewById(R.id.nas_status_spinner);
        this.actionButton = root.findViewById(R.id.nas_status_action);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityNasStatusBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_nas_status, null, false);
        return new ActivityNasStatusBinding((ConstraintLayout) root);
    }
}
