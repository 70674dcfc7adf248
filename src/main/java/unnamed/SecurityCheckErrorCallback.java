/*
 * Action bound to a SecurityCheckActivity, with its behavior chosen by kind. Kind 0 shows the
 * default progress and calls loadSettings on the activity's view model. Any other kind resets the
 * login session, starts LoginContainerActivity and finishes the activity.
 */
package unnamed;

import android.content.Intent;

import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.aimaster.security.SecurityCheckActivity;
import com.velveza.aimaster.security.viewmodel.SecurityCheckViewModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

public final class SecurityCheckErrorCallback implements Action {

    public final int kind;
    public final SecurityCheckActivity activity;

    public SecurityCheckErrorCallback(SecurityCheckActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        SecurityCheckActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int state = SecurityCheckActivity.INITIAL_STATE;
                // Progress is shown before loadSettings is called, so it is already visible while
                // the settings load.
                activity.showDefaultProgress();
                SecurityCheckViewModel viewModel = activity.mViewModel;
                viewModel.loadSettings();
                return;
            }
            default: {
                int state = SecurityCheckActivity.INITIAL_STATE;
                LoginSession.ensureInitialized().reset();
                Intent intent = new Intent(activity, LoginContainerActivity.class);
                intent.setFlags(268468224);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
        }
    }

}
