/*
 * Abstract base that implements ConfigSource2 and adds no members of its own.
 */
package unnamed;

public abstract class BaseListenerAdapter implements ConfigSource2 {
}
