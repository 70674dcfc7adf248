/*
 * Ties a PendingDispatchQueue to a lifecycle. The constructor registers an observer built from
 * this guard and job2. dispose unregisters that observer, marks the queue closed and drains it. A
 * lifecycle that is already DESTROYED is never observed: job2 is cancelled and dispose runs at
 * once.
 */
package unnamed;

import androidx.lifecycle.Lifecycle$State;

public final class LifecycleDispatchGuard {

  public final LifecycleEventDispatcher observer;

  public final TransitionHandler lifecycle;

  public final Lifecycle$State minState;

  public final PendingDispatchQueue dispatchQueue;

  public LifecycleDispatchGuard(
    TransitionHandler transitionHandler,
    Lifecycle$State minState,
    PendingDispatchQueue dispatchQueue,
    final Job2 job2
  ) {
    Intrinsics.e(transitionHandler, "lifecycle");
    Intrinsics.e(minState, "minState");
    Intrinsics.e(dispatchQueue, "dispatchQueue");
    this.lifecycle = transitionHandler;
    this.minState = minState;
    this.dispatchQueue = dispatchQueue;
    LifecycleEventDispatcher lifecycleObserver = new LifecycleEventDispatcher(
      1,
      this,
      job2
    );
    this.observer = lifecycleObserver;
    // The state check casts the handler to TransitionRegistry, so handlers of other types fail
    // here.
    if (
      ((TransitionRegistry) transitionHandler).state !=
        Lifecycle$State.DESTROYED
    ) {
      transitionHandler.onEnter(lifecycleObserver);
      return;
    }
    job2.cancel(null);
    dispose();
  }

  public final void dispose() {
    this.lifecycle.onExit(this.observer);
    PendingDispatchQueue queue = this.dispatchQueue;
    // closed is set before drain runs.
    queue.closed = true;
    queue.drain();
  }
}
