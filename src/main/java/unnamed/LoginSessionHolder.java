/*
 * Process-wide login state kept in static fields: two status values, port defaulting to 5620, a
 * shared lock object, and saved and current login entities.
 */
package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

public abstract class LoginSessionHolder {
    public static boolean loggedIn = false;
    public static int loginState = 0;
    public static int port = 5620;
    public static final Object LOCK = new Object();

    public static NasLoginInfoEntity savedLogin = null;
    public static NasLoginInfoEntity currentLogin = null;
}
