/*
 * Declares an abstract base that adds nothing of its own to Result2, for subclasses to extend.
 */
package unnamed;

public abstract class AbstractDataSource extends Result2 {
}
