/*
 * Sets a view's mouse pointer icon in one static call, with no API-level check of its own.
 */
package unnamed;

import android.view.PointerIcon;
import android.view.View;

public abstract class PointerIconApi24Compat {
   /**
    * View.setPointerIcon exists from API level 24.
    */
   public static void setIcon(View view, PointerIcon icon) {
      view.setPointerIcon(icon);
   }
}
