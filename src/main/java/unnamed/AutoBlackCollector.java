/*
 * Handles an ApiResult for an AutoBlackFragment in one of four ways, chosen by the mode given at
 * construction: 0, 1, 2, or any other value. A Failure always goes to showError with its code and
 * message. A success updates the enable switch, the content panel and the list reload differently
 * in each mode. The fragment's binding must be set before a result arrives, because each read of
 * it throws an uninitialized-property exception naming mBinding when it is null. An ApiResult that
 * is neither DataResult nor Failure ends in NoWhenBranchMatchedException.
 */
package unnamed;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.adm.defender.adm500.black.AutoBlackFragment;
import com.velveza.component.PostponeSwipeRefreshLayout;

import kotlin.NoWhenBranchMatchedException;

public final class AutoBlackCollector implements SingleArgFunction {
    /**
     * Picks the branch in apply3: 0, 1 and 2 have their own cases, and any other value runs the
     * default case.
     */
    public final int mode;
    public final AutoBlackFragment fragment;

    public AutoBlackCollector(AutoBlackFragment autoBlackFragment, int i) {
        this.mode = i;
        this.fragment = autoBlackFragment;
    }

    /**
     * The argument must be an ApiResult, or the cast throws ClassCastException. Modes 0 and 1 read
     * a success's data as a Boolean. The method always returns Unit.INSTANCE.
     */
    @Override
    public final Object apply3(Object obj) {
        int mode = this.mode;
        ApiResult result = (ApiResult) obj;

        switch (mode) {
            case 0:
                AutoBlackFragment fragment = this.fragment;
                AutoBlackBinding autoBlackBinding = fragment.binding;
                // Mode 0 stops the refresh indicator before it looks at the result, so the
                // indicator is cleared on both success and failure.
                if (autoBlackBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((PostponeSwipeRefreshLayout) autoBlackBinding.refreshLayout).setRefreshing(false);
                if (result instanceof DataResult) {
                    boolean booleanValue = ((Boolean) ((DataResult) result).data).booleanValue();
                    AutoBlackBinding autoBlackBinding2 = fragment.binding;
                    if (autoBlackBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((SwitchCompat) autoBlackBinding2.enableSwitch).setOnClickListener(null);
                    // contentLayout is shown (0, View.VISIBLE) when the flag is true and removed
                    // (8, View.GONE) when it is false.
                    AutoBlackBinding autoBlackBinding3 = fragment.binding;
                    if (autoBlackBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ConstraintLayout) autoBlackBinding3.contentLayout).setVisibility(!booleanValue ? 8 : 0);
                    AutoBlackBinding autoBlackBinding4 = fragment.binding;
                    if (autoBlackBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((SwitchCompat) autoBlackBinding4.enableSwitch).setChecked(booleanValue);
                    // The change listener is attached only after setChecked, so the programmatic
                    // update above does not reach this new listener.
                    AutoBlackBinding autoBlackBinding5 = fragment.binding;
                    if (autoBlackBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((SwitchCompat) autoBlackBinding5.enableSwitch).setOnCheckedChangeListener(new CheckedChangeListener(2, fragment));
                    // The first argument comes from the adapter's a(), or is 100 when there is no
                    // adapter. The final 2 differs from the 1 used by mode 1 and the default case.
                    androidx.paging.y y1 = fragment.adapter;
                    AutoBlackFragment.loadListDefault(fragment, y1 != null ? y1.a() : 100, 2);
                } else if (result instanceof Failure) {
                    fragment.showError(((Failure) result).code, ((Failure) result).message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 1:
                fragment = this.fragment;
                fragment.dismissLoading();
                if (result instanceof DataResult) {
                    // Mode 1 leaves the switch alone. Only contentLayout visibility follows the
                    // returned flag, and then the list reloads with 0 and 1.
                    autoBlackBinding = fragment.binding;
                    if (autoBlackBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ConstraintLayout) autoBlackBinding.contentLayout).setVisibility(((Boolean) ((DataResult) result).data).booleanValue() ? 0 : 8);
                    AutoBlackFragment.loadListDefault(fragment, 0, 1);
                } else if (result instanceof Failure) {
                    // Only mode 1 gives showError a TaskRunner2 built with 7 and this fragment;
                    // the other modes pass null.
                    fragment.showError(((Failure) result).code, ((Failure) result).message, new TaskRunner2(7, fragment));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 2:
                fragment = this.fragment;
                fragment.dismissLoading();
                if (result instanceof DataResult) {
                    androidx.paging.y y = fragment.adapter;
                    // Mode 2 ignores the payload and calls loadList with the adapter's a() value
                    // (or 100 when there is no adapter) and false.
                    fragment.loadList(y != null ? y.a() : 100, false);
                } else if (result instanceof Failure) {
                    fragment.showError(((Failure) result).code, ((Failure) result).message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                fragment = this.fragment;
                fragment.dismissLoading();
                if (result instanceof DataResult) {
                    // Any mode other than 0, 1 or 2 ignores the payload and reloads through
                    // loadListDefault with 0 and 1, as mode 1 does.
                    AutoBlackFragment.loadListDefault(fragment, 0, 1);
                } else if (result instanceof Failure) {
                    fragment.showError(((Failure) result).code, ((Failure) result).message, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
        }
    }

}
