/*
 * Base class that adds nothing of its own to Preconditions2.
 */
package unnamed;

public abstract class AbstractDelegate2 extends Preconditions2 {
}
