package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * A screen that holds the server being logged in to; LoginContainerActivity implements it.
 */
public interface LoginInfoProvider {
    NasLoginInfoEntity getLoginInfo();
}
