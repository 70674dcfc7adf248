/*
 * Back-stack filter that pops entries with the given id through the activity's U call.
 */
package unnamed;

import java.util.ArrayList;

public final class BackStackTransitionCallback implements BackStackFilter {
   public final androidx.fragment.app.c fragmentActivity;

   public final int id;

   public BackStackTransitionCallback(androidx.fragment.app.c fragmentActivity, int id) {
      this.fragmentActivity = fragmentActivity;
      this.id = id;
   }

   /**
    * Returns false without calling U only when all three hold: the activity's z fragment is
    * non-null, id is negative, and that fragment's child manager's T(-1, 0) returns true.
    */
   @Override
   public final boolean accept(ArrayList arrayList, ArrayList arrayList2) {
      BaseFragment fragment = this.fragmentActivity.z;
      return fragment != null && this.id < 0 && fragment.getChildFragmentManager().T(-1, 0)
         ? false
         : this.fragmentActivity.U(this.id, 1, arrayList, arrayList2);
   }
}
