/*
 * Immutable state value wrapping the latest playback event; equality and hashing depend on that
 * event alone.
 */
package unnamed;

/**
 * In-progress state holding the latest event.
 */
public final class InProgressState extends CoroutineSymbols {
    public final PlaybackEvent latestEvent;

    public InProgressState(PlaybackEvent latestEvent) {
        super();
        KotlinChecks.checkParameter(latestEvent, "latestEvent");
        this.latestEvent = latestEvent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null && InProgressState.class == other.getClass()) {
                if(KotlinChecks.areEqual(this.latestEvent, ((InProgressState) other).latestEvent)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the event's hash minus 31, and toString always reports direction -1, since
        // no field holds a direction.
        return this.latestEvent.hashCode() - 31;
    }

    @Override
    public final String toString() {
        return "InProgress(latestEvent=" + this.latestEvent + ", direction=-1)";
    }
}
