/*
 * Turns numeric server error codes into user feedback. getErrorMessage maps a code to a string
 * resource. showError sends four session codes to LoginStatusHandler and shows a message dialog
 * for every other code. Each showError call first tries the ReentrantLock held by lock without
 * waiting, and returns silently if the lock is unavailable. The lock is released at once for
 * session codes and when activity is null. It stays held after a dialog is shown, so it must be
 * unlocked elsewhere before another thread can report an error.
 */
package unnamed;

import android.app.Activity;

import com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler;

import java.util.concurrent.locks.ReentrantLock;

public final class LoginErrorHelper {
    public static final LoginErrorHelper INSTANCE = new LoginErrorHelper();

    // Guards error handling so that only one error is handled at a time
    public static final LazyValue lock = kotlin.a.a(new ValueFactory(8));

    // Maps a server error code to a localized message, or "" when there is no activity
    public static String getErrorMessage(Activity activity, int i) {
        if (activity != null) {
            String string;
            // Several codes share one resource: 5301 and 53011–53015; 5302 and 53021–53025; 50051
            // and 50053. 5019 and every unlisted code get the same default resource.
            switch (i) {
                case 3001:
                    string = activity.getString(2131886855);
                    break;
                case 5005:
                    string = activity.getString(2131887015);
                    break;
                case 5011:
                    string = activity.getString(2131886894);
                    break;
                case 5043:
                    string = activity.getString(2131886868);
                    break;
                case 5605:
                    string = activity.getString(2131886864);
                    break;
                case 5615:
                    string = activity.getString(2131887033);
                    break;
                case 5617:
                    string = activity.getString(2131887027);
                    break;
                case 5018:
                    string = activity.getString(2131887025);
                    break;
                case 5019:
                    string = activity.getString(2131886963);
                    break;
                case 5301:
                    string = activity.getString(2131887034);
                    break;
                case 5302:
                    string = activity.getString(2131886856);
                    break;
                case 5609:
                    string = activity.getString(2131886999);
                    break;
                case 5610:
                    string = activity.getString(2131886867);
                    break;
                case 5611:
                    string = activity.getString(2131887000);
                    break;
                case 5612:
                    string = activity.getString(2131887001);
                    break;
                case 50051:
                case 50053:
                    string = activity.getString(2131887014);
                    break;
                case 50052:
                    string = activity.getString(2131887003);
                    break;
                case 53011:
                case 53012:
                case 53013:
                case 53014:
                case 53015:
                    string = activity.getString(2131887034);
                    break;
                case 53021:
                case 53022:
                case 53023:
                case 53024:
                case 53025:
                    string = activity.getString(2131886856);
                    break;
                default:
                    string = activity.getString(2131886963);
                    break;
            }
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    public static void showError(final Activity activity, final int i, String defaultMessage) {
        // Synchronizing on INSTANCE serializes the tryLock. Because the lock is reentrant, a
        // thread that already holds it succeeds again and raises the hold count, while other
        // threads are turned away and their errors dropped, not queued.
        synchronized (INSTANCE) {
            if (!((ReentrantLock) lock.getValue()).tryLock()) {
                return;
            }

            // Codes 5000, 8888, 9000 and 9999 go to the invalid-session handler with the
            // application context instead of a dialog.
            switch (i) {
                case 5000:
                case 8888:
                case 9000:
                case 9999:
                    // The activity is needed only for its application context; with a null
                    // activity the lock is still released.
                    if (activity != null) {
                        LoginStatusHandler.sharedLock.getHandler().handleInvalidSession(activity.getApplicationContext());
                    }
                    ((ReentrantLock) lock.getValue()).unlock();
                    break;
                default:
                    if (activity != null) {
                        String errorMessage = getErrorMessage(activity, i);
                        // An empty mapped message is replaced by defaultMessage.
                        if (errorMessage.length() <= 0) {
                            errorMessage = null;
                        }
                        if (errorMessage == null) {
                            errorMessage = defaultMessage;
                        }
                        // The code is passed as text along with the message; this path does not
                        // release the lock.
                        DialogBuilder.showMessageDialog(activity, String.valueOf(i), errorMessage, new DialogClickHandler(11));
                    } else {
                        ((ReentrantLock) lock.getValue()).unlock();
                    }
                    break;
            }
        }
    }
}
