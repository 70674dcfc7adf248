/*
 * For a 402 result, starts the held intent again with the stored context and flag, and chains a
 * further continueWith step on the new task.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class TaskLauncherContinuation implements ShapeProvider {
    public final Context context;
    public final Intent intent;
    public final boolean flag;

    public TaskLauncherContinuation(Context context, Intent intent, boolean z) {
        this.context = context;
        this.intent = intent;
        this.flag = z;
    }

    // Only a 402 result is retried through DatabaseOpener; any other result is passed through.
    @Override
    public final Object onTaskComplete(ClickEvent clickEvent) {
        // getResult must hold an Integer: a null result fails on unboxing, and any other type
        // fails the cast.
        return ((Integer) clickEvent.getResult()).intValue() != 402 ? clickEvent : DatabaseOpener.startIntent(this.context, this.intent, this.flag).continueWith(new DefaultConfig2(2), new ConfigurableDispatcher(9));
    }
}
