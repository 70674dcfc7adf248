/*
 * A dialog button listener whose behaviour is fixed by an integer id given at construction. On
 * click it may first release a lock held by one of several error-dialog helper classes, then it
 * runs the supplied callback. Ids 0, 1, 9, 12, 13, 15 to 18, 26 to 28, and every id outside 0 to
 * 28, release a lock; the rest only run the callback. Some ids tolerate a null callback and others
 * call it unconditionally, so the id and the callback must be chosen together.
 */
package unnamed;

import android.content.DialogInterface;

import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketCaptureActivity;
import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.aimaster.main.MainActivity;

import java.util.concurrent.locks.ReentrantLock;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick; values outside 0 to 28 fall to the default branch.
     */
    public final int actionId;
    /**
     * May be null only for ids whose branch checks it. Ids 5 to 8, 10, 11, 13 and 19 to 25 call
     * run directly and throw NullPointerException on null.
     */
    public final Supplier callback;

    public DialogActionListener(int actionId, Supplier dir) {
        this.actionId = actionId;
        this.callback = dir;
    }


    /**
     * The dialog and which arguments are ignored, so every button wired to this listener behaves
     * the same.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Supplier callback = this.callback;
        switch (actionId) {
            case 0: {
                LoginErrorHandler3 handler = LoginErrorHandler3.instance;
                ReentrantLock reentrantLock = (ReentrantLock) LoginErrorHandler3.dialogLock.getValue();
                // ReentrantLock.unlock throws IllegalMonitorStateException unless the current
                // thread holds the lock, so the lock must have been taken on the thread that
                // delivers the click. Releasing it before the callback means an exception from the
                // callback cannot leave it held.
                reentrantLock.unlock();
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            case 1: {
                ErrorDialogs handler = ErrorDialogs.instance;
                ReentrantLock reentrantLock = (ReentrantLock) ErrorDialogs.lock.getValue();
                reentrantLock.unlock();
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            // Ids 2, 3, 4 and 14 only run the callback, skipping it when it is null.
            case 2: {
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            case 3: {
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            case 4: {
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            // Ids 5 to 8 call the callback without a null check.
            case 5: {
                callback.run();
                return;
            }
            case 6: {
                callback.run();
                return;
            }
            case 7: {
                callback.run();
                return;
            }
            case 8: {
                callback.run();
                return;
            }
            case 9: {
                ErrorAlertHelper handler = ErrorAlertHelper.instance;
                ReentrantLock reentrantLock = (ReentrantLock) ErrorAlertHelper.lock.getValue();
                reentrantLock.unlock();
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            case 10: {
                int value = AutomaticPacketCaptureActivity.DEFAULT_VALUE;
                callback.run();
                return;
            }
            case 11: {
                callback.run();
                return;
            }
            case 12: {
                DiagnosticsErrorHelper handler = DiagnosticsErrorHelper.instance;
                // DiagnosticsErrorHelper exposes its lock through getLock instead of a lazy field.
                // Ids 12 and 13 both release it, but only 12 checks the callback for null.
                ReentrantLock reentrantLock = DiagnosticsErrorHelper.getLock();
                reentrantLock.unlock();
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            case 13: {
                DiagnosticsErrorHelper handler = DiagnosticsErrorHelper.instance;
                ReentrantLock reentrantLock = DiagnosticsErrorHelper.getLock();
                reentrantLock.unlock();
                callback.run();
                return;
            }
            case 14: {
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            case 15: {
                ErrorPromptHelper handler = ErrorPromptHelper.instance;
                ReentrantLock reentrantLock = (ReentrantLock) ErrorPromptHelper.lock.getValue();
                reentrantLock.unlock();
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            case 16: {
                LoginErrorHandler handler = LoginErrorHandler.INSTANCE;
                ReentrantLock reentrantLock = (ReentrantLock) LoginErrorHandler.lock.getValue();
                reentrantLock.unlock();
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            case 17: {
                LoginErrorHandler2 handler = LoginErrorHandler2.INSTANCE;
                // Ids 17 and 18 behave identically.
                LoginErrorHandler2.getLock().unlock();
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            case 18: {
                LoginErrorHandler2 handler = LoginErrorHandler2.INSTANCE;
                LoginErrorHandler2.getLock().unlock();
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            case 19: {
                int value = LoginContainerActivity.REQUEST_CODE;
                callback.run();
                return;
            }
            case 20: {
                int value = LoginContainerActivity.REQUEST_CODE;
                callback.run();
                return;
            }
            case 21: {
                int value = MainActivity.SELECTED_NONE;
                callback.run();
                return;
            }
            case 22: {
                callback.run();
                return;
            }
            case 23: {
                callback.run();
                return;
            }
            case 24: {
                callback.run();
                return;
            }
            case 25: {
                callback.run();
                return;
            }
            case 26: {
                LoginErrorDialogHelper handler = LoginErrorDialogHelper.instance;
                ReentrantLock reentrantLock = (ReentrantLock) LoginErrorDialogHelper.lock.getValue();
                reentrantLock.unlock();
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            case 27: {
                ErrorDialogHelper handler = ErrorDialogHelper.INSTANCE;
                ReentrantLock reentrantLock = (ReentrantLock) ErrorDialogHelper.lazyLock.getValue();
                reentrantLock.unlock();
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            case 28: {
                PlayServicesErrorHandler handler = PlayServicesErrorHandler.instance;
                ReentrantLock reentrantLock = (ReentrantLock) PlayServicesErrorHandler.lazyLock.getValue();
                reentrantLock.unlock();
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            // Any other id, including negative ones, releases the GooglePlayErrorHelper lock; for
            // example, an id of 29 lands here.
            default: {
                GooglePlayErrorHelper handler = GooglePlayErrorHelper.INSTANCE;
                ReentrantLock reentrantLock = (ReentrantLock) GooglePlayErrorHelper.lock.getValue();
                reentrantLock.unlock();
                if (callback != null) {
                    callback.run();
                }
                return;
            }
        }
    }
}
