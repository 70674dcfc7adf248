package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

/**
 * Static helpers for reading resource-backed colors and drawables and text metrics from
 * attributes.
 */
public abstract class MaterialAttributes {

  /** Color token to use for content. */
  public static final ColorSchemeKeyTokens contentColorToken =
      ColorSchemeKeyTokens.OnSurfaceVariant;

  /** Opacity to use for disabled content. */
  public static final float disabledAlpha = 0.38f;

  /** Color token to use for disabled elements; the same as {@link #contentColorToken}. */
  public static final ColorSchemeKeyTokens disabledColorToken = contentColorToken;

  /**
   * Returns the color state list loaded from the attribute's resource id if there is one, else
   * the wrapped array's own value.
   */
  public static ColorStateList getColorStateListOrDefault(
      Context context, FontResult a, int index) {
    // Assumes the wrapper holds a TypedArray; any other type fails this cast.
    TypedArray attributes = (TypedArray) a.array;
    if (attributes.hasValue(index)) {
      int sourceDrawableId = attributes.getResourceId(index, 0);
      if (sourceDrawableId != 0) {
        // A referenced resource is loaded through the compat loader first; a null result falls
        // back to the array's inline value below.
        ColorStateList colorStateList = CompatColorLists.get(context, sourceDrawableId);
        if (colorStateList != null) {
          return colorStateList;
        }
      }
    }
    return a.getColorStateList(index);
  }

  /**
   * Returns the color state list loaded from the attribute's resource id if there is one, else
   * the array's own value.
   */
  public static ColorStateList getColorStateListFromArray(
      Context context, TypedArray a, int index) {
    if (a.hasValue(index)) {
      int resourceId = a.getResourceId(index, 0);
      if (resourceId != 0) {
        ColorStateList value = CompatColorLists.get(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }
    return a.getColorStateList(index);
  }

  public static Drawable getDrawableFromArray(Context context, TypedArray a, int index) {
    if (a.hasValue(index)) {
      int resourceId = a.getResourceId(index, 0);
      if (resourceId != 0) {
        // Same order as for colors: compat loader first, then the array's own drawable.
        Drawable value = CompatDrawables.get(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }
    return a.getDrawable(index);
  }

  /**
   * Returns the scaled line height of the text appearance with the provided {@code textAppearanceId}
   * if it is valid. If the text appearance id is not valid (i.e. 0), 0 is returned.
   */
  public static int getTextAppearanceLineHeight(
      Context context, int textAppearanceId) {
    if (textAppearanceId != 0) {
      TypedArray lineHeightAttributes =
          context.obtainStyledAttributes(textAppearanceId, MaterialStyleables.MaterialTextAppearance);
      TypedValue lineHeight = new TypedValue();
      // The library attribute wins; the platform lineHeight is read only when it is absent.
      boolean hasLineHeight =
          lineHeightAttributes.getValue(MaterialStyleables.MaterialTextAppearance_lineHeight, lineHeight);
      if (!hasLineHeight) {
        hasLineHeight =
            lineHeightAttributes.getValue(
                MaterialStyleables.MaterialTextAppearance_android_lineHeight, lineHeight);
      }
      // getValue already filled lineHeight, so it stays readable after the array is recycled.
      lineHeightAttributes.recycle();
      if (hasLineHeight) {
        // Sp values are scaled by density, not font scale: 20sp at density 2 gives 40 pixels at
        // any fontScale.
        if (lineHeight.getComplexUnit() == TypedValue.COMPLEX_UNIT_SP) {
          int fontSizeAttribute = lineHeight.data;
          return Math.round(
              TypedValue.complexToFloat(fontSizeAttribute)
                  * context.getResources().getDisplayMetrics().density);
        } else {
          return TypedValue.complexToDimensionPixelSize(
              lineHeight.data, context.getResources().getDisplayMetrics());
        }
      }
    }
    return 0;
  }

  public static boolean isLargeFontScale(Context context) {
    // Inclusive: a fontScale of exactly 1.3 counts as large.
    return context.getResources().getConfiguration().fontScale >= 1.3f;
  }
}
