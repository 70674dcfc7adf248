/*
 * Plain mutable holder of per-item view state: a bundle, views, a loader, flags and integers. It
 * has no behaviour, so any code holding it may change any field.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewHolderState {

    public Bundle state;
    public View contentView;
    public int count;
    public ItemLayout item;
    public int offset;
    public boolean expanded;
    public int type;
    public ItemLoader loader;
    public boolean enabled;
    public boolean visible;
    public View itemView;
    public k53 mediator;
    public ThemeOverlayContext helper;
    public boolean hidden;
    public boolean selected;
    public int position;
}
