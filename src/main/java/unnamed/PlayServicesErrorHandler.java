/*
 * Turns numeric error codes into user-facing dialogs. showError calls showErrorDialog on the
 * shared instance, which acts only with a non-null activity and only if a shared, lazily created
 * lock can be taken without waiting. Codes 5000, 8888, 9000 and 9999 go to the login error handler
 * instead of a dialog, and the lock is released again; every other code gets a message dialog
 * titled with the code. The dialog text comes from getErrorMessage, which maps known codes to
 * string resources, with the caller's text as the fallback when that mapping yields an empty
 * string.
 */
package unnamed;

import android.app.Activity;

import com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler;

import java.util.concurrent.locks.ReentrantLock;

public final class PlayServicesErrorHandler extends SqliteUtils {
    /**
     * Shared instance used by the static showError entry point.
     */
    public static final PlayServicesErrorHandler instance = new PlayServicesErrorHandler();
    /**
     * Created on first use; showErrorDialog reads its value as a ReentrantLock, so every call
     * through this class contends for the same lock.
     */
    public static final Lazy lazyLock = kotlin.a.a(new ObjectFactory(25));

    /**
     * Passes no supplier, so the dialog's listener is built with null.
     */
    public static void showError(Activity activity, int errorCode, String str) {
        instance.showErrorDialog(activity, errorCode, str, null);
    }

    /**
     * Returns a resource string for the code, or an empty string when the activity is null or the
     * code is 5007 or 5013. Codes outside every listed case, such as 1234, fall through each
     * nested switch to the innermost default. Several codes share a resource: for example, 5019,
     * 5401, 5051 and 5015 all return the same one as that default.
     */
    public final String getErrorMessage(Activity activity, int errorCode) {
        if (activity != null) {
            // Each branch returns as soon as its code matches, and no code appears twice, so the
            // order of the checks does not change the result.
            if (errorCode == 4013) {
                String string = activity.getString(2131886956);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            if (errorCode == 5005) {
                String string = activity.getString(2131887021);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            if (errorCode == 5019) {
                String string = activity.getString(2131886963);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            if (errorCode == 5021) {
                String string = activity.getString(2131886989);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            if (errorCode == 5024) {
                String string = activity.getString(2131886990);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            if (errorCode == 5401) {
                String string = activity.getString(2131886963);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            if (errorCode == 50121) {
                String string = activity.getString(2131886989);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            if (errorCode == 5000) {
                String string = activity.getString(2131887059);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            if (errorCode == 5001) {
                String string = activity.getString(2131886842);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            // 5007 skips this whole block and reaches the empty-string return at the end.
            if (errorCode != 5007) {
                if (errorCode == 5008) {
                    String string = activity.getString(2131887052);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    return string;
                }
                if (errorCode == 5051) {
                    String string = activity.getString(2131886963);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    return string;
                }
                if (errorCode == 5052) {
                    String string = activity.getString(2131887021);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    return string;
                }
                if (errorCode == 5302) {
                    String string = activity.getString(2131887054);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    return string;
                }
                if (errorCode == 5303) {
                    String string = activity.getString(2131886956);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    return string;
                }
                // Codes not caught by the if-chain are split across four nested switches; each
                // default hands the code on to the next switch.
                switch (errorCode) {
                    case 5012: {
                        String string = activity.getString(2131886988);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        return string;
                    }
                    // The break leaves this switch and nothing after it runs in the enclosing
                    // blocks, so 5013 reaches the empty-string return.
                    case 5013:
                        break;
                    case 5014: {
                        String string = activity.getString(2131886956);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        return string;
                    }
                    case 5015: {
                        String string = activity.getString(2131886963);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        return string;
                    }
                    default:
                        switch (errorCode) {
                            case 50051: {
                                String string = activity.getString(2131887054);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                return string;
                            }
                            case 50052: {
                                String string = activity.getString(2131886991);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                return string;
                            }
                            case 50053: {
                                String string = activity.getString(2131887021);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                return string;
                            }
                            case 50054: {
                                String string = activity.getString(2131887054);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                return string;
                            }
                            case 50055: {
                                String string = activity.getString(2131887054);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                return string;
                            }
                            case 50056: {
                                String string = activity.getString(2131887054);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                return string;
                            }
                            case 50057: {
                                String string = activity.getString(2131887054);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                return string;
                            }
                            default:
                                switch (errorCode) {
                                    case 50081: {
                                        String string = activity.getString(2131887052);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                        return string;
                                    }
                                    case 50082: {
                                        String string = activity.getString(2131886937);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                        return string;
                                    }
                                    default:
                                        switch (errorCode) {
                                            case 50191: {
                                                String string = activity.getString(2131886987);
                                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                                return string;
                                            }
                                            case 50192: {
                                                String string = activity.getString(2131886960);
                                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                                return string;
                                            }
                                            // Catch-all for any code not matched above, including
                                            // every code below 5000 except 4013.
                                            default: {
                                                String string = activity.getString(2131886963);
                                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                                return string;
                                            }
                                        }
                                }
                        }
                }
            }
        }
        // Reached for a null activity and for 5007 and 5013; showErrorDialog treats this empty
        // result as having no mapped message.
        return "";
    }

    // Only one error dialog is handled at a time, guarded by the shared lock
    public final synchronized void showErrorDialog(Activity activity, int errorCode, String errorMessage, Supplier supplier) {
        // A null activity makes the call a no-op: no lock is taken and nothing is shown.
        if (activity != null) {
            Lazy lock = lazyLock;
            // tryLock does not wait; if another thread holds the lock, the call ends without
            // showing anything, so overlapping errors are dropped rather than queued.
            if (((ReentrantLock) lock.getValue()).tryLock()) {
                // These four codes bypass message lookup entirely.
                if (errorCode != 5000 && errorCode != 8888 && errorCode != 9000 && errorCode != 9999) {
                    // The dialog title is the raw code as text, e.g. "5019".
                    String valueOf = String.valueOf(errorCode);
                    String message = getErrorMessage(activity, errorCode);
                    // A mapped string wins. When the mapping is empty, the caller's errorMessage
                    // is used, or "" if that is null too. Example: code 5013 with errorMessage
                    // "Timeout" shows "Timeout".
                    DialogUtils.showMessageDialog(activity, valueOf, message.length() == 0 ? errorMessage == null ? "" : errorMessage : message, new DialogActionListener(28, supplier));
                } else {
                    // Login-related codes hand off to the shared login status handler, and the
                    // lock is released right after, so the next error can be shown.
                    LoginStatusHandler.sharedLock.getInstance().handleLoginError(activity);
                    ((ReentrantLock) lock.getValue()).unlock();
                }
                // Both branches return here; when tryLock fails, control also falls to the end
                // without any effect.
                return;
            }
        }
    }
}
