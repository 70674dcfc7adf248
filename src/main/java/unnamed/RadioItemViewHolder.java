/*
 * Looks up each child a radio list row needs by id, in a fixed order, and keeps them in one
 * binding object. If any lookup returns null, the constructor throws NullPointerException with the
 * missing resource's name. A layout lacking any of these children therefore cannot produce a
 * holder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final InstallationsHandle binding;

   public RadioItemViewHolder(View itemView) {
      super(itemView);
      // i always holds the id currently being looked up, so the message at the end names the first
      // missing view.
      int i = 2131296579;
      AppCompatCheckBox checkBox = (AppCompatCheckBox)ViewFinder.findChildViewById(itemView, 2131296579);
      if (checkBox != null) {
         i = 2131296580;
         // This LinearLayout must exist, but it is not stored in the binding.
         if ((LinearLayout)ViewFinder.findChildViewById(itemView, 2131296580) != null) {
            i = 2131297095;
            ImageView imageView = (ImageView)ViewFinder.findChildViewById(itemView, 2131297095);
            if (imageView != null) {
               i = 2131297409;
               TextView titleView = (TextView)ViewFinder.findChildViewById(itemView, 2131297409);
               if (titleView != null) {
                  i = 2131297660;
                  RadioButton radioButton = (RadioButton)ViewFinder.findChildViewById(itemView, 2131297660);
                  if (radioButton != null) {
                     i = 2131298167;
                     TextView subtitleView = (TextView)ViewFinder.findChildViewById(itemView, 2131298167);
                     if (subtitleView != null) {
                        // The root is cast to ConstraintLayout, so a root of any other type throws
                        // ClassCastException.
                        ConstraintLayout rootLayout = (ConstraintLayout)itemView;
                        this.binding = new InstallationsHandle(checkBox, imageView, titleView, radioButton, subtitleView);
                        return;
                     }
                  }
               }
            }
         }
      }

      String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(i));
      throw new NullPointerException(message);
   }
}
