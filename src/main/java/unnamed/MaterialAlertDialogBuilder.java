package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

/**
 * Alert dialog builder whose window background is a Material surface shape, inset and
 * corner-rounded from the theme.
 */
public final class MaterialAlertDialogBuilder extends AlertDialogBuilder {
    public static final int defStyleAttr = AppCompatAttr.alertDialogStyle;
    public static final int defStyleRes = MaterialStyle.MaterialAlertDialog_MaterialComponents;
    public static final int themeAttr = MaterialAttr.materialAlertDialogTheme;
    public final Rect backgroundInsets;
    public final BottomSheetState backgroundDrawable;

    public MaterialAlertDialogBuilder(Context context, int themeResId) {
        // The overlay context and theme id must be ready before super runs. Everything below reads
        // params.context, so styled values come from the overlaid theme.
        super(createOverlayContext(context), resolveThemeResId(context, themeResId));
        Context context2 = ((AlertParams) this.params).context;
        Resources.Theme theme = context2.getTheme();
        int i = defStyleAttr;
        int i2 = defStyleRes;
        int[] iArr = MaterialStyleable.MaterialAlertDialog;
        int[] iArr2 = new int[0];
        ThemeChecks.checkCompatibleTheme(context2, null, i, i2);
        ThemeChecks.checkStyledAttributes(context2, null, iArr, i, i2, iArr2);
        TypedArray obtainStyledAttributes = context2.obtainStyledAttributes(null, iArr, i, i2);
        // Each inset falls back to its dimension resource when the style leaves it unset.
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(MaterialStyleable.MaterialAlertDialog_backgroundInsetStart, context2.getResources().getDimensionPixelSize(MaterialDimen.mtrl_alert_dialog_background_inset_start));
        int dimensionPixelSize2 = obtainStyledAttributes.getDimensionPixelSize(MaterialStyleable.MaterialAlertDialog_backgroundInsetTop, context2.getResources().getDimensionPixelSize(MaterialDimen.mtrl_alert_dialog_background_inset_top));
        int dimensionPixelSize3 = obtainStyledAttributes.getDimensionPixelSize(MaterialStyleable.MaterialAlertDialog_backgroundInsetEnd, context2.getResources().getDimensionPixelSize(MaterialDimen.mtrl_alert_dialog_background_inset_end));
        int dimensionPixelSize4 = obtainStyledAttributes.getDimensionPixelSize(MaterialStyleable.MaterialAlertDialog_backgroundInsetBottom, context2.getResources().getDimensionPixelSize(MaterialDimen.mtrl_alert_dialog_background_inset_bottom));
        // Recycled as soon as the four values are read. The array must not be touched after this.
        obtainStyledAttributes.recycle();
        int layoutDirection = context2.getResources().getConfiguration().getLayoutDirection();
        boolean z = true;
        // In RTL (layout direction 1), start and end swap so that Rect left and right hold
        // physical sides. For example, start 24 and end 8 give left 8 and right 24.
        this.backgroundInsets = new Rect(layoutDirection == 1 ? dimensionPixelSize3 : dimensionPixelSize, dimensionPixelSize2, layoutDirection != 1 ? dimensionPixelSize3 : dimensionPixelSize, dimensionPixelSize4);
        TypedValue surfaceValue = ThemeAttrs.resolveOrThrow(MaterialAttr.colorSurface, context2, MaterialAlertDialogBuilder.class.getCanonicalName());
        int i3 = surfaceValue.resourceId;
        // colorSurface may resolve to a color resource or to an inline color. A resourceId of 0
        // means data already holds the color.
        int color = i3 != 0 ? context2.getColor(i3) : surfaceValue.data;
        TypedArray obtainStyledAttributes2 = context2.obtainStyledAttributes(null, iArr, i, i2);
        // backgroundTint, when set, overrides the surface color.
        int color2 = obtainStyledAttributes2.getColor(MaterialStyleable.MaterialAlertDialog_backgroundTint, color);
        obtainStyledAttributes2.recycle();
        BottomSheetState bottomSheetState = new BottomSheetState(context2, null, i, i2);
        bottomSheetState.initElevationOverlay(context2);
        bottomSheetState.setFillColor(ColorStateList.valueOf(color2));
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
        float dimension = typedValue.getDimension(((AlertParams) this.params).context.getResources().getDisplayMetrics());
        // Only a dimension value (TypedValue type 5) that is not negative overrides the corner
        // size. Otherwise the shape keeps its default corners.
        if (typedValue.type != 5 || dimension < 0.0f) {
            z = false;
        }
        if (z) {
            ShapeModelBuilder builder = bottomSheetState.state.shapeModel.toBuilder();
            builder.setCornerSize(dimension);
            bottomSheetState.setShapeAppearanceModel(builder.build());
        }
        this.backgroundDrawable = bottomSheetState;
    }

    private static Context createOverlayContext(Context context) {
        TypedValue value = ThemeAttrs.resolve(context, themeAttr);
        // If the attribute is missing, i is 0 and no extra theme overlay is applied.
        int i = value == null ? 0 : value.data;
        Context wrapContext = ThemeOverlayUtils.wrapContext(context, null, defStyleAttr, defStyleRes);
        return i != 0 ? new ThemeOverlayContext(wrapContext, i) : wrapContext;
    }

    private static int resolveThemeResId(Context context, int i) {
        // A themeResId of 0 means use materialAlertDialogTheme. If that attribute is unresolved, 0
        // is passed on.
        if (i == 0) {
            TypedValue value = ThemeAttrs.resolve(context, themeAttr);
            if (value == null) {
                return 0;
            }
            return value.data;
        }
        return i;
    }

    @Override
    public final AlertDialogBuilder setPositiveButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        throw null;
    }

    public final void setPositiveButtonInternal(String str, PositiveButtonListener listener) {
        super.setPositiveButton(str, listener);
    }

    @Override
    public final AlertDialogBuilder setNegativeButton(int i, DialogInterface.OnClickListener onClickListener) {
        throw null;
    }

    @Override
    public final AlertDialogBuilder setNegativeButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        throw null;
    }

    public final void setNegativeButtonInternal(String str, NegativeButtonListener listener) {
        super.setNegativeButton(str, listener);
    }

    @Override
    public final AlertDialogBuilder setSingleChoiceItems(CharSequence[] charSequenceArr, int i, DialogInterface.OnClickListener onClickListener) {
        throw null;
    }

    @Override
    public final AlertDialogBuilder setMessage(int i) {
        throw null;
    }

    @Override
    public final AlertDialogBuilder setTitle(int i) {
        throw null;
    }

    @Override
    public final AlertDialogBuilder setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
        throw null;
    }

    @Override
    public final CompatAlertDialog create() {
        CompatAlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        BottomSheetState drawable = this.backgroundDrawable;
        // The background takes the decor view's elevation, which the elevation overlay set up in
        // the constructor depends on.
        if (drawable != null) {
            drawable.setElevation(decorView.getElevation());
        }
        Rect rect = this.backgroundInsets;
        // The visible surface is drawn inside backgroundInsets, leaving that margin between the
        // window edge and the dialog surface.
        window.setBackgroundDrawable(new InsetDrawable(drawable, rect.left, rect.top, rect.right, rect.bottom));
        // The touch listener gets the same rect as the background, so it uses the same bounds that
        // were drawn.
        decorView.setOnTouchListener(new InsetsTouchListener(dialog, rect));
        return dialog;
    }
}
