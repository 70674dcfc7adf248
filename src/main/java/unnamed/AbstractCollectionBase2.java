/*
 * Abstract type joining Collection and SharedCollection; it declares no members of its own.
 */
package unnamed;

import java.util.Collection;

public abstract class AbstractCollectionBase2 implements Collection, SharedCollection {
}
