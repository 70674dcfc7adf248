/*
 * Interface extending Function that adds no members of its own.
 */
package unnamed;

public interface ScopedElement extends Function {
  
}
