/*
 * Contract for a closeable connection that reports whether it is open and prepares statements from
 * SQL text.
 */
package unnamed;

public interface DatabaseConnection extends AutoCloseable {

    boolean isOpen();

    DatabaseStatement prepareStatement(String sql);
}
