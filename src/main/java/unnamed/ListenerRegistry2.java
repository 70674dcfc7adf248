/*
 * Contract for adding a ti3 listener run on an Executor, and removing it.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ListenerRegistry2 {
    void addListener(Executor executor, ti3 listener);

    void removeListener(ti3 listener);
}
