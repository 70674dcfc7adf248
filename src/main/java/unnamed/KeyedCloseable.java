/*
 * Abstract closeable resource whose class initializer requires KeyedResource.KEY to be non-null.
 */
package unnamed;

import java.io.Closeable;

public abstract class KeyedCloseable extends KeyedResource implements Closeable, AutoCloseable {
    static {
        Intrinsics.checkNotNullParameter(KeyedResource.KEY, "baseKey");
    }
}
