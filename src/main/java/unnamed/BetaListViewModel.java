package unnamed;

import android.app.Application;

public class BetaListViewModel extends AppListViewModel {
   /** The activity's default view-model factory builds it with no arguments (AppViewModel allows no Application). */
   public BetaListViewModel() {
      super((Application) null);
   }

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
