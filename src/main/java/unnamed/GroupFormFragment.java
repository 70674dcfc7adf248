/*
 * Base for the steps of a group-creation flow hosted by GroupCreateActivity: the listener's onNext
 * and onBack are forwarded to the abstract onNextStep and onBackStep that each step implements.
 * loadGroupData reads the shared group data from AccessControlState. When that data is missing and
 * the host is a GroupCreateActivity, it resets the activity's buttons and fragments and returns
 * null, so callers must handle null.
 */
package unnamed;

import android.view.View;

import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.group.GroupCreateActivity;

public abstract class GroupFormFragment extends BaseFragment implements AccessFragmentListener {
    public GroupFormFragment() {
    }

    @Override
    public final void onNext() {
        this.onNextStep();
    }

    @Override
    public final void onBack() {
        this.onBackStep();
    }

    public abstract void onBackStep();

    public abstract void onNextStep();

    public final GroupData loadGroupData() {
        GroupData data = AccessControlState.groupData;
        // With no GroupCreateActivity host, null data is returned without any reset.
        if (data == null && this.getGroupCreateActivity() != null) {
            // No group data: the wizard starts again from its first step, its buttons as at the start.
            GroupCreateActivity activity = this.getGroupCreateActivity();
            AccessControlState.groupData = null;
            activity.setButtonVisible(true);
            activity.btnCancelOrSkip.setVisibility(View.VISIBLE);
            String message = activity.getString(2131886257);
            // An empty string leaves the button's label unchanged.
            if (message != null && message.length() != 0) {
                activity.btnCancelOrSkip.setText(message);
            }
            activity.initFragments();
            return null;
        } else {
            return data;
        }
    }

    public final GroupCreateActivity getGroupCreateActivity() {
        // Gives null when the fragment is detached or hosted by another activity type.
        return this.getActivity() != null && this.getActivity() instanceof GroupCreateActivity ? (GroupCreateActivity) this.getActivity() : null;
    }
}
