/*
 * Abstract base that joins the SqliteOpenHelper and ValueProvider contracts and adds no members of
 * its own.
 */
package unnamed;

public abstract class AbstractTypedEntry implements SqliteOpenHelper, ValueProvider {
}
