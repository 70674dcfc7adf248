package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import com.velveza.aimaster.adm.defender.adm500.black.AutoBlackFragment;

public final class AutoBlackResultListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, androidx.activity.result.ActivityResultCallback {
    public final AutoBlackFragment fragment;

    public AutoBlackResultListener(AutoBlackFragment autoBlackFragment) {
        this.fragment = autoBlackFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // Any result other than RESULT_OK leaves the fragment unrefreshed.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            this.fragment.refresh(false);
        }
    }

    @Override
    public final void onRefresh() {
        // A pull to refresh always refreshes, whatever the last result was.
        this.fragment.refresh(false);
    }
}
