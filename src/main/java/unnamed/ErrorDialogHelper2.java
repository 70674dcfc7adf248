/*
 * Turns an error code into either a hand-off to the session manager or a message dialog for the
 * given activity. A class-wide monitor and a lazily created ReentrantLock, taken with tryLock,
 * decide whether a call may act at all. When the lock can't be taken, nothing is shown.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.locks.ReentrantLock;

public final class ErrorDialogHelper2 {
    public static final ErrorDialogHelper2 INSTANCE = new ErrorDialogHelper2();
    /**
     * Lazy holder whose value is cast to ReentrantLock. It is created on first use.
     */
    public static final Lazy lastError = kotlin.a.a(new LockInitializer(12));

    public static void showError(Activity activity, int errorCode, String message) {
        String str;
        synchronized (INSTANCE) {
            // tryLock does not wait, so a call that finds the lock held by another thread returns
            // without showing anything.
            if (((ReentrantLock) lastError.getValue()).tryLock()) {
                switch (errorCode) {
                    case 5000:
                    case 8888:
                    case 9000:
                    // These four codes skip the dialog and go to the shared session manager's
                    // handler for the activity.
                    case 9999:
                        com.velveza.libraryasustorlogin.utilities.login.LoginSessionManager.sharedLock.getHandler().handleSessionError(activity);
                        ((ReentrantLock) lastError.getValue()).unlock();
                        return;
                    default:
                        Integer code = Integer.valueOf(errorCode);
                        // Codes 5009, 5302, 53021 and 5401 get fixed resource texts, and 53021
                        // shares the wrong-address text of 5302. Any other code is looked up
                        // through LoginErrors.getLocalizedError.
                        if (errorCode == 5009) {
                            str = activity.getString(R.string.ADM_ERROR_INFO_5009_close_public_folder);
                            Intrinsics.d(str, "getString(...)");
                        } else if (errorCode == 5302) {
                            str = activity.getString(R.string.ADM_LOGIN_CONNECT_FAIL_WRONG_ADDRESS);
                            Intrinsics.d(str, "getString(...)");
                        } else if (errorCode != 5401) {
                            if (errorCode == 53021) {
                                str = activity.getString(R.string.ADM_LOGIN_CONNECT_FAIL_WRONG_ADDRESS);
                                Intrinsics.d(str, "getString(...)");
                            } else {
                                str = LoginErrors.getLocalizedError(activity, errorCode);
                                Intrinsics.d(str, "getErrorMessage(...)");
                            }
                        } else {
                            str = activity.getString(R.string.ADM_ERROR_INFO_5401_db);
                            Intrinsics.d(str, "getString(...)");
                        }
                        // Fall back to the caller's message when no text is known for the code
                        DialogUtils.showMessageDialog(activity, code.toString(), str.length() == 0 ? (message == null ? "" : message) : str, new DialogClickHandler(10));
                        return;
                }
            }
        }
    }
}
