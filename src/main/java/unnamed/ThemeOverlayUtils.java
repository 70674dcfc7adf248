/*
 * Wraps a context in a themed context when the view's attributes name a Material theme overlay.
 * The overlay id comes from OVERLAY_ATTRS. If it is zero, or the context is already a
 * ThemeOverlayContext for that id, the original context is returned. Otherwise the additional
 * attribute styles and then the view's theme attribute are applied on top of the overlay.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

// Utility class to handle the inflation & application of the Material theme overlay
public abstract class ThemeOverlayUtils {
    /**
     * Index 0 is android:theme and index 1 is the AppCompat theme attribute; the code reads them
     * by these positions.
     */
    public static final int[] THEME_ATTRS = {android.R.attr.theme, AppcompatAttr.theme};

    // Attributes that can be used for applying the Material theme overlay
    public static final int[] OVERLAY_ATTRS = {MaterialAttr.materialThemeOverlay};

    public static Context wrap(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // Passing an empty array skips the additional-style pass.
        return ThemeOverlayUtils.wrap(context, attributeSet, defStyleAttr, defStyleRes, new int[0]);
    }

    public static Context wrap(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int[] additionalAttributes) {
        boolean alreadyWrapped = true;

        TypedArray overlayArray = context.obtainStyledAttributes(attributeSet, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = overlayArray.getResourceId(0, 0);
        // Recycled right after the read because TypedArray instances are pooled and must be
        // released.
        overlayArray.recycle();
        if (!(context instanceof ThemeOverlayContext) || ((ThemeOverlayContext) context).themeResId != resourceId) {
            alreadyWrapped = false;
        }
        if (resourceId == 0 || alreadyWrapped) {
            return context;
        }
        ThemeOverlayContext contextThemeWrapper = new ThemeOverlayContext(context, resourceId);
        int length = additionalAttributes.length;
        int[] additionalStyles = new int[length];
        if (additionalAttributes.length > 0) {
            // Styles are read from the original context, not the wrapper; a missing attribute
            // yields 0, which the next loop skips.
            TypedArray additionalArray = context.obtainStyledAttributes(attributeSet, additionalAttributes, defStyleAttr, defStyleRes);
            for (int i = 0; i < additionalAttributes.length; i++) {
                additionalStyles[i] = additionalArray.getResourceId(i, 0);
            }
            additionalArray.recycle();
        }
        for (int i2 = 0; i2 < length; i2++) {
            if (additionalStyles[i2] != 0) {
                contextThemeWrapper.getTheme().applyStyle(additionalStyles[i2], true);
            }
        }
        // These are applied last with force set, so the view's own theme overrides both the
        // overlay and the additional styles. android:theme takes precedence, and the AppCompat
        // attribute is used only when it is 0.
        TypedArray themeArray = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int androidThemeId = themeArray.getResourceId(0, 0);
        int appThemeId = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        if (androidThemeId == 0) {
            androidThemeId = appThemeId;
        }
        if (androidThemeId != 0) {
            contextThemeWrapper.getTheme().applyStyle(androidThemeId, true);
        }
        return contextThemeWrapper;
    }
}
