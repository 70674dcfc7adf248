/*
 * Base for transforms that apply a per-instance Matrix to a path.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class MatrixTransform {
  public final Matrix matrix = new Matrix();

  public abstract void applyTo(Matrix currentMatrix, Path path);
}
