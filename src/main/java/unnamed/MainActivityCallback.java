/*
 * Single-argument callback bound to one MainActivity, where mode selects the handler that apply3
 * runs, and completed branches return Unit. Modes 0 to 6 and the default cast the argument to
 * ApiResult and branch on DataResult versus Failure, most of them showing a failure's errorCode
 * through QuinaryLockHolder.showError; mode 7 instead takes a CallbackScope and asks for
 * confirmation. Modes 1 to 6 throw NoWhenBranchMatchedException for any other ApiResult subtype,
 * while mode 0 and the default ignore it.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.widget.Toolbar;

import com.velveza.aimaster.main.MainActivity;
import com.velveza.aimaster.main.data.ExternalDevice;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class MainActivityCallback implements SingleArgFunction {

    public final MainActivity activity;
    public final int mode;

    public MainActivityCallback(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object apply3(Object obj) {
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        // Mode is fixed at construction, so one instance always runs the same branch; values above
        // 7 fall to the default eject-on-success handler.
        switch (this.mode) {
            case 0:
                ApiResult apiResult = (ApiResult) obj;
                int selectedNone = MainActivity.SELECTED_NONE;
                if (apiResult instanceof DataResult) {
                    // Mode 0: on success the data is a list of ExternalDevice used to rebuild the
                    // boot-menu submenu; the activity check below skips this UI work once the
                    // activity is finishing or destroyed.
                    final List<ExternalDevice> list = (List) ((DataResult) apiResult).data;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        try {
                            MainActivityBinding binding = activity.binding;
                            // An unset binding raises the Kotlin uninitialized-property exception,
                            // which the surrounding catch swallows, so the menu simply stays as it
                            // was; the throw null is never reached.
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            final Menu menu = ((Toolbar) ((ToolbarBinding) binding.toolbarContainer).toolbar).getMenu();
                            if (menu != null) {
                                final MenuItem findItem = menu.findItem(R.id.action_boot_menu);
                                if (findItem != null) {
                                    SubMenu subMenu = findItem.getSubMenu();
                                    if (subMenu != null) {
                                        // Clearing first means repeated results replace the device
                                        // items rather than appending duplicates.
                                        subMenu.clear();
                                        for (final ExternalDevice next : list) {
                                            String alias = next.getAlias();
                                            // Devices with a null alias get no menu item.
                                            if (alias != null) {
                                                final MenuItem add = subMenu.add((CharSequence) alias);
                                                if (add != null) {
                                                    add.setIcon(2131231192);
                                                }
                                            }
                                        }
                                        // The boot menu item shows only when items were added:
                                        // three devices with one null alias give two items and a
                                        // visible entry, while an empty list hides it.
                                        findItem.setVisible(subMenu.size() > 0);
                                    }
                                }
                            }
                        } catch (final Exception unused) {
                        }
                    }
                }
                // Runs for every mode-0 result, success or not: the eject happens when
                // ADM_EJECT_EXTERNAL_DEVICES is true, and an unset preference counts as true.
                if (((SharedPreferences) ActivityAiMasterSettingsBinding.getInstance().preferences).getBoolean("ADM_EJECT_EXTERNAL_DEVICES", true)) {
                    activity.getPretaskBase().eject(activity);
                }
                return unit;
            case 1:
                final ApiResult apiResult2 = (ApiResult) obj;
                final int selectedNone2 = MainActivity.SELECTED_NONE;
                // Mode 1: progress is dismissed before branching, so it closes on success and
                // failure alike.
                activity.dismissProgress();
                if (apiResult2 instanceof DataResult) {
                    return unit;
                }
                if (apiResult2 instanceof Failure) {
                    QuinaryLockHolder.showError(activity, ((Failure) apiResult2).errorCode);
                    return unit;
                }
                // Reached only for an ApiResult that is neither DataResult nor Failure.
                throw new NoWhenBranchMatchedException();
            case 2:
                final ApiResult apiResult3 = (ApiResult) obj;
                final int selectedNone3 = MainActivity.SELECTED_NONE;
                // Mode 2: after progress is dismissed, a success on a live activity swaps any
                // dialog held in backPressCallback for a non-cancelable one and starts a
                // TimeoutTimer.
                activity.dismissProgress();
                if (apiResult3 instanceof DataResult) {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return unit;
                    }
                    final CountDownTimer timeoutTimer = new TimeoutTimer(activity, 0);
                    final AlertDialog backPressCallback = activity.backPressCallback;
                    if (backPressCallback != null) {
                        // Only a dialog still showing is dismissed; a stored dialog that is
                        // already closed is left alone and simply replaced below.
                        AlertDialog alertDialog = backPressCallback.isShowing() ? backPressCallback : null;
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    }
                    // The dialog is built non-cancelable, its positive button uses
                    // ActivityClickListener mode 3, and its cancel listener receives the timer.
                    final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                    alertDialogBuilder.setTitle(2131887764);
                    alertDialogBuilder.setMessage(2131887748);
                    ((AlertParams) alertDialogBuilder.params).cancelable = false;
                    alertDialogBuilder.setPositiveButton(activity.getString(2131886253), new ActivityClickListener(activity, 3));
                    (activity.backPressCallback = alertDialogBuilder.create()).setOnCancelListener(new CancelListener(0, timeoutTimer));
                    // The new dialog is stored in backPressCallback before it shows, so the next
                    // mode-2 success can find and dismiss it.
                    activity.backPressCallback.show();
                    timeoutTimer.start();
                    return unit;
                }
                if (apiResult3 instanceof Failure) {
                    QuinaryLockHolder.showError(activity, ((Failure) apiResult3).errorCode);
                    return unit;
                }
                throw new NoWhenBranchMatchedException();
            case 3:
                final ApiResult apiResult4 = (ApiResult) obj;
                final int selectedNone4 = MainActivity.SELECTED_NONE;
                // Mode 3 behaves exactly like mode 1.
                activity.dismissProgress();
                if (apiResult4 instanceof DataResult) {
                    return unit;
                }
                if (apiResult4 instanceof Failure) {
                    QuinaryLockHolder.showError(activity, ((Failure) apiResult4).errorCode);
                    return unit;
                }
                throw new NoWhenBranchMatchedException();
            case 4:
                final ApiResult apiResult5 = (ApiResult) obj;
                final int selectedNone5 = MainActivity.SELECTED_NONE;
                // Mode 4: a success leaves progress up; a failure dismisses it, and error code
                // 9316 gets a dedicated message dialog instead of the generic error display.
                if (apiResult5 instanceof DataResult) {
                    return unit;
                }
                if (apiResult5 instanceof Failure) {
                    activity.dismissProgress();
                    final int errorCode = ((Failure) apiResult5).errorCode;
                    // For example, errorCode 500 goes to showError, while 9316 shows the message
                    // dialog with DialogClickHandler variant 25.
                    if (errorCode != 9316) {
                        QuinaryLockHolder.showError(activity, errorCode);
                        return unit;
                    }
                    DialogUtils.showMessageDialog(activity, activity.getString(2131887771), activity.getString(2131887753), new DialogClickHandler(25));
                    return unit;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 5:
                final ApiResult apiResult6 = (ApiResult) obj;
                final int selectedNone6 = MainActivity.SELECTED_NONE;
                // Mode 5 follows mode 4, except that code 9316 opens a confirm dialog through
                // ConfirmSupplier variant 1.
                if (apiResult6 instanceof DataResult) {
                    return unit;
                }
                if (apiResult6 instanceof Failure) {
                    activity.dismissProgress();
                    final int errorCode2 = ((Failure) apiResult6).errorCode;
                    if (errorCode2 != 9316) {
                        QuinaryLockHolder.showError(activity, errorCode2);
                        return unit;
                    }
                    activity.showConfirmDialog(new ConfirmSupplier(activity, 1));
                    return unit;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 6:
                final ApiResult apiResult7 = (ApiResult) obj;
                final int selectedNone7 = MainActivity.SELECTED_NONE;
                // Mode 6 matches mode 5 but passes ConfirmSupplier variant 0 for code 9316.
                if (apiResult7 instanceof DataResult) {
                    return unit;
                }
                if (apiResult7 instanceof Failure) {
                    activity.dismissProgress();
                    final int errorCode3 = ((Failure) apiResult7).errorCode;
                    if (errorCode3 != 9316) {
                        QuinaryLockHolder.showError(activity, errorCode3);
                        return unit;
                    }
                    activity.showConfirmDialog(new ConfirmSupplier(activity, 0));
                    return unit;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 7:
                CallbackScope callbackScope = (CallbackScope) obj;
                int selectedNone8 = MainActivity.SELECTED_NONE;
                // Mode 7 receives a CallbackScope, not an ApiResult; a null scope fails this check
                // before any dialog appears, and the confirm button uses ActivityClickListener
                // mode 4.
                Intrinsics.checkNotNullParameter(callbackScope, "$this$addCallback");
                DialogUtils.showConfirmDialogWithCancel(activity, activity.getString(2131888807), activity.getString(2131887800), activity.getString(CommonStrings.ok), new ActivityClickListener(activity, 4));
                return unit;
            default:
                final ApiResult apiResult8 = (ApiResult) obj;
                final int selectedNone9 = MainActivity.SELECTED_NONE;
                // The default mode ejects only on success; a failure or any other result returns
                // Unit without dismissing progress or throwing.
                if (apiResult8 instanceof DataResult) {
                    activity.getPretaskBase().eject(activity);
                    return unit;
                }
                return unit;
        }
    }

}
