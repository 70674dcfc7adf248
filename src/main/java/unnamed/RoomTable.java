package unnamed;

import android.content.Context;

import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;

/**
 * Written from its caller (LoginViewModel.getLastLoginInfo): the current login database, as
 * AppDatabaseProvider gives it.
 */
public final class RoomTable {

    private RoomTable() {
    }

    public static LoginDatabaseKt world(Context context) {
        return LoginDatabaseKt.getInstance(context);
    }
}
