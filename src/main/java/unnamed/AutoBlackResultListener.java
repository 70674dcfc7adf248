package unnamed;

import androidx.activity.result.ActivityResult;

import com.velveza.aimaster.adm.defender.adm500.black.AutoBlackFragment;

public final class AutoBlackResultListener implements Stoppable2, ResultListener {
    public final AutoBlackFragment fragment;

    public AutoBlackResultListener(AutoBlackFragment autoBlackFragment) {
        this.fragment = autoBlackFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is the value of Activity.RESULT_OK. Any other value leaves the fragment unrefreshed.
        if (activityResult.c == -1) {
            this.fragment.refresh(false);
        }
    }

    @Override
    public final void release() {
        // Release always refreshes, whatever the last result was.
        this.fragment.refresh(false);
    }
}
