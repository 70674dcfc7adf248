/*
 * Strategy interface that decides whether two objects count as equal.
 */
package unnamed;

public interface EqualityChecker
{
    boolean areEqual(Object p0, Object p1);
}
