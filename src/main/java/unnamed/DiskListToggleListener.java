/*
 * Handles clicks for the initial custom storage screen, with the action chosen by a mode fixed at
 * construction. Modes 0 and 1 forward the click to the first or second option button, so other
 * views can act as larger tap targets. Every other mode toggles the disk list open or closed and
 * swaps its indicator icon to match.
 */
package unnamed;

import android.view.View;

import com.velveza.aimaster.initial.fragment.InitialCustomStorageFragment;

public final class DiskListToggleListener implements View.OnClickListener {
    public final int mode;
    public final InitialCustomStorageFragment fragment;

    public DiskListToggleListener(InitialCustomStorageFragment initialCustomStorageFragment, int i) {
        this.mode = i;
        this.fragment = initialCustomStorageFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // performClick runs the option button's own click handling, so this tap behaves
                // exactly like a tap on that button.
                this.fragment.mBinding.firstOptionButton.performClick();
                return;
            case 1:
                this.fragment.mBinding.secondOptionButton.performClick();
                return;
            default:
                // Collapse or expand the disk list and swap the indicator icon
                if (this.fragment.mBinding.diskListLayout.getVisibility() == View.VISIBLE) {
                    this.fragment.mBinding.diskListIndicator.setImageResource(2131231030);
                    this.fragment.mBinding.diskListLayout.setVisibility(View.GONE);
                } else {
                    this.fragment.mBinding.diskListIndicator.setImageResource(2131231036);
                    this.fragment.mBinding.diskListLayout.setVisibility(View.VISIBLE);
                }
                return;
        }
    }
}
