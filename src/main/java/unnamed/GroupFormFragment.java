package unnamed;

import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.group.GroupCreateActivity;

/**
 * Base for group-creation steps; onNext and onBack only forward to the subclass's step methods.
 */
public abstract class GroupFormFragment extends BaseFragment implements FragmentCallbacks {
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

    /**
     * Returns null whenever the shared data is missing, whichever activity hosts this fragment.
     */
    public final GroupData loadGroupData() {
        GroupData data = (GroupData) CameraZoomHolder.getInstance().state;
        if (data == null && this.getGroupCreateActivity() != null) {
            // No group data: clear the pending data and show the status text.
            GroupCreateActivity activity = this.getGroupCreateActivity();
            CameraZoomHolder.getInstance().pendingData = null;
            activity.setBusy(true);
            activity.statusText.setVisibility(0);
            String message = activity.getString(2131886257);
            // An empty string leaves the status text unchanged.
            if (message != null && message.length() != 0) {
                activity.statusText.setText(message);
            }
            activity.refreshLayout();
            return null;
        } else {
            return data;
        }
    }

    /**
     * Null when detached or when another activity hosts this fragment.
     */
    public final GroupCreateActivity getGroupCreateActivity() {
        return this.getActivity() != null && this.getActivity() instanceof GroupCreateActivity ? (GroupCreateActivity) this.getActivity() : null;
    }
}
