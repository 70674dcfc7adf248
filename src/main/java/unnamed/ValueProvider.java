/*
 * Contract for supplying a SqliteOpenHelper through its single getter, getValue.
 */
package unnamed;

public interface ValueProvider {
    SqliteOpenHelper getValue();

}
