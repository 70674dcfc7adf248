/*
 * Value wrapper for an int support code, compared by value and printed as a status name.
 */
package unnamed;

public final class SupportState {

  public final int value;

  public SupportState(int value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof SupportState)) {
      return false;
    }
    if (this.value != ((SupportState) obj).value) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.value);
  }

  @Override
  public final String toString() {
    // Code 1 prints SUPPORTED and code 2 prints UNSUPPORTED. Every other code, such as 0 or 3,
    // prints UNKNOWN.
    int i = this.value;
    if (i == 1) {
      return "SUPPORTED";
    }
    if (i == 2) {
      return "UNSUPPORTED";
    }
    return "UNKNOWN";
  }
}
