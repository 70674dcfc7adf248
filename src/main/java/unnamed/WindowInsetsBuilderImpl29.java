/*
 * Builds platform WindowInsets through WindowInsets.Builder: each setter converts a
 * RelativePadding with toPlatformInsets and stores it in the builder, and getKeyMapper builds the
 * result and wraps it in a WindowInsetsWrapper.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilderImpl29 extends ActionKeyHandler {
    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderImpl29() {
        this.builder = new WindowInsets.Builder();
    }

    public WindowInsetsBuilderImpl29(WindowInsetsWrapper insets) {
        super(insets);
        WindowInsets platformInsets = insets.toWindowInsets();
        // Starts from the given insets when they convert to platform insets, and from an empty
        // builder when toWindowInsets returns null.
        this.builder = platformInsets != null ? new WindowInsets.Builder(platformInsets) : new WindowInsets.Builder();
    }

    @Override
    public void setMandatorySystemGestureInsets(RelativePadding insets) {
        this.builder.setMandatorySystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setStableInsets(RelativePadding insets) {
        this.builder.setStableInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(RelativePadding insets) {
        this.builder.setSystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(RelativePadding insets) {
        this.builder.setSystemWindowInsets(insets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(RelativePadding insets) {
        this.builder.setTappableElementInsets(insets.toPlatformInsets());
    }

    @Override
    public WindowInsetsWrapper getKeyMapper() {
        // dispatchKeys runs before the build, and the keyHandlers array is handed to the wrapped
        // result as its override insets.
        this.dispatchKeys();
        WindowInsetsWrapper result = WindowInsetsWrapper.toWindowInsetsWrapper(null, this.builder.build());
        RelativePadding[] overrides = this.keyHandlers;
        result.impl.setOverrideInsets(overrides);
        return result;
    }
}
