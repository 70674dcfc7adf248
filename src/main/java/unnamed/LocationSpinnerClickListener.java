/*
 * One click listener for the buttons of LocationSettingsActivity, with action picking the effect.
 * Action 0 goes back through the back-press dispatcher. Actions 1 to 5 open one of the binding's
 * spinners by simulating a click. Any other value starts a save.
 */
package unnamed;

import android.view.View;
import android.widget.Spinner;

import com.velveza.aimaster.adm.defender.adm500.firewall.LocationSettingsActivity;

public final class LocationSpinnerClickListener implements View.OnClickListener {
    public final int action;
    public final LocationSettingsActivity activity;

    public LocationSpinnerClickListener(LocationSettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LocationSettingsActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int stable = LocationSettingsActivity.$stable;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            // Each group in the binding is cast to SpinnerPairBinding. The first group has only
            // its first spinner reachable here, while the second and third groups expose both
            // spinners, on actions 2–3 and 4–5.
            case 1:
                ((Spinner) ((SpinnerPairBinding) activity.mBinding.firstGroup).firstSpinner).performClick();
                return;
            case 2:
                ((Spinner) ((SpinnerPairBinding) activity.mBinding.secondGroup).firstSpinner).performClick();
                return;
            case 3:
                ((Spinner) ((SpinnerPairBinding) activity.mBinding.secondGroup).secondSpinner).performClick();
                return;
            case 4:
                ((Spinner) ((SpinnerPairBinding) activity.mBinding.thirdGroup).firstSpinner).performClick();
                return;
            case 5:
                ((Spinner) ((SpinnerPairBinding) activity.mBinding.thirdGroup).secondSpinner).performClick();
                return;
            // The loading indicator is shown before save is called, and the activity's
            // pendingSettings object is passed as it stands at the moment of the click.
            default: {
                int stable = LocationSettingsActivity.$stable;
                activity.showLoading();
                activity.getViewModel().save(activity.pendingSettings);
                return;
            }
        }
    }
}
