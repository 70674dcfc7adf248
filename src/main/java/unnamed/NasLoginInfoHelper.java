/*
 * Static helpers for stored login records. One turns an entity into database column values, one
 * reads a login's comma-separated show-flag string with an all-zero fallback, and one replaces a
 * single slot in such a string.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import com.velveza.libraryasustorlogin.login.database.LoginInfo;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.google.gson.Gson;

public abstract class NasLoginInfoHelper {
    public static ContentValues toContentValues(NasLoginInfoEntity nasLoginInfoEntity) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("account", nasLoginInfoEntity.getAccount());
        contentValues.put("hostId", nasLoginInfoEntity.getHostId());
        contentValues.put("showFlag", nasLoginInfoEntity.getShowFlag());
        // The whole entity is also stored as Gson JSON next to the three separate columns.
        contentValues.put("nasLoginInfo", new Gson().toJson(nasLoginInfoEntity));
        return contentValues;
    }

    public static String getShowFlag2(Context context, String androidAppId, NasLoginInfoEntity nasLoginInfoEntity) {
        LoginInfo loginInfo = LoginInfoProviderUtils.findLoginInfo(context, androidAppId, nasLoginInfoEntity);
        if (loginInfo != null && loginInfo.getShowFlag() != null) {
            return loginInfo.getShowFlag();
        }
        // Fallback when no record or no flag is found: sixteen zero slots.
        return "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0";
    }

    public static String replaceShowFlagValue(String appId, String showFlags, String value) {
        String[] flags = FeatureUtils.splitWithSeparator(showFlags, ",");
        // Only the slot at the app's index is replaced. An index outside the split array throws
        // ArrayIndexOutOfBoundsException.
        flags[AppIdResolver.getAppIndex(appId)] = value;
        return FeatureUtils.joinWithSeparator(",", flags);
    }
}
