/*
 * Holds the collaborators passed to its constructor, an executor, a BackendRegistry named clock, a
 * GroupItemBinding named guard, a Holder named store and a Notifier, with no logic of its own. The
 * static LOGGER is named after TransportLogger.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class JobScheduler2 implements Component {
    public static final Logger LOGGER = Logger.getLogger(TransportLogger.class.getName());
    public final Executor executor;
    public final BackendRegistry clock;
    public final GroupItemBinding guard;
    public final Holder store;
    public final Notifier notifier;


    public JobScheduler2(Executor executor,
                         BackendRegistry clock,
                         GroupItemBinding guard,
                         Holder store,
                         Notifier notifier) {
        this.executor = executor;
        this.clock = clock;
        this.guard = guard;
        this.store = store;
        this.notifier = notifier;
    }


}
