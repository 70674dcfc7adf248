/*
 * Routes each value emitted to one shared collector to one of twenty handlers chosen by the
 * classId given at construction, with target as the object that handler acts on. Each call to a
 * casts the incoming value and target to the types that classId expects, then updates views,
 * view-model or settings state, or forwards the value to another collector. Handlers that forward
 * to a suspending call return CoroutineSingletons.COROUTINE_SUSPENDED whenever that call does, so
 * the caller can resume later. Otherwise each handler returns the value read from dp5.a, unless a
 * handler throws first.
 */
package unnamed;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.adm.backuprestore.external.ExternalBackupFragment;
import com.velveza.aimaster.adm.backuprestore.ftp.FtpBackupFragment;
import com.velveza.aimaster.adm.backuprestore.internal.InternalBackupFragment;
import com.velveza.aimaster.adm.backuprestore.remote.RemoteBackupFragment;
import com.velveza.aimaster.adm.backuprestore.smb.SmbTaskDetailActivity;
import com.velveza.aimaster.adm.backuprestore.smb.data.SmbTask;
import com.velveza.aimaster.adm.backuprestore.smb.data.SmbTaskProgress;
import com.velveza.aimaster.adm.backuprestore.smb.fragment.SmbBackupFragment;
import com.velveza.aimaster.adm.defender.adm500.packet.ManualPacketCaptureActivity;
import com.velveza.aimaster.adm.monitor.ProcessMonitorFragment;
import com.velveza.aimaster.monitor.nas.NasRemoveVolumeActivity;
import com.velveza.aimaster.security.bean.CombinedSecurityData;
import com.velveza.aimaster.security.bean.SecuritySettings;
import com.velveza.aimaster.security.utility.SecuritySettingsProvider;
import com.velveza.component.PostponeSwipeRefreshLayout;
import com.velveza.libraryasustorlogin.ui.kt.CertificateDetailActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.json.JSONArray;

/**
 * Shared collector whose behaviour is selected by {@code classId}; {@code target} is the receiver of each variant.
 */
public final class ResumeDispatcher implements pm1 {
    /**
     * Picks the branch of the switch in a; any value outside 0 to 18 falls to the default branch,
     * which expects a Number.
     */
    public final int classId;
    /**
     * Receiver of the chosen branch; its runtime type must match what that branch casts it to, or
     * the cast throws ClassCastException on the first emission.
     */
    public final Object target;

