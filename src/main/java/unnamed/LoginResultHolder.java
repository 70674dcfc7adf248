/*
 * Immutable holder for one LoginStatusHandler; the constructor does not check it for null.
 */
package unnamed;

import com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler;

public final class LoginResultHolder {
    public final LoginStatusHandler result;

    public LoginResultHolder(LoginStatusHandler result) {
        this.result = result;
    }
}
