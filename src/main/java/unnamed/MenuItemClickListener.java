/*
 * Single-method callback that takes a MenuItem and returns a boolean.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemClickListener {

    boolean onMenuItemClick(MenuItem menuItem);
}
