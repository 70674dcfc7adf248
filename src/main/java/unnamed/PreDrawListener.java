/*
 * One pre-draw listener serving three kinds of target, chosen by the constructor used. For the two
 * size determiners, held weakly, each pre-draw works out the view's target width and height from
 * its size, layout params and padding. Once both are usable it passes them to each waiting
 * callback, unregisters the determiner's listener and clears the callback list. For a
 * CoordinatorLayout it calls onChildViewsChanged(0). Every kind returns true, so drawing goes
 * ahead.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    // 0: custom view size determiner, 1: view size determiner, 2: coordinator layout
    public final int kind;
    /**
     * Holds a WeakReference to a determiner for kinds 0 and 1, so the listener does not keep it
     * alive, and a strong CoordinatorLayout reference for kind 2.
     */
    public final Object target;

    public PreDrawListener(CustomViewSizeDeterminer determiner) {
        this.kind = 0;
        this.target = new WeakReference<>(determiner);
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 0:
                // Level 2 is Log.VERBOSE, so this logs only when verbose logging is enabled for
                // the tag.
                if (Log.isLoggable("CustomViewTarget", 2)) {
                    Log.v("CustomViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                // A determiner that has already been collected leaves nothing to do.
                CustomViewSizeDeterminer determiner = (CustomViewSizeDeterminer) ((WeakReference) this.target).get();
                if (determiner != null) {
                    ArrayList callbacks = determiner.callbacks;
                    View view = determiner.view;
                    if (!callbacks.isEmpty()) {
                        int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        int i = 0;
                        // Missing layout params count as a layout size of 0.
                        int layoutWidth = layoutParams != null ? layoutParams.width : 0;
                        int width = determiner.getTargetDimension(view.getWidth(), layoutWidth, horizontalPadding);
                        int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
                        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                        int layoutHeight = layoutParams2 != null ? layoutParams2.height : 0;
                        int height = determiner.getTargetDimension(view.getHeight(), layoutHeight, verticalPadding);
                        // Both sizes must be positive or Integer.MIN_VALUE before the callbacks
                        // run; otherwise they wait for a later pre-draw. E.g. width 200 with
                        // height 0 waits.
                        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                            // Callbacks are copied first, so any added or removed during
                            // onSizeReady do not disturb this loop.
                            ArrayList snapshot = new ArrayList(callbacks);
                            int size = snapshot.size();
                            while (i < size) {
                                Object obj = snapshot.get(i);
                                i++;
                                ((com.bumptech.glide.request.SingleRequest) (SizeCallback) obj).onSizeReady(width, height);
                            }
                            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            // A dead observer must not be touched; layoutListener is cleared
                            // either way, so the determiner no longer refers to this listener.
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(determiner.layoutListener);
                            }
                            determiner.layoutListener = null;
                            callbacks.clear();
                        }
                    }
                }
                return true;
            case 1:
                // Same steps as kind 0, for a ViewSizeDeterminer and under its own log tag.
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                ViewSizeDeterminer determiner2 = (ViewSizeDeterminer) ((WeakReference) this.target).get();
                if (determiner2 != null) {
                    ArrayList callbacks2 = determiner2.callbacks;
                    View view2 = determiner2.view;
                    if (!callbacks2.isEmpty()) {
                        int horizontalPadding2 = view2.getPaddingLeft() + view2.getPaddingRight();
                        ViewGroup.LayoutParams layoutParams3 = view2.getLayoutParams();
                        int j = 0;
                        int layoutWidth2 = layoutParams3 != null ? layoutParams3.width : 0;
                        int width2 = determiner2.getTargetDimension(view2.getWidth(), layoutWidth2, horizontalPadding2);
                        int verticalPadding2 = view2.getPaddingTop() + view2.getPaddingBottom();
                        ViewGroup.LayoutParams layoutParams4 = view2.getLayoutParams();
                        int layoutHeight2 = layoutParams4 != null ? layoutParams4.height : 0;
                        int height2 = determiner2.getTargetDimension(view2.getHeight(), layoutHeight2, verticalPadding2);
                        if ((width2 > 0 || width2 == Integer.MIN_VALUE) && (height2 > 0 || height2 == Integer.MIN_VALUE)) {
                            ArrayList snapshot2 = new ArrayList(callbacks2);
                            int size2 = snapshot2.size();
                            while (j < size2) {
                                Object obj2 = snapshot2.get(j);
                                j++;
                                ((com.bumptech.glide.request.SingleRequest) (SizeCallback) obj2).onSizeReady(width2, height2);
                            }
                            ViewTreeObserver viewTreeObserver2 = view2.getViewTreeObserver();
                            if (viewTreeObserver2.isAlive()) {
                                viewTreeObserver2.removeOnPreDrawListener(determiner2.layoutListener);
                            }
                            determiner2.layoutListener = null;
                            callbacks2.clear();
                        }
                    }
                }
                return true;
            default:
                ((CoordinatorLayout) this.target).onChildViewsChanged(0);
                return true;
        }
    }

    public PreDrawListener(ViewSizeDeterminer determiner) {
        this.kind = 1;
        this.target = new WeakReference<>(determiner);
    }

    public PreDrawListener(CoordinatorLayout coordinatorLayout) {
        this.kind = 2;
        this.target = coordinatorLayout;
    }
}
