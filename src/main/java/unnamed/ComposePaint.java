/*
 * Extends TextPaint with a cache of the last blend mode, color, brush, draw style, shadow and text
 * decoration it applied, so most setters skip the Paint calls when the value is unchanged. A solid
 * color and a shader brush exclude each other: applying a color clears the cached shader fields,
 * and applying a shader brush clears the cached color. Some settings go through a PaintWrapper
 * that is created lazily around this paint.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

import kotlin.NoWhenBranchMatchedException;

public final class ComposePaint extends TextPaint {
    public int blendMode;
    public ShadowValue shadow;
    public PaintWrapper paintDelegate;
    public ColorValue colorValue;
    public TextDecorationValue textDecoration;
    public ShaderState shaderState;
    public BrushValue brushValue;
    public SizeValue shaderSize;
    public PaintStyle drawStyle;

    public ComposePaint(int flags) {
        super(flags);
    }

    /**
     * Creates the PaintWrapper around this paint on first use and reuses it afterwards.
     */
    public final PaintWrapper getPaintDelegate() {
        PaintWrapper paintWrapper = this.paintDelegate;
        if (paintWrapper != null) {
            return paintWrapper;
        }
        PaintWrapper paintWrapper2 = new PaintWrapper(this);
        this.paintDelegate = paintWrapper2;
        return paintWrapper2;
    }

    public final void setBlendMode(int mode) {
        if (mode != this.blendMode) {
            getPaintDelegate().setBlendMode(mode);
            this.blendMode = mode;
        }
    }

    /**
     * Null clears the shader and its cache. A SolidColorBrush becomes a plain color with alpha
     * folded in, a ValueHolder2 becomes a shader, and any other brush type throws
     * NoWhenBranchMatchedException.
     */
    public final void setBrush(BrushValue brush, long size, float alpha) {
        if (brush == null) {
            setShader(null);
            this.shaderState = null;
            this.brushValue = null;
            this.shaderSize = null;
            return;
        }
        if (!(brush instanceof SolidColorBrush)) {
            if (!(brush instanceof ValueHolder2)) {
                throw new NoWhenBranchMatchedException();
            }
            SizeValue currentSize = this.shaderSize;
            // The shader state is rebuilt when the brush differs from the cached one, no size is
            // cached, or the size changed. When the size equals the constant below, nothing is
            // rebuilt and the earlier state is kept.
            if (!ArgChecks.equalsNullable(this.brushValue, brush) || currentSize == null
                    || !SizeValue.sizesEqual(currentSize.packedSize, size)) {
                if (size != 9205357640488583168L) {
                    this.brushValue = brush;
                    this.shaderSize = new SizeValue(size);
                    this.shaderState = androidx.compose.runtime.f.b(new TaskRunner2(brush, size));
                }
            }
            ShaderState currentShader = this.shaderState;
            // Runs even when nothing was rebuilt, reading the shader afresh from the state; with
            // no state the shader becomes null.
            getPaintDelegate().setShader(currentShader != null ? (Shader) currentShader.getValue() : null);
            // Dropping the cached color lets a later applyColor with the same color still take
            // effect once a shader has been set.
            this.colorValue = null;
            PaintAlpha.apply(this, alpha);
            return;
        }
        applyColor(ThrowableUtils.scaleTimeout(alpha, ((SolidColorBrush) brush).color));
    }

    /**
     * Returns early when the color matches the cached one or equals 16. Otherwise it sets the ARGB
     * form and clears every shader field, because a solid color replaces any shader.
     */
    public final void applyColor(long color) {
        ColorValue current = this.colorValue;
        if ((current != null && ColorValue.colorsEqual(current.packedColor, color)) || color == 16L) {
            return;
        }
        this.colorValue = new ColorValue(color);
        setColor(ColorMath.toArgb(color));
        this.shaderState = null;
        this.brushValue = null;
        this.shaderSize = null;
        setShader(null);
    }

    public final void setDrawStyle(PaintStyle drawStyle) {
        if (drawStyle == null || ArgChecks.equalsNullable(this.drawStyle, drawStyle)) {
            return;
        }
        this.drawStyle = drawStyle;
        if (drawStyle.equals(FillStyle.INSTANCE)) {
            super.setStyle(Paint.Style.FILL);
            return;
        }
        if (!(drawStyle instanceof StrokeStyle)) {
            throw new NoWhenBranchMatchedException();
        }
        // Stroke styles set width, miter, join and cap, and clear any path effect.
        getPaintDelegate().setStyle(1);
        PaintWrapper paintDelegate = getPaintDelegate();
        StrokeStyle stroke = (StrokeStyle) drawStyle;
        float width = stroke.width;
        ((Paint) paintDelegate.paint).setStrokeWidth(width);
        PaintWrapper paintDelegate2 = getPaintDelegate();
        float miter = stroke.miter;
        ((Paint) paintDelegate2.paint).setStrokeMiter(miter);
        getPaintDelegate().setStrokeJoin(stroke.join);
        getPaintDelegate().setStrokeCap(stroke.cap);
        ((Paint) getPaintDelegate().paint).setPathEffect(null);
    }

    public final void setShadow(ShadowValue shadowValue) {
        if (shadowValue == null || ArgChecks.equalsNullable(this.shadow, shadowValue)) {
            return;
        }
        this.shadow = shadowValue;
        if (shadowValue.equals(ShadowValue.NONE)) {
            clearShadowLayer();
        } else {
            // A zero blur radius is raised to Float.MIN_VALUE because Android's setShadowLayer
            // removes the shadow when the radius is 0. The offset packs two floats, x in the high
            // 32 bits and y in the low 32.
            setShadowLayer(this.shadow.blurRadius == 0.0f ? Float.MIN_VALUE : this.shadow.blurRadius, Float.intBitsToFloat((int) (this.shadow.offset >> 32)), Float.intBitsToFloat((int) (this.shadow.offset & 4294967295L)), ColorMath.toArgb(this.shadow.color));
        }
    }

    public final void setTextDecoration(TextDecorationValue textDecorationValue) {
        if (textDecorationValue == null || ArgChecks.equalsNullable(this.textDecoration, textDecorationValue)) {
            return;
        }
        this.textDecoration = textDecorationValue;
        // Bit 1 selects underline and bit 2 strike-through; each is tested by checking that OR-ing
        // the bit leaves the mask unchanged. Mask 3 turns both on, and mask 2 only strike-through.
        int mask = textDecorationValue.mask;
        if (!((mask | 1) == mask)) {
            setUnderlineText(false);
        } else {
            setUnderlineText(true);
        }
        TextDecorationValue textDecorationValue2 = this.textDecoration;
        int mask2 = textDecorationValue2.mask;
        if (!((mask2 | 2) == mask2)) {
            setStrikeThruText(false);
        } else {
            setStrikeThruText(true);
        }
    }
}
