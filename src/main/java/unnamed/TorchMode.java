/*
 * An immutable wrapper around an int mode with value equality. Two instances are equal exactly
 * when their values match, and hashCode follows the same value. toString gives, for example,
 * "TorchMode(value=2)".
 */
package unnamed;

public final class TorchMode {
  public final int value;

  public TorchMode(int value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof TorchMode) {
      TorchMode other = (TorchMode) o;
      return this.value == other.value;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(this.value);
  }

  @Override
  public String toString() {
    return "TorchMode(value=" + this.value + ')';
  }
}
