/*
 * Declares one callback that produces a value for a given KClassRef.
 */
package unnamed;

public interface ResultProvider {
    Object provide(KClassRef kClassRef);
}
