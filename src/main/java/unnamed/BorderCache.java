/*
 * Holds four nullable drawing handles (a bitmap, a canvas, its draw scope and a border path) and
 * gives value-style equality, hashing and text over all four. The fields are public and mutable,
 * and each starts null. equals and hashCode read the fields at call time, so the hash changes
 * whenever any field is reassigned.
 */
package unnamed;

public final class BorderCache
{
  public BitmapHandle imageBitmap;
  public CanvasHandle canvas;
  public CanvasScope canvasDrawScope;
  public PathHolder borderPath;
  public BorderCache()
  {
    this.imageBitmap = null;
    this.canvas = null;
    this.canvasDrawScope = null;
    this.borderPath = null;

  }
  @Override
  public final boolean equals(Object other)
  {
    // Identical references go straight to true; otherwise each field is compared in declaration
    // order, and the first mismatch returns false.
    if(this != other)
    {
      if(!(other instanceof BorderCache))
      {
        return false;
      }

      BorderCache cache = (BorderCache )other ;
      if(!Intrinsics.areEqual(this.imageBitmap , cache.imageBitmap ))
      {
        return false;
      }

      if(!Intrinsics.areEqual(this.canvas , cache.canvas ))
      {
        return false;
      }

      if(!Intrinsics.areEqual(this.canvasDrawScope , cache.canvasDrawScope ))
      {
        return false;
      }

      if(!Intrinsics.areEqual(this.borderPath , cache.borderPath ))
      {
        return false;
      }
    }

    return true;

  }

  @Override
  public final int hashCode()
  {
    BitmapHandle bitmap = this.imageBitmap;
    int bitmapHash;
    if(bitmap == null)
    {
      bitmapHash = 0;
    }
    else
    {
      bitmapHash = bitmap.hashCode();
    }

    // Field hashes are combined with multiplier 31, and a null field counts as 0: a bitmap hash of
    // 1 with the rest null gives 1*31=31, then 961, then 29791.
    int result = bitmapHash * 31;
    CanvasHandle canvasValue = this.canvas;
    int fieldHash;
    if(canvasValue == null)
    {
      fieldHash = 0;
    }
    else
    {
      fieldHash = canvasValue.hashCode();
    }

    result = (result + fieldHash) * 31;
    CanvasScope drawScope = this.canvasDrawScope;
    if(drawScope == null)
    {
      fieldHash = 0;
    }
    else
    {
      fieldHash = drawScope.hashCode();
    }

    result = (result + fieldHash) * 31;
    PathHolder path = this.borderPath;
    int pathHash;
    if(path == null)
    {
      pathHash = 0;
    }
    else
    {
      pathHash = path.hashCode();
    }

    return result + pathHash;

  }

  @Override
  public final String toString()
  {
    return "BorderCache(imageBitmap=" + this.imageBitmap
            + ", canvas=" + this.canvas
            + ", canvasDrawScope=" + this.canvasDrawScope
            + ", borderPath=" + this.borderPath + ")";

  }
}
