/*
 * Turns numeric error codes into messages from an activity's string resources and shows them in a
 * dialog, using a process-wide ReentrantLock to avoid overlapping error handling. getErrorMessage
 * picks a resource per code, and most base codes share their resource with variants formed by
 * appending digits. showError first tries the lock, then either shows a dialog titled with the
 * code or passes four special codes to the shared LoginStatusHandler.
 */
package unnamed;

import android.app.Activity;

import com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler;

import java.util.concurrent.locks.ReentrantLock;

public final class ErrorMessages2 {

    public static final ErrorMessages2 INSTANCE = new ErrorMessages2();

    /**
     * A lazily created ReentrantLock from a factory built with DefaultValueFactory(11); the casts
     * in showError depend on the value being a ReentrantLock.
     */
    public static final LazyValue lock;

    /**
     * Returns an empty string when activity is null. Codes not listed get the default resource:
     * for example, 1234 gets the default while 56021 gets the same text as 5602.
     */
    public static String getErrorMessage(Activity activity, int errorCode) {
        String returnMessage;
        if (activity != null) {
            switch (errorCode) {
                case 5005:
                    returnMessage = activity.getString(2131887014);
                    break;
                case 5302:
                case 53021:
                case 53022:
                case 53023:
                    returnMessage = activity.getString(2131886856);
                    break;
                case 5602:
                case 56021:
                    returnMessage = activity.getString(2131886878);
                    break;
                case 5604:
                case 56041:
                    returnMessage = activity.getString(2131886944);
                    break;
                case 5605:
                case 56051:
                    returnMessage = activity.getString(2131886865);
                    break;
                case 5608:
                case 56081:
                    returnMessage = activity.getString(2131886862);
                    break;
                case 5610:
                case 56101:
                    returnMessage = activity.getString(2131886866);
                    break;
                case 5611:
                case 56111:
                    returnMessage = activity.getString(2131887008);
                    break;
                case 5612:
                case 56121:
                    returnMessage = activity.getString(2131887007);
                    break;
                case 5615:
                case 56151:
                    returnMessage = activity.getString(2131887033);
                    break;
                case 5616:
                case 56161:
                    returnMessage = activity.getString(2131886894);
                    break;
                // 50051 to 50054 reuse the resource that 5005 uses.
                case 50051:
                case 50052:
                case 50053:
                case 50054:
                    returnMessage = activity.getString(2131887014);
                    break;
                default:
                    returnMessage = activity.getString(2131886963);
            }

            // An empty result from this method makes showError use the caller's fallback text.
            if (returnMessage != null) {
                return returnMessage;
            }
        }

        return "";
    }

    static {
        lock = kotlin.a.a(new DefaultValueFactory(11));
    }

    public static void showError(Activity activity, int errorCode, String fallbackMessage) {
        // Synchronizing on INSTANCE serializes callers. tryLock then returns at once, doing
        // nothing, while another thread holds the lock, so an error arriving during that time is
        // dropped.
        synchronized (INSTANCE) {
            LazyValue lazy = lock;
            if (!((ReentrantLock) lazy.getValue()).tryLock()) return;

            // Codes 5000, 8888, 9000 and 9999 skip the dialog and go to LoginStatusHandler with
            // the application context; all other codes lead to a dialog.
            if (errorCode != 5000 && errorCode != 8888 &&
                    errorCode != 9000 && errorCode != 9999) {

                // With no activity there is nothing to show the dialog on, so the lock taken above
                // is released before returning.
                if (activity == null) {
                    ((ReentrantLock) lock.getValue()).unlock();
                    return;
                }

                String errorMessage = ErrorMessages2.getErrorMessage(activity, errorCode);
                // The caller's fallback text is used only when the resolved message is empty.
                String finalMessage = (errorMessage.length() > 0) ? errorMessage : fallbackMessage;

                // The dialog title is the numeric code as text, and DialogClickHandler(14) handles
                // the button press.
                DialogUtils.showMessageDialog(
                        activity,
                        String.valueOf(errorCode),
                        finalMessage,
                        new DialogClickHandler(14)
                );

            } else {
                if (activity != null) {
                    LoginStatusHandler.sharedLock.getInstance().handle(
                            activity.getApplicationContext()
                    );
                }
                ((ReentrantLock) lock.getValue()).unlock();
            }
        }
    }
}
