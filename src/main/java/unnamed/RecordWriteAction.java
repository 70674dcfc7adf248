/*
 * Database action over a record DAO whose kind picks the operation: kind 0 inserts or replaces the
 * record row through the DAO's insertAdapter, while any other kind passes the connection and
 * entity to the DAO's entityAdapter and returns its result.
 */
package unnamed;

import com.velveza.aimaster.search.database.RecordEntity;

public final class RecordWriteAction implements SingleArgFunction {

    public final RecordEntity entity;

    public final RecordDaoImpl dao;

    public final int kind;

    public RecordWriteAction(RecordDaoImpl dao, RecordEntity recordEntity, int i) {
        kind = i;
        this.dao = dao;
        this.entity = recordEntity;
    }

    @Override
    public final Object apply3(Object obj) {
        switch (kind) {
            case 0: {
                RecordEntity recordEntity = this.entity;
                DatabaseConnection db = (DatabaseConnection) obj;
                ObjectChecks.checkParameterNotNull(db, "_connection");
                InsertStatementBinder adapter = this.dao.insertAdapter;
                // OR REPLACE makes a row that conflicts on a unique key get overwritten instead of
                // failing the insert.
                String sql = "INSERT OR REPLACE INTO `record` (`content`,`type`,`accessTime`) VALUES (?,?,?)";

                DatabaseStatement statement = db.prepareStatement(sql);
                try {
                    adapter.bind(statement, recordEntity);
                    statement.step();
                } catch (Throwable th) {
                    // On failure the statement goes to closeQuietly with the error before the
                    // error propagates; on success it goes there with null after step.
                    try {
                        throw th;
                    } finally {
                        IoUtils.closeQuietly(statement, th);
                    }
                }
                IoUtils.closeQuietly(statement, null);
                // Kind 0 always yields the shared UnitResult marker.
                return UnitResult.INSTANCE;
            }
            default: {
                DatabaseConnection db2 = (DatabaseConnection) obj;
                ObjectChecks.checkParameterNotNull(db2, "_connection");
                return this.dao.entityAdapter.handle(db2, this.entity);
            }
        }
    }
}
