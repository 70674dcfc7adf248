/*
 * Routes callbacks from many interfaces through one object. The kind field picks the branch that
 * onError and onResult take, and target holds the object that branch casts to and acts on. Each
 * constructor sets the pair once, and both fields are final, so a holder keeps one role for its
 * whole life. accept, create, canHandle, onLoginInfo, close, encode and onFailure do not check
 * kind; they cast target straight to the type they need. A holder must therefore only receive the
 * calls that match what it was built with, or the cast throws a ClassCastException.
 */
package unnamed;

import android.os.Build;
import android.os.Parcel;
import android.util.Log;
import android.widget.Toast;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.LauncherActivity;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.services.v1.ServiceActivity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class CallbackHolder implements ErrorListener, ResultCallback, ActionHandler, Disposable, Cancellable, EventListener, CloseHandler, MessageFactory {
    /**
     * Picks the branch in onError and onResult. Any value without its own case there falls to the
     * default branch, which treats target as a ListHolder.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind and on which interface method the holder is meant to serve.
     */
    public final Object target;

    public CallbackHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 15 and keeps only the request as target; accept later writes that request into
     * the service parcel.
     */
    public CallbackHolder(ModuleInstallHost host, ApiFeatureRequest request) {
        this.kind = 15;
        this.target = request;
    }

    /**
     * For kind 9, a LazyTargetInitializer that receives this holder is passed to kotlin.a.a and
     * the result is stored. Every other kind starts with an empty LinkedHashSet, which keeps
     * insertion order and drops duplicates.
     */
    public CallbackHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.target = kotlin.a.a(new LazyTargetInitializer(this));
                return;
            default:
                this.target = new LinkedHashSet<>();
                return;
        }
    }

    /**
     * Chooses the launcher delegate once, by platform level: API 31 and up gets
     * LauncherApi31Delegate, and older devices get LauncherLegacyDelegate.
     */
    public CallbackHolder(LauncherActivity activity) {
        this.kind = 7;
        this.target = Build.VERSION.SDK_INT >= 31 ? new LauncherApi31Delegate(activity) : new LauncherLegacyDelegate(activity);
    }

    @Override
    public void onError(int code, String detail) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                // Kind 2 hands the code and detail to ErrorHandler.postError together with the
                // Holder's result.
                ErrorHandler.postError(code, detail, ((Holder) target).result);
                return;
            case 5:
                ServiceActivity activity = (ServiceActivity) target;
                int i = ServiceActivity.DEFAULT_FLAGS;
                // Kind 5 refreshes the activity's switches first and only then shows the error.
                activity.syncSwitches();
                activity.showError(code, detail);
                return;
            case 11:
                Fragment fragment = (Fragment) target;
                // Kind 11 marks the uid as not filled. The toast appears only while the fragment
                // still has a context, so a detached fragment gets no message.
                fragment.uidFilled = false;
                if (fragment.getContext() != null) {
                    Toast.makeText(fragment.getContext(), fragment.getString(2131886179), 0).show();
                    return;
                }
                return;
            case 12:
                // Kind 12 rewrites two codes before posting: 5006 becomes 50061 and 5401 becomes
                // 54019. Any other code passes through unchanged.
                if (code == 5006) {
                    code = 50061;
                } else if (code == 5401) {
                    code = 54019;
                }
                ErrorHandler.postError(code, detail, ((ErrorCodeHolder) target).result);
                return;
            case 13:
                ((ResultCallback) ((ShareRightsTask) target).callback).onError(code, detail);
                return;
            default:
                ErrorHandler.postError(code, detail, ((ListHolder) target).result);
                return;
        }
    }

    @Override
    public void onResult(Object result) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                Void aVoid = (Void) result;
                ((Holder) target).result.post(new ApiResponse());
                return;
            case 5:
                Void aVoid1 = (Void) result;
                BaseActivity activity = (ServiceActivity) target;
                int i = ServiceActivity.DEFAULT_FLAGS;
                // On success, kind 5 only dismisses the progress indicator.
                activity.dismissProgress();
                return;
            case 11:
                Void aVoid2 = (Void) result;
                ((Fragment) target).uidFilled = true;
                return;
            case 13:
                Void aVoid3 = (Void) result;
                ShareRightsTask task = (ShareRightsTask) target;
                // Kind 13 is a two-step chain. Once the first call succeeds, the user's
                // share-folder rights are formatted and passed to setUserPrivilege with the same
                // callback, so the final outcome reaches task.callback on both the error and the
                // success path.
                String rights = PermissionFormatter.formatShareRights(((UserData) task.userData).getShareFolderAccessRightList(), false);
                ApiRequestContext.setUserPrivilege(((ApiRequestContext) task.requestContext), ((UserData) task.userData), rights, (ResultCallback) task.callback);
                return;
            default:
                ArrayList<?> arrayList = (ArrayList<?>) result;
                ((ListHolder) target).result.post(ApiResponse.ofList(arrayList));
                return;
        }
    }

    /**
     * Sends the stored ApiFeatureRequest to the module-install service as transaction code 2. A
     * Parcel is read back in the order it was written, so the order here is fixed: the
     * StatusCallback wrapping the TaskCompletionSource, then the request, then a null binder.
     */
    @Override
    public void accept(Object o, Object o2) {
        ApiClient apiClient = (ApiClient) o;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o2;
        StatusCallback statusCallback = new StatusCallback(taskCompletionSource, 1);
        ApiService apiService = (ModuleInstallService) apiClient.q();
        ApiFeatureRequest apiFeatureRequest = (ApiFeatureRequest) this.target;
        Parcel parcel = apiService.createRequestParcel();
        ParcelWriter.writeInterface(parcel, statusCallback);
        ParcelWriter.writeParcelable(parcel, apiFeatureRequest);
        parcel.writeStrongBinder(null);
        apiService.transactVoid(parcel, 2);
    }

    /**
     * Asks the two factories in target in order and returns the result of the first one that
     * accepts the type, so target needs at least two entries. If neither accepts it, the
     * UnsupportedOperationException names the message type.
     */
    @Override
    public SchemaInfo create(Class messageType) {
        for (int i = 0; i < 2; i++) {
            MessageFactory factory = ((MessageFactory[]) this.target)[i];
            if (factory.canHandle(messageType)) {
                return factory.create(messageType);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(messageType.getName()));
    }

    /**
     * Shows a confirm dialog with a cancel option, built from the confirmation and wake-on-LAN
     * strings. The DialogClickListener of kind 21 carries the activity and the chosen entity for
     * the dialog's buttons.
     */
    @Override
    public void onLoginInfo(NasLoginInfoEntity entity) {
        ServerListActivity serverListActivity = (ServerListActivity) this.target;
        String confirmation = serverListActivity.getString(LoginStrings.confirmation);
        String wakeOnLan = serverListActivity.getString(LoginStrings.wake_on_lan);
        DialogClickListener listener = new DialogClickListener(21, serverListActivity, entity);
        DialogBuilder.showConfirmDialogWithCancel(serverListActivity, confirmation, wakeOnLan, serverListActivity.getString(LoginStrings.ok), listener);
    }

    /**
     * Runs the same two-factory scan as create but only reports whether either factory accepts the
     * type, letting callers check before create would throw.
     */
    @Override
    public boolean canHandle(Class messageType) {
        for (int i = 0; i < 2; i++) {
            if (((MessageFactory[]) this.target)[i].canHandle(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void close() {
        ((Job) this.target).launchLockCheck();
    }

    /**
     * Copies the stream into the file in 64 KiB chunks through a buffer borrowed from the pool.
     * The finally block puts the buffer back on both the success and the failure path.
     */
    @Override
    public boolean encode(Object data, File file, EncodeOptions options) {
        InputStream stream = (InputStream) data;
        ByteArrayPool pool = (ByteArrayPool) this.target;
        byte[] buffer = (byte[]) pool.get(65536, byte[].class);
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            while (true) {
                int len = stream.read(buffer);
                // read returns -1 only at end of stream; a zero-length read writes nothing and the
                // loop goes on.
                if (len == -1) {
                    break;
                }
                fos.write(buffer, 0, len);
            }
            // Closing here lets a close error surface as an IOException and a false result. The
            // second close in finally is then a no-op on FileOutputStream.
            fos.close();
            return true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so a failure is logged only when debug logging is on for this
            // tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            pool.put(buffer);
        }
    }

    /**
     * Fails the waiting continuation with a CancelledException, but only while it is still active;
     * a continuation that has already finished or been cancelled is left alone.
     */
    @Override
    public void onFailure(Exception e) {
        CancellableContinuation continuation = (CancellableContinuation) this.target;
        if (continuation.isActive()) {
            continuation.resumeWith(new CancelledException());
        }
    }
}
