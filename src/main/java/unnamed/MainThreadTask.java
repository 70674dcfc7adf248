package unnamed;

import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper;

/**
 * A task posted to the main thread; kind picks what it runs on target.
 * Only the kind the launcher path posts is written here.
 */
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object target;

    public MainThreadTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 1: the old server list has been moved; the waiting
            // callback continues on the main thread.
            case 1:
                ((ShareDatabaseHelper.MoveDoneCallback) this.target).moveDone();
                return;
            default:
                throw new IllegalStateException("MainThreadTask kind " + this.kind + " is not written yet");
        }
    }
}
