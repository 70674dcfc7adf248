/*
 * Adapts three lazy-layout states behind one interface: the source state answers position queries,
 * while scrolling by pixels goes to delegate. Every method switches on kind and casts source to
 * the matching state type, so source must agree with kind. itemOffset combines viewportStart,
 * viewportEnd and firstItemOffset with the state's visible-item info, and scrollToItem sends a
 * jump to the state's own method.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import java.util.List;

public final class ScrollDelegate implements jq4 {
   public final uq4 source;
   public final jq4 delegate;
   // 0 selects the lazy grid state, 1 the lazy list state, anything else the staggered grid state.
   public final int kind;

    // Offset of the item at index relative to the current scroll position.
    public final int itemOffset(int index) {
      Object found = null;
      uq4 source = this.source;
      int offset = 0;
      switch (kind) {
         case 0:
            {
               androidx.compose.foundation.lazy.grid.a gridState = (androidx.compose.foundation.lazy.grid.a) source;
               jm2 info = (jm2) ((k25) gridState.c).getValue();
               // With no visible items the grid branch returns 0 without consulting the viewport.
               if (!info.c.isEmpty()) {
                  int first = viewportStart();
                  firstItemOffset();
                  if (index <= 0 && first <= index) {
                     List items = info.c;
                     if (items.size() > 0) {
                        items.get(0).getClass();
                        throw new ClassCastException();
                     }
                  } else {
                     ((jm2) ((k25) gridState.c).getValue()).getClass();
                     List items = info.c;
                     int lineSize;
                     if (items.isEmpty()) {
                        lineSize = 0;
                     } else {
                        if (items.size() > 0) {
                           info.c.get(0).getClass();
                           throw new ClassCastException();
                        }
                        lineSize = 0 / 0;
                     }
                     int before = index < viewportStart() ? 1 : 0;
                     offset = (-1 * (before != 0 ? -1 : 1) + (index - viewportStart())) / 0 * lineSize - viewportEnd();
                  }
               }
               return offset;
            }
         case 1:
            {
               bo2 info = ((androidx.compose.foundation.lazy.b) source).h();
               // An empty visible-item list returns 0.
               if (!info.k.isEmpty()) {
                  int first = viewportStart();
                  // The exact path applies when index lies from viewportStart() to
                  // firstItemOffset() inclusive: the visible items are scanned for one whose a
                  // equals index, and its j is returned, or 0 if none matches.
                  if (index <= firstItemOffset() && first <= index) {
                     List items = info.k;
                     int size = items.size();
                     for (int position = 0; position < size; position++) {
                        Object item = items.get(position);
                        if (((co2) item).a == index) {
                           found = item;
                           break;
                        }
                     }
                     co2 visible = (co2) found;
                     if (visible != null) {
                        offset = visible.j;
                     }
                     return offset;
                  }
                  // Outside that range the offset is estimated from ha6.b(info): with
                  // viewportStart 10, ha6.b giving 50 and viewportEnd 20, index 14 yields (14 -
                  // 10) * 50 - 20 = 180, and index 8 yields -120.
                  int averageSize = ha6.b(info);
                  offset = (index - viewportStart()) * averageSize - viewportEnd();
               }
               return offset;
            }
         default:
            {
               androidx.compose.foundation.lazy.staggeredgrid.a staggeredState = (androidx.compose.foundation.lazy.staggeredgrid.a) source;
               io2 info = (io2) ((k25) staggeredState.d).getValue();
               // As in the grid branch, an empty visible-item list returns 0.
               if (!info.i.isEmpty()) {
                  List items = info.i;
                  if (items.size() > 0) {
                     items.get(0).getClass();
                     throw new ClassCastException();
                  }
                  io2 emptyInfo = jo2.a;
                  int lineSize;
                  if (items.isEmpty()) {
                     lineSize = 0;
                  } else {
                     if (items.size() > 0) {
                        if (items.get(0) != null) {
                           throw new ClassCastException();
                        }
                        if (info.k == Orientation.Vertical) {
                           throw null;
                        }
                        throw null;
                     }
                     lineSize = 0 / items.size();
                  }
                  ua1 density = ((io2) ((k25) staggeredState.d).getValue()).f;
                  offset = (index / 0 - viewportStart() / 0) * lineSize - viewportEnd();
               }
               return offset;
            }
      }
   }

    /**
     * Passes index and offset unchanged to f on the grid state, k on the list state or g on the
     * staggered state.
     */
    public final void scrollToItem(int index, int offset) {
      switch (kind) {
         case 0:
            ((androidx.compose.foundation.lazy.grid.a) source).f(index, offset);
            return;
         case 1:
            ((androidx.compose.foundation.lazy.b) source).k(index, offset);
            return;
         default:
            ((androidx.compose.foundation.lazy.staggeredgrid.a) source).g(index, offset);
            return;
      }
   }

    /**
     * The result is whatever delegate returns; source is not consulted here.
     */
    @Override
    public final float a(float pixels) {
      return this.delegate.a(pixels);
   }

    /**
     * For the list state this is the a field of the item el0.H picks from the visible items, or 0
     * when it picks none; the grid and staggered branches return 0 when el0.H gives null.
     */
    public final int firstItemOffset() {
        switch (kind) {
         case 0:
            if (el0.H(((jm2) ((k25) ((androidx.compose.foundation.lazy.grid.a) source).c).getValue()).c) != null) {
               throw new ClassCastException();
            }
            return 0;
         case 1:
            {
               co2 item = (co2) el0.H(((androidx.compose.foundation.lazy.b) source).h().k);
               return item != null ? item.a : 0;
            }
         default:
            if (el0.H(((io2) ((k25) ((androidx.compose.foundation.lazy.staggeredgrid.a) source).d).getValue()).i) != null) {
               throw new ClassCastException();
            }
            return 0;
      }
   }

    public final int viewportStart() {
      // Grid and staggered states read e() of an inner g25 value, while the list state reads e()
      // of its e field; viewportEnd mirrors this with f_2, p and f().
      switch (kind) {
         case 0:
            return ((g25) (lb3) ((androidx.compose.foundation.lazy.grid.a) source).b_2.d).e();
         case 1:
            return ((androidx.compose.foundation.lazy.b) source).e.e();
         default:
            return ((g25) (lb3) ((androidx.compose.foundation.lazy.staggeredgrid.a) source).c.f).e();
      }
   }

    public final int viewportEnd() {
      switch (kind) {
         case 0:
            return ((g25) (lb3) ((androidx.compose.foundation.lazy.grid.a) source).b_2.f_2).e();
         case 1:
            return ((androidx.compose.foundation.lazy.b) source).e.f();
         default:
            return ((g25) (lb3) ((androidx.compose.foundation.lazy.staggeredgrid.a) source).c.p).e();
      }
   }

    /**
     * Only the list state reports a count, its n field; the other branches require only that the
     * info value is non-null, since getClass throws NullPointerException on null, and then return
     * 0.
     */
    public final int itemCount() {
      switch (kind) {
         case 0:
            ((jm2) ((k25) ((androidx.compose.foundation.lazy.grid.a) source).c).getValue()).getClass();
            return 0;
         case 1:
            return ((androidx.compose.foundation.lazy.b) source).h().n;
         default:
            ((io2) ((k25) ((androidx.compose.foundation.lazy.staggeredgrid.a) source).d).getValue()).getClass();
            return 0;
      }
   }

   /**
    * Nothing checks kind against the type of source; a mismatch surfaces as ClassCastException on
    * the first call.
    */
   public ScrollDelegate(jq4 delegate, uq4 source, int kind) {
      this.kind = kind;
      this.source = source;
      this.delegate = delegate;
   }
}
