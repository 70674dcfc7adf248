/*
 * Session controller that does nothing. It reports neither active nor paused, has no session,
 * ignores attach, mute, visibility and close calls, and rejects every session config.
 */
package unnamed;

public final class NoOpSessionController implements SessionController {
    @Override
    public void close() {
    }

    @Override
    public void attach(SessionInput input) {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public void setMuted(boolean muted) {
    }

    @Override
    public void setVisible(boolean visible) {
    }

    @Override
    public SessionHandle getSession() {
        return null;
    }

    @Override
    public boolean validateConfig(DeferrableSurfaceOwner scope, CaptureSessionConfig config) {
        Intrinsics.e(config, "sessionConfig");
        return false;
    }

}
