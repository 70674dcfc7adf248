/*
 * Scroll listener whose type, fixed at construction, picks the target's concrete class and
 * behavior. Type 0 treats the target as AdmFragment and updates its tab layout from the grid's
 * current page. Any other type treats it as FirmwareUpdateDialog and records whether the view is
 * scrolled to the top. A target of the other class fails the cast.
 */
package unnamed;

import android.view.View;

import com.velveza.aimaster.main.AdmFragment;
import com.velveza.aimaster.utils.grid.GridPageLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

public final class ScrollListener2 implements View.OnScrollChangeListener {
    public final int type;
    public final BaseFragment target;

    public ScrollListener2(int i, BaseFragment target) {
        type = i;
        this.target = target;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (type) {
            case 0:
                AdmFragment fragment = (AdmFragment) target;
                GridPageLayoutManager layoutManager = fragment.layoutManager;
                // While there is no layout manager, the scroll is ignored.
                if (layoutManager != null) {
                    ChartBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.l("mBinding");
                        throw null;
                    }

                    com.google.android.material.tabs.b tab = ((TabLayout) binding.tabLayout).h(layoutManager.getCurrentPage());
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.l("mBinding");
                        throw null;
                    }

                    ((TabLayout) binding.tabLayout).k(tab, true);
                }
                break;
            default:
                BottomSheetBehavior behavior = ((FirmwareUpdateDialog) target).behavior;
                if (behavior == null) {
                    Intrinsics.l("mBehavior");
                    throw null;
                }

                // This is true only when scrollY is 0, so any scrolled position stores false.
                behavior.H0 = scrollY == 0;
        }

    }

}
