/*
 * Finishes RecyclerView item animations for one holder. The constructor's argument order sets
 * type: (propertyAnimator, view) gives 0 and (view, propertyAnimator) gives 1. On end, both types
 * detach this listener, call itemAnimator.c on the holder, remove the holder from a list (r for 0,
 * p for 1) and call l. Type 0 resets the view's alpha to 1 on end, while type 1 resets it on
 * cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class RecyclerAnimationListener extends AnimatorListenerAdapter {
    public final int type;
    public final jz0 itemAnimator;
    public final androidx.recyclerview.widget.o holder;
    public final ViewPropertyAnimator propertyAnimator;
    public final View view;

    public RecyclerAnimationListener(jz0 itemAnimator, androidx.recyclerview.widget.o holder, ViewPropertyAnimator propertyAnimator, View view) {
        this.type = 0;
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.propertyAnimator = propertyAnimator;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        switch (this.type) {
            case 1:
                View view = this.view;
                view.setAlpha(1.0f);
                break;
            default:
                // Type 0 does nothing on cancel, because Android still calls onAnimationEnd after
                // a cancel, and that is where its alpha is reset.
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                // The listener is detached first because a ViewPropertyAnimator keeps its listener
                // for later animations on the same view.
                this.propertyAnimator.setListener(null);
                this.view.setAlpha(1.0f);
                jz0 itemAnimator = this.itemAnimator;
                androidx.recyclerview.widget.o viewHolder = this.holder;
                itemAnimator.c(viewHolder);
                // The holder is removed from the list only after c has been called on it, and l
                // runs last, once the list is updated.
                itemAnimator.r.remove(viewHolder);
                itemAnimator.l();
                break;
            default:
                this.propertyAnimator.setListener(null);
                jz0 itemAnimator2 = this.itemAnimator;
                androidx.recyclerview.widget.o viewHolder2 = this.holder;
                itemAnimator2.c(viewHolder2);
                itemAnimator2.p.remove(viewHolder2);
                itemAnimator2.l();
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                // Neither type does anything on start beyond touching the item animator.
                this.itemAnimator.getClass();
                break;
            default:
                this.itemAnimator.getClass();
                break;
        }
    }

    /**
     * The swapped view and animator parameters select type 1; the stored fields are the same as
     * for type 0.
     */
    public RecyclerAnimationListener(jz0 itemAnimator, androidx.recyclerview.widget.o holder, View view, ViewPropertyAnimator propertyAnimator) {
        this.type = 1;
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.view = view;
        this.propertyAnimator = propertyAnimator;
    }
}
