/*
 * Stateless LayoutHolder; the View given to one constructor is ignored.
 */
package unnamed;

import android.view.View;

public final class PlaceholderViewHolder implements LayoutHolder {
    public PlaceholderViewHolder(View containerView) {
    }

    public PlaceholderViewHolder() {
    }
}
