/*
 * Builds and maintains a MaterialButton's background as a RippleDrawable whose content is an
 * InsetDrawable around two shape layers, a surface below and a tinted background above, with a
 * third shape as the ripple mask. updateBackground creates all of them and installs the ripple on
 * the button. getShapeDrawable digs the two layers back out of that structure, so
 * updateShapeAppearance and updateStrokeColors change the existing drawables in place and find
 * nothing to change before the first build. The shape model, overlay, stroke overlay and color
 * fields are shared input that each rebuild or update reads afresh.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonHelper {
    public final MaterialButton button;

    public ShapeAppearance2 shapeAppearanceModel;
    public ShapeAppearanceOverlay shapeAppearanceOverlay;

    /**
     * rippleColor becomes the tint list of the background layer, strokeColor becomes that layer's
     * fill color, and tintColor, after ColorStateHelper.sanitize, becomes the ripple's color.
     */
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public ColorStateList tintColor;

    public PorterDuff.Mode tintMode;

    /**
     * The ripple mask shape, replaced on each updateBackground.
     */
    public BottomSheetState shapeDrawable;
    /**
     * The installed background; null until the first updateBackground, and getShapeDrawable
     * returns null while it is.
     */
    public RippleDrawable rippleDrawable;
    /**
     * Insets of the InsetDrawable: insetStart is left, paddingHeight top, insetEnd right and
     * paddingWidth bottom.
     */
    public int insetStart;
    public int insetEnd;
    public int paddingHeight;
    public int paddingWidth;
    /**
     * Passed to setRippleAlpha of the background layer after each rebuild.
     */
    public int rippleStateColor;

    /**
     * Written, as a float, into the scale of both the background and the surface state.
     */
    public int cornerRadiusScale;
    public int cornerRadius;
    public StrokeOverlay strokeOverlay;
    public DispatchCallback shapeAppearanceFallback;
    /**
     * Checked only by updatePadding: when true, the padding fields change but the installed insets
     * keep their old values until the next updateBackground.
     */
    public boolean isBackgroundRebuildDisabled = false;
    /**
     * When true the surface layer is filled with the theme's colorSurface; otherwise with color 0.
     */
    public boolean hasSurfaceBackground = false;
    public boolean isRippleEnabled;
    public boolean isCheckable = false;
    public boolean isUpdatable = true;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearance2 shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    // Layer 1 of the inset layer holds the background drawable, layer 0 the surface drawable.
    public final BottomSheetState getShapeDrawable(boolean surface) {
        LayerDrawable layers = this.rippleDrawable;
        // The cast chain matches the structure built by updateBackground: ripple layer 0 is the
        // InsetDrawable, and the LayerDrawable inside it holds the two shape layers.
        return layers != null && layers.getNumberOfLayers() > 0 ? (BottomSheetState)((LayerDrawable)((InsetDrawable)this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0) : null;
    }

    public final void updatePadding(int newPaddingHeight, int newPaddingWidth) {
        View view = this.button;
        int paddingStart = view.getPaddingStart();
        int paddingTop = view.getPaddingTop();
        int paddingEnd = view.getPaddingEnd();
        int paddingBottom = view.getPaddingBottom();
        // The old values are captured before the fields are overwritten, because the view padding
        // below is shifted by the difference.
        int oldPaddingHeight = this.paddingHeight;
        int oldPaddingWidth = this.paddingWidth;
        this.paddingWidth = newPaddingWidth;
        this.paddingHeight = newPaddingHeight;
        // The fields are set first so the rebuilt InsetDrawable uses the new top and bottom
        // insets.
        if (!this.isBackgroundRebuildDisabled) {
            this.updateBackground();
        }

        // Top padding moves by the change in paddingHeight and bottom padding by the change in
        // paddingWidth, start and end stay; e.g. top 20 with paddingHeight going from 4 to 10
        // becomes 26.
        view.setPaddingRelative(paddingStart, paddingTop + newPaddingHeight - oldPaddingHeight, paddingEnd, paddingBottom + newPaddingWidth - oldPaddingWidth);
    }

    public final void updateBackground() {
        // Background layer: same model, overlay and stroke as the other shapes, tinted with
        // rippleColor and filled with strokeColor.
        BottomSheetState background = new BottomSheetState(this.shapeAppearanceModel);
        ShapeAppearanceOverlay overlay = this.shapeAppearanceOverlay;
        if (overlay != null) {
            background.setShapeAppearanceOverlay(overlay);
        }

        StrokeOverlay stroke = this.strokeOverlay;
        if (stroke != null) {
            background.setStrokeOverlay(stroke);
        }

        DispatchCallback fallback = this.shapeAppearanceFallback;
        if (fallback != null) {
            background.dispatchCallback = fallback;
        }

        MaterialButton materialButton = this.button;
        background.setContext(materialButton.getContext());
        background.setTintList(this.rippleColor);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            background.setTintMode(mode);
        }

        float scale;
        ColorStateList fillColor;
        scale = this.cornerRadiusScale;
        fillColor = this.strokeColor;
        ShapeDrawableState state = background.state;
        state.scale = scale;
        background.invalidateSelf();
        state = background.state;
        // Compared by reference; onStateChange runs only when a different ColorStateList object is
        // set.
        if (state.fillColor != fillColor) {
            state.fillColor = fillColor;
            background.onStateChange(background.getState());
        }

        // Surface layer, drawn beneath the background because it comes first in the layer array.
        BottomSheetState surface = new BottomSheetState(this.shapeAppearanceModel);
        ShapeAppearanceOverlay surfaceOverlay = this.shapeAppearanceOverlay;
        if (surfaceOverlay != null) {
            surface.setShapeAppearanceOverlay(surfaceOverlay);
        }

        StrokeOverlay surfaceStroke = this.strokeOverlay;
        if (surfaceStroke != null) {
            surface.setStrokeOverlay(surfaceStroke);
        }

        surface.setTint(0);
        scale = this.cornerRadiusScale;
        int surfaceColor;
        if (this.hasSurfaceBackground) {
            surfaceColor = ThemeColors.getColor(materialButton, ThemeAttrs.colorSurface);
        } else {
            surfaceColor = 0;
        }

        ColorStateList colors;
        colors = ColorStateList.valueOf(surfaceColor);
        ShapeDrawableState surfaceState;
        surfaceState = surface.state;
        surfaceState.scale = scale;
        surface.invalidateSelf();
        surfaceState = surface.state;
        if (surfaceState.fillColor != colors) {
            surfaceState.fillColor = colors;
            surface.onStateChange(surface.getState());
        }

        // Mask shape, kept in shapeDrawable and passed to the RippleDrawable as its mask.
        BottomSheetState mask = this.shapeDrawable = new BottomSheetState(this.shapeAppearanceModel);
        ShapeAppearanceOverlay maskOverlay = this.shapeAppearanceOverlay;
        if (maskOverlay != null) {
            mask.setShapeAppearanceOverlay(maskOverlay);
        }

        StrokeOverlay maskStroke = this.strokeOverlay;
        if (maskStroke != null) {
            this.shapeDrawable.setStrokeOverlay(maskStroke);
        }

        this.shapeDrawable.setTint(-1);
        colors = ColorStateHelper.sanitize(this.tintColor);
        // Changing this order changes which layer getShapeDrawable returns for each argument.
        Drawable[] layers = new Drawable[]{surface, background};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        int left = this.insetStart;
        int top = this.paddingHeight;
        int right = this.insetEnd;
        int bottom = this.paddingWidth;
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, left, top, right, bottom);
        BottomSheetState rippleMask = this.shapeDrawable;
        materialButton.setInternalBackground(this.rippleDrawable = new RippleDrawable(colors, insetDrawable, rippleMask));
        // The new background layer takes the ripple alpha and the button's current drawable state,
        // so its state-dependent colors match the button at once.
        BottomSheetState current = this.getShapeDrawable(false);
        if (current != null) {
            current.setRippleAlpha(this.rippleStateColor);
            current.setState(materialButton.getDrawableState());
        }

    }

    /**
     * An overlay takes precedence: each layer receives the plain model only when no overlay is
     * set, and the stroke overlay is applied only when present.
     */
    public final void updateShapeAppearance() {
        BottomSheetState drawable = this.getShapeDrawable(false);
        ShapeAppearanceOverlay overlay;
        StrokeOverlay stroke;
        if (drawable != null) {
            overlay = this.shapeAppearanceOverlay;
            if (overlay != null) {
                drawable.setShapeAppearanceOverlay(overlay);
            } else {
                drawable.setShapeAppearanceModel(this.shapeAppearanceModel);
            }

            stroke = this.strokeOverlay;
            if (stroke != null) {
                drawable.setStrokeOverlay(stroke);
            }
        }

        drawable = this.getShapeDrawable(true);
        if (drawable != null) {
            overlay = this.shapeAppearanceOverlay;
            if (overlay != null) {
                drawable.setShapeAppearanceOverlay(overlay);
            } else {
                drawable.setShapeAppearanceModel(this.shapeAppearanceModel);
            }

            stroke = this.strokeOverlay;
            if (stroke != null) {
                drawable.setStrokeOverlay(stroke);
            }
        }

        ShapeAppearanceTarget target;
        // The ripple's layers are its content and its mask, so with two layers index 1 is the mask
        // from updateBackground; with more than two, index 2 is used; with fewer, no target is
        // updated.
        if (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 1) {
            if (this.rippleDrawable.getNumberOfLayers() > 2) {
                target = (ShapeAppearanceTarget)this.rippleDrawable.getDrawable(2);
            } else {
                target = (ShapeAppearanceTarget)this.rippleDrawable.getDrawable(1);
            }
        } else {
            target = null;
        }

        if (target != null) {
            // The target always gets the plain model first; the overlay and stroke follow only
            // when it is a BottomSheetState.
            target.setShapeAppearanceModel(this.shapeAppearanceModel);
            if (target instanceof BottomSheetState) {
                BottomSheetState shape = (BottomSheetState)target;
                ShapeAppearanceOverlay targetOverlay = this.shapeAppearanceOverlay;
                if (targetOverlay != null) {
                    shape.setShapeAppearanceOverlay(targetOverlay);
                }

                StrokeOverlay targetStroke = this.strokeOverlay;
                if (targetStroke != null) {
                    shape.setStrokeOverlay(targetStroke);
                }
            }
        }

    }

    /**
     * Re-applies scale and fill colors to the existing layers without rebuilding them; the surface
     * is refreshed only when the background layer was found, so nothing happens before
     * updateBackground.
     */
    public final void updateStrokeColors() {
        int defaultColor = 0;
        BottomSheetState background = this.getShapeDrawable(false);
        BottomSheetState surface = this.getShapeDrawable(true);
        if (background != null) {
            float scale = this.cornerRadiusScale;
            ColorStateList fillColor = this.strokeColor;
            ShapeDrawableState state = background.state;
            state.scale = scale;
            background.invalidateSelf();
            state = background.state;
            if (state.fillColor != fillColor) {
                state.fillColor = fillColor;
                background.onStateChange(background.getState());
            }

            if (surface != null) {
                ColorStateList colors;
                scale = this.cornerRadiusScale;
                int surfaceColor;
                if (this.hasSurfaceBackground) {
                    surfaceColor = ThemeColors.getColor(this.button, ThemeAttrs.colorSurface);
                } else {
                    surfaceColor = defaultColor;
                }

                // A new ColorStateList is made on each call, and the reference check below decides
                // whether onStateChange runs.
                colors = ColorStateList.valueOf(surfaceColor);
                ShapeDrawableState surfaceState;
                surfaceState = surface.state;
                surfaceState.scale = scale;
                surface.invalidateSelf();
                surfaceState = surface.state;
                if (surfaceState.fillColor != colors) {
                    surfaceState.fillColor = colors;
                    surface.onStateChange(surface.getState());
                }
            }
        }

    }
}
