/*
 * Handler.createAsync makes a Handler whose messages are asynchronous, so synchronization barriers
 * on the looper do not hold them back.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerFactory {

    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
