/*
 * Wraps another DatabaseStatement and forwards each call to it unchanged, with two differences.
 * bindString checks its value before delegating. close never calls the delegate's close; instead
 * it calls reset and then clear on the delegate, which stays open.
 */
package unnamed;

public final class StatementWrapper implements DatabaseStatement {
   public final DatabaseStatement delegate;

   public StatementWrapper(DatabaseStatement delegate) {
      this.delegate = delegate;
   }

   @Override
   public void bindString(int index, String value) {
      // Only bindString checks its argument; the other bind methods pass values straight through.
      Intrinsics.checkNotNullParameter(value, "value");
      this.delegate.bindString(index, value);
   }

   @Override
   public boolean getBoolean() {
      return this.delegate.getBoolean();
   }

   @Override
   public boolean step() {
      return this.delegate.step();
   }

   @Override
   public void close() {
      DatabaseStatement statement = this.delegate;
      // reset runs before clear, and the delegate's own close is never called here.
      statement.reset();
      statement.clear();
   }

   @Override
   public void bindLong(int index, long value) {
      this.delegate.bindLong(index, value);
   }

   @Override
   public void bindNull(int index) {
      this.delegate.bindNull(index);
   }

   @Override
   public int getColumnCount() {
      return this.delegate.getColumnCount();
   }

   @Override
   public String getColumnName(int index) {
      return this.delegate.getColumnName(index);
   }

   @Override
   public long getLong(int index) {
      return this.delegate.getLong(index);
   }

   @Override
   public void clear() {
      this.delegate.clear();
   }

   @Override
   public boolean isNull(int index) {
      return this.delegate.isNull(index);
   }

   @Override
   public String getColumnText(int index) {
      return this.delegate.getColumnText(index);
   }

   @Override
   public void reset() {
      this.delegate.reset();
   }
}
