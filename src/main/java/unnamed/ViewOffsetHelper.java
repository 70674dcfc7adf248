/*
 * Keeps a view's top edge targetTop pixels below baseTop and its left edge at baseLeft, shifting
 * the view with offsetTopAndBottom and offsetLeftAndRight.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewOffsetHelper {

    public final View view;
    public int baseTop;
    public int baseLeft;
    public int targetTop;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int k = this.targetTop;
        View relativelayout = view;
        // The shift that moves the current top to baseTop plus targetTop. For example, base 10,
        // top 15 and target 8 give 8 - 5 = 3, which puts the top at 18.
        int i1 = k - (relativelayout.getTop() - baseTop);
        WeakHashMap weakhashmap = ViewCompatState.TAGS;
        relativelayout.offsetTopAndBottom(i1);
        relativelayout.offsetLeftAndRight(0 - (relativelayout.getLeft() - baseLeft));
    }

    public final boolean setTopAndBottomOffset(int offset) {
        // Returns false without touching the view when the offset is unchanged.
        if (targetTop != offset) {
            targetTop = offset;
            applyOffsets();
            return true;
        } else {
            return false;
        }
    }
}
