/*
 * Runs one of six fragment actions, chosen by the code given at construction, and always returns
 * VoidResult. Most actions go through the fragment's view model or its host activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.velveza.aimaster.adm.web.center.implementation.PackageFragment;
import com.velveza.aimaster.register.RegisterSignInActivity;

public final class PackageFragmentAction implements ValueSupplier {
    public final int action;
    public final PackageFragment fragment;

    public PackageFragmentAction(PackageFragment packageFragment, int i) {
        this.action = i;
        this.fragment = packageFragment;
    }

    @Override
    public final Object run() {
        // The codes are: 0 reloads the view model, 1 and 3 apply a pending change, 2 opens
        // sign-in, 4 refreshes the fragment with false, and anything else finishes the host
        // activity.
        switch (this.action) {
            case 0:
                this.fragment.getViewModel().reload();
                break;
            case 1:
                PackageFragment packageFragment = this.fragment;
                // A negative pendingIndex means no change is pending, so nothing is applied. Case
                // 3 is the same as this case except that it passes true as the last argument.
                if (packageFragment.getViewModel().pendingIndex >= 0) {
                    packageFragment.getViewModel().applyChange(packageFragment.getViewModel().pendingIndex, packageFragment.getViewModel().pendingValue, false);
                    break;
                }
                break;
            case 2:
                PackageFragment packageFragment2 = this.fragment;
                Intent intent = new Intent(packageFragment2.getHostActivity(), RegisterSignInActivity.class);
                // The extra tells RegisterSignInActivity which screen launched it.
                intent.putExtra("SOURCE_ACTIVITY", "APP_CENTRAL_ACTIVITY");
                packageFragment2.launchActivity(intent);
                break;
            case 3:
                PackageFragment packageFragment3 = this.fragment;
                if (packageFragment3.getViewModel().pendingIndex >= 0) {
                    packageFragment3.getViewModel().applyChange(packageFragment3.getViewModel().pendingIndex, packageFragment3.getViewModel().pendingValue, true);
                    break;
                }
                break;
            case 4:
                this.fragment.refresh(false);
                break;
            default:
                // The host activity can be null when the fragment is detached, and in that case
                // the action does nothing.
                Activity r = this.fragment.getHostActivity();
                if (r != null) {
                    r.finish();
                    break;
                }
                break;
        }
        return VoidResult.INSTANCE;
    }
}
