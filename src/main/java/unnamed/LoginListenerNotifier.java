/*
 * Reads the change listeners held by a login status handler and calls notifyListeners on each one,
 * casting every element to LoginListenerNotifier; the list size is read once before the loop.
 */
package unnamed;

import com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler;

import java.util.ArrayList;

public final class LoginListenerNotifier {

    public final LoginStatusHandler loginState;

    public LoginListenerNotifier(LoginStatusHandler loginStatusHandler) {
        this.loginState = loginStatusHandler;
    }

    public final void notifyListeners() {
        ArrayList value = loginState.getChangeListeners();
        int size = value.size();
        int i = 0;
        while (i < size) {
            Object o = value.get(i);
            i++;
            ((LoginListenerNotifier) o).notifyListeners();
        }
    }
}
