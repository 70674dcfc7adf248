/*
 * Lifecycle observer that, on resume, posts an EmojiInitTask to an asynchronous handler on the
 * main looper with a 500 ms delay. It then calls onExit on the stored TransitionHandler, passing
 * itself.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiStartupObserver implements LifecycleCallbacks {
    public final TransitionHandler startupStep;

    public EmojiStartupObserver(EmojiCompatInitializer initializer, TransitionHandler transitionHandler) {
        this.startupStep = transitionHandler;
    }

    @Override // unnamed.LifecycleCallbacks
    public final void onResume(InputEvent owner) {
        Handler asyncHandler = HandlerFactory.createAsyncHandler(Looper.getMainLooper());
        asyncHandler.postDelayed(new EmojiInitTask(0), 500L);
        // Runs right after posting, so the task still starts half a second later on the main
        // thread.
        this.startupStep.onExit(this);
    }
}
