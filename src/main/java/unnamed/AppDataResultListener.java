/*
 * Receives activity results for a BaseAppListFragment, and action picks what happens on RESULT_OK.
 * Both branches take the app from the static AppHandoff.payload rather than from the result
 * intent, and both do nothing when that payload is null. Action 1 asks the fragment for the app's
 * details; any other action adds the app to the loader's selection.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.velveza.aimaster.adm.appcentral.bean.AppData;

import java.util.ArrayList;

public final class AppDataResultListener implements ActivityResultCallback<ActivityResult> {
    public final int action;
    public final BaseAppListFragment fragment;

    public AppDataResultListener(BaseAppListFragment baseAppListFragment, int action) {
        this.action = action;
        this.fragment = baseAppListFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        switch (this.action) {
            // CHANGE_SETTING and FORCE_MODE are read from the result intent when one is present;
            // without one they fall back to null and false.
            case 1: {
                BaseAppListFragment baseAppListFragment = this.fragment;
                // Work happens only on RESULT_OK; the app comes from AppHandoff
                // payload, not the result, and a null payload does nothing.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    AppData appData = (AppData) AppHandoff.payload;
                    if (appData != null) {
                        Intent intent = activityResult.getData();
                        boolean forceMode = false;
                        String changeSetting;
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
            // The app is added to selectedApps only when contains finds no equal entry, so a
            // repeated result never duplicates it, and a missing loader means nothing is recorded.
            default:
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    AppData appData = (AppData) AppHandoff.payload;
                    if (appData != null) {
                        BaseAppListViewModel loader = this.fragment.loader;
                        if (loader != null) {
                            ArrayList selectedApps = loader.selectedApps;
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
