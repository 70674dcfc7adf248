/*
 * Handles the result of an activity launched from a PackageFragment. On RESULT_OK, with an AppData
 * pending in the ValueHolder4 singleton, it shows a dialog and asks the fragment's view model to
 * apply the setting for that app. release() refreshes the fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.adm.web.center.implementation.PackageFragment;

public final class PackageActivityResultCallback implements Stoppable2, ActivityResultCallback {

    public final PackageFragment fragment;

    public PackageActivityResultCallback(PackageFragment packageFragment) {
        fragment = packageFragment;
    }

    @Override
    public void onActivityResult(Object activityObject) {
        ActivityResult activityResult = (ActivityResult) activityObject;

        int resultCode = activityResult.c;
        Intent data = activityResult.d;
        // Any other result code, or a missing AppData, leaves everything unchanged.
        if (resultCode == Activity.RESULT_OK) {
            AppData appData = (AppData) ValueHolder4.getInstance().payload;
            if (appData != null) {
                String changeType = null;
                boolean isForceMode = false;
                // Without a data Intent, the change type stays null and force mode stays false.
                if (data != null) {
                    changeType = data.getStringExtra("CHANGE_SETTING");
                    isForceMode = data.getBooleanExtra("FORCE_MODE", false);
                }
                // The dialog text comes from one of the fragment's string resources and is shown
                // before applySetting is called.
                fragment.showDialog(fragment.getString(2131887798));
                fragment.getViewModel().applySetting(appData.getId(), changeType, isForceMode);
            }
        }
    }

    @Override
    public void release() {
        fragment.refresh(false);
    }
}
