/*
 * Handles a dialog button in the group editor. Whichever button index is pressed, it shows a
 * loading indicator and then asks the edit view model to apply the captured name. Kind 0 calls
 * applyPrimary and any other kind calls applySecondary. The kind is fixed per instance.
 */
package unnamed;

import android.content.DialogInterface;

import com.velveza.aimaster.adm.access.control.v1.group.GroupEditActivity;

public final class GroupDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final GroupEditActivity activity;
    public final String name;

    public GroupDialogClickListener(GroupEditActivity groupEditActivity, String str, int i) {
        this.kind = i;
        this.activity = groupEditActivity;
        this.name = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str = this.name;
        GroupEditActivity groupEditActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i2 = GroupEditActivity.DEFAULT_FLAG;
                groupEditActivity.showProgress(groupEditActivity.getString(R.string.loading));
                groupEditActivity.editViewModel.applyPrimary(str);
                break;
            default:
                int i3 = GroupEditActivity.DEFAULT_FLAG;
                groupEditActivity.showProgress(groupEditActivity.getString(R.string.loading));
                groupEditActivity.editViewModel.applySecondary(str);
                break;
        }
    }
}
