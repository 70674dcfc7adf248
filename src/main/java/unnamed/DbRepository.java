/*
 * Wraps a Room database and runs login-info work through androidx.room.util.a.c. loadAll returns a
 * List built with LoginInfoDbFunction(13), and insertRecord writes through an
 * UpdateLoginInfoAction; the two calls pass opposite boolean flags.
 */
package unnamed;

import java.util.List;

public final class DbRepository {
    public final androidx.room.d database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityAdapter selectAdapter;
    public final EntityAdapter updateAdapter;

    public DbRepository(androidx.room.d database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(0);
        this.selectAdapter = new EntityAdapter(0);
        this.updateAdapter = new EntityAdapter(1);
    }

    public final List loadAll() {
        LoginInfoDbFunction loginInfoDbFunction1 = new LoginInfoDbFunction(13);
        return (List) androidx.room.util.a.c(this.database, true, false, loginInfoDbFunction1);
    }

    public final void insertRecord(String serverAddress, String userName, String jwt, String transport) {
        String str = transport;
        // The action takes jwt and transport before serverAddress and userName, which is a
        // different order from this method's parameters.
        UpdateLoginInfoAction loginInfoDbFunction1 = new UpdateLoginInfoAction(jwt, str, serverAddress, userName, 0);
        androidx.room.util.a.c(this.database, false, true, loginInfoDbFunction1);
    }
}
