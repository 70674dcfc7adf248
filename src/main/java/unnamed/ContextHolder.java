/*
 * Pairs a Context with a ready flag; the flag is volatile so a write on one thread is seen by
 * readers on others.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public final Context context;
    public volatile boolean ready;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
