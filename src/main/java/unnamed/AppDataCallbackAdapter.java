/*
 * Passes app list events on to an AppListPage: adds and removes hand over the AppData unchanged,
 * and item clicks open the clicked app.
 */
package unnamed;

import com.velveza.aimaster.adm.appcentral.bean.AppData;

public final class AppDataCallbackAdapter implements ActionListener, AppDataListener, AppDataCallback {
    public final AppListPage presenter;

    public AppDataCallbackAdapter(AppListPage appListPage) {
        this.presenter = appListPage;
    }

    @Override
    public void onAppAdd(AppData appData) {
        this.presenter.onAppAdd(appData);
    }

    @Override
    public void onAppRemove(AppData appData) {
        this.presenter.onAppRemove(appData);
    }

    @Override
    public void onAppItemClick(int i, Object obj) {
        // The click position i is dropped and 0 is passed instead; obj must be an AppData or the
        // cast throws.
        this.presenter.onAppClick((AppData) obj, 0);
    }
}
