package unnamed;

import android.app.Application;

/**
 * Differs from its base only in the action name it supplies.
 */
public class ListTopProvider extends BaseAppListViewModel {
    /** The activity's default view-model factory builds it with no arguments (AppViewModel allows no Application). */
    public ListTopProvider() {
        super((Application) null);
    }

    public ListTopProvider(Application application) {
        super(application);
    }

    @Override
    public final String getActionName() {
        return "list-top";
    }
}
