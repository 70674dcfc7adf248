/*
 * Forwards app callbacks to the host: install info and confirm pass the AppData straight through,
 * and a detail tap casts the item to AppData, ignores the position and opens it with 0.
 */
package unnamed;

import com.velveza.aimaster.adm.appcentral.bean.AppData;

public final class AppActionListener implements ItemActionListener, AppInfoCallback, AppConfirmCallback {
    public final ComponentViewModelHost host;

    public AppActionListener(ComponentViewModelHost componentViewModelHost) {
        this.host = componentViewModelHost;
    }

    @Override
    public void onInstallInfo(AppData appData) {
        this.host.showInstallInfo(appData);
    }

    @Override
    public void onConfirm(AppData appData) {
        this.host.confirmApp(appData);
    }

    @Override
    public void onDetail(int i, Object obj) {
        AppData appData = (AppData) obj;
        this.host.openAppDetail(appData, 0);
    }
}
