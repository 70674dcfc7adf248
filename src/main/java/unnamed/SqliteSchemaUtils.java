package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.builders.ListBuilder;

/**
 * Room schema readers (PRAGMA foreign_key_list / index_xinfo), kept apart from SqliteUtils'
 * error-message table so that table builds on its own.
 */
public abstract class SqliteSchemaUtils {
   /**
    * Column indexes are looked up once by name before stepping, so the statement's result must
    * have id, seq, from and to columns; a result with no rows gives an empty list.
    */
   public static final List<MigrationVersion> mapForeignKeys(DatabaseStatement statement) {
      int columnIdId = ColumnIndexKt.getColumnIndex(statement, "id");
      int columnSeqId = ColumnIndexKt.getColumnIndex(statement, "seq");
      int columnFromId = ColumnIndexKt.getColumnIndex(statement, "from");
      int columnToId = ColumnIndexKt.getColumnIndex(statement, "to");

      ListBuilder fks = ListFactory.createBuilder();

      while (statement.step() == true) {
            int id = (int)statement.getLong(columnIdId);
            int seq = (int)statement.getLong(columnSeqId);
            String fromCol = statement.getColumnText(columnFromId);
            String toCol = statement.getColumnText(columnToId);

            fks.add(new MigrationVersion(id, seq, fromCol, toCol));
      }

      return ListUtils.freezeList(fks.y());
   }

   public static final IndexInfo queryIndexInfo(
      DatabaseConnection connection, String indexName, boolean unique
   ) {
      DatabaseStatement stmt = connection.prepareStatement("PRAGMA index_xinfo(`" + indexName + "`)");

      // Leaving this block early means an expected pragma column is missing
      missingColumn: {
         IndexInfo info;
         try {
            int seqnoId = ColumnIndexKt.getColumnIndex(stmt, "seqno");
            int cidId = ColumnIndexKt.getColumnIndex(stmt, "cid");
            int nameId = ColumnIndexKt.getColumnIndex(stmt, "name");
            int descId = ColumnIndexKt.getColumnIndex(stmt, "desc");
            if (seqnoId == -1 || cidId == -1 || nameId == -1 || descId == -1) {
               break missingColumn;
            }

            LinkedHashMap names = new LinkedHashMap<>();
            LinkedHashMap orders = new LinkedHashMap<>();

            while (stmt.step()) {
               // A negative cid marks a rowid or expression entry rather than a named table
               // column, so that row is skipped.
               if ((int)stmt.getLong(cidId) < 0) {
                  continue;
               }

               int seqno = (int)stmt.getLong(seqnoId);
               String name = stmt.getColumnText(nameId);
               // A desc value of 1 maps to "DESC" and 0 maps to "ASC".
               String order = stmt.getLong(descId) > 0L ? "DESC" : "ASC";
               // Both maps are keyed by seqno, so a repeated seqno keeps only the name and order
               // of its last row.
               names.put(seqno, name);
               orders.put(seqno, order);
            }

            // The name entries are sorted with a comparator, and their values are copied into a
            // list presized from the sorted entries.
            Iterable sortedNames = ListUtils.sortedWith((Iterable)names.entrySet(), new SortKeyComparator(20));
            ArrayList nameList = new ArrayList<>(CollectionUtils.sizeOrDefault(sortedNames, 10));
            for (Map.Entry entry : (Iterable<Map.Entry>)sortedNames) {
               nameList.add((String)entry.getValue());
            }

            List columns = ListUtils.freezeCopy(nameList);
            Iterable sortedOrders = ListUtils.sortedWith((Iterable)orders.entrySet(), new SortKeyComparator(21));
            ArrayList orderValues = new ArrayList<>(CollectionUtils.sizeOrDefault(sortedOrders, 10));
            for (Map.Entry entry : (Iterable<Map.Entry>)sortedOrders) {
               orderValues.add((String)entry.getValue());
            }

            List orderList = ListUtils.freezeCopy(orderValues);
            info = new IndexInfo(indexName, unique, columns, orderList);
         } catch (Throwable error) {
            // On any failure the statement is closed with the error passed along, and that same
            // error is then rethrown.
            try {
               throw error;
            } finally {
               IoUtils.close(stmt, error);
            }
         }

         // On a normal exit the statement is closed before the built IndexInfo is returned.
         IoUtils.close(stmt, null);
         return info;
      }

      IoUtils.close(stmt, null);
      return null;
   }
}
