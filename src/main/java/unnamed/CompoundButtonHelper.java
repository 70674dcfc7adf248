/*
 * Tints the button drawable of a CompoundButton or the check mark of an AppCompatCheckedTextView,
 * and reads button drawable and tint attributes from XML. loadFromAttributes applies style values
 * straight to the view. The apply methods copy the stored tintList and tintMode onto the current
 * drawable, each only when its has-flag is set. The second constructor reuses the same fields for
 * a compose location and a provided value, which requireValue reads back.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import java.util.WeakHashMap;

import kotlin.KotlinNothingValueException;

public final class CompoundButtonHelper {

  /**
   * Each method casts this to the type it needs, so calling a method on a view of another type
   * throws ClassCastException.
   */
  public final Object view;
  public boolean hasTintList;
  public Object tintList;
  public boolean hasTintMode;
  public Object tintMode;
  public boolean initialized;

  public CompoundButtonHelper(TextView textView) {
    this.tintList = null;
    this.tintMode = null;
    this.hasTintList = false;
    this.hasTintMode = false;
    this.view = textView;
  }

  /**
   * Fills every field at once and marks the helper initialized, which the TextView constructor
   * leaves false.
   */
  public CompoundButtonHelper(androidx.compose.runtime.g location, Object tintMode, boolean hasTintList,
                              EqualityChecker tintList, boolean hasTintMode) {
    this.view = location;
    this.hasTintList = hasTintList;
    this.tintList = tintList;
    this.hasTintMode = hasTintMode;
    this.tintMode = tintMode;
    this.initialized = true;
  }

  public void applyButtonTint() {
    CompoundButton compoundButton = (CompoundButton) view;
    Drawable buttonDrawable = compoundButton.getButtonDrawable();
    // Nothing changes when the view has no drawable or neither tint flag is set, so an untinted
    // drawable is never mutated.
    if (buttonDrawable != null && (this.hasTintList || this.hasTintMode)) {
      // mutate() gives this view its own drawable state, so the tint does not reach other users of
      // the same drawable.
      buttonDrawable = buttonDrawable.mutate();
      if (this.hasTintList) {
        buttonDrawable.setTintList((ColorStateList) this.tintList);
      }
      if (this.hasTintMode) {
        buttonDrawable.setTintMode((PorterDuff.Mode) this.tintMode);
      }
      // A stateful drawable gets the view's current drawable state before it is set back, so its
      // look matches the view's present state.
      if (buttonDrawable.isStateful()) {
        buttonDrawable.setState(compoundButton.getDrawableState());
      }
      compoundButton.setButtonDrawable(buttonDrawable);
    }
  }

  /**
   * Same steps as applyButtonTint, applied to the check mark of an AppCompatCheckedTextView.
   */
  public void applyCheckMarkTint() {
    AppCompatCheckedTextView appCompatCheckedTextView = (AppCompatCheckedTextView) this.view;
    Drawable checkMarkDrawable = appCompatCheckedTextView.getCheckMarkDrawable();
    if (checkMarkDrawable != null && (this.hasTintList || this.hasTintMode)) {
      checkMarkDrawable = checkMarkDrawable.mutate();
      if (this.hasTintList) {
        checkMarkDrawable.setTintList((ColorStateList) this.tintList);
      }
      if (this.hasTintMode) {
        checkMarkDrawable.setTintMode((PorterDuff.Mode) this.tintMode);
      }
      if (checkMarkDrawable.isStateful()) {
        checkMarkDrawable.setState(appCompatCheckedTextView.getDrawableState());
      }
      appCompatCheckedTextView.setCheckMarkDrawable(checkMarkDrawable);
    }
  }

  /**
   * Returns null when hasTintList is set; otherwise tintMode must be non-null, or a compose error
   * is raised and KotlinNothingValueException is thrown.
   */
  public Object requireValue() {
    if (this.hasTintList) {
      return null;
    }

    Object obj = this.tintMode;
    if (obj == null) {
      ComposeErrors.raise("Unexpected form of a provided value");
      throw new KotlinNothingValueException();
    }
    return obj;
  }

  public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
    CompoundButton compoundButton = (CompoundButton) view;
    Context context = compoundButton.getContext();
    int[] CompoundButton = StyleableAttrs.CompoundButton;
    // Values resolve against the CompoundButton styleable with defStyleAttr as the default style;
    // the finally block recycles the array even if a read throws.
    MetricsRecord tintArray = MetricsRecord.obtain(context, attributeSet, CompoundButton, defStyleAttr);
    TypedArray typedArray = (TypedArray) tintArray.typedArray;
    Context context2 = compoundButton.getContext();
    TypedArray typedArray2 = (TypedArray) tintArray.typedArray;
    WeakHashMap weakHashMap = ViewCompatState.viewMap;
    // Records the attribute data on the view before any value is read from the array.
    ViewAttributeSaver.saveAttributeData(compoundButton, context2, CompoundButton, attributeSet, typedArray2, defStyleAttr, 0);

    try {
      int buttonCompat = StyleableAttrs.CompoundButton_buttonCompat;
      boolean buttonDrawableSet = false;
      // buttonCompat wins over android:button: the fallback runs only if buttonCompat is absent,
      // resolves to resource 0, or its drawable is not found.
      if (typedArray.hasValue(buttonCompat)) {
        int resourceId = typedArray.getResourceId(buttonCompat, 0);
        if (resourceId != 0) {
          try {
            compoundButton.setButtonDrawable(DrawableLoader.getDrawable(compoundButton.getContext(), resourceId));
            buttonDrawableSet = true;
          } catch (Resources.NotFoundException e5) {
            // falls back to android:button below
          }
        }
      }
      if (!buttonDrawableSet) {
        int androidButton = StyleableAttrs.CompoundButton_android_button;
        if (typedArray.hasValue(androidButton)) {
          int resourceId2 = typedArray.getResourceId(androidButton, 0);
          if (resourceId2 != 0) {
            compoundButton.setButtonDrawable(DrawableLoader.getDrawable(compoundButton.getContext(), resourceId2));
          }
        }
      }
      int buttonTint = StyleableAttrs.CompoundButton_buttonTint;
      if (typedArray.hasValue(buttonTint)) {
        compoundButton.setButtonTintList(tintArray.getColorStateList(buttonTint));
      }
      int buttonTintMode = StyleableAttrs.CompoundButton_buttonTintMode;
      if (typedArray.hasValue(buttonTintMode)) {
        // The stored enum integer becomes a PorterDuff.Mode through TintModes.parse, with null
        // passed as the fallback.
        compoundButton.setButtonTintMode(TintModes.parse(typedArray.getInt(buttonTintMode, -1), (PorterDuff.Mode) null));
      }
    } finally {
      tintArray.recycle();
    }
  }
}
