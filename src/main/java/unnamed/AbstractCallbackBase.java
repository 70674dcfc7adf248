/*
 * Abstract base that implements BaseCallback and adds no members of its own.
 */
package unnamed;

public abstract class AbstractCallbackBase implements BaseCallback {
}
