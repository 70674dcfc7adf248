/*
 * Callback that receives a DataStore CorruptionException and returns a result object.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

public interface CorruptionCallback {
    Object handle(CorruptionException corruptionException);
}
