/*
 * Adds accessibility behaviour to several Material components from one delegate class, choosing
 * the behaviour by the type number given at construction. Each node-info path first lets
 * originalDelegate fill the node and then adjusts it: dismiss support for popups and sheet
 * dialogs, checkable state for image buttons and menu items, a collection position for
 * toggle-group buttons, and a click label for the calendar toggle. performAccessibilityAction
 * handles the dismiss action for types 0 and 1 and passes everything else to the base class. The
 * target must be of the class its type expects, or the casts throw ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class AccessibilityDelegate extends AccessibilityDelegateBase {
  /**
   * Selects the behaviour and the class target is cast to: 0 a popup (PopupController when an
   * action is performed), 1 SheetDialog, 2 CheckableImageButton, 3 MaterialButtonToggleGroup, 4
   * MaterialCalendar, and any other value NavigationMenuItemView.
   */
  public final int type;
  public final Object target;

  public AccessibilityDelegate(int index, Object object) {
    this.type = index;
    this.target = object;
  }

  @Override
  public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
    switch (this.type) {
      case 2:
        super.onPopulateAccessibilityEvent(host, event);
        // The button's checked flag g is written after the base class has filled the event, so
        // this value is the one the event carries.
        event.setChecked(((CheckableImageButton) target).g);
        break;
      default:
        super.onPopulateAccessibilityEvent(host, event);
        break;
    }
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper nodeInfo) {
    AccessibilityNodeInfo info;
    Object owner;
    int position;
    switch(this.type) {
      case 0:
        AccessibilityNodeInfo dismissInfo = nodeInfo.info;
        this.originalDelegate.onInitializeAccessibilityNodeInfo(host, dismissInfo);
        // 1048576 is the platform dismiss action id; type 0 always offers it, while type 1 first
        // checks cancelable.
        nodeInfo.addActionId(1048576);
        dismissInfo.setDismissable(true);
        return;
      case 1:
        info = nodeInfo.info;
        this.originalDelegate.onInitializeAccessibilityNodeInfo(host, info);
        owner = this.target;
        // Dismiss is offered only while the dialog is cancelable, which matches
        // performAccessibilityAction, where a cancel happens only in that same case.
        if (((SheetDialog) owner).cancelable) {
          nodeInfo.addActionId(1048576);
          info.setDismissable(true);
        } else {
          info.setDismissable(false);
        }

        return;
      case 2:
        info = nodeInfo.info;
        this.originalDelegate.onInitializeAccessibilityNodeInfo(host, info);
        owner = this.target;
        // Checkable comes from the button's field p and checked from its field g.
        info.setCheckable(((CheckableImageButton) owner).p);
        info.setChecked(((CheckableImageButton) owner).g);
        return;
      case 3:
        this.originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo.info);
        ViewGroup group = (MaterialButtonToggleGroup) this.target;
        int groupConstant = MaterialButtonToggleGroup.r0;
        // Stays -1 when host is not a MaterialButton or is never found among the group's children.
        position = -1;
        if (host instanceof MaterialButton) {
          int visibleIndex = 0;

          // position among the visible buttons of the group
          for (int child = 0; child < group.getChildCount(); ++child) {
            if (group.getChildAt(child) == host) {
              position = visibleIndex;
              break;
            }

            // Only visible MaterialButton children before host are counted, and 8 is View.GONE.
            // Example: with children A, B (gone) and C, and host C, A raises the count to 1, B is
            // skipped, and the loop stops at C, so position is 1.
            if (group.getChildAt(child) instanceof MaterialButton && group.getChildAt(child).getVisibility() != 8) {
              ++visibleIndex;
            }
          }
        }

        // position goes in as the third argument and the button's o0 flag as the last; the other
        // arguments are fixed at 0, 1 and 1.
        nodeInfo.setCollectionItemInfo(CollectionItemInfoFactory.obtain(0, 1, position, 1, ((MaterialButton) host).o0));
        return;
      case 4:
        this.originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo.info);
        MaterialCalendar calendar = (MaterialCalendar) this.target;
        String label;
        // 0 is View.VISIBLE. While j1 is shown, the label offers year selection; otherwise it
        // offers day selection.
        if (calendar.j1.getVisibility() == 0) {
          label = calendar.y(StringRes.mtrl_picker_toggle_to_year_selection);
        } else {
          label = calendar.y(StringRes.mtrl_picker_toggle_to_day_selection);
        }

        // Adds the click action (id 16) with the chosen label, so the spoken hint follows which
        // view is currently shown.
        nodeInfo.addAction(new NodeAction(16, label));
        return;
      default:
        info = nodeInfo.info;
        this.originalDelegate.onInitializeAccessibilityNodeInfo(host, info);
        info.setCheckable(((NavigationMenuItemView) this.target).x0);
        return;
    }
  }

  @Override
  public boolean performAccessibilityAction(View host, int action, Bundle args) {
    boolean fallback = false;
    boolean handled;
    switch(this.type) {
      case 0:
        // Type 0 consumes the dismiss action by calling dismiss(3) on the popup; every other
        // action goes to the base class.
        if (action == 1048576) {
          ((PopupController) this.target).dismiss(3);
          handled = true;
        } else {
          handled = super.performAccessibilityAction(host, action, args);
        }

        return handled;
      case 1:
        handled = fallback;
        if (action == 1048576) {
          SheetDialog dialog = (SheetDialog) this.target;
          // For a non-cancelable dialog, handled stays false, so the dismiss action falls through
          // to the base class.
          if (dialog.cancelable) {
            dialog.cancel();
            handled = true;
          }
        }

        return handled || super.performAccessibilityAction(host, action, args);
      default:
        return super.performAccessibilityAction(host, action, args);
    }
  }
}
