/*
 * Shows the error for a result code while holding a lazily created lock; if the lock cannot be
 * taken, the call does nothing. Codes 5000, 8888, 9000 and 9999 hand the session error to
 * LoginStatusHandler, 9487 is ignored, and other codes show a message dialog titled with the code.
 * Calls are also serialized by synchronizing on INSTANCE.
 */
package unnamed;

import android.app.Activity;

import com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler;

import java.util.concurrent.locks.ReentrantLock;

public final class QuinaryLockHolder {
    /**
     * Created on the first getValue call and cast to ReentrantLock at each use.
     */
    public static final LazyValue lazyLock = kotlin.a.a(new ElementInitializer(28));

    public static final QuinaryLockHolder INSTANCE = new QuinaryLockHolder();

    public static void showErrorForCode(Activity activity, int i) {
        synchronized (INSTANCE) {
            String string;
            // If another thread holds the lock, tryLock fails and the method returns without
            // showing anything.
            if (((ReentrantLock) lazyLock.getValue()).tryLock()) {
                if (i != 5000 && i != 8888 && i != 9000) {
                    if (i == 9487) {
                        ((ReentrantLock) lazyLock.getValue()).unlock();
                        return;
                    } else if (i != 9999) {
                        if (activity != null) {
                            // Each code gets its message here: for example 5012 and 5006 have
                            // their own texts and 5007 gets the default one, and a null string is
                            // shown as empty.
                            switch (i) {
                                case 5000:
                                    string = activity.getString(2131887059);
                                    break;
                                case 5012:
                                    string = activity.getString(2131887023);
                                    break;
                                case 5015:
                                    string = activity.getString(2131886875);
                                    break;
                                case 5301:
                                    string = activity.getString(2131887034);
                                    break;
                                case 5401:
                                    string = activity.getString(2131886982);
                                    break;
                                default:
                                    switch (i) {
                                        case 5005:
                                            string = activity.getString(2131886855);
                                            break;
                                        case 5006:
                                            string = activity.getString(2131886856);
                                            break;
                                        default:
                                            string = activity.getString(2131886963);
                                            break;
                                    }
                            }
                            if (string == null) {
                                string = "";
                            }
                            // This path returns without unlocking; the lock is released here only
                            // on the session path, the 9487 path and the path with no activity.
                            DialogUtils.showMessageDialog(activity, String.valueOf(i), string, new DialogClickHandler(26));
                        } else {
                            ((ReentrantLock) lazyLock.getValue()).unlock();
                        }
                        return;
                    }
                }
                if (activity != null) {
                    // Session codes go to the shared LoginStatusHandler with the application
                    // context; with no activity, the only step is the unlock.
                    LoginStatusHandler.sharedLock.getInstance().handleSessionError(activity.getApplicationContext());
                }
                ((ReentrantLock) lazyLock.getValue()).unlock();
            }
        }
    }
}
