package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.velveza.aimaster.adm.appcentral.bean.AppData;

import java.util.ArrayList;

/**
 * action 1 fetches details for the held app; any other value adds it to the loader's selection.
 */
public final class AppDataResultListener implements Stoppable2, ActivityResultCallback {
    public final int action;
    public final BaseAppListFragment fragment;

    @Override
    public final void release() {
        this.fragment.refresh(false);
    }

    public AppDataResultListener(BaseAppListFragment baseAppListFragment, int action) {
        this.action = action;
        this.fragment = baseAppListFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        switch (this.action) {
            case 1: {
                BaseAppListFragment baseAppListFragment = this.fragment;
                // Work happens only when c equals -1; the app comes from the shared ValueHolder4
                // payload, not the result, and a null payload does nothing.
                if (activityResult.c == -1) {
                    AppData appData = (AppData) ValueHolder4.getInstance().payload;
                    if (appData != null) {
                        Intent intent = activityResult.d;
                        boolean forceMode = false;
                        String changeSetting;
                        // Without an intent, changeSetting stays null and forceMode false.
                        if (intent != null) {
                            changeSetting = intent.getStringExtra("CHANGE_SETTING");
                            forceMode = intent.getBooleanExtra("FORCE_MODE", false);
                        } else {
                            changeSetting = null;
                        }
                        baseAppListFragment.fetchAppDetail(appData, changeSetting, forceMode);
                    }
                }
                return;
            }
            default:
                if (activityResult.c == -1) {
                    AppData appData = (AppData) ValueHolder4.getInstance().payload;
                    if (appData != null) {
                        AppListViewModel2 loader = this.fragment.loader;
                        if (loader != null) {
                            ArrayList selectedApps = loader.selectedApps;
                            // contains keeps the same app from being added twice; a null loader
                            // does nothing.
                            if (!selectedApps.contains(appData)) {
                                selectedApps.add(appData);
                            }
                        }
                    }
                }
                return;
        }
    }
}
