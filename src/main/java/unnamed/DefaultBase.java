/*
 * Abstract base that passes null to CompositeBase2's constructor for every subclass.
 */
package unnamed;

public abstract class DefaultBase extends CompositeBase2 {
  protected DefaultBase() {
    super(null);
  }
}
