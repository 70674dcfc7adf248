/*
 * Holds the six callbacks a risk detection fragment needs behind one function type, chosen by
 * mode. Mode 0 starts saving an API key, and the other modes handle ApiResult outcomes. Those
 * outcomes can be a settings load, a failed request shown as a reset dialog, a refresh, or two
 * list reloads. Every branch returns Unit.INSTANCE, and any ApiResult that is neither DataResult
 * nor Failure throws NoWhenBranchMatchedException.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.adm.defender.adm500.risk.RiskDetectionFragment;
import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbSettings;
import com.velveza.component.PostponeSwipeRefreshLayout;

import kotlin.NoWhenBranchMatchedException;

public final class RiskDetectionCallbacks implements SingleArgFunction {
    public final RiskDetectionFragment fragment;
    public final int mode;

    public RiskDetectionCallbacks(RiskDetectionFragment riskDetectionFragment, int mode) {
        this.mode = mode;
        this.fragment = riskDetectionFragment;
    }

    @Override // unnamed.SingleArgFunction
    public final Object apply3(Object obj) {
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "apiKey");
                RiskDetectionFragment riskDetectionFragment = this.fragment;
                String string = riskDetectionFragment.getString(R.string.risk_detection_risk_api_setup_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Shows a progress indicator titled with the API setup string before the view
                // model saves the key. A later result branch is expected to dismiss it.
                riskDetectionFragment.showProgress(string);
                riskDetectionFragment.getViewModel().saveApiKey(str);
                return Unit.INSTANCE;
            case 1:
                ApiResult result = (ApiResult) obj;
                RiskDetectionFragment riskDetectionFragment2 = this.fragment;
                RiskDetectionBinding binding = riskDetectionFragment2.binding;
                // Each binding access re-reads the field and throws an uninitialized-property
                // error named "mBinding" if the view is not bound.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((PostponeSwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
                if (result instanceof DataResult) {
                    AbuseIpDbSettings abuseIpDbSettings = (AbuseIpDbSettings) ((DataResult) result).data;
                    riskDetectionFragment2.setSwitchChecked(abuseIpDbSettings.getEnable());
                    RiskDetectionBinding binding2 = riskDetectionFragment2.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((Spinner) binding2.scoreSpinner).setSelection(abuseIpDbSettings.getScore());
                    RiskDetectionBinding binding3 = riskDetectionFragment2.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) binding3.disabledHint).setVisibility(abuseIpDbSettings.getEnable() ? 8 : 0);
                    RiskDetectionBinding binding4 = riskDetectionFragment2.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((LinearLayout) binding4.enabledLayout).setVisibility(abuseIpDbSettings.getEnable() ? 0 : 8);
                    androidx.paging.y adapter = riskDetectionFragment2.pagingAdapter;
                    // Reloads the list with the adapter's a() value, or 100 when no adapter exists
                    // yet, and false as the second argument.
                    riskDetectionFragment2.loadList(adapter != null ? adapter.a() : 100, false);
                } else if (result instanceof Failure) {
                    Failure failure = (Failure) result;
                    riskDetectionFragment2.showError(failure.code, failure.detail, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 2:
                ApiResult result2 = (ApiResult) obj;
                // Only failures are handled here; a DataResult changes nothing.
                if (result2 instanceof Failure) {
                    RiskDetectionFragment riskDetectionFragment3 = this.fragment;
                    riskDetectionFragment3.dismissProgress();
                    int code = ((Failure) result2).code;
                    FragmentActivity activity = riskDetectionFragment3.getActivity();
                    // A detached fragment has no activity, so no dialog is shown, though progress
                    // has already been dismissed.
                    if (activity != null) {
                        // The dialog is cancellable. Its message comes from ErrorMessages for the
                        // code, and its cancel and reset buttons map to DialogActionCallback modes
                        // 1 and 2.
                        DialogBuilder.showDialog(activity, riskDetectionFragment3.getString(R.string.error), true, ErrorMessages.Companion.describe(activity, code), riskDetectionFragment3.getString(R.string.cancel), riskDetectionFragment3.getString(R.string.risk_detection_reset), new DialogActionCallback(riskDetectionFragment3, 1), new DialogActionCallback(riskDetectionFragment3, 2));
                    }
                }
                return Unit.INSTANCE;
            case 3:
                ApiResult result3 = (ApiResult) obj;
                RiskDetectionFragment riskDetectionFragment4 = this.fragment;
                riskDetectionFragment4.dismissProgress();
                if (result3 instanceof DataResult) {
                    riskDetectionFragment4.updateRefreshing(false);
                } else if (result3 instanceof Failure) {
                    Failure failure2 = (Failure) result3;
                    // Unlike the other failure branches, this one passes a CompletionCallback to
                    // showError.
                    riskDetectionFragment4.showError(failure2.code, failure2.detail, new CompletionCallback(riskDetectionFragment4, 1));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 4:
                ApiResult result4 = (ApiResult) obj;
                RiskDetectionFragment riskDetectionFragment5 = this.fragment;
                riskDetectionFragment5.dismissProgress();
                if (result4 instanceof DataResult) {
                    androidx.paging.y adapter2 = riskDetectionFragment5.pagingAdapter;
                    // The same reload as the settings branch: a() from the adapter, or 100.
                    riskDetectionFragment5.loadList(adapter2 != null ? adapter2.a() : 100, false);
                } else if (result4 instanceof Failure) {
                    Failure failure3 = (Failure) result4;
                    riskDetectionFragment5.showError(failure3.code, failure3.detail, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                ApiResult result5 = (ApiResult) obj;
                RiskDetectionFragment riskDetectionFragment6 = this.fragment;
                riskDetectionFragment6.dismissProgress();
                if (result5 instanceof DataResult) {
                    // Reloads with a fixed 100 and true, in contrast to the false used by the
                    // other reload paths.
                    riskDetectionFragment6.loadList(100, true);
                } else if (result5 instanceof Failure) {
                    Failure failure4 = (Failure) result5;
                    riskDetectionFragment6.showError(failure4.code, failure4.detail, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
        }
    }
}
