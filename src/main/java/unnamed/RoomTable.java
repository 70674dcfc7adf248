package unnamed;

import android.content.Context;

import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;

/**
 * The current login database, as AppDatabaseProvider gives it (used by
 * LoginViewModel.getLastLoginInfo).
 */
public final class RoomTable {

    private RoomTable() {
    }

    public static LoginDatabaseKt world(Context context) {
        return LoginDatabaseKt.getInstance(context);
    }
}
