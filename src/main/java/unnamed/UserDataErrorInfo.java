/*
 * A result value carrying account settings, two user data snapshots and a list of errors.
 */
package unnamed;

import com.velveza.aimaster.adm.drasustor.data.AccountSettings;
import com.velveza.aimaster.adm.drasustor.data.UserData;

import java.util.ArrayList;
import java.util.List;

public final class UserDataErrorInfo extends DataResult {
    public final UserData peerUserData;
    public final UserData userData;
    public final List errors;

    /**
     * Settings and the error list are checked for null after the superclass constructor runs;
     * either user data may be null. The second argument becomes peerUserData and the third
     * userData. The list is stored without copying, so later changes by the caller show through.
     */
    public UserDataErrorInfo(AccountSettings accountSettings, UserData userData, UserData userData2, ArrayList errors) {
        super(accountSettings);
        java.util.Objects.requireNonNull(accountSettings, "settings");
        java.util.Objects.requireNonNull(errors, "errorList");
        this.peerUserData = userData;
        this.userData = userData2;
        this.errors = errors;
    }
}
