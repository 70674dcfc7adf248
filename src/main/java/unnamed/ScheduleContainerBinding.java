package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.R;

/**
 * Views of the firmware update screen's apply bar (group container_layout_includes_schedule of
 * activity_firmware_update), used by FirmwareUpdateActivity: shown while the setting differs
 * from the NAS's, its text applies it.
 */
public final class ScheduleContainerBinding {
    public final ConstraintLayout root;
    public final TextView state;

    public ScheduleContainerBinding(ConstraintLayout root, TextView state) {
        this.root = root;
        this.state = state;
    }

    public static ScheduleContainerBinding bind(View view) {
        TextView state = view.findViewById(R.id.state);
        if (state == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.state));
        }
        return new ScheduleContainerBinding((ConstraintLayout) view, state);
    }
}
