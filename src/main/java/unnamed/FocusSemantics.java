/*
 * Records in the semantics object whether the host view has focusable content, gated by c_2.k0. If
 * a descendant holds focus, it also records a value built from that descendant.
 */
package unnamed;

import android.view.View;

public final class FocusSemantics extends p83 implements np1 {
    @Override
    public final void y(lp1 semantics) {
        View view = w37.a(this);

        boolean focusable = c_2.k0 && w37.a(this).hasFocusable();
        semantics.c(focusable);

        View focused = view.findFocus();
        if(focused != null) {
            semantics.e(fp1.a(focused, view));
        }
    }
}
