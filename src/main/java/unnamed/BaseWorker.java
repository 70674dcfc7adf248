/*
 * Abstract base that implements pm1 and adds no members of its own.
 */
package unnamed;

public abstract class BaseWorker implements pm1 {
}