    /**
     * The pair is fixed for the life of the instance, so one dispatcher always runs the same
     * handler against the same receiver.
     */
    public ResumeDispatcher(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Called once per emitted value; the continuation is passed on only where the handler calls
     * another suspending a or n, and the result is either that call's suspension marker or the
     * value held in obj2.
     */
    @Override
    public final Object a(Object obj, Continuation continuation) {
        // Read once up front so every non-suspending exit returns the same dp5.a value.
        Object obj2 = dp5.a;
        switch (this.classId) {
            // Camera results: success and failure are both handed to v's a method, pending sends
            // obj2 to x instead, and any other subtype is ignored.
            case 0:
                CameraResult cameraResult = (CameraResult) obj;
                androidx.camera.camera2.pipe.compat.i iVar = (androidx.camera.camera2.pipe.compat.i) this.target;
                if (cameraResult instanceof CameraSuccessResult) {
                    Object sent = iVar.v.a(cameraResult, continuation);
                    // Returning the marker here, rather than obj2, tells the caller the forwarded
                    // send has not finished yet and this call will be resumed.
                    if (sent == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return sent;
                    }
                } else if (cameraResult instanceof CameraFailureResult) {
                    Object sent = iVar.v.a(cameraResult, continuation);
                    if (sent == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return sent;
                    }
                } else if (cameraResult instanceof CameraPendingResult) {
                    Object emit = iVar.x.a(obj2, continuation);
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                }
                return obj2;
            case 1:
                List list = (List) obj;
                CertificateDetailActivity certificateDetailActivity = (CertificateDetailActivity) this.target;
                int i2 = CertificateDetailActivity.defaultState;
                CertificateViewModel certificateViewModel = (CertificateViewModel) certificateDetailActivity.adapter$delegate.getValue();
                certificateViewModel.getClass();
                qe2.e(list, "value");
                certificateViewModel.certificates = list;
                certificateViewModel.refresh();
                return obj2;
            // Receives a certificate list and pushes it into the view model from the activity's
            // lazy adapter$delegate, then refreshes; qe2.e is called with the list and the name
            // "value" before the field is assigned.
            case 2:
                dp5 unit = (dp5) obj;
                androidx.datastore.core.f fVar = (androidx.datastore.core.f) this.target;
                // When h.r() already yields a TerminalState the call to f is skipped entirely, so
                // no further work is started after that state is reached.
                if (!(fVar.h.r() instanceof TerminalState)) {
                    Object f = androidx.datastore.core.f.f(fVar, true, continuation);
                    if (f == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return f;
                    }
                }
                return obj2;
            // External backup list: the refresh spinner is stopped before the result is inspected,
            // so it stops on both success and failure.
            case 3:
                ApiResult apiResult = (ApiResult) obj;
                ExternalBackupFragment externalBackupFragment = (ExternalBackupFragment) this.target;
                TaggedWrapper taggedWrapper = externalBackupFragment.binding;
                // A null binding is handled by calling qe2.l with the field name and then throw
                // null, so this branch never continues without a binding.
                if (taggedWrapper != null) {
                    ((PostponeSwipeRefreshLayout) taggedWrapper.refreshLayout).setRefreshing(false);
                } else {
                    qe2.l("mBinding");
                    throw null;
                }
                // On success the adapter is given the list only if it exists; the empty-state
                // check below runs regardless of the adapter.
                if (apiResult instanceof DataResult) {
                    BackupListAdapter backupListAdapter = externalBackupFragment.adapter;
                    if (backupListAdapter != null) {
                        backupListAdapter.setItems((List) ((DataResult) apiResult).data);
                    }
                    // The binding is read again rather than reused; the empty-state layout becomes
                    // VISIBLE (0) when the list is empty and GONE (8) otherwise, e.g. zero items
                    // shows it and three items hides it.
                    TaggedWrapper taggedWrapper2 = externalBackupFragment.binding;
                    if (taggedWrapper2 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((ConstraintLayout) ((FragmentDriveCloudBinding) taggedWrapper2.emptyState).value).setVisibility(((List) ((DataResult) apiResult).data).isEmpty() ? 0 : 8);
                } else {
                    // ApiResult is treated as having exactly two shapes; anything other than
                    // DataResult or Failure throws NoWhenBranchMatchedException.
                    if (!(apiResult instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    LoginErrorHelper loginErrorHelper = LoginErrorHelper.INSTANCE;
                    FragmentActivity r = externalBackupFragment.r();
                    Failure failure = (Failure) apiResult;
                    int i3 = failure.code;
                    String str = failure.message;
                    // A missing message is replaced by "" so showError always receives a non-null
                    // string alongside the code.
                    if (str == null) {
                        str = "";
                    }
                    LoginErrorHelper.showError(r, i3, str);
                }
                return obj2;
            // Forwards the value unchanged to n on the g field of the target and propagates
            // suspension.
            case 4:
                Object t = ((oh0) ((EventSource) this.target)).g.n(obj, continuation);
                // Returns the marker when n suspended, otherwise obj2.
                return t != CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : t;
            // FTP backup list: same refresh, list and empty-state handling as the external case,
            // differing only in which helper shows errors.
            case 5:
                ApiResult apiResult2 = (ApiResult) obj;
                FtpBackupFragment ftpBackupFragment = (FtpBackupFragment) this.target;
                TaggedWrapper taggedWrapper3 = ftpBackupFragment.binding;
                if (taggedWrapper3 != null) {
                    ((PostponeSwipeRefreshLayout) taggedWrapper3.refreshLayout).setRefreshing(false);
                } else {
                    qe2.l("mBinding");
                    throw null;
                }
                // Success fills the adapter when present, then toggles the empty-state layout from
                // the list size.
                if (apiResult2 instanceof DataResult) {
                    BackupListAdapter backupListAdapter2 = ftpBackupFragment.adapter;
                    if (backupListAdapter2 != null) {
                        backupListAdapter2.setItems((List) ((DataResult) apiResult2).data);
                    }
                    TaggedWrapper taggedWrapper4 = ftpBackupFragment.binding;
                    if (taggedWrapper4 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((ConstraintLayout) ((FragmentDriveCloudBinding) taggedWrapper4.emptyState).value).setVisibility(((List) ((DataResult) apiResult2).data).isEmpty() ? 0 : 8);
                } else {
                    // Failures go to FtpBackupErrorHelper with a null message turned into "".
                    if (!(apiResult2 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    FtpBackupErrorHelper ftpBackupErrorHelper = FtpBackupErrorHelper.INSTANCE;
                    FragmentActivity r2 = ftpBackupFragment.r();
                    Failure failure2 = (Failure) apiResult2;
                    int i4 = failure2.code;
                    String str2 = failure2.message;
                    if (str2 == null) {
                        str2 = "";
                    }
                    FtpBackupErrorHelper.showError(r2, i4, str2);
                }
                return obj2;
            // Internal backup list: same steps as the external and FTP cases, with
            // InternalBackupErrorHelper for failures.
            case 6:
                ApiResult apiResult3 = (ApiResult) obj;
                InternalBackupFragment internalBackupFragment = (InternalBackupFragment) this.target;
                TaggedWrapper taggedWrapper5 = internalBackupFragment.binding;
                if (taggedWrapper5 != null) {
                    ((PostponeSwipeRefreshLayout) taggedWrapper5.refreshLayout).setRefreshing(false);
                } else {
                    qe2.l("mBinding");
                    throw null;
                }
                // Success path: adapter update when present, then empty-state visibility from the
                // list size.
                if (apiResult3 instanceof DataResult) {
                    BackupListAdapter backupListAdapter3 = internalBackupFragment.adapter;
                    if (backupListAdapter3 != null) {
                        backupListAdapter3.setItems((List) ((DataResult) apiResult3).data);
                    }
                    TaggedWrapper taggedWrapper6 = internalBackupFragment.binding;
                    if (taggedWrapper6 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((ConstraintLayout) ((FragmentDriveCloudBinding) taggedWrapper6.emptyState).value).setVisibility(((List) ((DataResult) apiResult3).data).isEmpty() ? 0 : 8);
                } else {
                    // Same two-shape rule for ApiResult; a null message becomes "" before the
                    // helper is called.
                    if (!(apiResult3 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    InternalBackupErrorHelper internalBackupErrorHelper = InternalBackupErrorHelper.INSTANCE;
                    FragmentActivity r3 = internalBackupFragment.r();
                    Failure failure3 = (Failure) apiResult3;
                    int i5 = failure3.code;
                    String str3 = failure3.message;
                    if (str3 == null) {
                        str3 = "";
                    }
                    InternalBackupErrorHelper.showError(r3, i5, str3);
                }
                return obj2;
            // Incoming strings update the title only while the dialog held in
            // firstIntervalSpinnerState is showing; otherwise the string is dropped, not queued.
            case 7:
                String str4 = (String) obj;
                ManualPacketCaptureActivity manualPacketCaptureActivity = (ManualPacketCaptureActivity) this.target;
                Dialog dialog = manualPacketCaptureActivity.firstIntervalSpinnerState;
                // The null and isShowing checks keep updates from touching a dialog that was never
                // created or is already closed.
                if (dialog != null && dialog.isShowing()) {
                    TextView titleView = manualPacketCaptureActivity.titleView;
                    if (titleView != null) {
                        titleView.setText(str4);
                    }
                }
                return obj2;
            // Volume-removal progress: a non-negative number is shown as the bar's progress, and a
            // negative number marks completion.
            case 8:
                ApiResult apiResult4 = (ApiResult) obj;
                NasRemoveVolumeActivity nasRemoveVolumeActivity = (NasRemoveVolumeActivity) this.target;
                if (apiResult4 instanceof DataResult) {
                    // The data arrives as a Number and is read through intValue, so a fractional
                    // value is truncated, e.g. 42.9 shows as 42.
                    int intValue = ((Number) ((DataResult) apiResult4).data).intValue();
                    // Completion path, e.g. -1: the view model's job, if any, gets i(null) so no
                    // further progress arrives, the bar is forced to 100, and security settings
                    // are then checked for LoginSession.current.
                    if (intValue < 0) {
                        int i6 = NasRemoveVolumeActivity.DEFAULT_STATE;
                        kotlinx.coroutines.c job = nasRemoveVolumeActivity.getViewModel().job;
                        if (job != null) {
                            job.i(null);
                        }
                        ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding = nasRemoveVolumeActivity.binding;
                        if (activityAiMasterSettingsBinding == null) {
                            qe2.l("binding");
                            throw null;
                        }
                        ((ProgressBar) activityAiMasterSettingsBinding.progressBar).setProgress(100);
                        nasRemoveVolumeActivity.checkSecuritySettings(LoginSession.current);
                    } else {
                        // Normal progress path, e.g. 37 sets the bar to 37; values above 100 are
                        // passed through as given.
                        ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding2 = nasRemoveVolumeActivity.binding;
                        if (activityAiMasterSettingsBinding2 == null) {
                            qe2.l("binding");
                            throw null;
                        }
                        ((ProgressBar) activityAiMasterSettingsBinding2.progressBar).setProgress(intValue);
                    }
                } else {
                    // Failures are shown through LoginErrors with a DispatchCallback tagged 29
                    // bound to the same activity, so the dialog can call back into it.
                    if (!(apiResult4 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Failure failure4 = (Failure) apiResult4;
                    LoginErrors.showLoginErrorWithCallback(nasRemoveVolumeActivity, failure4.code, failure4.message, new DispatchCallback(29, nasRemoveVolumeActivity));
                }
                return obj2;
            // Passes the value straight to send on the target; no suspension check is made here.
            case 9:
                ((SuspendSink) this.target).send((dp5) obj);
                return obj2;
            // Process monitor: nothing happens at all when r() returns null and G() returns false,
            // not even stopping the refresh spinner.
            case 10:
                ApiResult apiResult5 = (ApiResult) obj;
                ProcessMonitorFragment processMonitorFragment = (ProcessMonitorFragment) this.target;
                if (processMonitorFragment.r() != null || processMonitorFragment.G()) {
                    ProcessMonitorBinding processMonitorBinding = processMonitorFragment.binding;
                    if (processMonitorBinding != null) {
                        ((PostponeSwipeRefreshLayout) processMonitorBinding.refreshLayout).setRefreshing(false);
                        if (apiResult5 instanceof DataResult) {
                            ProcessMonitorAdapter processMonitorAdapter = processMonitorFragment.adapter;
                            if (processMonitorAdapter != null) {
                                // The adapter gets a fresh ArrayList copy of the collection before
                                // notifyDataSetChanged, so its items are a separate list from the
                                // one held in the result.
                                processMonitorAdapter.items = new ArrayList((Collection) ((DataResult) apiResult5).data);
                                processMonitorAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Failures pass the message to showLoginError as is, without the ""
                            // substitution used by the backup cases.
                            if (!(apiResult5 instanceof Failure)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            FragmentActivity r4 = processMonitorFragment.r();
                            Failure failure5 = (Failure) apiResult5;
                            LoginErrors.showLoginError(r4, failure5.code, failure5.message);
                        }
                    } else {
                        qe2.l("mBinding");
                        throw null;
                    }
                }
                return obj2;
            // Remote backup list: same flow as the other backup cases, with RemoteBackupHelper for
            // failures.
            case 11:
                ApiResult apiResult6 = (ApiResult) obj;
                RemoteBackupFragment remoteBackupFragment = (RemoteBackupFragment) this.target;
                TaggedWrapper taggedWrapper8 = remoteBackupFragment.binding;
                if (taggedWrapper8 != null) {
                    ((PostponeSwipeRefreshLayout) taggedWrapper8.refreshLayout).setRefreshing(false);
                } else {
                    qe2.l("mBinding");
                    throw null;
                }
                if (apiResult6 instanceof DataResult) {
                    BackupListAdapter backupListAdapter4 = remoteBackupFragment.adapter;
                    if (backupListAdapter4 != null) {
                        backupListAdapter4.setItems((List) ((DataResult) apiResult6).data);
                    }
                    TaggedWrapper taggedWrapper9 = remoteBackupFragment.binding;
                    if (taggedWrapper9 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((ConstraintLayout) ((FragmentDriveCloudBinding) taggedWrapper9.emptyState).value).setVisibility(((List) ((DataResult) apiResult6).data).isEmpty() ? 0 : 8);
                } else {
                    // Same two-shape check and "" substitution for a null message as the other
                    // backup lists.
                    if (!(apiResult6 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    RemoteBackupHelper remoteBackupHelper = RemoteBackupHelper.INSTANCE;
                    FragmentActivity r5 = remoteBackupFragment.r();
                    Failure failure6 = (Failure) apiResult6;
                    int i7 = failure6.code;
                    String str5 = failure6.message;
                    if (str5 == null) {
                        str5 = "";
                    }
                    RemoteBackupHelper.showError(r5, i7, str5);
                }
                return obj2;
            // Only ForwardingHolder events trigger onEvent; every other UiEvent is ignored.
            case 12:
                if (((UiEvent) obj) instanceof ForwardingHolder) {
                    ((EventCallback) this.target).onEvent();
                }
                return obj2;
            // Security snapshot: the whole CombinedSecurityData is stored in the static
            // SecuritySettingsProvider.combinedData before its parts are copied into the target
            // settings.
            case 13:
                CombinedSecurityData combinedSecurityData = (CombinedSecurityData) obj;
                // Storing first means any reader of the provider sees the new snapshot even if a
                // later getter on it throws.
                SecuritySettingsProvider.combinedData = combinedSecurityData;
                SecuritySettings securitySettings = (SecuritySettings) this.target;
                securitySettings.setHttpPort(combinedSecurityData.getGeneralHttpSettingsData().getHttpPort());
                securitySettings.setHttpsPort(combinedSecurityData.getGeneralHttpSettingsData().getHttpsPort());
                boolean z = false;
                // SSH is on only when the flag equals 1; 0, 2 or any other value leaves it off.
                if (combinedSecurityData.getSshSettingInfo().getSshEnable() == 1) {
                    z = true;
                }
                securitySettings.setSshEnable(z);
                securitySettings.setSftpEnable(combinedSecurityData.getSftpSettingInfo().getEnable());
                return obj2;
            // Keeps a running count of outstanding work in the target's int state: starts add one,
            // completions subtract one.
            case 14:
                UiEvent uiEvent = (UiEvent) obj;
                ProgressStateHolder progressStateHolder = (ProgressStateHolder) this.target;
                // TimeValue and ProgressStart increment, e.g. two starts take 0 to 2; one
                // ProgressEnd then brings it to 1.
                if ((uiEvent instanceof TimeValue) || (uiEvent instanceof ProgressStart)) {
                    MutableIntStateBase mutableIntStateBase = (MutableIntStateBase) progressStateHolder;
                    mutableIntStateBase.setIntValue(mutableIntStateBase.getIntValue() + 1);
                } else if ((uiEvent instanceof ForwardingHolder) || (uiEvent instanceof ProgressEnd) || (uiEvent instanceof UiEventThird)) {
                    MutableIntStateBase mutableIntStateBase2 = (MutableIntStateBase) progressStateHolder;
                    mutableIntStateBase2.setIntValue(mutableIntStateBase2.getIntValue() - 1);
                }
                return obj2;
            // SMB backup list: same refresh, list and empty-state handling, reading the binding
            // from mBinding.
            case 15:
                ApiResult apiResult7 = (ApiResult) obj;
                SmbBackupFragment smbBackupFragment = (SmbBackupFragment) this.target;
                TaggedWrapper taggedWrapper10 = smbBackupFragment.mBinding;
                if (taggedWrapper10 != null) {
                    ((PostponeSwipeRefreshLayout) taggedWrapper10.refreshLayout).setRefreshing(false);
                } else {
                    qe2.l("mBinding");
                    throw null;
                }
                if (apiResult7 instanceof DataResult) {
                    BackupListAdapter backupListAdapter5 = smbBackupFragment.adapter;
                    if (backupListAdapter5 != null) {
                        backupListAdapter5.setItems((List) ((DataResult) apiResult7).data);
                    }
                    TaggedWrapper taggedWrapper11 = smbBackupFragment.mBinding;
                    if (taggedWrapper11 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((ConstraintLayout) ((FragmentDriveCloudBinding) taggedWrapper11.emptyState).value).setVisibility(((List) ((DataResult) apiResult7).data).isEmpty() ? 0 : 8);
                } else {
                    if (!(apiResult7 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ErrorDialogHelper errorDialogHelper = ErrorDialogHelper.INSTANCE;
                    FragmentActivity r6 = smbBackupFragment.r();
                    Failure failure7 = (Failure) apiResult7;
                    int i8 = failure7.code;
                    String str6 = failure7.message;
                    // Failures show an error dialog with a null message turned into "" and no
                    // callback.
                    ErrorDialogHelper.INSTANCE.showErrorDialog(r6, i8, str6 == null ? "" : str6, null);
                }
                return obj2;
            // SMB task detail: fills every label from a task and its progress, or shows an error
            // dialog whose callback is a TaggedTask tagged 17.
            case 16:
                ApiResult apiResult8 = (ApiResult) obj;
                SmbTaskDetailActivity smbTaskDetailActivity = (SmbTaskDetailActivity) this.target;
                ViewBindings viewBindings = smbTaskDetailActivity.binding;
                // The binding is checked before anything else so the spinner can be stopped on
                // both outcomes.
                if (viewBindings == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                ((PostponeSwipeRefreshLayout) viewBindings.refreshLayout).setRefreshing(false);
                if (apiResult8 instanceof DataResult) {
                    // Success data is a Pair whose first element is the SmbTask and second the
                    // SmbTaskProgress.
                    Pair pair = (Pair) ((DataResult) apiResult8).data;
                    SmbTask smbTask = (SmbTask) pair.c();
                    SmbTaskProgress smbTaskProgress = (SmbTaskProgress) pair.d();
                    ViewBindings viewBindings2 = smbTaskDetailActivity.binding;
                    if (viewBindings2 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    viewBindings2.labelFour.setText(smbTask.getTaskName());
                    ViewBindings viewBindings3 = smbTaskDetailActivity.binding;
                    if (viewBindings3 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((TextView) viewBindings3.labelFourteen).setText(qe2.a(smbTask.getBackupMode(), "download") ? smbTaskDetailActivity.getString(2131888112) : smbTaskDetailActivity.getString(2131888113));
                    // Host and port joined as "host : port"; n is reused below for the multi-path
                    // text.
                    String n = ViewInflater.join(smbTask.getSmbHost(), " : ", smbTask.getSmbPort());
                    ViewBindings viewBindings4 = smbTaskDetailActivity.binding;
                    if (viewBindings4 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    viewBindings4.labelFive.setText(n);
                    ViewBindings viewBindings5 = smbTaskDetailActivity.binding;
                    if (viewBindings5 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((TextView) viewBindings5.labelFifteen).setText(smbTask.getSmbAccount());
                    // multiPath chooses the layout: detailsLayout shown and actionsLayout hidden
                    // when false, the reverse when true.
                    ViewBindings viewBindings6 = smbTaskDetailActivity.binding;
                    if (viewBindings6 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((LinearLayout) viewBindings6.detailsLayout).setVisibility(smbTaskDetailActivity.getViewModel().multiPath ? 8 : 0);
                    ViewBindings viewBindings7 = smbTaskDetailActivity.binding;
                    if (viewBindings7 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((LinearLayout) viewBindings7.actionsLayout).setVisibility(smbTaskDetailActivity.getViewModel().multiPath ? 0 : 8);
                    // Multi-path tasks show all source/destination pairs in one label; single-path
                    // tasks fill separate source and destination labels.
                    if (smbTaskDetailActivity.getViewModel().multiPath) {
                        ViewBindings viewBindings8 = smbTaskDetailActivity.binding;
                        if (viewBindings8 == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        TextView textView = (TextView) viewBindings8.labelSeven;
                        // Source and destination paths are JSON string arrays; pair them up line by line
                        String sourceFolderPath = smbTask.getSourceFolderPath();
                        // Each list starts as null so a Gson parse failure, caught and ignored,
                        // leads to the plain-text fallback below.
                        List sourceList = null;
                        try {
                            Type type = new StringListType().getType();
                            sourceList = (List) new com.google.gson.a().d(sourceFolderPath, type);
                        } catch (Exception unused) {
                        }
                        String destinationPath = smbTask.getDestinationPath();
                        List destinationList = null;
                        try {
                            Type type2 = new StringListType().getType();
                            destinationList = (List) new com.google.gson.a().d(destinationPath, type2);
                        } catch (Exception unused2) {
                        }
                        // Pairing needs both lists parsed and non-empty; if either is missing or
                        // empty the raw strings are joined instead.
                        if (sourceList != null && !sourceList.isEmpty() && destinationList != null && !destinationList.isEmpty()) {
                            Iterator it = sourceList.iterator();
                            Iterator it2 = destinationList.iterator();
                            // The initial capacity is the smaller of the two sizes reported by
                            // CollectionUtils.sizeOrDefault, matching how many pairs the loop can
                            // produce.
                            ArrayList arrayList = new ArrayList(Math.min(CollectionUtils.sizeOrDefault(sourceList, 10), CollectionUtils.sizeOrDefault(destinationList, 10)));
                            // Stops at the shorter list, e.g. sources ["/a","/b","/c"] and
                            // destinations ["/x","/y"] give "/a -> /x" and "/b -> /y", dropping
                            // "/c".
                            while (it.hasNext() && it2.hasNext()) {
                                arrayList.add(((String) it.next()) + " -> " + ((String) it2.next()));
                            }
                            // The pairs are joined with ",\n", so each pair sits on its own line
                            // after a trailing comma.
                            n = ListUtils.joinToString(arrayList, ",\n", null, null, null, 62);
                        } else {
                            // Fallback shows the two raw strings as "source -> destination",
                            // including any unparsed JSON text.
                            n = ViewInflater.join(smbTask.getSourceFolderPath(), " -> ", smbTask.getDestinationPath());
                        }
                        textView.setText(n);
                    } else {
                        // Single-path labels show each path after formatting through
                        // TaskStatusFormatter.formatPath.
                        ViewBindings viewBindings9 = smbTaskDetailActivity.binding;
                        if (viewBindings9 == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        ((TextView) viewBindings9.labelSix).setText(TaskStatusFormatter.formatPath(smbTask.getSourceFolderPath()));
                        ViewBindings viewBindings10 = smbTaskDetailActivity.binding;
                        if (viewBindings10 == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        viewBindings10.labelThree.setText(TaskStatusFormatter.formatPath(smbTask.getDestinationPath()));
                    }
                    ViewBindings viewBindings11 = smbTaskDetailActivity.binding;
                    if (viewBindings11 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    TextView textView2 = viewBindings11.labelTwo;
                    // "--" stays the label text when scheduleFrequency is null or none of the four
                    // known values.
                    String backupFrequency = "--";
                    String scheduleFrequency = smbTask.getScheduleFrequency();
                    if (scheduleFrequency != null) {
                        switch (scheduleFrequency) {
                            // Weekly: frequency name, then the start time, then the list of
                            // weekdays from scheduleWeek.
                            case "weekly": {
                                String string3 = smbTaskDetailActivity.getString(2131888116);
                                qe2.d(string3, "getString(...)");
                                String t3 = DateTimeFormats.formatTime(smbTask.getScheduleHour(), smbTask.getScheduleMinute(), smbTask.getTimeFormat(), 0);
                                String n3 = ViewInflater.join(smbTaskDetailActivity.getString(2131888114), " : ", t3);
                                // If scheduleWeek is not a JSON array the exception is swallowed
                                // and the weekday part keeps "--".
                                try {
                                    ArrayList arrayList3 = new ArrayList();
                                    JSONArray jSONArray2 = new JSONArray(smbTask.getScheduleWeek());
                                    int length2 = jSONArray2.length();
                                    for (int i10 = 0; i10 < length2; i10++) {
                                        // Missing or non-string entries fall back to "" and are
                                        // then skipped, so only non-empty names are formatted.
                                        String optString = jSONArray2.optString(i10, "");
                                        qe2.b(optString);
                                        if (optString.length() > 0) {
                                            arrayList3.add(DateTimeFormats.formatWeekday(smbTaskDetailActivity, optString));
                                        }
                                    }
                                    backupFrequency = ListUtils.joinToString(arrayList3, ", ", null, null, null, 62);
                                } catch (Exception unused4) {
                                }
                                // The weekday list is wrapped as its label followed by " : " and
                                // the list, then appended after the name and time.
                                backupFrequency = string3 + ", " + n3 + ", " + ViewInflater.join(smbTaskDetailActivity.getString(2131888108), " : ", backupFrequency);
                                break;
                            }
                            // Once: one date and time built from year, month, a day taken from
                            // scheduleDay, hour and minute.
                            case "once": {
                                String string4 = smbTaskDetailActivity.getString(2131888110);
                                qe2.d(string4, "getString(...)");
                                // Day defaults to 1; it is kept when scheduleDay is an empty
                                // array, e.g. [] gives 1 and [20] gives 20.
                                int i = 1;
                                try {
                                    JSONArray jSONArray3 = new JSONArray(smbTask.getScheduleDay());
                                    // An empty array is turned into null so optInt is not read
                                    // from it.
                                    if (jSONArray3.length() <= 0) {
                                        jSONArray3 = null;
                                    }
                                    if (jSONArray3 != null) {
                                        i = jSONArray3.optInt(0, 1);
                                    }
                                } catch (Exception unused5) {
                                }
                                // The date and time strings follow the task's own date and time
                                // format settings.
                                String s = DateTimeFormats.formatDateTime(smbTask.getScheduleYear(), smbTask.getScheduleMonth(), i, smbTask.getScheduleHour(), smbTask.getScheduleMinute(), smbTask.getDateFormat(), smbTask.getTimeFormat());
                                backupFrequency = ViewInflater.join(string4, ", ", ViewInflater.join(smbTaskDetailActivity.getString(2131888114), " : ", s));
                                break;
                            }
                            // Daily: only the frequency name and the start time, with no day list.
                            case "daily": {
                                String string2 = smbTaskDetailActivity.getString(2131888105);
                                qe2.d(string2, "getString(...)");
                                String t1 = DateTimeFormats.formatTime(smbTask.getScheduleHour(), smbTask.getScheduleMinute(), smbTask.getTimeFormat(), 0);
                                backupFrequency = ViewInflater.join(string2, ", ", ViewInflater.join(smbTaskDetailActivity.getString(2131888114), " : ", t1));
                                break;
                            }
                            // Monthly: frequency name, start time, then the days of the month from
                            // scheduleDay.
                            case "monthly": {
                                String string = smbTaskDetailActivity.getString(2131888109);
                                qe2.d(string, "getString(...)");
                                String t2 = DateTimeFormats.formatTime(smbTask.getScheduleHour(), smbTask.getScheduleMinute(), smbTask.getTimeFormat(), 0);
                                String n2 = ViewInflater.join(smbTaskDetailActivity.getString(2131888114), " : ", t2);
                                try {
                                    ArrayList arrayList2 = new ArrayList();
                                    JSONArray jSONArray = new JSONArray(smbTask.getScheduleDay());
                                    int length = jSONArray.length();
                                    for (int i9 = 0; i9 < length; i9++) {
                                        // Non-numeric entries read as 0 and, with any zero or
                                        // negative value, are skipped, e.g. [1, 0, 15] gives "1,
                                        // 15".
                                        int optInt = jSONArray.optInt(i9, 0);
                                        if (optInt > 0) {
                                            arrayList2.add(Integer.valueOf(optInt));
                                        }
                                    }
                                    // An unparsable scheduleDay is caught and leaves the day part
                                    // as "--".
                                    backupFrequency = ListUtils.joinToString(arrayList2, ", ", null, null, null, 62);
                                } catch (Exception unused3) {
                                }
                                backupFrequency = string + ", " + n2 + ", " + ViewInflater.join(smbTaskDetailActivity.getString(2131888108), " : ", backupFrequency);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    // All four schedule branches and the fallback end here, so the label is set
                    // exactly once.
                    textView2.setText(backupFrequency);
                    ViewBindings viewBindings12 = smbTaskDetailActivity.binding;
                    if (viewBindings12 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    // Status label is formatted for display, while the raw status string decides
                    // the visibility below.
                    viewBindings12.labelTen.setText(TaskStatusFormatter.formatStatus(smbTaskDetailActivity, smbTask.getTaskStatus()));
                    ViewBindings viewBindings13 = smbTaskDetailActivity.binding;
                    if (viewBindings13 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    LinearLayout linearLayout = (LinearLayout) viewBindings13.itemsLayout;
                    // The progress items are shown only when the status string equals "Executing";
                    // any other status, or null, hides them.
                    String taskStatus = smbTask.getTaskStatus();
                    linearLayout.setVisibility(qe2.a(taskStatus, "Executing") ? 0 : 8);
                    ViewBindings viewBindings14 = smbTaskDetailActivity.binding;
                    if (viewBindings14 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((TextView) viewBindings14.labelEleven).setText(DurationFormatter.format(smbTaskDetailActivity, smbTaskProgress.getElapsedTime()));
                    ViewBindings viewBindings15 = smbTaskDetailActivity.binding;
                    if (viewBindings15 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((TextView) viewBindings15.labelTwelve).setText(DurationFormatter.format(smbTaskDetailActivity, smbTaskProgress.getRemainingTime()));
                    ViewBindings viewBindings16 = smbTaskDetailActivity.binding;
                    if (viewBindings16 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    // Sizes are reported in KB
                    ((TextView) viewBindings16.labelThirteen).setText(ConfirmDialogs.formatSize(smbTaskDetailActivity, smbTaskProgress.getTotalSize() * 1024.0, false));
                    ViewBindings viewBindings17 = smbTaskDetailActivity.binding;
                    if (viewBindings17 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    // The current file name is shown as reported by the progress object.
                    viewBindings17.labelOne.setText(smbTaskProgress.getFileName());
                    ViewBindings viewBindings18 = smbTaskDetailActivity.binding;
                    if (viewBindings18 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    // Speed is scaled by 1024 like the size before formatting, e.g. 2.5 becomes
                    // 2560.0, with 2 passed as the next argument.
                    viewBindings18.labelNine.setText(ConfirmDialogs.formatSpeed(smbTaskDetailActivity, smbTaskProgress.getSpeed() * 1024.0, 2, false));
                } else {
                    // Failures show an error dialog with "" for a null message and a callback tied
                    // back to this activity.
                    if (!(apiResult8 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ErrorDialogHelper errorDialogHelper2 = ErrorDialogHelper.INSTANCE;
                    Failure failure8 = (Failure) apiResult8;
                    int i11 = failure8.code;
                    String str7 = failure8.message;
                    errorDialogHelper2.showErrorDialog(smbTaskDetailActivity, i11, str7 == null ? "" : str7, new TaggedTask(17, smbTaskDetailActivity));
                }
                return obj2;
            // Camera session events are handled under the target's lock so storing the session and
            // emitting it cannot interleave with other code holding that lock.
            case 17:
                CameraEvent cameraEvent = (CameraEvent) obj;
                CameraRequestGate cameraRequestGate = (CameraRequestGate) this.target;
                synchronized (cameraRequestGate.lock) {
                    // A ready event carrying a raw handle is wrapped once; the wrapper is both
                    // stored as the current session and sent on in a new ready event.
                    if (cameraEvent instanceof CameraEventReady) {
                        CameraSessionWrapper cameraSessionWrapper = new CameraSessionWrapper((CameraHandle) ((CameraEventReady) cameraEvent).value);
                        cameraRequestGate.session = cameraSessionWrapper;
                        cameraRequestGate.emit(new CameraEventReady(cameraSessionWrapper));
                    } else {
                        // Every other event is passed on unchanged, leaving the stored session as
                        // it was.
                        cameraRequestGate.emit(cameraEvent);
                    }
                }
                return obj2;
            // Boolean values are written to the sink obtained from the holder's getValue.
            case 18:
                Boolean bool = (Boolean) obj;
                // getClass on a null Boolean throws NullPointerException, so a null never reaches
                // set.
                bool.getClass();
                ((BooleanSink) ((BooleanSinkHolder) this.target).getValue()).set(bool);
                return obj2;
            // Every classId not matched above lands here; the value is read as a float and written
            // to the target's sink, e.g. an Integer 3 becomes 3.0f.
            default:
                float floatValue = ((Number) obj).floatValue();
                ((FloatSink) ((FloatSource) this.target).sink).setValue(floatValue);
                return obj2;
        }
    }
}
