/*
 * DispatchHolder serves several callback interfaces with one class. The kind field chooses how
 * each callback treats payload, and each method casts payload to the type that its kind expects. A
 * kind paired with the wrong payload fails with ClassCastException. One constructor installs a
 * splash controller from a LauncherActivity, and another gives a 4-byte buffer for digest updates.
 * Results can post a success state, send a user's app privileges to a remote service, or complete
 * a task. Errors fan out to view-model state holders or to a pending call's owner.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;

import com.velveza.aimaster.LauncherActivity;
import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeAppData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.monitor.bean.VolumeData;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;

public final class DispatchHolder implements ResultCallback, DigestUpdater, LoginInfoCallback, ItemSelectListener, Refreshable, ActionListener, ResultCallback5 {
    public final int kind;
    public Object payload;

    public DispatchHolder(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * API level 31 and later use SplashController31; the controller is installed before being
     * stored as the payload.
     */
    public DispatchHolder(LauncherActivity launcherActivity) {
        this.kind = 3;
        SplashController splashController;
        if (Build.VERSION.SDK_INT >= 31) {
            splashController = new SplashController31(launcherActivity);
        } else {
            splashController = new SplashController(launcherActivity);
        }
        splashController.install();
        this.payload = splashController;
    }

    /**
     * Kind 12 leaves payload null; every other kind gets a 4-byte buffer, which updateDigest
     * needs.
     */
    public DispatchHolder(int i) {
        this.kind = i;
        switch (i) {
            case 12:
                return;
            default:
                this.payload = ByteBuffer.allocate(4);
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            // Kind 0 posts success, kind 7 sends app privileges, and all other kinds complete the
            // task source held in a CallbackHolder.
            case 0:
                ((StatusViewModel) this.payload).status.post(new SuccessState());
                return;
            case 7: {
                PendingCall pendingCall = (PendingCall) this.payload;
                UserData userData = (UserData) pendingCall.payload;
                ResultCallback callback = (ResultCallback) pendingCall.owner;
                // Users who are not custom-defined, or who are administrators, get a null result
                // at once and no request is sent.
                if (!userData.isCustomDefine() || userData.isAdministrator()) {
                    callback.onResult(null);
                    return;
                }
                ArrayList<PrivilegeAppData> appPrivilegeList = userData.getAppPrivilegeList();
                StringBuilder json = new StringBuilder();
                StringBuilder entries = new StringBuilder();
                // The loop builds a JSON object with each privilege id mapped to true, and the
                // substring drops the trailing comma. For ids 3 and 7 the result is
                // {"3":true,"7":true}.
                if (appPrivilegeList != null && appPrivilegeList.size() != 0) {
                    for (int index = 0; index < appPrivilegeList.size(); index++) {
                        PrivilegeAppData privilegeAppData = appPrivilegeList.get(index);
                        entries.append("\"");
                        entries.append(privilegeAppData.getId());
                        entries.append("\":true,");
                    }
                    if (entries.length() > 0) {
                        json.append(new StringBuilder(entries.substring(0, entries.length() - 1)));
                        json.insert(0, "{");
                        json.append("}");
                    }
                }
                String appsJson = json.toString();
                // An empty or null privilege list leaves the string empty, so the callback gets
                // null and no request is made.
                if (appsJson == null || appsJson.isEmpty()) {
                    callback.onResult(null);
                    return;
                }
                String name = userData.getName();
                AdmHelper admHelper = LoginSession.admHelper;
                UserService userService = (UserService) ViewInflater.createService(admHelper, UserService.class, null);
                // prepare runs on the helper after the service is created and before the call is
                // enqueued.
                admHelper.prepare();
                // The request's outcome is handed to the same callback through LanguageView.
                userService.setAppsByUser("set-apps-by-user", LoginSession.getSessionId(), null, "local", name, appsJson).enqueue(new LanguageView(callback, callback, 10));
                return;
            }
            default:
                ((CompletionHandle) ((CallbackHolder) this.payload).task).source.complete();
                return;
        }
    }

    @Override
    public final void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        // A null value adds nothing to the digest, not even the key bytes.
        if (num == null) {
            return;
        }
        messageDigest.update(bArr);
        ByteBuffer byteBuffer = (ByteBuffer) this.payload;
        // The buffer is shared by every call on this holder, so it is locked while position is
        // reset to 0 and putInt writes all four bytes. array() then returns the int in the
        // buffer's default big-endian order; 1 becomes 00 00 00 01.
        synchronized (byteBuffer) {
            ((Buffer) byteBuffer).position(0);
            messageDigest.update(byteBuffer.putInt(num.intValue()).array());
        }
    }

    @Override
    public final void onLoginInfo(NasLoginInfoEntity nasLoginInfoEntity) {
        // The payload must be an Activity. The login info reaches the dialog only through the
        // second click listener.
        Activity activity = (Activity) this.payload;
        DialogUtils.showDialog(activity, activity.getString(2131886648), true, activity.getString(2131888827), activity.getString(2131886597), activity.getString(2131887899), new CancelClickListener(7), new DialogClickListener2(0, nasLoginInfoEntity));
    }

    @Override
    public final void refresh() {
        ((CallbackDispatcher2) this.payload).launchLockCheck();
    }

    @Override
    public final void onVolumeSelected(int i, Object obj) {
        VolumeData volumeData = (VolumeData) obj;
        // A negative position or missing volume returns without showing anything.
        if (i < 0 || volumeData == null) {
            return;
        }
        VolumeHost volumeHost = (VolumeHost) this.payload;
        // The dialog shows only while the host is attached to an activity and isCurrentUser
        // returns true for the shared helper and the given version string.
        if (volumeHost.getActivity() != null && i >= 0 && ProcessUtils.isCurrentUser(LoginSession.admHelper, "3.0.0.B6D1")) {
            Dialog dialog = volumeHost.dialog;
            // No second dialog opens while one is showing. The content view is built once on first
            // use and reused after that.
            if (dialog == null || !dialog.isShowing()) {
                if (volumeHost.contentView == null) {
                    volumeHost.initContentView();
                }
                volumeHost.dialog = DialogUtils.showCustomDialogWithButtons(volumeHost.getActivity(), volumeHost.getString(2131886242), volumeHost.contentView, volumeHost.getString(2131886253), new DismissClickListener(4), volumeHost.getString(2131886260), new VolumeSelectListener(volumeHost, i));
            }
        }
    }

    @Override
    public final void reportError(int i, String str) {
        // Kind 4 sends the same error to all three monitor caches. Kinds without their own branch
        // expect a PendingCall whose owner is a ResultCallback.
        switch (this.kind) {
            case 0:
                ViewInflater.dispatchError(i, str, ((StatusViewModel) this.payload).status);
                return;
            case 4: {
                MonitorViewModel monitorViewModel = (MonitorViewModel) this.payload;
                ViewInflater.dispatchError(i, str, monitorViewModel.cacheA);
                ViewInflater.dispatchError(i, str, monitorViewModel.cacheB);
                ViewInflater.dispatchError(i, str, monitorViewModel.cacheC);
                return;
            }
            case 6:
                ViewInflater.dispatchError(i, str, ((StateViewModel) this.payload).state);
                return;
            default:
                ((ResultCallback) ((PendingCall) this.payload).owner).reportError(i, str);
                return;
        }
    }
}
