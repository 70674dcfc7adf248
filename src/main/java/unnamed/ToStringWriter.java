/*
 * Writes a non-null value's toString text to the sink, quoted per the flag; null values write
 * nothing.
 */
package unnamed;

public final class ToStringWriter extends ValueWriter {

  public final boolean quoted;

  public ToStringWriter(boolean quoted) {
    this.quoted = quoted;
  }

  @Override
  public final void write(JsonSink out, Object value) {
    if (value != null) {
      out.writeString(value.toString(), null, this.quoted);
    }

  }
}
