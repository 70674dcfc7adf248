/*
 * Connects the app detail screen to two callbacks. A result handler forwards a successful result's
 * extras to the activity's app action. A click handler opens a tapped screenshot full screen with
 * a shared-element transition.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.velveza.aimaster.adm.appcentral.AppDetailActivity;
import com.velveza.aimaster.adm.appcentral.FullScreenActivity;
import com.velveza.aimaster.adm.appcentral.bean.AppData;

public final class AppDetailCallbacks implements MultiTypeAdapter.OnItemClick, ActivityResultCallback<ActivityResult> {

    public final AppDetailActivity activity;

    public AppDetailCallbacks(AppDetailActivity appDetailActivity) {
        this.activity = appDetailActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        AppDetailActivity appDetailActivity = activity;
        // The action runs only when the shared holder still has a payload.
        if (activityResult.getResultCode() == Activity.RESULT_OK && (AppData) AppHandoff.payload != null) {
            // When the result has no data intent, the setting stays null and force mode false, but
            // the action still runs.
            Intent intent = activityResult.getData();
            String changeSetting = null;
            boolean forceMode = false;
            if (intent != null) {
                changeSetting = intent.getStringExtra("CHANGE_SETTING");
                forceMode = intent.getBooleanExtra("FORCE_MODE", false);
            }
            appDetailActivity.performAppAction(changeSetting, forceMode);
        }
    }

    @Override
    public final void onItemClick(int position, Object item, View view) {
        // The clicked view is what gets forwarded as the screenshot; the item argument is ignored.
        onScreenshotClick(position, view);
    }

    public final void onScreenshotClick(int currentPosition, Object screenshot) {
        // The view must be an ImageView or the cast throws.
        ImageView view = (ImageView) screenshot;
        AppDetailActivity appDetailActivity = activity;
        // The position is stored on the activity before launching, so the activity keeps track of
        // which screenshot was opened.
        appDetailActivity.currentPosition = currentPosition;
        Intent intent = new Intent(appDetailActivity, FullScreenActivity.class);
        intent.putExtra("CURRENT_POSITION", currentPosition);
        // The transition name includes the position, so screenshot 3 gets
        // "SCREEN_SHOT_TRANSFORM3". The full-screen view must use the same name for the animation
        // to match.
        appDetailActivity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(appDetailActivity, view, "SCREEN_SHOT_TRANSFORM" + currentPosition).toBundle());
    }
}
