/*
 * Handles an ApiResult delivered to a PackageFragment, with actionType choosing one of seven
 * handlers. Every handler treats a DataResult as success and a Failure as an error, throws
 * NoWhenBranchMatchedException for any other result, and returns dp5.a. Most handlers dismiss the
 * fragment's dialog first. Errors are mostly shown through ErrorDialogs.showError, passing either
 * a PackageFragmentAction as the callback or null together with 12.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.appcentral.AppInstallInformationActivity;
import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.adm.web.center.data.App;
import com.velveza.aimaster.adm.web.center.data.AppListContent;
import com.velveza.aimaster.adm.web.center.implementation.PackageFragment;
import com.velveza.component.PostponeSwipeRefreshLayout;

import kotlin.NoWhenBranchMatchedException;

public final class PackageFragmentEventHandler implements SingleArgFunction {
    public final int actionType;
    public final PackageFragment fragment;

    public PackageFragmentEventHandler(PackageFragment packageFragment, int i) {
        this.actionType = i;
        this.fragment = packageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.actionType;
        // Used in place of a null failure message when building dialogs.
        String empty = "";
        dp5 unit = dp5.a;
        PackageFragment packageFragment = this.fragment;
        switch (i) {
            case 0: {
                ApiResult result = (ApiResult) obj;
                packageFragment.dismissDialog();
                // On success only the dialog is dismissed. On failure the error dialog gets a
                // PackageFragmentAction of kind 5.
                if (!(result instanceof DataResult)) {
                    if (!(result instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ErrorDialogs.showError(packageFragment.r(), ((Failure) result).code,
                            new PackageFragmentAction(packageFragment, 5), 4);
                }
                return unit;
            }
            case 1: {
                ApiResult result2 = (ApiResult) obj;
                packageFragment.dismissDialog();
                if (result2 instanceof DataResult) {
                    // Success only matters when the view model still has a selected app: a message
                    // is shown and the list is refreshed. With no selection, nothing visible
                    // happens.
                    if (packageFragment.getViewModel().selectedApp != null) {
                        PackageFragment.showMessage(packageFragment);
                        packageFragment.getViewModel().refreshList();
                    }
                } else {
                    if (!(result2 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ErrorDialogs.showError(packageFragment.r(), ((Failure) result2).code, null, 12);
                }
                return unit;
            }
            case 2: {
                ApiResult result3 = (ApiResult) obj;
                FragmentPackageBinding binding = packageFragment.binding;
                // A missing binding is reported through qe2.l with the name "mBinding", and then
                // throw null raises a NullPointerException.
                if (binding == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                ((PostponeSwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(false);
                if (result3 instanceof DataResult) {
                    BackupListAdapter backupListAdapter = packageFragment.adapter;
                    if (backupListAdapter != null) {
                        // The app list is only submitted when the adapter exists.
                        backupListAdapter.submitList(((AppListContent) ((DataResult) result3).data).getAppList());
                    }
                } else {
                    if (!(result3 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ErrorMessages.showError(packageFragment.r(), ((Failure) result3).code, null, 12);
                }
                return unit;
            }
            case 3: {
                ApiResult result4 = (ApiResult) obj;
                packageFragment.dismissDialog();
                if (result4 instanceof DataResult) {
                    packageFragment.refresh(false);
                } else {
                    if (!(result4 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Failure failure4 = (Failure) result4;
                    int code = failure4.code;
                    String message = failure4.message;
                    FragmentActivity activity = packageFragment.r();
                    // Without an activity, no failure is shown at all.
                    if (activity != null) {
                        // Code 6009 asks for confirmation only when a selected app with a package
                        // name exists. The app name, or "" when it is null, is passed along with
                        // the message, and the ItemSelection carries the package name. If there is
                        // no such app, nothing is shown.
                        if (code == 6009) {
                            App app = packageFragment.getViewModel().selectedApp;
                            if (app != null) {
                                String packageName = app.getPackageName();
                                if (packageName != null) {
                                    String name = app.getName();
                                    SharedHelpers.showConfirmDialog(activity, name == null ? "" : name, true,
                                            message != null ? message : empty,
                                            new ItemSelection(22, packageFragment, packageName));
                                }
                            }
                        } else {
                            ErrorDialogs.showError(activity, code, new PackageFragmentAction(packageFragment, 4), 4);
                        }
                    }
                }
                return unit;
            }
            case 4: {
                ApiResult result5 = (ApiResult) obj;
                packageFragment.dismissDialog();
                if (result5 instanceof DataResult) {
                    AppData appData = (AppData) ((DataResult) result5).data;
                    FragmentActivity activity = packageFragment.r();
                    if (activity != null) {
                        // The AppData goes into the shared ValueHolder4 instance before the intent
                        // is launched. Both steps only happen when an activity exists, and the
                        // launch also needs a launcher.
                        ValueHolder4.getInstance().payload = appData;
                        Intent intent = new Intent(activity, AppInstallInformationActivity.class);
                        FragmentOperationWrapper launcher = packageFragment.launcher;
                        if (launcher != null) {
                            launcher.launch(intent, null);
                        }
                    }
                } else {
                    if (!(result5 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ErrorDialogs.showError(packageFragment.r(), ((Failure) result5).code, null, 12);
                }
                return unit;
            }
            case 5: {
                ApiResult result6 = (ApiResult) obj;
                packageFragment.dismissDialog();
                if (result6 instanceof DataResult) {
                    FragmentPackageBinding binding2 = packageFragment.binding;
                    if (binding2 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((PostponeSwipeRefreshLayout) binding2.swipeRefreshLayout).setRefreshing(true);
                } else {
                    if (!(result6 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Failure failure6 = (Failure) result6;
                    int code2 = failure6.code;
                    String message2 = failure6.message;
                    FragmentActivity activity2 = packageFragment.r();
                    if (activity2 != null) {
                        // Three failure codes get dedicated dialogs. 9301 shows the message with
                        // action kind 1. 9302 shows a confirm dialog with action kind 2. 9303
                        // shows a dialog labelled retry, cancel and install with action kind 3.
                        // Every other code gets the generic error dialog.
                        switch (code2) {
                            case 9301:
                                SharedHelpers.showErrorDialog(activity2, message2 != null ? message2 : empty,
                                        new PackageFragmentAction(packageFragment, 1));
                                break;
                            case 9302: {
                                PackageFragmentAction retryAction = new PackageFragmentAction(packageFragment, 2);
                                DialogBuilder.showConfirmDialog(activity2, activity2.getString(R.string.ad_err_con),
                                        activity2.getString(R.string.retry_con), new CancelClickListener(10),
                                        new DialogActionListener(6, retryAction));
                                break;
                            }
                            case 9303: {
                                PackageFragmentAction installAction = new PackageFragmentAction(packageFragment, 3);
                                DialogBuilder.showDialog(activity2, activity2.getString(R.string.ad_err_internet), true,
                                        activity2.getString(R.string.retry), activity2.getString(R.string.ad_cancel),
                                        activity2.getString(R.string.install), new CancelClickListener(10),
                                        new DialogActionListener(8, installAction));
                                break;
                            }
                            default:
                                ErrorDialogs.showError(activity2, code2, null, 12);
                                break;
                        }
                    }
                }
                return unit;
            }
            // Covers every actionType outside 0 to 5. Success refreshes the same way as handler 3,
            // but failures always go to the generic error dialog.
            default: {
                ApiResult result7 = (ApiResult) obj;
                packageFragment.dismissDialog();
                if (result7 instanceof DataResult) {
                    packageFragment.refresh(false);
                } else {
                    if (!(result7 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ErrorDialogs.showError(packageFragment.r(), ((Failure) result7).code, null, 12);
                }
                return unit;
            }
        }
    }
}
