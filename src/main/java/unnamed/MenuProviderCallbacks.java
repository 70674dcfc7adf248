/*
 * Menu callback contract: implementers must supply onCreateMenu and onMenuItemSelected, while the
 * prepare and close hooks default to doing nothing.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuProviderCallbacks {
    boolean onMenuItemSelected(MenuItem item);

    default void onPrepareMenu(Menu menu) {
    }

    void onCreateMenu(Menu menu, MenuInflater inflater);

    default void onMenuClosed(Menu menu) {
    }
}
