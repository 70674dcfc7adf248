/*
 * App-list view model for installed apps; it reports the action name list-installed and handles
 * one status itself.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.velveza.aimaster.adm.appcentral.bean.AppData;

public class InstalledAppsViewModel extends BaseAppListViewModel {

    /** The activity's default view-model factory builds it with no arguments (AppViewModel allows no Application). */

    public InstalledAppsViewModel() {

        super((Application) null);

    }


    public InstalledAppsViewModel(Application application) {
        super(application);
    }

    @Override
    public final String getActionName() {
        return "list-installed";
    }

    @Override
    public final void updateApp(AppData data, String icon, int status, int action,
                                    boolean updateButton, boolean updateUI) {
        // The icon is set on the data only when both are non-null; the status handling below runs
        // either way.
        if (data != null && icon != null) {
            data.setIcon(icon);
        }

        // Status 9 skips the parent update entirely and instead posts checkStatus to the main
        // thread after 500 ms; every other status goes to the parent.
        if(status == 9){
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> checkStatus(data),
                    500
            );
        }else{
            super.updateApp(data, icon, status, action, updateButton, updateUI);
        }
    }
}
