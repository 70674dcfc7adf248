/*
 * Paging load state for a failed load: it carries the connection exception, always passes false
 * for endOfPaginationReached, and compares, hashes and prints by that flag and the error.
 */
package unnamed;

import com.velveza.connection.kt.VelvezaConnectionException;

public final class ErrorLoadState extends PagingLoadState {
  public final VelvezaConnectionException error;

  public ErrorLoadState(VelvezaConnectionException error) {
    super(false);
    this.error = error;
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof ErrorLoadState) {
      ErrorLoadState state = (ErrorLoadState) other;
      if (this.endOfPaginationReached == state.endOfPaginationReached && this.error.equals(state.error)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final int hashCode() {
    int flagHash = Boolean.hashCode(this.endOfPaginationReached);
    // Sum of both hashes; with the flag false, Boolean.hashCode gives 1237, so the result is the
    // error's hash plus 1237.
    return this.error.hashCode() + flagHash;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("Error(endOfPaginationReached=");
    builder.append(this.endOfPaginationReached);
    builder.append(", error=");
    builder.append(this.error);
    builder.append(')');
    return builder.toString();
  }
}
