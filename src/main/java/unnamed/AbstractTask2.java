/*
 * An empty abstract subclass of Preconditions2 that adds no members.
 */
package unnamed;

public abstract class AbstractTask2 extends Preconditions2 {}
