/*
 * Click handler that makes the activity's three checkboxes behave as a mutually exclusive group
 * that can also be left fully unchecked. The index chosen at construction decides which checkbox
 * this listener drives. A click toggles that box and unchecks the other two.
 */
package unnamed;

import android.view.View;

import com.velveza.aimaster.adm.access.control.v1.group.GroupEditAccessRightActivity;

public final class AccessRightClickListener implements View.OnClickListener {

    public final int index;
    public final GroupEditAccessRightActivity activity;

    public AccessRightClickListener(GroupEditAccessRightActivity groupEditAccessRightActivity, int i) {
        this.index = i;
        this.activity = groupEditAccessRightActivity;
    }

    @Override
    public final void onClick(View view) {
        GroupEditAccessRightActivity activity = this.activity;

        // Index 0 drives daCheckBox and 1 drives rwCheckBox; any other value, not just 2, drives
        // roCheckBox.
        switch (this.index) {
            // 0
            case 0: {
                // The state is read before anything is changed, so clicking a box that is already
                // checked leaves all three unchecked.
                boolean isChecked = activity.daCheckBox.isChecked();
                activity.daCheckBox.setChecked(!isChecked);
                activity.rwCheckBox.setChecked(false);
                activity.roCheckBox.setChecked(false);
            }
            break;
            // 1
            case 1: {
                boolean isChecked = activity.rwCheckBox.isChecked();
                activity.daCheckBox.setChecked(false);
                activity.rwCheckBox.setChecked(!isChecked);
                activity.roCheckBox.setChecked(false);
            }
            break;
            // 2
            default: {
                boolean isChecked = activity.roCheckBox.isChecked();
                activity.daCheckBox.setChecked(false);
                activity.rwCheckBox.setChecked(false);
                activity.roCheckBox.setChecked(!isChecked);
            }
            break;
        }
    }
}
