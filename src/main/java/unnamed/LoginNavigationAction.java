package unnamed;

import android.content.Intent;

import com.velveza.aimaster.initial.InitialStartActivity;
import com.velveza.aimaster.login.LoginContainerActivity;

/**
 * Runs one fixed action on the activity, chosen by the code given at construction, and always
 * returns Unit.
 */
public final class LoginNavigationAction implements Supplier {
    public final int action;
    public final LoginContainerActivity activity;

    public LoginNavigationAction(LoginContainerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        LoginContainerActivity activity = this.activity;
        // Codes 0 to 2 all check security settings; 3 opens the security check; 4 starts
        // InitialStartActivity; 5 loads the saved login; 6 and any unknown code launch the QR
        // scanner.
        switch (action) {
            case 0: {
                int requestCode = LoginContainerActivity.REQUEST_CODE;
                activity.checkSecuritySettings();
                return unit;
            }
            case 1: {
                int requestCode = LoginContainerActivity.REQUEST_CODE;
                activity.checkSecuritySettings();
                return unit;
            }
            case 2: {
                int requestCode = LoginContainerActivity.REQUEST_CODE;
                activity.checkSecuritySettings();
                return unit;
            }
            case 3: {
                int requestCode = LoginContainerActivity.REQUEST_CODE;
                activity.openSecurityCheckActivity();
                return unit;
            }
            case 4:
                activity.startActivity(new Intent(activity, InitialStartActivity.class));
                return unit;
            case 5: {
                int requestCode = LoginContainerActivity.REQUEST_CODE;
                activity.loadSavedLogin();
                return unit;
            }
            case 6:
                activity.launchQrScanner();
                return unit;
            default:
                activity.launchQrScanner();
                return unit;
        }
    }
}
