/*
 * Callback that binds a data object to a given View.
 */
package unnamed;

import android.view.View;

public interface ViewBinder {
    void bind(View view, Object data);
}
