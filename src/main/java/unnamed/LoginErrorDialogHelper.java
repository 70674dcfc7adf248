/*
 * Shows a login error for a numeric code, using a shared lock so overlapping reports from other
 * threads are ignored. The code maps to a localized message, then the lock is tried without
 * waiting; if it is held elsewhere the call returns without doing anything. A small set of codes
 * logs out and releases the lock immediately, while the rest show an alert whose listener receives
 * the optional callback.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.locks.ReentrantLock;

public final class LoginErrorDialogHelper {
    public static final LoginErrorDialogHelper instance = new LoginErrorDialogHelper();
    /**
     * Lazily created lock shared by every call; because it is reentrant, tryLock succeeds again
     * for a thread that already holds it and fails only for other threads.
     */
    public static final Lazy lock = kotlin.a.a(new ModelFactory(25));

    public static void showLoginError(Activity activity, int i, Supplier supplier, int i2) {
        LoginErrorDialogHelper loginErrorDialogHelper = instance;
        String string;
        // With no activity the message stays empty and, for alert codes, the lock is released
        // right away since no dialog can be shown.
        if (activity != null) {
            // Codes 5302 and 5303 share one message; any unlisted code falls back to the default
            // resource string.
            switch (i) {
                case 5006:
                    string = activity.getString(2131886848);
                    break;
                case 5012:
                    string = activity.getString(2131886946);
                    break;
                case 5032:
                    string = activity.getString(2131886930);
                    break;
                case 5302:
                case 5303:
                    string = activity.getString(2131886856);
                    break;
                case 5401:
                    string = activity.getString(2131886982);
                    break;
                case 5805:
                    string = activity.getString(2131887009);
                    break;
                case 5809:
                    string = activity.getString(2131886971);
                    break;
                default:
                    string = activity.getString(2131886963);
                    break;
            }

            if (string == null) {
                string = "";
            }
        } else {
            string = "";
        }
        // The 8 bit of i2 drops the supplied callback: i2 = 8 passes null to the dialog listener,
        // while i2 = 0 keeps it.
        Supplier supplier2 = (i2 & 8) != 0 ? null : supplier;

        // Synchronizing on the singleton serializes the tryLock check with the branch that follows
        // it.
        synchronized (loginErrorDialogHelper) {
            Lazy lock = LoginErrorDialogHelper.lock;
            boolean tryLock = ((ReentrantLock) lock.getValue()).tryLock();
            if (tryLock) {
                // Codes 5000, 8888, 9000 and 9999 log out instead of alerting and release the lock
                // at once; other codes leave it held while an alert is shown.
                if (!(i == 5000 || i == 8888 || i == 9000 || i == 9999)) {

                    if (activity != null) {
                        DialogBuilder.showAlert(activity, String.valueOf(i), string, new DialogActionListener(26, supplier2));
                    } else {
                        ((ReentrantLock) lock.getValue()).unlock();
                    }
                } else {

                    if (activity != null) {
                        com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler.sharedLock.getHandler().logout(activity.getApplicationContext());
                    }
                    ((ReentrantLock) lock.getValue()).unlock();
                }
            }
            return;
        }
    }
}
