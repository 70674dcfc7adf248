/*
 * Exposes view attributes as android.util.Property objects, with kind choosing the attribute.
 * Kinds 0 and 1 set the top-left and bottom-right corners on a LayoutBounds helper, 2 to 4 move a
 * view's edges directly, 5 and 6 set layout width and height, and 7 and 8 set start and end
 * padding. Kind 9 sets a SwitchCompat thumb position, 10 sets transition alpha, and any other kind
 * sets clip bounds. Point kinds take PointF values, clip bounds take a Rect, and the rest take
 * Float.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class ViewProperty extends Property {
    public final int kind;
    /**
     * kind fixes which attribute get and set touch; type and name go to android.util.Property.
     */
    public ViewProperty(int kind, Class type, String name) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public final Object get(Object object) {
        switch (this.kind) {
            // Kinds 0 through 4 have no readable value and get returns null, so these properties
            // are only ever set.
            case 0:
                LayoutBounds layoutBounds = (LayoutBounds) object;
                return null;
            case 1:
                LayoutBounds layoutBounds2 = (LayoutBounds) object;
                return null;
            case 2:
                View view = (View) object;
                return null;
            case 3:
                View view2 = (View) object;
                return null;
            case 4:
                View view3 = (View) object;
                return null;
            case 5:
                // Layout sizes come back as floats, so a special size such as MATCH_PARENT (-1)
                // reads as -1.0.
                return Float.valueOf(((View) object).getLayoutParams().width);
            case 6:
                return Float.valueOf(((View) object).getLayoutParams().height);
            case 7:
                return Float.valueOf(((View) object).getPaddingStart());
            case 8:
                return Float.valueOf(((View) object).getPaddingEnd());
            case 9:
                return Float.valueOf(((SwitchCompat) object).mThumbPosition);
            case 10:
                return Float.valueOf(((View) object).getTransitionAlpha());
            default:
                // Any other kind reads the clip bounds Rect, which is null when no clip is set.
                return ((View) object).getClipBounds();
        }
    }

    @Override
    public final void set(Object object, Object object2) {
        switch (this.kind) {
            case 0:
                LayoutBounds layoutBounds = (LayoutBounds) object;
                PointF pointF = (PointF) object2;
                layoutBounds.getClass();
                // Point coordinates are rounded, e.g. (10.6, 3.4) gives left 11 and top 3.
                layoutBounds.left = Math.round(pointF.x);
                layoutBounds.top = Math.round(pointF.y);
                // Worked pairing: a kind 0 set makes countA 1 while countB is 0, so nothing is
                // applied. The next kind 1 set makes countB 1, the counts match, and all four
                // edges are applied and both counters zeroed. Two kind 0 sets in a row leave
                // countA at 2, so the apply waits for a second kind 1 set.
                int i = layoutBounds.countA + 1;
                layoutBounds.countA = i;
                // The bounds are applied once both corner updates have arrived.
                if (layoutBounds.countB == i) {
                    View view = layoutBounds.view;
                    view.setLeftTopRightBottom(layoutBounds.left, layoutBounds.top, layoutBounds.right, layoutBounds.bottom);
                    layoutBounds.countA = 0;
                    layoutBounds.countB = 0;
                    return;
                }
                return;
            case 1:
                LayoutBounds layoutBounds2 = (LayoutBounds) object;
                PointF pointF2 = (PointF) object2;
                layoutBounds2.getClass();
                layoutBounds2.right = Math.round(pointF2.x);
                layoutBounds2.bottom = Math.round(pointF2.y);
                int i2 = layoutBounds2.countB + 1;
                layoutBounds2.countB = i2;
                // Mirror of kind 0 for the bottom-right corner; whichever update arrives second
                // applies all four edges and zeroes both counters.
                if (layoutBounds2.countA == i2) {
                    View view2 = layoutBounds2.view;
                    view2.setLeftTopRightBottom(layoutBounds2.left, layoutBounds2.top, layoutBounds2.right, layoutBounds2.bottom);
                    layoutBounds2.countA = 0;
                    layoutBounds2.countB = 0;
                    return;
                }
                return;
            case 2:
                View view3 = (View) object;
                PointF pointF3 = (PointF) object2;
                // Moves only the right and bottom edges, keeping left and top.
                view3.setLeftTopRightBottom(view3.getLeft(), view3.getTop(), Math.round(pointF3.x), Math.round(pointF3.y));
                return;
            case 3:
                View view4 = (View) object;
                PointF pointF4 = (PointF) object2;
                int round = Math.round(pointF4.x);
                int round2 = Math.round(pointF4.y);
                // Moves left and top while right and bottom stay put, so the size changes.
                view4.setLeftTopRightBottom(round, round2, view4.getRight(), view4.getBottom());
                return;
            case 4:
                View view5 = (View) object;
                PointF pointF5 = (PointF) object2;
                int round3 = Math.round(pointF5.x);
                int round4 = Math.round(pointF5.y);
                // Translates without resizing: point (5, 8) on a 100 by 50 view gives edges 5, 8,
                // 105, 58.
                view5.setLeftTopRightBottom(round3, round4, view5.getWidth() + round3, view5.getHeight() + round4);
                return;
            case 5:
                View view6 = (View) object;
                Float f = (Float) object2;
                // intValue truncates, e.g. 12.9 becomes 12, unlike the rounding in the point
                // kinds. requestLayout makes the new size take effect.
                view6.getLayoutParams().width = f.intValue();
                view6.requestLayout();
                return;
            case 6:
                View view7 = (View) object;
                Float f2 = (Float) object2;
                view7.getLayoutParams().height = f2.intValue();
                view7.requestLayout();
                return;
            case 7:
                View view8 = (View) object;
                // Only the start padding changes; top, end and bottom are reread so they keep
                // their values.
                view8.setPaddingRelative(((Float) object2).intValue(), view8.getPaddingTop(), view8.getPaddingEnd(), view8.getPaddingBottom());
                return;
            case 8:
                View view9 = (View) object;
                Float f3 = (Float) object2;
                view9.setPaddingRelative(view9.getPaddingStart(), view9.getPaddingTop(), f3.intValue(), view9.getPaddingBottom());
                return;
            case 9:
                ((SwitchCompat) object).setThumbPosition(((Float) object2).floatValue());
                return;
            case 10:
                ((View) object).setTransitionAlpha(((Float) object2).floatValue());
                return;
            default:
                ((View) object).setClipBounds((Rect) object2);
                return;
        }
    }
}
