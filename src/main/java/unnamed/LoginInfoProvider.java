package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * Written from its implementer (LoginContainerActivity): a screen that holds the server being logged in to.
 */
public interface LoginInfoProvider {
    NasLoginInfoEntity getLoginInfo();
}
