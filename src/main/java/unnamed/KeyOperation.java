/*
 * A single operation on a SharedCacheHolder that may fail with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyOperation {
    Object perform(SharedCacheHolder keyset_handle) throws GeneralSecurityException;
}
