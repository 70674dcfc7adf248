/*
 * Supplies one of three results for a LockedEditActivity, chosen by the variant fixed at
 * construction. The results are the inflated view binding for the edit screen, the activity's
 * LockedPinViewModel, or Unit after finishing the activity with result true. Nothing is cached
 * here, so each get call redoes the chosen work.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.velveza.libraryasustorpasscodelock.ui.LockedEditActivity;
import com.velveza.libraryasustorpasscodelock.ui.viewmodel.LockedPinViewModel;
import com.google.android.material.appbar.MaterialToolbar;

public final class LockedEditInitializer
implements Supplier {
    /**
     * 0 builds the binding and 1 fetches the view model; every other value, including 2 and 3,
     * finishes the activity.
     */
    public final int variant;
    public final LockedEditActivity activity;

    public LockedEditInitializer(LockedEditActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        int n = this.variant;
        Unit unit = Unit.INSTANCE;
        LockedEditActivity lockedEditActivity = this.activity;
        switch (n) {
            default: {
                LockedEditActivity.finishWithResult(lockedEditActivity, true);
                return unit;
            }
            case 3: {
                LockedEditActivity.finishWithResult(lockedEditActivity, true);
                return unit;
            }
            case 2: {
                LockedEditActivity.finishWithResult(lockedEditActivity, true);
                return unit;
            }
            case 1: {
                int n2 = LockedEditActivity.RESULT_CANCELED_CODE;
                MutableCreationExtras mutableCreationExtras = lockedEditActivity.g();
                ViewModelStore viewModelStore = lockedEditActivity.e();
                // Builds a provider from the activity's ViewModelStore, its creation extras and
                // the f() result, then asks it for the model under ViewModelProvider's default key
                // prefix plus the class's simple name, e.g.
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:LockedPinViewModel".
                FontTable fontTable = ProviderHelpers.create(viewModelStore, "factory", mutableCreationExtras, viewModelStore, lockedEditActivity.f());
                KClassRef kClassRef = Reflection.getOrCreateKotlinClass(LockedPinViewModel.class);
                String string = kClassRef.getSimpleName();
                // A null simple name means an anonymous or local class, which cannot form a key,
                // so that case throws.
                if (string != null) {
                    return (LockedPinViewModel)fontTable.get(kClassRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + string);
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // Case 0 has no body and leaves the switch, reaching the inflation code below.
            case 0: 
        }
        int n2 = LockedEditActivity.RESULT_CANCELED_CODE;
        // Inflated without a parent and not attached; the binding's root is this view, cast to
        // ConstraintLayout.
        View view = lockedEditActivity.getLayoutInflater().inflate(LayoutIds2.activity_locked_edit, null, false);
        // n3 always holds the id being looked up, so when a lookup fails the exception below names
        // that view's resource; the guideline is only checked, not kept.
        int n3 = PasscodeViewIds.guideline;
        if ((Guideline)ViewFinder.find(view, n3) != null) {
            n3 = PasscodeViewIds.layout_header;
            View headerView = ViewFinder.find(view, n3);
            if (headerView != null) {
                LayoutHeaderBinding layoutHeaderBinding = LayoutHeaderBinding.bind(headerView);
                n3 = PasscodeViewIds.layout_num_pad;
                View numPadView = ViewFinder.find(view, n3);
                if (numPadView != null) {
                    FragmentInitialBinding fragmentInitialBinding = FragmentInitialBinding.bind(numPadView);
                    n3 = PasscodeViewIds.layout_ping;
                    View pingView = ViewFinder.find(view, n3);
                    if (pingView != null) {
                        ChartBinding chartBinding = ChartBinding.bind(pingView);
                        n3 = PasscodeViewIds.toolbar;
                        MaterialToolbar materialToolbar = (MaterialToolbar)ViewFinder.find(view, n3);
                        if (materialToolbar != null) {
                            return new ActivityLockedEditBinding((ConstraintLayout)view, layoutHeaderBinding, fragmentInitialBinding, chartBinding, materialToolbar);
                        }
                    }
                }
            }
        }
        // Reached when any required view is missing; the message appends the resource name of the
        // id in n3.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n3)));
    }
}
