/*
 * Connects two callbacks to an EzConnectActivity: b receives an ActivityResult, and update
 * refreshes the activity's view model. update calls setupObservers whenever viewModel is null,
 * before calling refresh on it.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

import com.velveza.aimaster.adm.settings.ezconnect.EzConnectActivity;

public final class EzConnectResultHandler implements Updatable, i6 {
    public final EzConnectActivity activity;

    public EzConnectResultHandler(EzConnectActivity ezConnectActivity) {
        this.activity = ezConnectActivity;
    }

    @Override
    public final void b(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int i = EzConnectActivity.stable;
        EzConnectActivity ezConnectActivity = this.activity;
        ezConnectActivity.getClass();
        // Any result code other than RESULT_OK (-1) makes the activity return result 0 and finish.
        // Only RESULT_OK goes on to setupListeners.
        if (activityResult.mResultCode != -1) {
            ezConnectActivity.setResult(0);
            ezConnectActivity.finish();
        } else {
            ezConnectActivity.setupListeners();
        }
    }

    @Override
    public final void update() {
        EzConnectActivity ezConnectActivity = this.activity;
        if (ezConnectActivity.viewModel == null) {
            ezConnectActivity.setupObservers();
        }
        ezConnectActivity.viewModel.refresh();
    }
}
