/*
 * Queued task that runs one ConnectionPlan attempt and hands the outcome to the owning
 * ConnectionRace, but only if that race still has the plan in flight.
 */
package unnamed;

public final class TaskRunner3 extends QueuedTask {
    public final ConnectionPlan callable;
    public final ConnectionRace owner;

    public TaskRunner3(String str, ConnectionPlan callable, ConnectionRace owner) {
        super(str, true);
        this.callable = callable;
        this.owner = owner;
    }

    @Override
    public final long run() {
        try {
            ConnectionPlan task = this.callable;
            ConnectResult result;
            try {
                // Any throwable from connect is turned into a ConnectResult that carries it, so a
                // failed attempt is still reported to the race.
                result = task.connect();
            } catch (Throwable e) {
                result = new ConnectResult(task, null, e, 2);
            }
            ConnectionRace socket = this.owner;
            // If the plan is no longer in inFlight, its result is dropped instead of being put
            // into results.
            if (socket.inFlight.contains(task)) {
                socket.results.put(result);
            }

            // Every path that completes returns -1L.
            return -1L;
        } catch (Throwable thrown) {
            // Anything thrown by the membership check or by the put is rethrown unchanged, whether
            // checked or not.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
