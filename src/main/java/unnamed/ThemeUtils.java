package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

/**
 * Reads theme attributes in the AppCompat manner. The color lookups put a single attribute id in a
 * shared one-element array and query the context's styled attributes, recycling the TypedArray in
 * a finally block even when reading fails. getDisabledColor prefers the disabled state of a
 * stateful color list, and otherwise scales the plain theme color's alpha by the theme's
 * disabledAlpha.
 */
public abstract class ThemeUtils {
    /**
     * Per-thread TypedValue reused by getDisabledColor and created on first use in each thread.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal();
    public static final int[] DISABLED_STATE_SET = {-16842910};
    public static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public static final int[] EMPTY_STATE_SET = new int[0];
    /**
     * Scratch array that holds the attribute id for getThemeColor and getThemeColorStateList.
     */
    public static final int[] TEMP_STATE_ARRAY = new int[1];

    public static void checkAppCompatTheme(Context context, View view) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(AppCompatStyleable.AppCompatTheme);
        try {
            // A missing windowActionBar value only logs an error, and the method returns normally.
            if (!obtainStyledAttributes.hasValue(AppCompatStyleable.AppCompatTheme_windowActionBar)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static int getDisabledColor(Context context, int i) {
        ColorStateList themeColorStateList = getThemeColorStateList(context, i);
        // A null or non-stateful list falls through to the alpha calculation below.
        if (themeColorStateList != null && themeColorStateList.isStateful()) {
            return themeColorStateList.getColorForState(DISABLED_STATE_SET, themeColorStateList.getDefaultColor());
        }
        ThreadLocal threadLocal = typedValueCache;
        TypedValue typedValue = (TypedValue) threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedValue, true);
        float f = typedValue.getFloat();
        int themeColor = getThemeColor(context, i);
        // For example, disabledAlpha 0.5 with an opaque color of alpha 255 gives alpha
        // round(127.5) = 128.
        return ColorMath.withAlpha(themeColor, Math.round(Color.alpha(themeColor) * f));
    }

    public static int getThemeColor(Context context, int i) {
        int[] iArr = TEMP_STATE_ARRAY;
        iArr[0] = i;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, iArr);
        try {
            // Returns 0 when the attribute has no color.
            return obtainStyledAttributes.getColor(0, 0);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static ColorStateList getThemeColorStateList(Context context, int i) {
        int[] iArr = TEMP_STATE_ARRAY;
        iArr[0] = i;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, iArr);
        try {
            if (obtainStyledAttributes.hasValue(0)) {
                int resourceId = obtainStyledAttributes.getResourceId(0, 0);
                // A resource reference is loaded through ColorStateLists.load first. When that
                // yields null, or there is no reference, the TypedArray's own getColorStateList
                // decides, and its result may be null.
                if (resourceId != 0) {
                    ColorStateList b = ColorStateLists.load(context, resourceId);
                    if (b != null) {
                        return b;
                    }
                }
            }
            return obtainStyledAttributes.getColorStateList(0);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }
}
