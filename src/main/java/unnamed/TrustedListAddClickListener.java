/*
 * One click listener class for three controls of TrustedListAddActivity, picked by type: 0 opens
 * the type spinner, 1 shows a progress message and tells the view model to apply the settings, and
 * any other value leaves through the back-press dispatcher.
 */
package unnamed;

import android.view.View;
import android.widget.Spinner;

import com.velveza.aimaster.adm.defender.adm500.trusted.TrustedListAddActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TrustedListAddClickListener implements View.OnClickListener {
    public final int type;
    public final TrustedListAddActivity activity;

    public TrustedListAddClickListener(TrustedListAddActivity trustedListAddActivity, int type) {
        this.type = type;
        this.activity = trustedListAddActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        TrustedListAddActivity trustedListAddActivity = this.activity;
        switch (i) {
            case 0:
                TrustedListAddBinding viewDataBinding = trustedListAddActivity.binding;
                // A null binding raises Kotlin's uninitialized-property exception naming mBinding;
                // the throw null after it is only reached by the compiler's flow analysis, since
                // that call always throws.
                if (viewDataBinding != null) {
                    ((Spinner) viewDataBinding.typeSpinner).performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 1:
                trustedListAddActivity.showProgress(trustedListAddActivity.getString(2131887798));
                trustedListAddActivity.getViewModel().applySettings();
                return;
            default:
                trustedListAddActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
