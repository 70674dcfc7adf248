/*
 * Handler bound to the looper passed in. The int argument of the second constructor does not
 * change that, and the third constructor adds a callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {

    public MainHandler(Looper looper) {
        super(looper);

    }

    public MainHandler(Looper looper, int i) {
        super(looper);
        Looper.getMainLooper();
    }

    public MainHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
