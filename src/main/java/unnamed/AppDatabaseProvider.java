package unnamed;

import android.content.Context;

import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;

/**
 * Written from its callers (LoginManager, LoginSession, LoginContainerActivity, ...): hands out the
 * current login database (saved servers and NAS details).
 */
public final class AppDatabaseProvider {

    private AppDatabaseProvider() {
    }

    public static LoginDatabaseKt getDatabase(Context context) {
        return LoginDatabaseKt.getInstance(context);
    }
}
