/*
 * Abstract base for PointerSource implementations that adds nothing beyond the interface.
 */
package unnamed;

public abstract class AbstractPointerSource implements PointerSource {
}
