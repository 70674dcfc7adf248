/*
 * Receives a decoded bitmap from an image request and posts it to a Handler at a fixed time.
 * onResourceReady stores the bitmap and posts a message whose object is this target, so whoever
 * handles the message can read resource from it. Clearing the load drops the bitmap again, and the
 * request object is simply stored and returned.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class FrameBitmapTarget implements ImageTarget {
    public final int height;
    public final Handler handler;
    public final int messageWhat;
    public final int width;
    public final long deliveryTime;
    public Bitmap resource;
    public SelectionState request;

    public FrameBitmapTarget(Handler handler, int i2, long j2) {
        // Both dimensions are Integer.MIN_VALUE, the original-size value named in the message, so
        // this check only tests that constant.
        if (!Constants.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
        this.handler = handler;
        this.messageWhat = i2;
        this.deliveryTime = j2;
    }

    @Override
    public final SelectionState getRequest() {
        return this.request;
    }

    @Override
    public final void getSize(com.bumptech.glide.request.a aVar) {
        // Passes the fixed width and height to the given object unchanged.
        aVar.m(this.width, this.height);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // After this, resource is null, so code reading the target from an already posted message
        // has to expect null.
        this.resource = null;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        this.resource = (Bitmap) obj;
        Handler handler = this.handler;
        // deliveryTime is an absolute uptime passed to sendMessageAtTime, not a delay. The message
        // code is 1 and its object is this target.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.deliveryTime);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void removeCallback(com.bumptech.glide.request.a aVar) {
    }

    @Override
    public final void setRequest(SelectionState selectionState) {
        this.request = selectionState;
    }
}
