/*
 * A ConnectionPlan for a connection that already exists: it reports ready and hands back that
 * connection, and each attempt to find, retry or cancel throws IllegalStateException.
 */
package unnamed;

public final class ConnectedExchangeFinder implements ConnectionPlan {

    public final ConnectionHandle connection;

    public ConnectedExchangeFinder(ConnectionHandle connection) {
        qe2.e(connection, "connection");
        this.connection = connection;
    }

    @Override
    public final ConnectionHandle getConnection() {
        return this.connection;
    }

    @Override
    public final ConnectOutcome findConnection() {
        // Searching again is an error because the connection was fixed at construction.
        throw new IllegalStateException("already connected");
    }

    @Override
    public final ConnectOutcome findHealthyConnection() {
        throw new IllegalStateException("already connected");
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final ConnectionPlan retryFinder() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }
}
