package unnamed;

/**
 * A true/false test of an object. Implementations may also say, through {@code equals}, which
 * other predicates they treat as interchangeable.
 */
public interface ObjectPredicate {
  /** Returns the result of applying this predicate to {@code input}. */
  boolean apply(Object input);

  /** Indicates whether another object is equal to this predicate. */
  @Override
  boolean equals(Object object);
}
