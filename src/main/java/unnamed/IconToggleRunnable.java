/*
 * Runnable that sets the image on one ImageView when it runs: kind 1 sets the lock drawable, and
 * kind 0 or any other value sets the unlock drawable.
 */
package unnamed;

import android.widget.ImageView;

import com.velveza.libraryasustorpasscodelock.ui.LockedEditActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedVerifyActivity;

public final class IconToggleRunnable implements Runnable {
    /**
     * Chooses the branch in run(); only 1 differs, so passing 0 or 2 gives the same unlock icon.
     */
    public final int kind;
    public final ImageView imageView;

    public IconToggleRunnable(ImageView imageView, int kind) {
        this.kind = kind;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        // setImageResource changes the view, so Android requires run() to execute on the thread
        // that owns that view.
        switch (kind) {
            case 0:
                ImageView unlockView = imageView;
                int editCode = LockedEditActivity.RESULT_CANCELED_CODE;
                unlockView.setImageResource(R.drawable.ic_unlock);
                return;
            case 1:
                ImageView lockView = imageView;
                int code = LockedEditActivity.RESULT_CANCELED_CODE;
                lockView.setImageResource(R.drawable.ic_lock);
                return;
            default:
                ImageView verifyView = imageView;
                int flag = LockedVerifyActivity.DEFAULT_FLAG;
                verifyView.setImageResource(R.drawable.ic_unlock);
                return;
        }
    }
}
