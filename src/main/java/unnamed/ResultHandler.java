/*
 * A single callback type that runs one of five handlers chosen by kind against a target object.
 * Kinds 0, 1, 2 and every value other than 3 receive an ApiResult for a user-group, notification,
 * quota or group-edit screen. Success refreshes that screen's list or controls, failure shows an
 * error through LoginErrorHandler3, and any other result type throws. Kind 3 instead formats a
 * QuotaSetting into a display label using a Context. Most branches stop the screen's refresh
 * indicator first, so it stops whatever the outcome.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateGroupFragment;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateNotificationFragment;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateQuotaFragment;
import com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel.UserCreateGroupViewModel;
import com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel.UserCreateNotificationViewModel;
import com.velveza.aimaster.adm.access.control.v2.user.data.QuotaSetting;
import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditGroupActivity;
import com.velveza.component.PostponeSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

public final class ResultHandler implements SingleArgFunction {
    /**
     * Chooses the branch of apply3; any value outside 0 to 3 takes the default branch, which
     * expects a UserEditGroupActivity.
     */
    public final int kind;
    /**
     * Must be of the type the chosen branch casts it to, or apply3 throws ClassCastException.
     */
    public final Object target;

    public ResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply3(Object result) {
        // Branch 3 returns the label String; every other branch returns Unit.INSTANCE.
        switch (kind) {
            case 0:
                UserCreateGroupFragment fragment_UserCreateGroup = (UserCreateGroupFragment) target;
                ApiResult apiResult_UserCreateGroup = (ApiResult) result;

                VolumeFragmentBinding binding_UserCreateGroup = fragment_UserCreateGroup.binding;
                // A missing binding goes to Intrinsics.l and then to throw null, so the branch
                // never continues without a view binding.
                if (binding_UserCreateGroup == null) {
                    Intrinsics.l("binding");
                    throw null;
                }
                binding_UserCreateGroup.refreshLayout.setRefreshing(false);

                // On success, the group list is handed to the adapter's differ together with
                // MainThreadTask 27 for this fragment.
                if (apiResult_UserCreateGroup instanceof DataResult) {
                    List groups = (List) ((DataResult) apiResult_UserCreateGroup).data;

                    BackupListAdapter adapter1 = fragment_UserCreateGroup.getAdapter();
                    MainThreadTask mainThreadTask = new MainThreadTask(27, fragment_UserCreateGroup);
                    adapter1.differ.submitList(groups, mainThreadTask);

                    UserCreateGroupAdapter adapter2 = fragment_UserCreateGroup.getAdapter();
                    UserCreateGroupViewModel viewModel = (UserCreateGroupViewModel) fragment_UserCreateGroup.viewModel.getValue();
                    ArrayList users = AccessControlState.users;

                    adapter2.getClass();
                    Intrinsics.e(users, "list");
                    // The adapter also receives the shared AccessControlState.users list and is
                    // fully redrawn. If a listener is set, it is then asked to update the menu
                    // icon.
                    adapter2.users = users;
                    adapter2.notifyDataSetChanged();

                    TaskDispatchCallback callback = adapter2.listener;
                    if (callback != null) {
                        callback.updateMenuIcon();
                    }
                } else if (apiResult_UserCreateGroup instanceof Failure) {
                    LoginErrorHandler3 handler = LoginErrorHandler3.instance;
                    // A failure shows the error over the host activity, with an
                    // ErrorDialogCallback of kind 2 bound to this fragment.
                    LoginErrorHandler3.showError(
                            fragment_UserCreateGroup.getHostActivity(),
                            ((Failure) apiResult_UserCreateGroup).error,
                            new ErrorDialogCallback(2, fragment_UserCreateGroup),
                            4
                    );
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 1:
                UserCreateNotificationFragment fragment_Notification = (UserCreateNotificationFragment) target;
                ApiResult apiResult_Notification = (ApiResult) result;

                if (apiResult_Notification instanceof DataResult) {
                    // On success the returned data itself is not read, and a null host context
                    // skips the update entirely.
                    Context context_Notification = fragment_Notification.getHostContext();
                    if (context_Notification != null) {
                        UserCreateNotificationViewModel viewModel_Notification = fragment_Notification.getViewModel();
                        // Email notification is offered only when the user has a non-empty mail
                        // address and the view model has emailEnabled set; an empty address
                        // disables it whatever the flag says.
                        boolean isMailSet = AccessControlState.userInfo.getMail().length() > 0 && viewModel_Notification.emailEnabled;

                        int textColor = isMailSet ? context_Notification.getColor(R.color.white) : context_Notification.getColor(R.color.timestampColor);

                        DbHolder binding_Notification = fragment_Notification.binding;
                        if (binding_Notification == null) {
                            Intrinsics.l("binding");
                            throw null;
                        }
                        ((AppCompatRadioButton) binding_Notification.radioButton).setTextColor(textColor);

                        DbHolder binding_Notification2 = fragment_Notification.binding;
                        if (binding_Notification2 == null) {
                            Intrinsics.l("binding");
                            throw null;
                        }
                        ((AppCompatRadioButton) binding_Notification2.radioButton).setEnabled(isMailSet);

                        DbHolder binding_Notification3 = fragment_Notification.binding;
                        if (binding_Notification3 == null) {
                            Intrinsics.l("binding");
                            throw null;
                        }
                        ((ConstraintLayout) binding_Notification3.container).setClickable(isMailSet);

                        fragment_Notification.updateRadioButtons();
                    }
                } else if (apiResult_Notification instanceof Failure) {
                    LoginErrorHandler3 handler = LoginErrorHandler3.instance;
                    LoginErrorHandler3.showError(
                            fragment_Notification.getHostActivity(),
                            ((Failure) apiResult_Notification).error,
                            new ErrorDialogCallback(3, fragment_Notification),
                            4
                    );
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 2:
                UserCreateQuotaFragment fragment_UserQuota = (UserCreateQuotaFragment) target;
                ApiResult apiResult_UserQuota = (ApiResult) result;

                QuotaFragmentBinding binding_UserQuota = fragment_UserQuota.binding;
                if (binding_UserQuota == null) {
                    Intrinsics.l("binding");
                    throw null;
                }
                // The indicator is stopped before the outcome is checked, so it also stops on
                // failure.
                binding_UserQuota.refreshLayout.setRefreshing(false);

                if (apiResult_UserQuota instanceof DataResult) {
                    List quotaSettings = (List) ((DataResult) apiResult_UserQuota).data;
                    // On success, the quota list replaces the adapter's items.
                    fragment_UserQuota.getAdapter().setItems(quotaSettings);
                } else if (apiResult_UserQuota instanceof Failure) {
                    LoginErrorHandler3 handler = LoginErrorHandler3.instance;
                    LoginErrorHandler3.showError(
                            fragment_UserQuota.getHostActivity(),
                            ((Failure) apiResult_UserQuota).error,
                            new ErrorDialogCallback(4, fragment_UserQuota),
                            4
                    );
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 3:
                Context context = (Context) target;
                QuotaSetting quotaSetting = (QuotaSetting) result;
                Intrinsics.e(quotaSetting, "it");

                // The title is the general_quota string, a space and the setting id, so id 2 gives
                // "<general_quota> 2".
                String quotaTitle = ProcessUtils.concatStringsInt(context.getString(R.string.general_quota), " ", quotaSetting.getId());

                String quotaSizeText;
                // A btrfs file system always shows the btrfs text, whatever the size. Otherwise a
                // positive size is shown with no decimals plus its unit text, so 10.6 formats as
                // "11". A zero or negative size shows the unlimited text.
                if (Intrinsics.a(quotaSetting.getFileSystem(), "btrfs")) {
                    quotaSizeText = context.getString(R.string.shared_folder_btrfs_v2);
                } else if (quotaSetting.getSize() > 0.0) {
                    String formattedSize = ViewInflater.concat(
                            String.format(Locale.getDefault(), "%.0f", Arrays.copyOf(new Object[]{quotaSetting.getSize()}, 1)),
                            " ",
                            DialogFactory.getUnitText(context, quotaSetting.getUnit())
                    );
                    quotaSizeText = formattedSize;
                } else {
                    String unlimitedText = context.getString(R.string.shared_folder_unlimited);
                    Intrinsics.b(unlimitedText);
                    quotaSizeText = unlimitedText;
                }
                Intrinsics.b(quotaSizeText);
                // Example result: "<general_quota> 2 (11 <unit text>)".
                return quotaTitle + " (" + quotaSizeText + ")";
            default:
                UserEditGroupActivity activity_UserEditGroup = (UserEditGroupActivity) target;
                ApiResult apiResult_UserEditGroup = (ApiResult) result;

                // The same binding guard as the other branches, reported under the name mBinding.
                ChartBinding binding_UserEditGroup = activity_UserEditGroup.binding;
                if (binding_UserEditGroup == null) {
                    Intrinsics.l("mBinding");
                    throw null;
                }
                ((PostponeSwipeRefreshLayout) binding_UserEditGroup.refreshLayout).setRefreshing(false);

                if (apiResult_UserEditGroup instanceof DataResult) {
                    List groups_UserEditGroup = (List) ((DataResult) apiResult_UserEditGroup).data;
                    GroupListAdapter groupAdapter = activity_UserEditGroup.getGroupAdapter();
                    Intrinsics.e(groups_UserEditGroup, "list");
                    // The new group list replaces the adapter's list and the whole list is
                    // redrawn. A selection listener, if set, then refreshes its select icon.
                    groupAdapter.groups = groups_UserEditGroup;
                    groupAdapter.notifyDataSetChanged();

                    UserGroupMenuHandler menuListener = groupAdapter.selectionListener;
                    if (menuListener != null) {
                        menuListener.updateSelectIcon();
                    }

                    // Selection is unlocked only after a successful load; on failure
                    // selectionLocked keeps its old value.
                    activity_UserEditGroup.getGroupAdapter().selectionLocked = false;
                } else if (apiResult_UserEditGroup instanceof Failure) {
                    LoginErrorHandler3 handler = LoginErrorHandler3.instance;
                    // Unlike the fragment branches, errors are shown over the activity itself with
                    // no dialog callback.
                    LoginErrorHandler3.showError(activity_UserEditGroup, ((Failure) apiResult_UserEditGroup).error, null, 12);
                } else {
                    throw new NoWhenBranchMatchedException();
                }

                return Unit.INSTANCE;
        }
    }
}
