/*
 * Runs once per process before any activity starts. It sets the app-wide config mode, registers
 * two activity classes with the activity registry, gives the application context to the shared
 * holder and initialiser, then starts browsing the network for two service types. The static login
 * field is the one piece of state that screens share through this class.
 */
package as.arc.aicontrol;

import android.app.Application;

import com.velveza.aimaster.LauncherActivity;
import com.velveza.aimaster.fcm.FcmActivity;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import java.util.ArrayList;

import unnamed.ActivityRegistry;
import unnamed.AppConfig;
import unnamed.AppInitializer;
import unnamed.ContextHolder;
import unnamed.ServiceDiscoveryManager;

public class Global extends Application {

    // The NAS of the current login: LoginContainerActivity stores it, the screens read it.
    public static LoginInfoEntity mCurrentLoginInfo;

    @Override
    public void onCreate() {
        super.onCreate();

        // The mode is set first, before the registry and the initialisers below run.
        AppConfig.Companion.getInstance(this).setMode(1);

        ActivityRegistry.Companion.getInstance().addActivity(LauncherActivity.class);
        ActivityRegistry.Companion.getInstance().addActivity(FcmActivity.class);
        ActivityRegistry.Companion.getInstance().register(this);

        ContextHolder.getInstance().init(getApplicationContext());
        AppInitializer.init(getApplicationContext());
        startServiceDiscovery();
    }

    public final void startServiceDiscovery() {
        // DNS-SD service types to browse for
        ArrayList<String> serviceNameList = new ArrayList<>();
        serviceNameList.add("_VELVEZA_INIT._tcp.");
        serviceNameList.add("_VELVEZA_ADM._tcp.");
        // The Application itself is passed as context, so discovery is not tied to the lifetime of
        // any screen.
        ServiceDiscoveryManager.Companion.getInstance().startDiscovery(this, serviceNameList);
    }
}
