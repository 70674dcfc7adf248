/*
 * Closeable prepared statement that binds long, string or null parameters by index, advances
 * result rows with step, and reads column names, text and longs. getBoolean treats column 0 as
 * true when it holds any nonzero long.
 */
package unnamed;

public interface DatabaseStatement extends AutoCloseable {
    void bindLong(int i, long j);

    void bindNull(int i);

    void bindString(int i, String str);

    void clear();

    default boolean getBoolean() {
        return getLong(0) != 0;
    }

    int getColumnCount();

    String getColumnName(int i);

    String getColumnText(int i);

    long getLong(int i);

    boolean isNull(int i);

    void reset();

    boolean step();
}
