package unnamed;

import android.app.Application;

public class BetaListViewModel extends AppListViewModel {
   public BetaListViewModel(Application application) {
      super(application);
   }

   /**
    * Gives the inherited list logic the action name list-beta.
    */
   @Override
   public final String getActionName() {
      return "list-beta";
   }
}
