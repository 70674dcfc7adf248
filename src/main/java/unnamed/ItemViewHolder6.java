/*
 * Wraps a list row view and checks that five required children exist, looked up by resource ID. It
 * keeps two text views and a linear layout in an ItemBinding and throws at once if any child is
 * absent.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemViewHolder6 extends androidx.recyclerview.widget.o {
   public final ItemBinding binding;

   public ItemViewHolder6(View view) {
      super(view);
      // Holds the id of the view being looked up, for the error message
      int missingId = 2131296510;
      TextView firstText = (TextView) ViewLookup.findChildViewById(view, 2131296510);
      if (firstText != null) {
         // missingId is moved forward before each lookup, so a failed lookup reports exactly the
         // view that was not found. For example, a null third lookup reports 2131297129.
         missingId = 2131297095;
         // Both image views are only checked for presence and are not kept in the binding.
         if ((ImageView) ViewLookup.findChildViewById(view, 2131297095) != null) {
            missingId = 2131297129;
            TextView secondText = (TextView) ViewLookup.findChildViewById(view, 2131297129);
            if (secondText != null) {
               missingId = 2131297743;
               if ((ImageView) ViewLookup.findChildViewById(view, 2131297743) != null) {
                  missingId = 2131297746;
                  LinearLayout layout = (LinearLayout) ViewLookup.findChildViewById(view, 2131297746);
                  if (layout != null) {
                     // The row view itself must be a ConstraintLayout or this cast throws; the
                     // cast result is not used.
                     ConstraintLayout root = (ConstraintLayout) view;
                     this.binding = new ItemBinding(firstText, secondText, layout);
                     return;
                  }
               }
            }
         }
      }
      // getResourceName turns the ID into a readable name for the message, and the constructor
      // throws rather than leave binding unset.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }
}
