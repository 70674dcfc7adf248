/*
 * Full-screen dialog window that hosts a DialogLayout. The constructor prepares the window, copies
 * the parent view's view-tree owners onto the layout, applies the parameters through
 * updateParameters, sets the system bar appearance and registers a back callback. updateParameters
 * can be run again to change the dismiss callback, properties, size and layout direction.
 */
package unnamed;

import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.SecureFlagPolicy;

import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;

public final class ComposeDialog extends ComposeDialogBase {
    public Supplier onDismissRequest;
    public SheetProperties properties;
    public long size;
    public final View parentView;
    public final DialogLayout dialogLayout;

    public ComposeDialog(Supplier onDismissRequest, SheetProperties properties, long size, View view, LayoutDirection layoutDirection, Density density, UUID uuid, androidx.compose.animation.core.a backProgress, CoroutineScope coroutineScope) {
        // The parent context is wrapped in the edge-to-edge floating dialog theme so the window
        // takes that theme.
        super(new ContextThemeWrapper(view.getContext(), ThemeResources.EdgeToEdgeFloatingDialogWindowTheme), 0);
        DialogLayout dialogLayout;
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.size = size;
        parentView = view;
        Window window = getWindow();
        if (window == null) {
            throw new IllegalStateException("Dialog has no window");
        }
        // Feature 1 is FEATURE_NO_TITLE. Features must be requested before setContentView below,
        // or Android throws.
        window.requestFeature(1);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // Lets content draw behind the system bars; the same false also turns off child clipping
        // below.
        boolean decorFitsSystemWindows = false;
        WindowCompatHelper.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
        DialogLayout dialogLayout2 = new DialogLayout(getContext());
        String value = "Dialog:" + uuid;
        dialogLayout2.setTag(ResourceIds.compose_view_saveable_id_tag, value);
        dialogLayout2.setClipChildren(decorFitsSystemWindows);
        dialogLayout2.setElevation(density.U((float) 8));
        dialogLayout2.setOutlineProvider(new CornerOutlineProvider(1));
        dialogLayout = dialogLayout2;
        this.dialogLayout = dialogLayout2;
        setContentView((View) dialogLayout2);
        // A dialog window is a separate view tree, so owner lookups starting from the layout would
        // not reach the parent; the parent's owners are copied over.
        ViewTreeLifecycleOwnerUtils.set((View) dialogLayout, ViewTreeLifecycleOwnerUtils.get(this.parentView));
        ViewTreeUtils.set((View) dialogLayout, ViewTreeUtils.get(this.parentView));
        ViewTreeSavedStateUtils.set((View) dialogLayout, ViewTreeSavedStateUtils.get(this.parentView));
        updateParameters(this.onDismissRequest, this.properties, this.size, layoutDirection);
        View decorView = window.getDecorView();
        BaseInsetsController baseInsetsController = null;
        MultiTypeDelegate multiTypeDelegate = new MultiTypeDelegate(decorView);
        int i = Build.VERSION.SDK_INT;
        // API 35 and up, 30 to 34, and below 30 each get their own insets controller over the same
        // decor view.
        if (i >= 35) {
            baseInsetsController = new SystemBarsAppearanceController(window, multiTypeDelegate);
        } else if (i >= 30) {
            baseInsetsController = new InsetsControllerCompat(window, multiTypeDelegate);
        } else {
            baseInsetsController = new InsetsControllerLegacy(window, multiTypeDelegate);
        }

        this.properties.getClass();
        // The status and navigation bars get the same light setting, both derived from size.
        baseInsetsController.setLightStatusBars(DensityConverter.isLight(this.size));
        this.properties.getClass();
        baseInsetsController.setLightNavigationBars(DensityConverter.isLight(this.size));
        getBackDispatcher().addCallback(this, new androidx.compose.material3.e(this.properties.dismissOnBackPress, coroutineScope, backProgress, new TaskDispatcher3(12, this)));
    }

    @Override
    public void cancel() {
    }

    /**
     * Stores the new values, then recomputes the window's secure flag, the layout's direction, a
     * full-window size and the soft input mode from them.
     */
    public final void updateParameters(Supplier onDismissRequest, SheetProperties properties, long size, LayoutDirection layoutDirection) {
        ViewGroup.LayoutParams layoutParams;
        boolean parentSecure;
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.size = size;
        SecureFlagPolicy secureFlagPolicy = properties.securePolicy;
        DialogLayout dialogLayout = this.dialogLayout;
        View view = this.parentView;
        layoutParams = view.getRootView().getLayoutParams();
        WindowManager.LayoutParams layoutParams2 = null;
        if (layoutParams instanceof WindowManager.LayoutParams) {
            layoutParams2 = (WindowManager.LayoutParams) layoutParams;
        }

        // 8192 is FLAG_SECURE. The parent counts as secure only if its root view has window layout
        // params with that bit set.
        if (layoutParams2 != null && (layoutParams2.flags & 8192) != 0) {
            parentSecure = true;
        } else {
            parentSecure = false;
        }

        // The first policy keeps the parent window's secure flag
        boolean secure = parentSecure;
        switch (secureFlagPolicy.ordinal()) {
            case 0:
                break;
            case 1:
                secure = true;
                break;
            case 2:
                secure = false;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        Window window = getWindow();
        Intrinsics.b(window);
        int flags;
        if (secure) {
            flags = 8192;
        } else {
            flags = -8193;
        }

        // The mask limits the change to FLAG_SECURE. The value 8192 sets the flag, and -8193 has
        // every bit except 8192, so under the mask it clears the flag.
        window.setFlags(flags, 8192);
        int direction;
        // Ordinal 0 maps to View.LAYOUT_DIRECTION_LTR (0) and ordinal 1 to LAYOUT_DIRECTION_RTL
        // (1).
        switch (layoutDirection.ordinal()) {
            case 0:
                direction = 0;
                break;
            case 1:
                direction = 1;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        dialogLayout.setLayoutDirection(direction);
        Window window1 = this.getWindow();
        if (window1 != null) {
            // -1 is MATCH_PARENT, so the window fills both dimensions.
            window1.setLayout(-1, -1);
        }

        Window window2 = this.getWindow();
        if (window2 != null) {
            int sdk = Build.VERSION.SDK_INT;
            int softInputMode;
            // 48 is SOFT_INPUT_ADJUST_NOTHING, used on API 30 and up; older versions get 16,
            // SOFT_INPUT_ADJUST_RESIZE.
            if (sdk >= 30) {
                softInputMode = 48;
            } else {
                softInputMode = 16;
            }

            window2.setSoftInputMode(softInputMode);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // A touch that the base Dialog reports as handled raises the dismiss request; this method
        // never closes the dialog itself.
        boolean handled = super.onTouchEvent(motionEvent);
        if (handled) {
            this.onDismissRequest.get();
        }

        return handled;
    }

}
