/*
 * Base for a font-load callback: subclasses must handle success and failure, may hook the start
 * and prepare steps, and can hand a failure code to the main thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class FontLoadCallback {
   public abstract void onFailed(int errorCode);

   public abstract void onFontLoaded(Typeface typeface);

   public void onLoadStarted(Context context, ImageLoaderBuilder imageLoaderBuilder) { }

   public void onPrepare(Context context, com.bumptech.glide.a glide, GlideRegistry registry) { }

   // Reports the failure on the main thread
   public void notifyFailure(int errorCode) {
      Handler handler = new Handler(Looper.getMainLooper());
      // The post is asynchronous, so FailureNotifier gets the code and this callback only after
      // this method has returned.
      handler.post(new FailureNotifier(errorCode, 2, this));
   }
}
