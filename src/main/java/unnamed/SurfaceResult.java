/*
 * Value pair of a result code and a surface that can never be null. Because the constructor
 * rejects a null surface with NullPointerException, equals and hashCode can call methods on it
 * without checks.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceResult {
  public final int resultCode;
  public final Surface surface;

  public SurfaceResult(int resultCode, Surface surface) {
    this.resultCode = resultCode;
    if (surface != null) {
      this.surface = surface;
      return;
    }
    throw new NullPointerException("Null surface");
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof SurfaceResult) {
      SurfaceResult result = (SurfaceResult) obj;
      // Two results are equal only when both the code and the surface match under Surface.equals.
      if (this.resultCode == result.resultCode && this.surface.equals(result.surface)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // XORs the surface hash with (resultCode ^ 1000003) * 1000003, so results with the same
    // surface but different codes usually hash differently.
    return this.surface.hashCode() ^ ((this.resultCode ^ 1000003) * 1000003);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("Result{resultCode=");
    sb.append(this.resultCode);
    sb.append(", surface=");
    sb.append(this.surface);
    sb.append("}");
    return sb.toString();
  }
}
