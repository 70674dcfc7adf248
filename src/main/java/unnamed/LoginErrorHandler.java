/*
 * Shows a login error for a numeric code, gated by a lazily built ReentrantLock: if tryLock fails,
 * the call does nothing. Codes 5000, 8888, 9000 and 9999 hand the activity to LoginStatusHandler
 * and release the lock. Any other code opens a message dialog titled with the code, and this
 * method does not unlock on that path.
 */
package unnamed;

import android.app.Activity;

import com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler;

import java.util.concurrent.locks.ReentrantLock;

public final class LoginErrorHandler {
    public static final LoginErrorHandler INSTANCE = new LoginErrorHandler();
    public static final Lazy lock = kotlin.a.a(new ObjectFactory2(19));

    public final synchronized void showError(Activity activity, int code, String message, NoArgCallback onDismiss) {
        Lazy lock = LoginErrorHandler.lock;
        if (!((ReentrantLock) lock.getValue()).tryLock()) {
            return;
        }
        // These codes reset the login state instead of showing an error dialog
        if (code != 5000 && code != 8888 && code != 9000 && code != 9999) {
            String title = String.valueOf(code);
            String serverError = "";
            // Code 9003 leaves the resource text empty, so the dialog shows the caller's message,
            // or an empty string when that is null.
            if (code != 9003) {
                serverError = activity.getString(2131886963);
                Intrinsics.d(serverError, "getString(...)");
            }
            DialogBuilder.showMessageDialog(activity, title, serverError.length() == 0 ? message == null ? "" : message : serverError, new DialogActionListener(16, onDismiss));
        } else {
            LoginStatusHandler.Companion.getInstance().handleError(activity);
            ((ReentrantLock) lock.getValue()).unlock();
        }
    }
}
