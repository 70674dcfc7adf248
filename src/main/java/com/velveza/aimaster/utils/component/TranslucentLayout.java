/*
 * Fades the edges of its children to transparent. Each child is drawn into its own offscreen
 * layer. A gradient band is then drawn over that layer with DST_OUT for every edge set in
 * direction, erasing the child fully at the edge and not at all at spacing pixels in. The shader
 * runs from y 0 to spacing, so each band is drawn as a top strip, and the canvas is rotated about
 * the view's centre to put it on the other edges. viewWidth and viewHeight are cached in
 * onSizeChanged, which also builds the first shader.
 */
package com.velveza.aimaster.utils.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.velveza.aimaster.R;

public class TranslucentLayout extends FrameLayout  {
    public static final float    gradientPositions[] = new float[] {  0,     1   };
    public static final int      gradientColors[]    = new int[]   { 0xFFFFFFFF, 0x00000000 };

    public final Paint paint;
    public int   viewWidth;
    public int   viewHeight;
    // Bit mask (1, 2, 4, 8) of the edges that fade out
    public int   direction = 0;
    public float spacing   = 0;
    public boolean translucent = true;

    public TranslucentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // DST_OUT erases the children where the gradient is opaque
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        // The default fade is 20 dp, e.g. 60 px at density 3. Attribute index 1
        // overrides it.
        int defaultSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.TranslucentLayout);
            // Attribute index 0 is the edge mask; without it no edge fades.
            direction = typedArray.getInt(0, 0);
            spacing = typedArray.getDimension(1, defaultSpacing);
        } finally {
            if (typedArray != null)
                typedArray.recycle();
        }
    }

    public final void setTranslucent(boolean translucent) {
        this.translucent = translucent;
        invalidate();
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // When translucent is off, children are drawn normally and direction is ignored.
        if (!translucent) {
            return super.drawChild(canvas, child, drawingTime);
        }
        // The layer confines the erasing to this child's pixels; without it DST_OUT would also
        // clear whatever was already drawn beneath.
        int layerSaveCount = canvas.saveLayer(0.0F, 0.0F, getWidth(), getHeight(), null);
        boolean result = super.drawChild(canvas, child, drawingTime);
        int height = viewHeight;
        int width = viewWidth;
        // offset centres the rotated strip. For a 600 by 1000 view it is 200, so the strip drawn
        // from -200 to 800 in rotated space spans the full 1000-pixel height once turned sideways.
        int offset = (height - width) / 2;
        // Bit 1: rotating 90 degrees clockwise about the centre turns the top strip into the right
        // edge.
        if ((direction & 1) != 0) {
            int saveCount = canvas.save();
            canvas.rotate(90.0F, viewWidth / 2.0F, viewHeight / 2.0F);
            canvas.translate(0.0F, offset);
            canvas.drawRect(-offset, 0.0F, viewWidth + offset, spacing, paint);
            canvas.restoreToCount(saveCount);
        }
        // Bit 2 needs no rotation, because the strip already lies along the top edge.
        if ((direction & 2) != 0)
            canvas.drawRect(0.0F, 0.0F, viewWidth, spacing, paint);
        // Bit 4: rotating 270 degrees puts the strip on the left edge.
        if ((direction & 4) != 0) {
            int saveCount = canvas.save();
            canvas.rotate(270.0F, viewWidth / 2.0F, viewHeight / 2.0F);
            canvas.translate(0.0F, offset);
            canvas.drawRect(-offset, 0.0F, offset + viewWidth, spacing, paint);
            canvas.restoreToCount(saveCount);
        }
        // Bit 8: a half turn puts the strip on the bottom edge, and the width is unchanged, so no
        // offset is needed.
        if ((direction & 8) != 0) {
            int saveCount = canvas.save();
            canvas.rotate(180.0F, viewWidth / 2.0F, viewHeight / 2.0F);
            canvas.drawRect(0.0F, 0.0F, viewWidth, spacing, paint);
            canvas.restoreToCount(saveCount);
        }
        // Restoring to the layer's count composites the faded child onto the real canvas.
        canvas.restoreToCount(layerSaveCount);
        return result;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient depth is taken from spacing at this point; the shader is rebuilt when the
        // size or the spacing changes.
        paint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, spacing, gradientColors, gradientPositions, Shader.TileMode.CLAMP));
        viewWidth  = getWidth();
        viewHeight = getHeight();
    }

    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }

    public void setSpacingSize(float size) {
        spacing = size;
        paint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, spacing, gradientColors, gradientPositions, Shader.TileMode.CLAMP));
        invalidate();
    }
}
