/*
 * Immutable holder for one DatabaseOpener set at construction.
 */
package unnamed;

public final class ValueHolder {
  public final DatabaseOpener value;

  public ValueHolder(DatabaseOpener value) {
    this.value = value;
  }
}
