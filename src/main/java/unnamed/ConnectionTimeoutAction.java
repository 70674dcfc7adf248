/*
 * Builds a timeout report that includes the state of the writer and reader pools, then raises it
 * as an SQLException. The pool setting w decides whether the exception propagates, is printed, or
 * is swallowed.
 */
package unnamed;

import android.database.SQLException;

public final class ConnectionTimeoutAction implements ValueSupplier {
    public final androidx.room.coroutines.a pools;
    public final boolean readOnly;

    public ConnectionTimeoutAction(androidx.room.coroutines.a aVar, boolean z) {
        this.pools = aVar;
        this.readOnly = z;
    }

    @Override
    public final Object run() {
        String str;
        boolean z = this.readOnly;
        if (z) {
            str = "reader";
        } else {
            str = "writer";
        }
        StringBuilder sb = new StringBuilder();
        // The readOnly flag chooses the word: true names a reader connection and false names a
        // writer connection.
        sb.append("Timed out attempting to acquire a " + str + " connection.");
        sb.append("\n\nWriter pool:\n");
        androidx.room.coroutines.a aVar = this.pools;
        aVar.d.d(sb);
        sb.append("Reader pool:");
        sb.append('\n');
        aVar.c.d(sb);
        String sb2 = sb.toString();
        try {
            // The throw null after this call only runs if throwError returns normally.
            SqliteErrors.throwError(5, sb2);
            throw null;
        } catch (SQLException e) {
            // A value of 1 rethrows the exception and 2 prints its stack trace. For 2 and for any
            // other value, the method then returns VoidResult.
            int i = aVar.w;
            if (i == 1) {
                throw e;
            } else if (i == 2) {
                e.printStackTrace();
            }
            return VoidResult.INSTANCE;
        }
    }
}
