/*
 * Handles Handler messages in one of two roles, chosen by the mode given at construction. In mode
 * 0, message 0 attaches a snackbar layout to its parent and starts showing it, and message 1 hides
 * it with an animation or at once. Any other mode recycles the DecodedResource carried by message
 * 1. Unrecognised what values return false, so the Handler's own handleMessage gets them.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.BaseTransientBottomBar$Behavior;
import com.google.android.material.snackbar.BaseTransientBottomBar$SnackbarBaseLayout;

import java.util.List;

public final class SnackbarMessageHandler implements Handler.Callback {
    /**
     * 0 selects the snackbar behaviour; every other value selects the recycle behaviour.
     */
    public final int mode;

    public SnackbarMessageHandler(int msgType) {
        this.mode = msgType;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        int msgType = this.mode;
        boolean handled = true;
        switch (msgType) {
            case 0:
                int what = msg.what;
                // In mode 0 the message object must be a py. Message 1 hides the layout, message 0
                // attaches and shows it, and any other value returns false.
                if (what != 0) {
                    if (what != 1) {
                        handled = false;
                    } else {
                        py snackbarManager = (py) msg.obj;
                        // arg1 is not read here; it is passed unchanged to the animation end
                        // listener.
                        int arg1 = msg.arg1;
                        BaseTransientBottomBar$SnackbarBaseLayout snackbarBaseLayout = snackbarManager.i;
                        AccessibilityManager accessibilityManager = snackbarManager.s;
                        // Flag 1 is AccessibilityServiceInfo.FEEDBACK_SPOKEN. A null manager skips
                        // this check entirely, and visibility 0 is View.VISIBLE.
                        List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager != null ? accessibilityManager.getEnabledAccessibilityServiceList(1) : null;
                        // Hide without animation when accessibility services may be active or the view is not shown.
                        if (accessibilityManager != null && (enabledAccessibilityServiceList == null || !enabledAccessibilityServiceList.isEmpty())
                                || snackbarBaseLayout.getVisibility() != 0) {
                            snackbarManager.b();
                        } else if (snackbarBaseLayout.getAnimationMode() == 1) {
                            ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
                            ofFloat.setInterpolator(snackbarManager.d);
                            ofFloat.addUpdateListener(new AnimatorUpdateHandler(snackbarManager, 0));
                            ofFloat.setDuration(snackbarManager.b);
                            ofFloat.addListener(new SnackbarAnimationListener(snackbarManager, arg1, 0));
                            ofFloat.start();
                        } else {
                            ValueAnimator valueAnimator = new ValueAnimator();
                            View view = snackbarManager.i;
                            int height = view.getHeight();
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                // The bottom margin is added so the slide covers the full distance
                                // to the edge. Example: height 120 and bottomMargin 16 give a
                                // range of 0 to 136.
                                height += ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                            }
                            valueAnimator.setIntValues(0, height);
                            valueAnimator.setInterpolator(snackbarManager.e);
                            valueAnimator.setDuration(snackbarManager.c);
                            valueAnimator.addListener(new SnackbarAnimationListener(snackbarManager, arg1, 2));
                            valueAnimator.addUpdateListener(new AnimatorUpdateHandler(snackbarManager, 3));
                            valueAnimator.start();
                        }
                    }
                } else {
                    py snackbarManager = (py) msg.obj;
                    BaseTransientBottomBar$SnackbarBaseLayout snackbarBaseLayout = snackbarManager.i;
                    // Only a layout with no parent is set up and added, so a repeated show message
                    // for an attached layout skips straight to the layout check.
                    if (snackbarBaseLayout.getParent() == null) {
                        ViewGroup.LayoutParams layoutParams = snackbarBaseLayout.getLayoutParams();
                        // Only CoordinatorLayout params get the new behaviour. Its y target is set
                        // from the manager's t, and d is set to a ValueHolder4 wrapping the
                        // manager. Field g is set to 80, the value of Gravity.BOTTOM.
                        if (layoutParams instanceof androidx.coordinatorlayout.widget.c) {
                            androidx.coordinatorlayout.widget.c cVar = (androidx.coordinatorlayout.widget.c) layoutParams;
                            BaseTransientBottomBar$Behavior behavior = new BaseTransientBottomBar$Behavior();
                            ActionDispatcher2 actionDispatcher2 = behavior.y;
                            actionDispatcher2.getClass();
                            actionDispatcher2.target = snackbarManager.t;
                            behavior.d = new ValueHolder4(9, snackbarManager);
                            cVar.b(behavior);
                            cVar.g = 80;
                        }
                        ViewGroup viewGroup = snackbarManager.g;
                        // k0 is true only for the duration of the addView call.
                        snackbarBaseLayout.k0 = true;
                        viewGroup.addView(snackbarBaseLayout);
                        snackbarBaseLayout.k0 = false;
                        snackbarManager.e();
                        // Visibility 4 is View.INVISIBLE, so the layout takes up space and gets
                        // measured without being drawn yet.
                        snackbarBaseLayout.setVisibility(4);
                    }
                    // If the layout is already laid out, d() runs now; otherwise only r is set and
                    // d() is not called here.
                    if (snackbarBaseLayout.isLaidOut()) {
                        snackbarManager.d();
                    } else {
                        snackbarManager.r = true;
                    }
                }
                break;
            default:
                // The object must be a DecodedResource; its recycle is called once per message.
                if (msg.what == 1) {
                    ((DecodedResource) msg.obj).recycle();
                } else {
                    handled = false;
                }
                break;
        }
        return handled;
    }
}
