package unnamed;

import android.content.Context;

import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;

/**
 * Hands out the current login database (saved servers and NAS details) to LoginManager,
 * LoginSession, LoginContainerActivity and others.
 */
public final class AppDatabaseProvider {

    private AppDatabaseProvider() {
    }

    public static LoginDatabaseKt getDatabase(Context context) {
        return LoginDatabaseKt.getInstance(context);
    }
}
