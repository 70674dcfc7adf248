/*
 * A plain holder for the weekly picker's views: the root, plus one check box and one container row
 * for each of the seven days, fourteen day views in all. The constructor only stores what it is
 * given and looks nothing up, so finding the views and checking them for null happen wherever the
 * binding is built. Every field is final, so the set of views stays fixed for the binding's life.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the weekly day picker of the firmware update screen (group weekly_pick_viewinclude of
 * activity_firmware_update), found by FirmwareUpdateActivity.onCreate: a checkbox and its row per
 * day, passed Friday, Monday, Saturday, Sunday, Thursday, Tuesday, Wednesday.
 */
public final class ScheduleSwitchBinding {
    public final ConstraintLayout root;
    public final AppCompatCheckBox checkboxFriday;
    public final LinearLayout fridayContainer;
    public final AppCompatCheckBox checkboxMonday;
    public final LinearLayout mondayContainer;
    public final AppCompatCheckBox checkboxSaturday;
    public final LinearLayout saturdayContainer;
    public final AppCompatCheckBox checkboxSunday;
    public final LinearLayout sundayContainer;
    public final AppCompatCheckBox checkboxThursday;
    public final LinearLayout thursdayContainer;
    public final AppCompatCheckBox checkboxTuesday;
    public final LinearLayout tuesdayContainer;
    public final AppCompatCheckBox checkboxWednesday;
    public final LinearLayout wednesdayContainer;

    /**
     * Parameters come in check box and row pairs. All check boxes share one type and all rows
     * share another, so passing two days' views in swapped places still compiles and ties one
     * day's state to the other day's box.
     */
    public ScheduleSwitchBinding(ConstraintLayout root, AppCompatCheckBox checkboxFriday, LinearLayout fridayContainer,
            AppCompatCheckBox checkboxMonday, LinearLayout mondayContainer, AppCompatCheckBox checkboxSaturday,
            LinearLayout saturdayContainer, AppCompatCheckBox checkboxSunday, LinearLayout sundayContainer,
            AppCompatCheckBox checkboxThursday, LinearLayout thursdayContainer, AppCompatCheckBox checkboxTuesday,
            LinearLayout tuesdayContainer, AppCompatCheckBox checkboxWednesday, LinearLayout wednesdayContainer) {
        // These are plain assignments: a null argument is stored as it is and only fails later,
        // when that field is used.
        this.root = root;
        this.checkboxFriday = checkboxFriday;
        this.fridayContainer = fridayContainer;
        this.checkboxMonday = checkboxMonday;
        this.mondayContainer = mondayContainer;
        this.checkboxSaturday = checkboxSaturday;
        this.saturdayContainer = saturdayContainer;
        this.checkboxSunday = checkboxSunday;
        this.sundayContainer = sundayContainer;
        this.checkboxThursday = checkboxThursday;
        this.thursdayContainer = thursdayContainer;
        this.checkboxTuesday = checkboxTuesday;
        this.tuesdayContainer = tuesdayContainer;
        this.checkboxWednesday = checkboxWednesday;
        this.wednesdayContainer = wednesdayContainer;
    }
}
