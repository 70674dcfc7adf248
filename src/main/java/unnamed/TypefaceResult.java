/*
 * Either a typeface with error code 0, or a null typeface with the given code, which may itself be
 * 0.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceResult {

  public final Typeface typeface;

  public TypefaceResult(int errorCode) {
    this.typeface = null;
    this.errorCode = errorCode;
  }

  public TypefaceResult(Typeface typeface2) {
    this.typeface = typeface2;
    this.errorCode = 0;
  }

  public final int errorCode;
}
