/*
 * Ripple drawable that has a solid mask when bounded. When unbounded, it reports itself as
 * projected only while its dirty bounds are being computed.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.view.ViewCompat;

public final class ProjectedRippleDrawable extends RippleDrawable {

  public final boolean bounded;

  public boolean projected;

  public ProjectedRippleDrawable(boolean bounded) {
    // The -1 ColorDrawable mask keeps the ripple inside the bounds. Without a mask, the ripple is
    // unbounded.
    super(
      ColorStateList.valueOf(ViewCompat.MEASURED_STATE_MASK),
      null,
      bounded ? new ColorDrawable(-1) : null
    );
    this.bounded = bounded;
  }

  public ColorComponents callback;

  public Integer tint;

  @Override
  public final Rect getDirtyBounds() {
    // Unbounded ripples report themselves as projected while the bounds are computed
    if (!this.bounded) {
      this.projected = true;
    }
    Rect dirtyBounds = super.getDirtyBounds();
    // Reset after the super call, so isProjected reports false again once the bounds are returned.
    this.projected = false;
    return dirtyBounds;
  }

  @Override
  public final boolean isProjected() {
    return this.projected;
  }
}
