/*
 * Reads the end-icon and password-toggle drawable resource ids from the TypedArray held in
 * metricsRecord.array and keeps them with the owning host and an initially empty icon map.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.SparseArray;

public final class EndIconConfig {
    public final EndIconHost owner;
    public final int endIconResId;
    public final int passwordToggleResId;
    public final SparseArray icons = new SparseArray<>();

    public EndIconConfig(EndIconHost host, MetricsRecord metricsRecord) {
        this.owner = host;

        int endIconAttr = StyleableIds.TextInputLayout_endIconDrawable;
        TypedArray array = (TypedArray) metricsRecord.array;
        // getResourceId returns the default 0 when the attribute is absent, so 0 here means no
        // drawable was given; the same holds for the password toggle.
        this.endIconResId = array.getResourceId(endIconAttr, 0);

        int passwordToggleAttr = StyleableIds.TextInputLayout_passwordToggleDrawable;

        this.passwordToggleResId = array.getResourceId(passwordToggleAttr, 0);
    }
}
