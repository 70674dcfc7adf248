/*
 * Holds one shared ScheduledQueueHolder built with a 300-second timeout.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class CacheConfig {

  public static final ScheduledQueueHolder timeout =
      new ScheduledQueueHolder(300L, TimeUnit.SECONDS);
}
