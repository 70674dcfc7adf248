/*
 * Serves a fixed TransitionHandler as the ConfigSource value. getConfig2 returns the constructor's
 * instance on every call, and that instance is not checked for null.
 */
package unnamed;

public final class HandlerHolder implements ConfigSource {
    public final TransitionHandler handler;

    public HandlerHolder(TransitionHandler transitionHandler) {
        this.handler = transitionHandler;
    }

    @Override
    public final TransitionHandler getConfig2() {
        return handler;
    }
}
