package unnamed;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.access.control.v1.user.UserCreateActivity;

/**
 * Base of the v1 create-user wizard's steps (modelled on GroupFormFragment, the v1 group wizard's step base): the
 * wizard's next button calls onNext and its back button onBack on the step shown; the user being made is
 * AccessControlState.userData.
 */
public abstract class UserCreateStepFragment extends BaseFragment implements AccessFragmentListener {

    /** The user the wizard's steps fill in turn; null before the information step saves it. */
    public final UserData getUserData() {
        return AccessControlState.userData;
    }

    /** Null when detached or when another activity hosts this fragment. */
    public final UserCreateActivity getCreateActivity() {
        return getActivity() instanceof UserCreateActivity ? (UserCreateActivity) getActivity() : null;
    }

    /** Keeps this step on the wizard's stack and slides the next one in. */
    public final void goToNextPage(BaseFragment next) {
        UserCreateActivity activity = getCreateActivity();
        if (activity == null || next == activity.currentFragment) {
            return;
        }
        activity.fragmentStack.push(activity.currentFragment);
        activity.replaceFragment(R.anim.slide_in_right, R.anim.slide_out_left, next);
    }

    /** Goes back one step (the stacked step wins over target, see UserCreateActivity.navigateTo). */
    public final void goToPreviousPage(BaseFragment target) {
        UserCreateActivity activity = getCreateActivity();
        if (activity != null) {
            activity.navigateTo(target);
        }
    }

    /** Enables or disables the wizard's next button. */
    public final void setNextEnabled(boolean enabled) {
        UserCreateActivity activity = getCreateActivity();
        if (activity != null) {
            activity.nextButton.setEnabled(enabled);
        }
    }

    /** Called first in each step's onCreateView: the step may add items to the wizard's menu. */
    public final void initPage() {
        setHasOptionsMenu(true);
    }
}
