/*
 * Abstract base that implements ValueCollector and adds no members of its own.
 */
package unnamed;

public abstract class BaseCallbackAdapter implements ValueCollector {
}
