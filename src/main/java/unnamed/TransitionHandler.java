/*
 * Abstract hooks called on entering and on leaving a TransitionTarget, with a settable owner
 * field.
 */
package unnamed;

public abstract class TransitionHandler {
    public HandlerOwner owner;

    public abstract void onEnter(TransitionTarget target);

    public abstract void onExit(TransitionTarget target);
}
