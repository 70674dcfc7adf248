/*
 * An abstract base type that adds no members to Preconditions2.
 */
package unnamed;

public abstract class BaseModel extends Preconditions2 {}
