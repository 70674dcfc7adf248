/*
 * Exposes a layer as an android.graphics.Picture so code that draws Pictures can show it.
 * Recording does nothing: beginRecording returns a new Canvas with no bitmap and endRecording is
 * empty. draw wraps the target canvas and passes the wrapper to the layer's c method.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Picture;

public final class LayerPicture extends Picture {
    public final androidx.compose.ui.graphics.layer.a layer;

    public LayerPicture(androidx.compose.ui.graphics.layer.a layer) {
        this.layer = layer;
    }

    @Override
    public final boolean requiresHardwareAcceleration() {
        return true;
    }

    @Override
    public final Canvas beginRecording(int width, int height) {
        return new Canvas();
    }

    /**
     * Draws the layer onto the given canvas through a wrapper.
     */
    @Override
    public final void draw(Canvas canvas) {
        Canvas placeholder = CanvasDefaults.placeholder;
        CanvasWrapper wrapper = new CanvasWrapper();
        wrapper.canvas = canvas;
        layer.c(wrapper, null);
    }

    @Override
    public final void endRecording() {

    }

    @Override
    public final int getWidth() {
        // Width and height unpack the layer's u value, with width in the high 32 bits and height
        // in the low 32 bits.
        return (int) (layer.u >> 32);
    }

    @Override
    public final int getHeight() {
        return (int) (layer.u & 0xFFFFFFFFL);
    }
}
