/*
 * Dispatches one of four handlers for the auto-black settings screen, chosen by the type fixed at
 * construction: a back-press handler, a handler for the loaded-settings result, a handler for the
 * save result, and a loading-flag observer. The load handler fills three spinners (attempts,
 * period, block time) with labels built from version-dependent code lists. It gives each spinner
 * the activity's settingSelected listener with that same list, and preselects the position of the
 * stored value. It then sets the service checkboxes from the view model. The load and loading-flag
 * branches read the activity's mBinding and throw if it is still unassigned, so they must not fire
 * before the binding is set. Every branch returns Unit.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;

import com.velveza.aimaster.adm.defender.adm500.black.AutoBlackSettingsActivity;
import com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.velveza.aimaster.R;

public final class AutoBlackSettingsObserver implements SingleArgFunction {
    /**
     * Chooses the branch in apply3: 0 is back press, 1 is load result, 2 is save result, and any
     * other value falls to the loading-flag branch.
     */
    public final int type;
    /**
     * Screen whose binding, view model, strings and dialogs every branch works on; the observer
     * never outlives its use by it.
     */
    public final AutoBlackSettingsActivity activity;

    public AutoBlackSettingsObserver(AutoBlackSettingsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // unnamed.SingleArgFunction
    public final Object apply3(Object obj) {
        Unit unit = Unit.INSTANCE;
        AutoBlackSettingsActivity autoBlackSettingsActivity = this.activity;
        switch (this.type) {
            case 0:
                Object backPressedScope = obj;
                // The scope is otherwise unused, but a null one still throws here before any
                // dialog or finish happens.
                Intrinsics.checkNotNullParameter(backPressedScope, "$this$addCallback");
                // Comparing against Boolean.TRUE makes a null or false loading value count as
                // idle, so the screen closes at once.
                if (Intrinsics.areEqual(autoBlackSettingsActivity.getViewModel().getLoading().getValue(), Boolean.TRUE)) {
                    String title = autoBlackSettingsActivity.getString(2131888807);
                    String message = autoBlackSettingsActivity.getString(2131887805);
                    // Only the confirm button finishes the activity; cancelling the dialog leaves
                    // the screen open while loading continues.
                    android.content.DialogInterface.OnClickListener confirmAction = (dialog, which) -> autoBlackSettingsActivity.finish();
                    DialogUtils.showConfirmDialogWithCancel(autoBlackSettingsActivity, title, message, autoBlackSettingsActivity.getString(R.string.ok), confirmAction);
                } else {
                    autoBlackSettingsActivity.finish();
                }
                return unit;
            case 1:
                ApiResult result = (ApiResult) obj;
                // The progress indicator is dismissed before branching, so it disappears whether
                // the load succeeded or failed.
                autoBlackSettingsActivity.dismissProgress();
                if (result instanceof DataResult) {
                    AutoBlackSettings autoBlackSettings = (AutoBlackSettings) ((DataResult) result).data;

                    // The attempt codes depend on the settings' CGI version. This same list is
                    // later handed to settingSelected, so spinner position i maps back to code
                    // attempts.get(i).
                    List<Integer> attempts = ParcelUtils.getValuesForVersion(autoBlackSettings.getCgiVersion());
                    ArrayList attemptLabels = new ArrayList(attempts.size());

                    Iterator it = attempts.iterator();
                    while (it.hasNext()) {
                        int attemptCode = ((Number) it.next()).intValue();
                        // Codes are not counts: code 5 yields "4" and code 2 yields "10". The
                        // initial "3" also covers any code outside 0 to 9. The text is formatted
                        // into one string resource for every attempt label.
                        String attemptCount = "3";
                        switch (attemptCode) {
                            case 0:
                                attemptCount = "3";
                                break;
                            case 1:
                                attemptCount = "5";
                                break;
                            case 2:
                                attemptCount = "10";
                                break;
                            case 3:
                                attemptCount = "20";
                                break;
                            case 4:
                                attemptCount = "30";
                                break;
                            case 5:
                                attemptCount = "4";
                                break;
                            case 6:
                                attemptCount = "6";
                                break;
                            case 7:
                                attemptCount = "7";
                                break;
                            case 8:
                                attemptCount = "8";
                                break;
                            case 9:
                                attemptCount = "9";
                                break;
                        }
                        attemptLabels.add(autoBlackSettingsActivity.getString(2131886716, attemptCount));
                    }


                    // All three spinners share this item layout and the platform dropdown row
                    // layout.
                    ArrayAdapter arrayAdapter = new ArrayAdapter(autoBlackSettingsActivity, 2131493267, attemptLabels);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    ActivityAdm500AutoBlackSettingsBinding activityBinding = autoBlackSettingsActivity.mBinding;
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached; the same guard precedes every later binding
                    // access.
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    activityBinding.attemptsSpinner.setAdapter(arrayAdapter);



                    ActivityAdm500AutoBlackSettingsBinding activityBinding2 = autoBlackSettingsActivity.mBinding;
                    if (activityBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // settingSelected receives the attempt code list with tag 1; the block-time
                    // and period spinners use tags 0 and 2, so each listener can tell which
                    // setting changed.
                    activityBinding2.attemptsSpinner.setOnItemSelectedListener(autoBlackSettingsActivity.settingSelected(attempts, 1));

                    Object attemptResult;
                    try {
                        // The code list is fetched again for the same version and searched for the
                        // stored attempt. Any exception is captured as a Result.Failure, which is
                        // mapped to null below so no selection is made.
                        attemptResult = Integer.valueOf(ParcelUtils.getValuesForVersion(autoBlackSettings.getCgiVersion()).indexOf(Integer.valueOf(autoBlackSettings.getAttempt())));
                    } catch (Throwable e) {
                        attemptResult = ResultKt.createFailure(e);
                    }
                    Integer attemptIndex = (Integer) (attemptResult instanceof Result.Failure ? null : attemptResult);
                    if (attemptIndex != null) {
                        ActivityAdm500AutoBlackSettingsBinding activityBinding3 = autoBlackSettingsActivity.mBinding;
                        if (activityBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        activityBinding3.attemptsSpinner.setSelection(attemptIndex.intValue());
                    }


                    String cgiVersion = autoBlackSettings.getCgiVersion();
                    List<Integer> deadline;
                    // Newer CGI versions offer a longer list of periods
                    if (InitialSetupFormatKt.isVersionNewerWithSuffix("1.0.1", cgiVersion)) {
                        // This list is ordered by period length, not by code: codes 0, 4, 5, 6, 1,
                        // 2, 7, 3 give 1, 2, 3, 4, 5, 10, 20, 30.
                        deadline = java.util.Arrays.asList(new Integer[]{0, 4, 5, 6, 1, 2, 7, 3});
                    } else {
                        deadline = java.util.Arrays.asList(new Integer[]{0, 1, 2, 3});
                    }
                    ArrayList periodLabels = new ArrayList(deadline.size());
                    Iterator periodIterator = deadline.iterator();
                    while (periodIterator.hasNext()) {
                        int periodCode = ((Number) periodIterator.next()).intValue();
                        String period = "1";
                        // Code 0, and any code not listed, keeps this first resource with period
                        // "1"; every other listed code switches to the second resource.
                        int resId = 2131886714;
                        switch (periodCode) {
                            case 0:
                                period = "1";
                                break;
                            case 1:
                                period = "5";
                                resId = 2131886715;
                                break;
                            case 2:
                                period = "10";
                                resId = 2131886715;
                                break;
                            case 3:
                                period = "30";
                                resId = 2131886715;
                                break;
                            case 4:
                                period = "2";
                                resId = 2131886715;
                                break;
                            case 5:
                                period = "3";
                                resId = 2131886715;
                                break;
                            case 6:
                                period = "4";
                                resId = 2131886715;
                                break;
                            case 7:
                                period = "20";
                                resId = 2131886715;
                                break;
                        }
                        periodLabels.add(autoBlackSettingsActivity.getString(resId, period));
                    }
                    ArrayAdapter arrayAdapter2 = new ArrayAdapter(autoBlackSettingsActivity, 2131493267, periodLabels);
                    arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    ActivityAdm500AutoBlackSettingsBinding activityBinding4 = autoBlackSettingsActivity.mBinding;
                    if (activityBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    activityBinding4.periodSpinner.setAdapter(arrayAdapter2);



                    ActivityAdm500AutoBlackSettingsBinding activityBinding5 = autoBlackSettingsActivity.mBinding;
                    if (activityBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The listener gets the same deadline list, so a selected position is mapped
                    // back through the version-specific ordering.
                    activityBinding5.periodSpinner.setOnItemSelectedListener(autoBlackSettingsActivity.settingSelected(deadline, 2));

                    Object periodResult;
                    try {
                        String cgiVersion1 = autoBlackSettings.getCgiVersion();
                        // The period list is rebuilt here with the same version test instead of
                        // reusing deadline, so both lists must be changed together or the
                        // preselected index will point at the wrong entry. For example, a stored
                        // period code 1 on the longer list is found at index 4.
                        periodResult = Integer.valueOf((InitialSetupFormatKt.isVersionNewerWithSuffix("1.0.1", cgiVersion1)
                                ? java.util.Arrays.asList(new Integer[]{0, 4, 5, 6, 1, 2, 7, 3})
                                : java.util.Arrays.asList(new Integer[]{0, 1, 2, 3}))
                                .indexOf(Integer.valueOf(autoBlackSettings.getPeriod())));
                    } catch (Throwable e) {
                        periodResult = ResultKt.createFailure(e);
                    }
                    Integer periodIndex = (Integer) (periodResult instanceof Result.Failure ? null : periodResult);
                    if (periodIndex != null) {
                        ActivityAdm500AutoBlackSettingsBinding activityBinding6 = autoBlackSettingsActivity.mBinding;
                        if (activityBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        activityBinding6.periodSpinner.setSelection(periodIndex.intValue());
                    }
                    // Block-time labels come from ParcelUtils.getLabel for each code instead of a
                    // local switch, and the option list again depends on the CGI version.
                    List<Integer> options = ParcelUtils.getOptionsForVersion(autoBlackSettings.getCgiVersion());
                    ArrayList blockTimeLabels = new ArrayList(options.size());
                    Iterator blockTimeIterator = options.iterator();
                    while (blockTimeIterator.hasNext()) {
                        blockTimeLabels.add(ParcelUtils.getLabel(autoBlackSettingsActivity, ((Number) blockTimeIterator.next()).intValue()));
                    }
                    ArrayAdapter arrayAdapter3 = new ArrayAdapter(autoBlackSettingsActivity, 2131493267, blockTimeLabels);
                    arrayAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    ActivityAdm500AutoBlackSettingsBinding activityBinding7 = autoBlackSettingsActivity.mBinding;
                    if (activityBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    activityBinding7.blockTimeSpinner.setAdapter(arrayAdapter3);


                    ActivityAdm500AutoBlackSettingsBinding activityBinding8 = autoBlackSettingsActivity.mBinding;
                    if (activityBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Tag 0 marks block-time changes for the shared settingSelected listener.
                    activityBinding8.blockTimeSpinner.setOnItemSelectedListener(autoBlackSettingsActivity.settingSelected(options, 0));
                    Object blockTimeResult;
                    try {
                        // As with the other spinners, a failed lookup leaves the block-time
                        // spinner at its default selection.
                        blockTimeResult = Integer.valueOf(ParcelUtils.getOptionsForVersion(autoBlackSettings.getCgiVersion()).indexOf(Integer.valueOf(autoBlackSettings.getBlockTime())));
                    } catch (Throwable e) {
                        blockTimeResult = ResultKt.createFailure(e);
                    }
                    Integer blockTimeIndex = (Integer) (blockTimeResult instanceof Result.Failure ? null : blockTimeResult);
                    if (blockTimeIndex != null) {
                        ActivityAdm500AutoBlackSettingsBinding activityBinding9 = autoBlackSettingsActivity.mBinding;
                        if (activityBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        activityBinding9.blockTimeSpinner.setSelection(blockTimeIndex.intValue());
                    }
                    ActivityAdm500AutoBlackSettingsBinding activityBinding10 = autoBlackSettingsActivity.mBinding;
                    if (activityBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Each checkbox reflects whether the view model reports that service name as
                    // enabled. The names are passed exactly as written, including the capitalised
                    // "ADM".
                    activityBinding10.sshCheckBox.setChecked(autoBlackSettingsActivity.getViewModel().isServiceEnabled("ssh"));
                    ActivityAdm500AutoBlackSettingsBinding activityBinding11 = autoBlackSettingsActivity.mBinding;
                    if (activityBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    activityBinding11.sambaCheckBox.setChecked(autoBlackSettingsActivity.getViewModel().isServiceEnabled("samba"));
                    ActivityAdm500AutoBlackSettingsBinding activityBinding12 = autoBlackSettingsActivity.mBinding;
                    if (activityBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    activityBinding12.ftpCheckBox.setChecked(autoBlackSettingsActivity.getViewModel().isServiceEnabled("ftp"));
                    ActivityAdm500AutoBlackSettingsBinding activityBinding13 = autoBlackSettingsActivity.mBinding;
                    if (activityBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    activityBinding13.sftpCheckBox.setChecked(autoBlackSettingsActivity.getViewModel().isServiceEnabled("sftp"));
                    ActivityAdm500AutoBlackSettingsBinding activityBinding14 = autoBlackSettingsActivity.mBinding;
                    if (activityBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    activityBinding14.afpCheckBox.setChecked(autoBlackSettingsActivity.getViewModel().isServiceEnabled("afp"));
                    ActivityAdm500AutoBlackSettingsBinding activityBinding15 = autoBlackSettingsActivity.mBinding;
                    if (activityBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    activityBinding15.admCheckBox.setChecked(autoBlackSettingsActivity.getViewModel().isServiceEnabled("ADM"));
                    ActivityAdm500AutoBlackSettingsBinding activityBinding16 = autoBlackSettingsActivity.mBinding;
                    if (activityBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    activityBinding16.webdavCheckBox.setChecked(autoBlackSettingsActivity.getViewModel().isServiceEnabled("webdav"));
                    ActivityAdm500AutoBlackSettingsBinding activityBinding17 = autoBlackSettingsActivity.mBinding;
                    if (activityBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    activityBinding17.vpnServerCheckBox.setChecked(autoBlackSettingsActivity.getViewModel().isServiceEnabled("vpnserver"));
                    ActivityAdm500AutoBlackSettingsBinding activityBinding18 = autoBlackSettingsActivity.mBinding;
                    if (activityBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The VPN server checkbox is set like the others first. It is then shown only
                    // when the settings report the VPN server as enabled, and is GONE otherwise.
                    activityBinding18.vpnServerCheckBox.setVisibility(autoBlackSettings.isVpnServerEnable() ? View.VISIBLE : View.GONE);
                } else {
                    // Only DataResult and Failure are handled; any other ApiResult subtype throws
                    // NoWhenBranchMatchedException.
                    if (!(result instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Failure failure = (Failure) result;
                    // On load failure, the error is shown with finish passed as its callback, so
                    // the screen is left through that dialog rather than with empty spinners.
                    LoginErrors.showLoginErrorWithCallback(autoBlackSettingsActivity, failure.code, failure.message, autoBlackSettingsActivity::finish);
                }
                return unit;
            case 2:
                ApiResult result2 = (ApiResult) obj;
                autoBlackSettingsActivity.dismissProgress();
                if (result2 instanceof DataResult) {
                    // A successful save closes the screen.
                    autoBlackSettingsActivity.finish();
                } else {
                    if (!(result2 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Failure failure2 = (Failure) result2;
                    // A failed save shows the error without a callback, so the screen stays open
                    // for another attempt.
                    LoginErrors.showLoginError(autoBlackSettingsActivity, failure2.code, failure2.message);
                }
                return unit;
            default:
                // Loading overlay: true shows the root, false hides it; a
                // null value throws at checkNotNull.
                Boolean show = (Boolean) obj;
                ActivityAdm500AutoBlackSettingsBinding activityBinding19 = autoBlackSettingsActivity.mBinding;
                if (activityBinding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The view toggled is includedLayout.bar; the "getRoot(...)" label only names the
                // value in a possible null-check message.
                View root = activityBinding19.includedLayout.bar;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                Intrinsics.checkNotNull(show);
                // GONE instead of INVISIBLE means the hidden bar takes no layout space.
                root.setVisibility(show.booleanValue() ? View.VISIBLE : View.GONE);
                return unit;
        }
    }
}
