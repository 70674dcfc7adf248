/*
 * Maps numeric login error codes to localized strings and shows them, one at a time, in a message
 * dialog. showError looks up the text, may drop the callback, and hands off to showErrorDialog,
 * which takes a lazily created ReentrantLock before acting. For codes 5000, 8888, 9000 and 9999 no
 * dialog is shown: the SharedLock instance handles the error and the lock is released at once.
 * Other codes open a dialog and leave the lock held, so later errors are ignored until it is
 * unlocked elsewhere.
 */
package unnamed;

import android.app.Activity;

import com.velveza.libraryasustorlogin.utilities.login.SharedLock;

import java.util.concurrent.locks.ReentrantLock;

public final class LoginErrorHandler3 {
    /**
     * Single instance whose monitor serializes showErrorDialog calls, since that method is
     * synchronized.
     */
    public static final LoginErrorHandler3 INSTANCE = new LoginErrorHandler3();

    /**
     * Created on the first getValue; getDialogLock casts the result to ReentrantLock, so any other
     * type would throw ClassCastException.
     */
    public static final Lazy dialogLock$delegate = kotlin.a.a(new DefaultValueFactory(0));

    /**
     * A null activity gives an empty string, because the strings come from the activity's
     * resources.
     */
    public static String getErrorMessage(Activity activity, int i) {
        if (activity == null) {
            return "";
        }
        String errorWhileDialogLoginFailTitle;
        // Several codes share one resource: 5009, 5025, 5302, 5050, 50131, 50063, 54016, 540113
        // and any unlisted code all yield the same text, as do 5005 with 50051, 5052 with 54017,
        // 54014 with 540110, and 540111 with 540112.
        switch (i) {
            case 5000:
                errorWhileDialogLoginFailTitle = activity.getString(2131886862);
                break;
            case 5005:
            case 50051:
                errorWhileDialogLoginFailTitle = activity.getString(2131887041);
                break;
            case 5006:
                errorWhileDialogLoginFailTitle = activity.getString(2131886848);
                break;
            case 5008:
                errorWhileDialogLoginFailTitle = activity.getString(2131886965);
                break;
            case 5009:
            case 5025:
            case 5302:
                errorWhileDialogLoginFailTitle = activity.getString(2131886963);
                break;
            case 5014:
                errorWhileDialogLoginFailTitle = activity.getString(2131886922);
                break;
            case 5015:
                errorWhileDialogLoginFailTitle = activity.getString(2131886997);
                break;
            case 5031:
                errorWhileDialogLoginFailTitle = activity.getString(2131886966);
                break;
            case 5041:
                errorWhileDialogLoginFailTitle = activity.getString(2131887050);
                break;
            case 5042:
                errorWhileDialogLoginFailTitle = activity.getString(2131886841);
                break;
            case 5050:
            case 50131:
                errorWhileDialogLoginFailTitle = activity.getString(2131886963);
                break;
            case 5052:
                errorWhileDialogLoginFailTitle = activity.getString(2131886876);
                break;
            case 5401:
                errorWhileDialogLoginFailTitle = activity.getString(2131887020);
                break;
            case 5603:
                errorWhileDialogLoginFailTitle = activity.getString(2131886962);
                break;
            case 5605:
                errorWhileDialogLoginFailTitle = activity.getString(2131886980);
                break;
            case 50052:
                errorWhileDialogLoginFailTitle = activity.getString(2131886906);
                break;
            case 50061:
                errorWhileDialogLoginFailTitle = activity.getString(2131887002);
                break;
            case 50062:
                errorWhileDialogLoginFailTitle = activity.getString(2131887018);
                break;
            case 50063:
                errorWhileDialogLoginFailTitle = activity.getString(2131886963);
                break;
            case 50081:
                errorWhileDialogLoginFailTitle = activity.getString(2131887042);
                break;
            case 50082:
                errorWhileDialogLoginFailTitle = activity.getString(2131887046);
                break;
            case 54011:
                errorWhileDialogLoginFailTitle = activity.getString(2131887019);
                break;
            case 54012:
                errorWhileDialogLoginFailTitle = activity.getString(2131887011);
                break;
            case 54013:
                errorWhileDialogLoginFailTitle = activity.getString(2131886995);
                break;
            case 54014:
                errorWhileDialogLoginFailTitle = activity.getString(2131886982);
                break;
            case 54015:
                errorWhileDialogLoginFailTitle = activity.getString(2131886985);
                break;
            case 54016:
            case 540113:
                errorWhileDialogLoginFailTitle = activity.getString(2131886963);
                break;
            case 54017:
                errorWhileDialogLoginFailTitle = activity.getString(2131886876);
                break;
            case 54019:
                errorWhileDialogLoginFailTitle = activity.getString(2131886979);
                break;
            case 540110:
                errorWhileDialogLoginFailTitle = activity.getString(2131886982);
                break;
            case 540111:
                errorWhileDialogLoginFailTitle = activity.getString(2131886993);
                break;
            case 540112:
                errorWhileDialogLoginFailTitle = activity.getString(2131886993);
                break;
            default:
                errorWhileDialogLoginFailTitle = activity.getString(2131886963);
                break;
        }
        // Falls back to an empty string if the lookup yields null, so callers get a non-null
        // string.
        return errorWhileDialogLoginFailTitle != null ? errorWhileDialogLoginFailTitle : "";
    }
    private static ReentrantLock getDialogLock() {
        return ((ReentrantLock) dialogLock$delegate.getValue());
    }

    /**
     * i2 is a flag mask, and when bit value 8 is set the callback is dropped. For example, i2 = 8
     * passes null, while i2 = 0 passes function1 through.
     */
    public static void showError(Activity activity, int i, Function1 function1, int i2) {
        Function1 function12;
        // The message is looked up before the lock check, so it is computed even when the dialog
        // is then skipped.
        String errorMessage = getErrorMessage(activity, i);
        if ((i2 & 8) != 0) {
            function12 = null;
        } else {
            function12 = function1;
        }
        INSTANCE.showErrorDialog(activity, i, errorMessage, function12);
    }

    public final synchronized void showErrorDialog(Activity activity, int i, String str, Function1 function1) {
        // Only one error is handled at a time; the lock stays held while a dialog is shown.
        if (getDialogLock().isLocked() || !getDialogLock().tryLock()) {
            return;
        }
        switch (i) {
            case 5000:
            case 8888:
            case 9000:
            case 9999:
                if (activity != null) {
                    // Passes the application context, not the activity itself, to the shared
                    // instance.
                    SharedLock.INSTANCE.getInstance().handleError(activity.getApplicationContext());
                }
                // Released here because nothing stays open on this path; skipping it would block
                // every later error.
                getDialogLock().unlock();
                break;
            default:
                if (activity != null) {
                    // The numeric code is passed as text, so 5041 becomes "5041". The lock is
                    // still held after this call returns.
                    MessageDialogs.showMessageDialog(activity, String.valueOf(i), str, new DialogActionListener(0, function1));
                } else {
                    // With no activity there is nothing to show, so the lock is freed to let the
                    // next error through.
                    getDialogLock().unlock();
                }
                break;
        }
    }

}
