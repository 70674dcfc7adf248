package unnamed;

import android.app.Application;

import com.velveza.aimaster.adm.appcentral.bean.AppData;

import java.util.List;

public class AppListViewModel extends BaseAppListViewModel {

    /** The activity's default view-model factory builds it with no arguments (AppViewModel allows no Application). */

    public AppListViewModel() {

        super((Application) null);

    }


    public AppListViewModel(Application application) {
        super(application);
    }

    @Override
    public String getActionName() {
        return "list-update";
    }

    @Override
    public final void refresh() {
        // reset runs before loadMore so the reload begins from a cleared state rather than
        // appending to old entries.
        resetList();
        loadPage(0, 50);
    }

    @Override
    public final void updateApp(AppData appData, String appName, int action, int pos, boolean uninstall, boolean update) {
        // A null appData is ignored; any status other than 3 removes the entry, status 3 leaves
        // the list unchanged.
        if (appData == null) return;
        if (action != 3) {
            // Drop the entry from the list and publish the updated list
            List apps = this.apps;
            apps.remove(appData);
            refreshCallback.accept(apps);
        }
    }
}
