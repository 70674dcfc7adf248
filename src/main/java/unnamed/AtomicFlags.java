/*
 * Holds one process-wide atomic boolean flag that starts false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AtomicFlags {
    public static final AtomicBoolean flag = new AtomicBoolean(false);
}
