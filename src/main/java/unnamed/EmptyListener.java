/*
 * Implements the three session callbacks as no-ops, for use where a SessionCallback is required
 * but events matter not.
 */
package unnamed;

final public class EmptyListener extends SessionCallback {

    public EmptyListener() {}

    @Override
    public final void onSessionStarted(int sessionId, SessionInfo info) {}

    @Override
    public final void onSessionUpdated(int sessionId, SessionState state) {}

    @Override
    public final void onSessionEnded(int sessionId) {}

}
