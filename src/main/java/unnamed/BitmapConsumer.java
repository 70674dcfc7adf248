package unnamed;

import android.graphics.Bitmap;

// ignores the bitmap it receives
final public class BitmapConsumer extends ApiRequestContext {

    public BitmapConsumer(int i) {
        super(i);
    }

    @Override
    public final void consume(Bitmap bitmap) {}
}
