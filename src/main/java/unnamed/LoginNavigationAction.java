/*
 * Function0 that runs one LoginContainerActivity action chosen by the code given at construction
 * and always returns Unit. Codes 0, 1 and 2 all call checkSecuritySettings, 3 opens the security
 * check activity, 4 starts InitialStartActivity, 5 loads a saved login, and 6 or any other code
 * launches the QR scanner.
 */
package unnamed;

import android.content.Intent;

import kotlin.Unit;

import com.velveza.aimaster.initial.InitialStartActivity;
import com.velveza.aimaster.login.LoginContainerActivity;

public final class LoginNavigationAction implements kotlin.jvm.functions.Function0<Unit> {
    public final int action;
    public final LoginContainerActivity activity;

    /**
     * The activity is held by a strong reference, so it stays reachable for as long as this action
     * is.
     */
    public LoginNavigationAction(LoginContainerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        LoginContainerActivity activity = this.activity;
        switch (action) {
            case 0: {
                activity.checkSecuritySettings();
                return unit;
            }
            case 1: {
                activity.checkSecuritySettings();
                return unit;
            }
            case 2: {
                activity.checkSecuritySettings();
                return unit;
            }
            case 3: {
                activity.openSecurityCheckActivity();
                return unit;
            }
            case 4:
                activity.startActivity(new Intent(activity, InitialStartActivity.class));
                return unit;
            case 5: {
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
