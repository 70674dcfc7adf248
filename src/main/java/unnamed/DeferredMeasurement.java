/*
 * Captures a dialog, a callback, settings, a packed long and a layout direction, and on b()
 * applies them to the dialog in one updateParameters call, returning dp5.a.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class DeferredMeasurement implements hu1 {
    public final DialogSettings settings;
    public final LayoutDirection layoutDirection;
    public final hu1 callback;
    public final long packedValue;
    public final ComposeDialog dialog;

    public DeferredMeasurement(ComposeDialog composeDialog, hu1 callback, DialogSettings dialogSettings, long j, LayoutDirection layoutDirection) {
        this.dialog = composeDialog;
        this.callback = callback;
        this.settings = dialogSettings;
        this.packedValue = j;
        this.layoutDirection = layoutDirection;
    }

    /**
     * Nothing reaches the dialog until b() runs, and each run reapplies the same captured values.
     */
    @Override
    public final Object b() {
        this.dialog.updateParameters(this.callback, this.settings, this.packedValue, this.layoutDirection);
        return dp5.a;
    }
}
