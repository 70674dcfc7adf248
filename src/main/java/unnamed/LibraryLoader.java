/*
 * Finds or loads a named library for a context; both methods return an int.
 */
package unnamed;

import android.content.Context;

public interface LibraryLoader {
    int findLibrary(Context context, String name);

    int loadLibrary(Context context, String name, boolean flag);
}
