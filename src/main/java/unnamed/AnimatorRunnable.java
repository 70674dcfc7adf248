/*
 * Runs one batch of pending RecyclerView item animations for a DefaultItemAnimator, and mode picks
 * the batch kind: 0 for moves, 1 for changes, any other value for additions. For each entry it
 * adds the view holder to the animator's matching in-flight list, then starts a
 * ViewPropertyAnimator whose listener is built around the same animator. After starting the batch
 * it empties the list and removes it from the animator's list of pending batches, so the batch is
 * handled only once.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class AnimatorRunnable implements Runnable {
    public final int mode;
    public final DefaultItemAnimator itemAnimator;
    public final ArrayList items;

    public AnimatorRunnable(DefaultItemAnimator itemAnimator, ArrayList items, int mode) {
        this.mode = mode;
        this.itemAnimator = itemAnimator;
        this.items = items;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        DefaultItemAnimator itemAnimator = this.itemAnimator;
        ArrayList items = this.items;
        switch (mode) {
            case 0: {
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    MoveInfo moveInfo = (MoveInfo) items.get(i);
                    RecyclerView.ViewHolder holder = moveInfo.holder;
                    int fromX = moveInfo.fromX;
                    int fromY = moveInfo.fromY;
                    int toX = moveInfo.toX;
                    int toY = moveInfo.toY;
                    View view = holder.itemView;
                    int deltaX = toX - fromX;
                    int deltaY = toY - fromY;
                    // View.animate returns the view's single ViewPropertyAnimator, so these
                    // translation targets become part of the animation started below, and an axis
                    // with zero delta is left alone. For example, a move from (10,40) to (10,100)
                    // animates only translationY back to 0.
                    if (deltaX != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0.0f);
                    }
                    ViewPropertyAnimator animate = view.animate();
                    // The holder is added to movingViewHolders before the animation starts, so the
                    // in-flight list is complete while the animation runs.
                    itemAnimator.movingViewHolders.add(holder);
                    animate.setDuration(itemAnimator.moveDuration).setListener(new MoveAnimatorListener(itemAnimator, holder, deltaX, view, deltaY, animate, 0)).start();
                }
                items.clear();
                itemAnimator.movesList.remove(items);
                return;
            }
            case 1: {
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    ChangeInfo changeInfo = (ChangeInfo) items.get(i);
                    ArrayList changingViewHolders = itemAnimator.changingViewHolders;
                    long changeDuration = itemAnimator.changeDuration;
                    RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
                    View newView = null;
                    View oldView = oldHolder == null ? null : oldHolder.itemView;
                    RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
                    if (newHolder != null) {
                        newView = newHolder.itemView;
                    }
                    // The outgoing view slides by the move delta and fades to 0, while the
                    // incoming view slides back to zero translation and fades to 1, both over
                    // changeDuration; a side whose holder is null is skipped.
                    if (oldView != null) {
                        ViewPropertyAnimator duration = oldView.animate().setDuration(changeDuration);
                        changingViewHolders.add(changeInfo.oldHolder);
                        duration.translationX(changeInfo.toX - changeInfo.fromX);
                        duration.translationY(changeInfo.toY - changeInfo.fromY);
                        // Listener tag 0 marks the old view's animation and tag 1 the new view's.
                        duration.alpha(0.0f).setListener(new ChangeAnimatorListener(itemAnimator, changeInfo, duration, oldView, 0)).start();
                    }
                    if (newView != null) {
                        ViewPropertyAnimator animate = newView.animate();
                        changingViewHolders.add(changeInfo.newHolder);
                        animate.translationX(0.0f).translationY(0.0f).setDuration(changeDuration).alpha(1.0f).setListener(new ChangeAnimatorListener(itemAnimator, changeInfo, animate, newView, 1)).start();
                    }
                }
                // Clearing before removal leaves the list empty even for any code that still holds
                // a reference to it.
                items.clear();
                itemAnimator.changesList.remove(items);
                return;
            }
            default: {
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) items.get(i);
                    View view = holder.itemView;
                    ViewPropertyAnimator animate = view.animate();
                    itemAnimator.addingViewHolders.add(holder);
                    animate.alpha(1.0f).setDuration(itemAnimator.addDuration).setListener(new RecyclerAnimationListener(itemAnimator, holder, view, animate)).start();
                }
                items.clear();
                itemAnimator.additionsList.remove(items);
                return;
            }
        }
    }
}
