/*
 * Static state shared across the process: a zero constant and two AtomicBoolean flags that both
 * start false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Flags {

    public static final int defaultState = 0;
    public static final AtomicBoolean pending = new AtomicBoolean();
    public static final AtomicBoolean running = new AtomicBoolean();
}
