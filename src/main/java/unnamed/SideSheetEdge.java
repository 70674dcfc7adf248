/*
 * Adapts a SideSheetBehavior to one edge: edge 0 takes one branch in every switch and any other
 * value takes the other, giving direction, offsets, sizes and the margin side. The static combine
 * merges session listeners into a single SessionCallback.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.Arrays;
import java.util.List;

public final class SideSheetEdge {
   public final SideSheetBehavior behavior;
   public final int edge;

   public SideSheetEdge(SideSheetBehavior behavior, int edge) {
      this.edge = edge;
      this.behavior = behavior;
   }

   public static SessionCallback combine(SessionCallback... listeners) {
      List<SessionCallback> listenerList = Arrays.asList(listeners);
      // No listeners yields an EmptyListener and one listener is returned as it is; only two or
      // more get wrapped in a CompositeSessionCallback.
      if (listenerList.isEmpty()) {
         return new EmptyListener();
      }
      if (listenerList.size() == 1) {
         return listenerList.get(0);
      }
      return new CompositeSessionCallback(listenerList);
   }

   public final int getDirection() {
      // Edge 0 maps to 1 and every other edge to 0.
      return switch (this.edge) {
         case 0 -> 1;
         default -> 0;
      };
   }

   public final int getEdgeOffset(View view) {
      return switch (this.edge) {
         // With edge 0, a view whose right is 300 and l0 of 16 gives 316; other edges subtract l0
         // from the left side instead.
         case 0 -> view.getRight() + this.behavior.l0;
         default -> view.getLeft() - this.behavior.l0;
      };
   }

   public final int getInnerSize() {
      return switch (this.edge) {
         // Results are clamped at 0. For a non-zero edge with Z 1080, Y 800 and l0 16, the value
         // is 1080 - 800 - 16 = 264.
         case 0 -> Math.max(0, this.behavior.k0 + this.behavior.l0);
         default -> Math.max(0, (this.behavior.Z - this.behavior.Y) - this.behavior.l0);
      };
   }

   public final int getOuterOffset() {
      return switch (this.edge) {
         case 0 -> (-this.behavior.Y) - this.behavior.l0;
         default -> this.behavior.Z;
      };
   }

   public final void setMargin(ViewGroup.MarginLayoutParams mlp, int margin) {
      switch (this.edge) {
         // Edge 0 writes the left margin and every other edge the right; the other margin is left
         // unchanged.
         case 0 -> mlp.leftMargin = margin;
         default -> mlp.rightMargin = margin;
      }
   }
}
