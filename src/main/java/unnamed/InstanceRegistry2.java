/*
 * Holds one static HashMap shared by every subclass and caller of this abstract Closeable.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;

public abstract class InstanceRegistry2 implements Closeable {
    public static final HashMap instances = new HashMap<>();
}
