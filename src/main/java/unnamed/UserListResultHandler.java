/*
 * Handles an ApiResult for the online-user screen, with behaviour chosen by kind, and always
 * returns Unit. Kind 0 handles a list load: it stops the swipe-refresh indicator, then submits the
 * loaded users to the adapter or shows the failure. Kinds 1, 2 and any other value share one path:
 * dismiss the dialog, then refresh on success or show the failure. Nothing happens when the
 * fragment has no activity, and any result that is neither DataResult nor Failure throws
 * NoWhenBranchMatchedException.
 */
package unnamed;

import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserListContent;

import kotlin.NoWhenBranchMatchedException;

public final class UserListResultHandler implements SingleArgFunction {
    /**
     * Fixed at construction, so one instance always takes the same branch.
     */
    public final int kind;
    public final OnlineUserInformationFragment fragment;

    public UserListResultHandler(OnlineUserInformationFragment onlineUserInformationFragment, int kind) {
        this.kind = kind;
        this.fragment = onlineUserInformationFragment;
    }

    @Override
    public final Object apply3(Object value) {
        int i = this.kind;
        // The argument must be an ApiResult; anything else fails this cast before any branch runs.
        ApiResult apiResult = (ApiResult) value;
        OnlineUserInformationFragment onlineUserInformationFragment = this.fragment;
        switch (i) {
            case 0:
                // A detached fragment makes the result get dropped without touching views; Unit is
                // still returned.
                if (onlineUserInformationFragment.getActivity() != null) {
                    OnlineUserFragmentBinding onlineUserFragmentBinding = onlineUserInformationFragment.binding;
                    // A binding that was never set throws UninitializedPropertyAccessException
                    // naming mBinding instead of a NullPointerException.
                    if (onlineUserFragmentBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The indicator is stopped before the result is inspected, so it ends on both
                    // success and failure.
                    onlineUserFragmentBinding.swipeRefresh.setRefreshing(false);
                    if (apiResult instanceof DataResult) {
                        StorageAndBackupAdapter backupListAdapter = onlineUserInformationFragment.adapter;
                        // With no adapter, a successful list is discarded silently.
                        if (backupListAdapter != null) {
                            // The users are copied into a new ArrayList, so the adapter gets a
                            // fresh list instance on every load.
                            backupListAdapter.submitList(new java.util.ArrayList<Object>(((OnlineUserListContent) ((DataResult) apiResult).data).getList()));
                        }
                    } else {
                        if (!(apiResult instanceof Failure)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Failure failure = (Failure) apiResult;
                        // The failure's code and message are passed through unchanged to
                        // showError.
                        onlineUserInformationFragment.showError(failure.code, failure.message);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (onlineUserInformationFragment.getActivity() != null) {
                    // The dialog is dismissed before the result is inspected, so it closes on both
                    // outcomes.
                    onlineUserInformationFragment.dismissDialog();
                    if (apiResult instanceof DataResult) {
                        // On success, the list is reloaded through refresh(false), which leads to
                        // a kind 0 style update when that load completes.
                        onlineUserInformationFragment.refresh(false);
                    } else {
                        if (!(apiResult instanceof Failure)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Failure failure2 = (Failure) apiResult;
                        onlineUserInformationFragment.showError(failure2.code, failure2.message);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                if (onlineUserInformationFragment.getActivity() != null) {
                    onlineUserInformationFragment.dismissDialog();
                    if (apiResult instanceof DataResult) {
                        onlineUserInformationFragment.refresh(false);
                    } else {
                        if (!(apiResult instanceof Failure)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Failure failure3 = (Failure) apiResult;
                        onlineUserInformationFragment.showError(failure3.code, failure3.message);
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                // This default branch repeats the kind 1 and kind 2 handling, so any kind other
                // than 0 behaves the same way.
                if (onlineUserInformationFragment.getActivity() != null) {
                    onlineUserInformationFragment.dismissDialog();
                    if (apiResult instanceof DataResult) {
                        onlineUserInformationFragment.refresh(false);
                    } else {
                        if (!(apiResult instanceof Failure)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Failure failure4 = (Failure) apiResult;
                        onlineUserInformationFragment.showError(failure4.code, failure4.message);
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
