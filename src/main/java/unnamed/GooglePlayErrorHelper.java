/*
 * Turns numeric error codes into message strings and handles at most one error dialog at a time,
 * guarded by a lazily created ReentrantLock. handleErrorDialog drops a call when the lock is
 * already held. For codes 5000, 8888, 9000 and 9999 it calls reviveSid instead of showing a
 * dialog. For other codes it shows a message dialog titled with the code. The lock is released
 * here only on the reviveSid path or when there is no activity.
 */
package unnamed;

import android.app.Activity;

import com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.concurrent.locks.ReentrantLock;

public final class GooglePlayErrorHelper {
    public static final GooglePlayErrorHelper INSTANCE = new GooglePlayErrorHelper();
    /**
     * Created on first use from ErrorHandler8(6) and shared by every call to handleErrorDialog.
     */
    public static final Lazy lock = LazyKt.lazy(new ErrorHandler8(6));

    /**
     * Returns "" when activity is null; codes 5000, 5006, 5032, 5401 and 5402 each map to their
     * own string, and every other code maps to a single fallback string, so for example 1234 gets
     * the fallback.
     */
    public static String getErrorMessage(Activity activity, int error) {
        String str;
        if (activity != null) {
            if (error == 5000) {
                str = activity.getString(2131887059);
            } else if (error == 5006) {
                str = activity.getString(2131886848);
            } else if (error == 5032) {
                str = activity.getString(2131886930);
            } else if (error == 5401) {
                str = activity.getString(2131886983);
            } else if (error != 5402) {
                str = activity.getString(2131886963);
            } else {
                str = activity.getString(2131886921);
            }
            if (str != null) {
                return str;
            }
        }
        return "";
    }

    public static void showErrorDialog(Activity activity, int error, ErrorCallback callback, int i) {
        String errorMessage = getErrorMessage(activity, error);
        // Bit 8 of i clears the callback: i = 8 passes null, and i = 0 keeps the caller's
        // callback.
        if ((i & 8) != 0) {
            callback = null;
        }
        INSTANCE.handleErrorDialog(activity, error, errorMessage, callback);
    }

    /**
     * synchronized orders concurrent callers, while tryLock also rejects a new call as long as an
     * earlier one still holds the lock.
     */
    public final synchronized void handleErrorDialog(Activity activity, int errorCode, String errorMessage, ErrorCallback callback) {
        Lazy lazy = lock;
        // Only one error dialog is handled at a time
        if (!((ReentrantLock) lazy.getValue()).tryLock()) {
            return;
        }
        boolean z = true;
        // These four codes call reviveSid instead of showing a dialog, even though getErrorMessage
        // has a string for 5000.
        if (errorCode != 5000 && errorCode != 8888 && errorCode != 9000 && errorCode != 9999) {
            z = false;
        }
        if (z) {
            if (activity != null) {
                LoginStatusHandler.sharedLock.getHandler().reviveSid(activity.getApplicationContext());
            }
            ((ReentrantLock) lazy.getValue()).unlock();
            return;
        }
        if (activity != null) {
            // When a dialog is shown, this method leaves the lock held.
            DialogUtils.showMessageDialog(activity, String.valueOf(errorCode), errorMessage, new DialogAction(29, callback));
        } else {
            ((ReentrantLock) lazy.getValue()).unlock();
        }
    }
}
