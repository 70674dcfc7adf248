/*
 * Callback told when a given view is shown or hidden.
 */
package unnamed;

import android.view.View;

public interface OnViewActionListener {
    void onViewHidden(View view);

    void onViewShown(View view);
}
