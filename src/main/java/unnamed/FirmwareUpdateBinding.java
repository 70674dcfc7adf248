package unnamed;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the firmware update screen (layout activity_firmware_update), found by
 * FirmwareUpdateActivity.onCreate and passed in this order: the auto-update row and switch, the
 * apply bar, the schedule row and spinner, the keep-major-version row and switch, the last update
 * time, the monthly picker, the notification row and switch, the scroll view, the new-firmware row
 * and its status text, the time row and text, the toolbar, the new-version mark, the installed
 * version and the weekly picker.
 */
public final class FirmwareUpdateBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout detailRow;
    public final SwitchCompat enableSwitch;
    public final ScheduleContainerBinding scheduleContainer;
    public final LinearLayout settingRow;
    public final Spinner scheduleSpinner;
    public final LinearLayout keepMajorRow;
    public final SwitchCompat updateSwitch;
    public final TextView lastUpdateText;
    public final MonthlyPickBinding monthlyPick;
    public final ConstraintLayout optionRow;
    public final SwitchCompat optionSwitch;
    public final ScrollView scrollView;
    public final ConstraintLayout infoRow;
    public final TextView statusText;
    public final LinearLayout timeRow;
    public final TextView timeText;
    public final Toolbar toolbar;
    public final TextView newVersionMark;
    public final TextView versionText;
    public final ScheduleSwitchBinding weeklyPick;

    public FirmwareUpdateBinding(ConstraintLayout rootLayout, ConstraintLayout detailRow, SwitchCompat enableSwitch,
            ScheduleContainerBinding scheduleContainer, LinearLayout settingRow, Spinner scheduleSpinner,
            LinearLayout keepMajorRow, SwitchCompat updateSwitch, TextView lastUpdateText, MonthlyPickBinding monthlyPick,
            ConstraintLayout optionRow, SwitchCompat optionSwitch, ScrollView scrollView, ConstraintLayout infoRow,
            TextView statusText, LinearLayout timeRow, TextView timeText, Toolbar toolbar, TextView newVersionMark,
            TextView versionText, ScheduleSwitchBinding weeklyPick) {
        this.rootLayout = rootLayout;
        this.detailRow = detailRow;
        this.enableSwitch = enableSwitch;
        this.scheduleContainer = scheduleContainer;
        this.settingRow = settingRow;
        this.scheduleSpinner = scheduleSpinner;
        this.keepMajorRow = keepMajorRow;
        this.updateSwitch = updateSwitch;
        this.lastUpdateText = lastUpdateText;
        this.monthlyPick = monthlyPick;
        this.optionRow = optionRow;
        this.optionSwitch = optionSwitch;
        this.scrollView = scrollView;
        this.infoRow = infoRow;
        this.statusText = statusText;
        this.timeRow = timeRow;
        this.timeText = timeText;
        this.toolbar = toolbar;
        this.newVersionMark = newVersionMark;
        this.versionText = versionText;
        this.weeklyPick = weeklyPick;
    }
}
