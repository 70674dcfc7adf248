/*
 * Starts the animations for one batch of pending RecyclerView item animations owned by a
 * DefaultItemAnimator. run picks a branch by kind and walks the batch list in order. For each
 * entry it adds the holder to the owner's matching in-flight list (movingHolders, changingHolders
 * or addingHolders). It then starts a ViewPropertyAnimator with the owner's duration and a
 * listener object that receives the owner, holder, view and animator. When every entry has
 * started, the batch list is cleared in place and removed from the owner's matching pending list.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Runs one batch of pending item animations: moves ({@code kind} 0),
 * changes ({@code kind} 1) or additions (any other value).
 */
public final class AnimationRunnable implements Runnable {
    /**
     * Chooses the branch in run: 0 animates moves, 1 animates changes, and any other value
     * animates additions.
     */
    public final int kind;
    public final DefaultItemAnimator owner;
    /**
     * The element type depends on kind: RecyclerLayoutState for moves, ChangeAnimationInfo for
     * changes, ViewHolder for additions. The list is raw, so a mismatched element fails with
     * ClassCastException inside run.
     */
    public final ArrayList items;

    /**
     * Arguments come in the order owner, batch, kind, unlike the field order.
     */
    public AnimationRunnable(DefaultItemAnimator owner, ArrayList items, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                DefaultItemAnimator itemAnimator = this.owner;
                ArrayList moves = this.items;
                int size = moves.size();
                // size is read once before the loop, so only the entries present at that moment
                // are visited.
                for (int i = 0; i < size; i++) {
                    RecyclerLayoutState recyclerLayoutState = (RecyclerLayoutState) moves.get(i);
                    RecyclerView.ViewHolder viewHolder = recyclerLayoutState.adapter;
                    // The four fields are used as coordinates: startOffset and endOffset are the
                    // start x and y, top and bottom the end x and y. Example: start (0, 100) and
                    // end (0, 40) give deltaX 0 and deltaY -60.
                    int fromX = recyclerLayoutState.startOffset;
                    int fromY = recyclerLayoutState.endOffset;
                    int toX = recyclerLayoutState.top;
                    int toY = recyclerLayoutState.bottom;
                    View moveTarget = viewHolder.itemView;
                    int deltaX = toX - fromX;
                    int deltaY = toY - fromY;
                    // Only an axis that changed gets a target translation of 0, so the view
                    // animates back to its laid-out position on that axis; an unchanged axis keeps
                    // its current translation.
                    if (deltaX != 0) {
                        moveTarget.animate().translationX(0.0f);
                    }
                    if (deltaY != 0) {
                        moveTarget.animate().translationY(0.0f);
                    }
                    // View.animate() returns the view's single animator, so the translation
                    // targets set above belong to this same animation.
                    ViewPropertyAnimator animation = moveTarget.animate();
                    // The holder is recorded before start, so it is already tracked when the
                    // animation begins.
                    itemAnimator.movingHolders.add(viewHolder);
                    animation.setDuration(itemAnimator.moveDuration).setListener(new MoveAnimatorListener(itemAnimator, viewHolder, deltaX, moveTarget, deltaY, animation, 1)).start();
                }
                // The batch is emptied only after every animation has started, and then the same
                // list object is passed to remove on pendingMoves.
                moves.clear();
                itemAnimator.pendingMoves.remove(moves);
                return;
            }
            case 1: {
                DefaultItemAnimator itemAnimator = this.owner;
                ArrayList changes = this.items;
                int size = changes.size();
                for (int i = 0; i < size; i++) {
                    ChangeAnimationInfo changeInfo = (ChangeAnimationInfo) changes.get(i);
                    ArrayList changingHolders = itemAnimator.changingHolders;
                    long duration = itemAnimator.changeDuration;
                    RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
                    View newView = null;
                    View oldView;
                    // Either holder may be null; each side is animated only if its view exists, so
                    // a change with a single holder animates one view.
                    if (oldHolder == null) {
                        oldView = null;
                    } else {
                        oldView = oldHolder.itemView;
                    }
                    RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
                    if (newHolder != null) {
                        newView = newHolder.itemView;
                    }
                    if (oldView != null) {
                        // The old view slides by the destination minus the start and fades to
                        // alpha 0. Example: fromX 10 and toX 30 give translationX 20.
                        ViewPropertyAnimator oldViewAnimation = oldView.animate().setDuration(duration);
                        changingHolders.add(changeInfo.oldHolder);
                        oldViewAnimation.translationX(changeInfo.toX - changeInfo.fromX);
                        oldViewAnimation.translationY(changeInfo.toY - changeInfo.fromY);
                        // The trailing 0 here and 1 for the new view are the only difference
                        // between the two listener objects built for one change.
                        oldViewAnimation.alpha(0.0f).setListener(new ChangeAnimatorListener(itemAnimator, changeInfo, oldViewAnimation, oldView, 0)).start();
                    }
                    if (newView != null) {
                        ViewPropertyAnimator newViewAnimation = newView.animate();
                        changingHolders.add(changeInfo.newHolder);
                        // The new view animates to translation 0 and alpha 1 with the same
                        // duration as the old view, so both halves of a change run together.
                        newViewAnimation.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f)
                                .setListener(new ChangeAnimatorListener(itemAnimator, changeInfo, newViewAnimation, newView, 1)).start();
                    }
                }
                changes.clear();
                itemAnimator.pendingChanges.remove(changes);
                return;
            }
            default: {
                DefaultItemAnimator itemAnimator = this.owner;
                ArrayList additions = this.items;
                int size = additions.size();
                for (int i = 0; i < size; i++) {
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) additions.get(i);
                    View view = holder.itemView;
                    ViewPropertyAnimator animation = view.animate();
                    // The holder is registered as adding before its fade starts.
                    itemAnimator.addingHolders.add(holder);
                    // The view fades to full opacity with the add duration and a listener.
                    animation.alpha(1.0f).setDuration(itemAnimator.addDuration).setListener(new AddAnimatorListener(itemAnimator, holder, view, animation)).start();
                }
                // As with moves, the batch is cleared and then removed from pendingAdditions.
                additions.clear();
                itemAnimator.pendingAdditions.remove(additions);
                return;
            }
        }
    }
}
