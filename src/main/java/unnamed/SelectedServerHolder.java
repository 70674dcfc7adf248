package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * The server picked for the next login screen, used once (by LoginContainerActivity.loadSavedLogin
 * and the screens that pick a server before opening the login screen).
 */
public final class SelectedServerHolder {
    public static NasLoginInfoEntity entity;
    public static String password;
    /** The saved server the server manager opens in the edit screen (EditServerActivity), used once. */
    public static NasLoginInfoEntity selectedEntity;
    public static NasLoginInfoEntity pendingEntity;

    private SelectedServerHolder() {
    }
}
