package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.utils.component.MonthSelectView;

/**
 * Views of the monthly day picker of the firmware update screen (group monthly_pick_layout of
 * activity_firmware_update), found by FirmwareUpdateActivity.onCreate: the group and its day grid.
 */
public final class MonthlyPickBinding {
    public final ConstraintLayout root;
    public final MonthSelectView content;

    public MonthlyPickBinding(ConstraintLayout root, MonthSelectView content) {
        this.root = root;
        this.content = content;
    }
}
