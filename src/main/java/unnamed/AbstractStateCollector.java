/*
 * Abstract base class that implements pm1 and adds no members.
 */
package unnamed;

public abstract class AbstractStateCollector implements pm1 {
}
