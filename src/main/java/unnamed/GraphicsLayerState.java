/*
 * Holds graphics layer properties and records which of them changed in the dirtyFlags bit mask.
 * Each setter compares the new value with the current one and, only when they differ, sets its own
 * bit and stores the value, so writing an equal value leaves the mask alone. Font scale and
 * density come from densityDelegate. reset restores the defaults for the properties it covers and
 * finishes with dirtyFlags at zero.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class GraphicsLayerState implements Density {
    public float scaleX;
    public float scaleY;
    public float alpha;
    public long translation;
    public long shadowOffset;
    public float cameraDistance;
    public long transformOrigin;
    public LoginManager shape;
    public boolean clip;
    public EditTextEx renderEffect;
    public float rotationZ;
    public long size;
    /**
     * Bits: scaleX 1, scaleY 2, alpha 4, rotationZ 32, translation 64, shadowOffset 128,
     * cameraDistance 2048, transformOrigin 4096, shape 8192, clip 16384, colorFilter 131072,
     * compositingStrategy 524288. Example: from defaults, setAlpha(0.5f) then setClip(true) gives
     * 4 | 16384 = 16388.
     */
    public int dirtyFlags;
    public LayerFilter colorFilter;
    public Density densityDelegate;
    public LayoutDirection layoutDirection;
    public int compositingStrategy;

    public GraphicsLayerState() {
        this.scaleX = 1F;
        this.scaleY = 1F;
        this.alpha = 1F;
        // translation and shadowOffset both start at GraphicsDefaults.SHADOW_COLOR, and reset
        // restores them to it.
        long longValue = GraphicsDefaults.SHADOW_COLOR;
        this.translation = longValue;
        this.shadowOffset = longValue;
        this.cameraDistance = 8f;
        this.transformOrigin = hk5.b;
        this.shape = ShapeDefaults.DEFAULT;
        // Two packed NaN floats: the size is not specified yet
        this.size = 9205357640488583168L;
        this.densityDelegate = DensityDefaults.create();
        this.layoutDirection = LayoutDirection.Ltr;
        this.compositingStrategy = 3;
    }

    @Override
    public final float getFontScale() {
        return this.densityDelegate.getFontScale();
    }

    @Override
    public final float getDensity() {
        return this.densityDelegate.getDensity();
    }

    public final void reset() {
        this.setScaleX(1F);
        this.setScaleY(1F);
        this.setAlpha(1F);
        // rotationZ, translation, shadowOffset, cameraDistance and compositingStrategy have no
        // setter here, so reset checks and assigns them inline.
        if (this.rotationZ != 0F) {
            this.dirtyFlags |= 32;
            this.rotationZ = 0F;
        }

        long l = GraphicsDefaults.SHADOW_COLOR;
        if (ColorComponents.areEqual(this.translation, l) != true) {
            this.dirtyFlags |= 64;
            this.translation = l;
        }

        if (ColorComponents.areEqual(this.shadowOffset, l) != true) {
            this.dirtyFlags |= 128;
            this.shadowOffset = l;
        }

        if (this.cameraDistance != 8F) {
            this.dirtyFlags |= 2048;
            this.cameraDistance = 8F;
        }

        this.setTransformOrigin(hk5.b);
        this.setShape(ShapeDefaults.DEFAULT);
        this.setClip(false);
        this.setColorFilter(null);
        if (this.compositingStrategy != 3) {
            this.dirtyFlags |= 524288;
            this.compositingStrategy = 3;
        }

        // size and renderEffect are restored without setting any bit.
        this.size = 9205357640488583168L;
        this.renderEffect = null;
        // Cleared last, so the bits raised above do not outlast reset.
        this.dirtyFlags = 0;
    }

    public final void setAlpha(float f) {
        // Plain float ==: NaN over NaN still counts as a change, while 0f and -0f count as equal
        // and set no bit.
        if (this.alpha == f) {
            return;
        }
        this.dirtyFlags |= 4;
        this.alpha = f;
    }

    public final void setClip(boolean z) {
        if (this.clip != z) {
            this.dirtyFlags |= 16384;
            this.clip = z;
        }
    }

    public final void setColorFilter(LayerFilter value) {
        if (!Checks.areEqual(this.colorFilter, value)) {
            this.dirtyFlags |= 131072;
            this.colorFilter = value;
        }
    }

    public final void setScaleX(float f) {
        if (this.scaleX == f) {
            return;
        }
        this.dirtyFlags |= 1;
        this.scaleX = f;
    }

    public final void setScaleY(float f) {
        if (this.scaleY == f) {
            return;
        }
        this.dirtyFlags |= 2;
        this.scaleY = f;
    }

    public final void setShape(LoginManager value) {
        if (!Checks.areEqual(this.shape, value)) {
            this.dirtyFlags |= 8192;
            this.shape = value;
        }
    }

    public final void setTransformOrigin(long j) {
        if (hk5.a(this.transformOrigin, j) != true) {
            this.dirtyFlags |= 4096;
            this.transformOrigin = j;
        }
    }
}
