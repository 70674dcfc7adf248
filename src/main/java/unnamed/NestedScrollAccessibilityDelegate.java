/*
 * Adjusts how views report themselves to accessibility services, depending on kind. With kind 3 a
 * NestedScrollView presents itself as a ScrollView with its scroll position and range, and scrolls
 * by one page when asked. Kinds 0 and 2 clear collection info, kind 1 marks the node not
 * scrollable, and other kinds hide the node from users. Events and actions keep the base behavior
 * except with kind 3. With kind 3 the host is cast to NestedScrollView, so it must be one.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollAccessibilityDelegate extends AccessibilityDelegateBase {
   public final int kind;

   public NestedScrollAccessibilityDelegate(int t) {
      this.kind = t;
      super();
   }

   @Override
   public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
      switch (this.kind) {
         case 3:
            super.onInitializeAccessibilityEvent(host, event);
            NestedScrollView view = (NestedScrollView)host;
            event.setClassName(ScrollView.class.getName());
            // The event is scrollable only when the range is positive. Max X mirrors the current
            // X, while max Y is the full scroll range.
            event.setScrollable(view.getScrollRange() > 0);
            event.setScrollX(view.getScrollX());
            event.setScrollY(view.getScrollY());
            event.setMaxScrollX(view.getScrollX());
            event.setMaxScrollY(view.getScrollRange());
            break;
         default:
            super.onInitializeAccessibilityEvent(host, event);
      }
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
      switch (this.kind) {
         case 0:
            platformDelegate.onInitializeAccessibilityNodeInfo(v, info.nodeInfo);
            info.setCollectionInfo(null);
            break;
         case 1:
            platformDelegate.onInitializeAccessibilityNodeInfo(v, info.nodeInfo);
            info.setScrollable(false);
            break;
         case 2:
            platformDelegate.onInitializeAccessibilityNodeInfo(v, info.nodeInfo);
            info.setCollectionInfo(null);
            break;
         case 3:
            platformDelegate.onInitializeAccessibilityNodeInfo(v, info.nodeInfo);
            NestedScrollView view = (NestedScrollView)v;
            info.setClassName(ScrollView.class.getName());
            // Actions are added only for an enabled view with a positive range: backward and up
            // when scrollY is above zero, forward and down when it is below the range. At scrollY
            // 0 with range 500, only forward and down appear.
            if (view.isEnabled()) {
               int scrollRange = view.getScrollRange();
               if (scrollRange > 0) {
                  info.setScrollable(true);
                  if (view.getScrollY() > 0) {
                     info.addAction(NodeAction.SCROLL_BACKWARD);
                     info.addAction(NodeAction.SCROLL_UP);
                  }
                  if (view.getScrollY() < scrollRange) {
                     info.addAction(NodeAction.SCROLL_FORWARD);
                     info.addAction(NodeAction.SCROLL_DOWN);
                  }
               }
            }
            break;
         default:
            AccessibilityNodeInfo nodeInfo = info.nodeInfo;
            platformDelegate.onInitializeAccessibilityNodeInfo(v, nodeInfo);
            nodeInfo.setVisibleToUser(false);
      }
   }

   @Override
   public final boolean performAccessibilityAction(View host, int action, Bundle args) {
      switch (this.kind) {
         case 3:
            // The base handler gets the first try, and only when it returns false does kind 3
            // scroll by a page itself.
            boolean performed = super.performAccessibilityAction(host, action, args);
            boolean handled = true;
            if (!performed) {
               NestedScrollView view = (NestedScrollView) host;
               scroll: {
                  if (view.isEnabled()) {
                     int height = view.getHeight();
                     Rect visibleRect = new Rect();
                     // The page height is the visible rectangle's height when the view has an
                     // identity matrix and part of it is on screen, and its full height otherwise;
                     // vertical padding is then subtracted.
                     if (view.getMatrix().isIdentity() && view.getGlobalVisibleRect(visibleRect)) {
                        height = visibleRect.height();
                     }
                     // Action 4096 skips this block and falls through to the forward branch
                     // together with scroll-down. Action 8192 shares the backward branch with
                     // scroll-up, and any other action ends unhandled.
                     if (action != 4096) {
                        if (action == 8192 || action == android.R.id.accessibilityActionScrollUp) {
                           int viewportHeight = height - view.getPaddingBottom() - view.getPaddingTop();
                           // Backward scrolling clamps at zero: with scrollY 300 and a page of
                           // 800, the target is 0.
                           int targetScrollY = Math.max(view.getScrollY() - viewportHeight, 0);
                           if (targetScrollY != view.getScrollY()) {
                              view.u(0 - view.getScrollX(), targetScrollY - view.getScrollY(), true);
                              return handled;
                           }
                           break scroll;
                        }
                        if (action != android.R.id.accessibilityActionScrollDown) {
                           break scroll;
                        }
                     }
                     int viewportHeight = height - view.getPaddingBottom() - view.getPaddingTop();
                     // Forward scrolling clamps at the range: with scrollY 400, a page of 800 and
                     // range 500, the target is 500.
                     int targetScrollY = Math.min(view.getScrollY() + viewportHeight, view.getScrollRange());
                     if (targetScrollY != view.getScrollY()) {
                        view.u(0 - view.getScrollX(), targetScrollY - view.getScrollY(), true);
                        return handled;
                     }
                  }
               }
               // Reached when nothing moved (a disabled view, an unlisted action, or a view
               // already at the limit), so the action is reported as unhandled.
               handled = false;
            }
            return handled;
         default:
            return super.performAccessibilityAction(host, action, args);
      }
   }
}
