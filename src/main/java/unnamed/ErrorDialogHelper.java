/*
 * Shows at most one error dialog at a time for a numeric error code, or logs the user out for
 * session-ending codes. A process-wide ReentrantLock, created lazily, is taken with tryLock, and
 * the call returns at once when that fails. The lock is released on the logout path, when there is
 * no activity, or when the dialog's click listener runs. The dialog text is a string resource
 * chosen by code; the caller's message is used only when that resource is empty.
 */
package unnamed;

import android.app.Activity;

import com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler;

import java.util.concurrent.locks.ReentrantLock;

public final class ErrorDialogHelper {
    public static final kotlin.Lazy lazyLock = kotlin.LazyKt.lazy(() -> new ReentrantLock());
    public static final ErrorDialogHelper INSTANCE = new ErrorDialogHelper();

    public final synchronized void showErrorDialog(Activity activity, int errorCode, String errorMessage, Runnable
            onOkClick) {
        // 確保同一時間只會彈出一次dialog
        ReentrantLock lock = (ReentrantLock) lazyLock.getValue();
        // Returns without showing anything when the lock cannot be acquired.
        if (!lock.tryLock()) {
            return;
        }

        // Codes 9999, 9000, 8888 and 5000 log out instead of showing a dialog, and with a null
        // activity they only release the lock. Either way the method returns here.
        switch (errorCode) {
            case 9999:
            case 9000:
            case 8888:
            case 5000:
                if (activity != null) {
                    (LoginStatusHandler.Companion.getInstance() != null ? LoginStatusHandler.Companion.getInstance() : new LoginStatusHandler()).logout();
                }
                ((ReentrantLock) lazyLock.getValue()).unlock();
                return;
        }

        // For all other codes the lock stays held until the dialog is dismissed.
        if (activity == null) {
            lock.unlock();
            return;
        }

        String resourceMessage = "";

        // Codes 5009, 5052, 5401, 5623 and every unlisted code share one message resource; 5053,
        // 5302/5303 and 54011 each map to their own.
        switch (errorCode) {
            case 5000:
                resourceMessage = activity.getString(2131887059);
                break;
            case 5009:
            case 5052:
                resourceMessage = activity.getString(2131886963);
                break;
            case 5053:
                resourceMessage = activity.getString(2131886917);
                break;
            case 5302:
            case 5303:
                resourceMessage = activity.getString(2131886856);
                break;
            case 5401:
                resourceMessage = activity.getString(2131886963);
                break;
            case 54011:
                resourceMessage = activity.getString(2131886982);
                break;
            case 5623:
                resourceMessage = activity.getString(2131886963);
                break;
            default:
                resourceMessage = activity.getString(2131886963);
                break;
        }

        // An empty resource string becomes null, so the caller's errorMessage is kept; any
        // non-empty resource text replaces it.
        if (resourceMessage == null) {
            resourceMessage = "";
        }

        if (resourceMessage.length() <= 0) {
            resourceMessage = null;
        }

        if (resourceMessage != null) {
            errorMessage = resourceMessage;
        }

        // The title is the code itself, for example "5053". The click listener releases the lock
        // before it runs onOkClick, so the next error can show a dialog.
        DialogUtils.showMessageDialog(
                activity,
                String.valueOf(errorCode),
                errorMessage,
                (dialog, which) -> { ((ReentrantLock) lazyLock.getValue()).unlock(); if (onOkClick != null) { onOkClick.run(); } }
        );
    }
}
