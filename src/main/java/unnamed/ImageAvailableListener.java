/*
 * Forwards each image-available callback from an ImageReader to an executor as a task built from
 * the motion source and the callback. The source's lock is held while its closed flag is checked
 * and the task is submitted. Checking and submitting therefore happen as one step with respect to
 * other code holding that lock, and nothing is submitted once closed reads true.
 */
package unnamed;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {

    public final MotionSource reader;

    public final Executor executor;

    public final ImageCallback callback;

    public ImageAvailableListener(MotionSource motionSource, Executor executor, ImageCallback imageCallback) {
        this.reader = motionSource;
        this.executor = executor;
        this.callback = imageCallback;
    }

    @Override // android.media.ImageReader.OnImageAvailableListener
    public final void onImageAvailable(ImageReader imageReader) {
        MotionSource source = this.reader;
        Executor executor = this.executor;
        ImageCallback imageCallback = this.callback;
        synchronized (source.lock) {
            if (!source.closed) {
                executor.execute(new TaskRunnable3(2, source, imageCallback));
            }
        }
    }
}
