/*
 * Combines two roles: an abstract contract of show, title, navigation-mode, menu and shortcut
 * methods whose optional hooks default to false, null or no action, and static guard helpers. Each
 * guard returns normally when its check passes and otherwise throws IllegalArgumentException,
 * IllegalStateException or NullPointerException, with either the caller's message or a fixed one.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;

public abstract class Preconditions3 {
    public boolean hasExpandedActionView() {
        return false;
    }

    public abstract boolean isShowing();

    public abstract void setShowHideAnimationEnabled(boolean p0);

    public abstract int getNavigationMode();

    public abstract Context getThemedContext();

    public boolean collapseActionView() {
        return false;
    }

    public abstract void invalidateOptionsMenu();

    public void onConfigurationChanged() {
    }

    public abstract boolean performShortcut(int p0, KeyEvent p1);

    public boolean onMenuKeyEvent(KeyEvent event) {
        return false;
    }

    public boolean isSplitActionBar() {
        return false;
    }

    public abstract void setHomeButtonEnabled(boolean p0);

    public abstract void setDisplayHomeAsUpEnabled(boolean p0);

    public abstract void show();

    public abstract void setHideOnContentScrollEnabled(boolean p0);

    public abstract void setNavigationMode(int p0);

    public abstract void setTitle(CharSequence p0);

    /**
     * The default creates no action mode, so callers get null unless a subclass overrides this.
     */
    public ActionModeBase startActionMode(CameraZoomHolder callback) {
        return null;
    }

    /**
     * The message comes first and the condition second; a false condition throws with the message
     * exactly as given.
     */
    public static void checkArgument(String errorMessage, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Passes only when the calling thread's looper is the handler's own looper. A thread with no
     * looper always fails, and the message then reads null current looper in place of a thread
     * name.
     */
    public static void checkHandlerThread(Handler handler) {
        Looper looperMine = Looper.myLooper();
        if (looperMine != handler.getLooper()) {
            throw new IllegalStateException(CommonUtils.concat("Must be called on ", handler.getLooper().getThread().getName(), " thread, but got ", looperMine != null ? looperMine.getThread().getName() : "null current looper", "."));
        }
    }

    /**
     * TextUtils.isEmpty treats both null and a zero-length string as empty, so a whitespace-only
     * string passes.
     */
    public static void checkNotEmpty(String arg) {
        if (TextUtils.isEmpty(arg)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    public static void checkNotEmpty(String arg, String errorMessage) {
        if (TextUtils.isEmpty(arg)) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * A thread without a looper always passes; otherwise the thread's name is compared with
     * GoogleApiHandler.
     */
    public static void checkNotGoogleApiHandlerThread() {
        Looper looper = Looper.myLooper();
        if (looper != null) {
            String str = "GoogleApiHandler";
            String name = looper.getThread().getName();
            if (name == str || (name != null && name.equals(str))) {
                throw new IllegalStateException("Must not be called on GoogleApiHandler thread.");
            }
        }
    }

    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    /**
     * String.valueOf turns a null message into the text null instead of failing.
     */
    public static void checkState(String errorMessage, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
}
