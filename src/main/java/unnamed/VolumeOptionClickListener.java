/*
 * Forwards a click to one of the volume fragment's controls, chosen by the mode given at
 * construction. Modes 0, 1 and 2 click the matching radio option, and any other mode clicks the
 * switch. performClick runs the target's own click handling, so the view this listener is set on
 * acts like the control itself. The fragment's binding must be set when a click arrives, because a
 * null binding throws an uninitialized-property exception naming mBinding.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;

import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateVolumeQuickFragment;

public final class VolumeOptionClickListener implements View.OnClickListener {
    /**
     * Values outside 0 to 2, negatives included, all select the switch.
     */
    public final int mode;
    public final StorageManagerCreateVolumeQuickFragment fragment;

    public VolumeOptionClickListener(StorageManagerCreateVolumeQuickFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                DbHolder binding = this.fragment.binding;
                if (binding != null) {
                    ((RadioButton) binding.radioOption0).performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            case 1: {
                DbHolder binding = this.fragment.binding;
                if (binding != null) {
                    ((RadioButton) binding.radioOption1).performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            case 2: {
                DbHolder binding = this.fragment.binding;
                if (binding != null) {
                    ((RadioButton) binding.radioOption2).performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            default: {
                DbHolder binding = this.fragment.binding;
                if (binding != null) {
                    ((SwitchCompat) binding.switchOption).performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
        }
    }
}
