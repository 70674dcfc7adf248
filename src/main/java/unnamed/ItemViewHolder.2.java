/*
 * Binds a list row view by looking up its required child views by ID, checking each in a fixed
 * order, and throws as soon as one is missing. Only the background layout and the three text views
 * are kept in the binding; the other lookups serve only as presence checks.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
  public final ItemBinding2 binding;

  public ItemViewHolder(View itemView) {
    super(itemView);
    // i tracks the ID of the view currently being checked, so that the error message after the
    // nested checks names the first missing view.
    int i = 2131296496;
    ImageView ivIcon = (ImageView) ViewFinder.findChildViewById(itemView, 2131296496);
    if (ivIcon != null) {
      LinearLayout llBackground = (LinearLayout) ViewFinder.findChildViewById(itemView, 2131296497);
      if (llBackground != null) {
        Guideline lineVC = (Guideline) ViewFinder.findChildViewById(itemView, 2131296498);
        if (lineVC != null) {
          ImageView ivIcon2 = (ImageView) ViewFinder.findChildViewById(itemView, 2131297095);
          if (ivIcon2 != null) {
            i = 2131297456;
            TextView name = (TextView) ViewFinder.findChildViewById(itemView, 2131297456);
            if (name != null) {
              i = 2131297649;
              TextView nameMainApp = (TextView) ViewFinder.findChildViewById(itemView, 2131297649);
              if (nameMainApp != null) {
                i = 2131298146;
                TextView user = (TextView) ViewFinder.findChildViewById(itemView, 2131298146);
                if (user != null) {
                  // The root view must be a ConstraintLayout.
                  ConstraintLayout root = (ConstraintLayout) itemView;
                  this.binding = new ItemBinding2(llBackground, name, nameMainApp, user);
                  return;
                }
              }
            }
          } else {
            i = 2131297095;
          }
        } else {
          i = 2131296498;
        }
      } else {
        i = 2131296497;
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the ID held in i into its
    // resource name for the message.
    String concat = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(i));
    throw new NullPointerException(concat);
  }
}
