/*
 * Static helpers that read, update and delete login records and read a sync setting through a
 * content provider whose authority is the given str plus ".login.provider". Records live at the
 * nas_login_info path and are matched by the account and hostId taken from an entity. Each call
 * builds its URI afresh and swallows exceptions, reporting failure through null or -1. The last
 * three methods are separate array and bit helpers: they insert or remove a pair in an Object
 * array, and extract a 5-bit field.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.ArrayList;

public abstract  class LoginInfoProviderUtils {
    /**
     * Returns null when context or str is null, or when an exception stops the loop before every
     * row is read; otherwise a list.
     */
    public static ArrayList getAllLoginInfos(Context context, String str) {
        ArrayList arrayList = null;
        if (context != null && str != null) {
            arrayList = new ArrayList();
            String str2 = "content://" + str + ".login.provider/nas_login_info";
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(
                        Uri.parse(str2), null, null, null, null
                );
                // A null or empty cursor leaves the list empty rather than null.
                if (cursor != null && cursor.getCount() > 0) {
                    int columnIndex = cursor.getColumnIndex("nasLoginInfo");
                    int columnIndex2 = cursor.getColumnIndex("showFlag");
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(columnIndex);
                        String string2 = cursor.getString(columnIndex2);
                        // Each row's nasLoginInfo text is turned into an entity. Its modifyTime is
                        // reset to "0", and its showFlag comes from the separate showFlag column
                        // rather than from the stored text.
                        NasLoginInfoEntity NasLoginInfoEntity = (NasLoginInfoEntity) new com.google.gson.a().b(NasLoginInfoEntity.class, string);
                        NasLoginInfoEntity.setModifyTime("0");
                        NasLoginInfoEntity.setShowFlag(string2);
                        arrayList.add(NasLoginInfoEntity);
                    }
                }
            } catch (Exception e) {
                e.getMessage();
                // Any failure discards the rows already read, so callers see either every row or
                // null.
                arrayList = null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return arrayList;
    }

    public static NasLoginInfoEntity findLoginInfo(Context context, String str, NasLoginInfoEntity NasLoginInfoEntity) {
        NasLoginInfoEntity result = null;
        Cursor cursor = null;
        if (context == null || str == null || NasLoginInfoEntity == null) {
            return null;
        }
        // The lookup key is the entity's account and hostId, bound in order to the two
        // placeholders of the selection.
        String[] strArr = {NasLoginInfoEntity.getAccount(), NasLoginInfoEntity.getHostId()};
        try {
            cursor = context.getContentResolver().query(
                    Uri.parse("content://" + str + ".login.provider/nas_login_info"),
                    null,
                    "account=? AND hostId=?",
                    strArr,
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                int columnIndex = cursor.getColumnIndex("nasLoginInfo");
                int columnIndex2 = cursor.getColumnIndex("showFlag");
                // Only the first matching row is used; further matches are ignored.
                cursor.moveToFirst();
                String string = cursor.getString(columnIndex);
                result = (NasLoginInfoEntity) new com.google.gson.a().b(NasLoginInfoEntity.class, string);
                if (result != null) {
                    result.setShowFlag(cursor.getString(columnIndex2));
                }
                result.setModifyTime("0");
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Null when an input is null, nothing matches, or an exception occurs.
        return result;
    }

    /**
     * Returns the provider's count of updated rows, or -1 when an argument other than
     * contentValues is null or the update throws.
     */
    public static int updateLoginInfo(Context context, String str, NasLoginInfoEntity NasLoginInfoEntity, ContentValues contentValues) {
        int i = -1;
        if (context != null && str != null && NasLoginInfoEntity != null) {
            String[] strArr = {NasLoginInfoEntity.getAccount(), NasLoginInfoEntity.getHostId()};
            try {
                i = context.getContentResolver().update(
                        Uri.parse("content://" + str + ".login.provider/nas_login_info"),
                        contentValues, "account=? AND hostId=?",
                        strArr);
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return i;
    }

    /**
     * Deletes the rows matching the entity's account and hostId. Failures and null arguments are
     * silently ignored, and no row count is returned.
     */
    public static void deleteLoginInfo(Context context, String str, NasLoginInfoEntity NasLoginInfoEntity) {
        if (context != null && str != null && NasLoginInfoEntity != null) {
            String[] strArr = {NasLoginInfoEntity.getAccount(), NasLoginInfoEntity.getHostId()};
            try {
                context.getContentResolver().delete(
                        Uri.parse("content://" + str + ".login.provider/nas_login_info"),
                        "account=? AND hostId=?",
                        strArr);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Reads syncSetting from the first row at the sync path. Returns null when an input is null,
     * no row exists, or the query throws.
     */
    public static String getSyncSetting(Context context, String str) {
        String str2 = null;
        if (context != null && str != null) {
            Cursor cursor = null;
            try {
                String uri = "content://" + str + ".login.provider/sync";
                cursor = context.getContentResolver().query(Uri.parse(uri), null, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    str2 = cursor.getString(cursor.getColumnIndex("syncSetting"));
                }
            } catch (Exception e) {
                e.getMessage();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return str2;
    }
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Returns a new array two slots longer with obj and obj2 at positions i and i+1. For example,
     * length 4 with i = 2 gives length 6 with slots 2 and 3 set.
     */
    public static final Object[] insertPair(Object[] objArr, int i, Object obj, Object obj2) {
        Object[] objArr2 = new Object[(objArr.length + 2)];
        int i2 = 0;
        ArrayCopier.copyRangeWithDefaults(i2, i, 6, objArr, objArr2);
        ArrayCopier.copyRange(i + 2, i, objArr.length, objArr, objArr2);
        objArr2[i] = obj;
        objArr2[i + 1] = obj2;
        return objArr2;
    }

    /**
     * Returns a new array two slots shorter. objArr needs at least two elements, or the allocation
     * throws NegativeArraySizeException.
     */
    public static final Object[] removePair(int i, Object[] objArr) {
        Object[] objArr2 = new Object[(objArr.length - 2)];
        int i2 = 0;
        ArrayCopier.copyRangeWithDefaults(i2, i, 6, objArr, objArr2);
        ArrayCopier.copyRange(i, i + 2, objArr.length, objArr, objArr2);
        return objArr2;
    }

    /**
     * Shifts i right by i2 and keeps the low five bits, so the result is 0 to 31. For example, i =
     * 96 with i2 = 5 gives 3.
     */
    public static final int extractBits(int i, int i2) {
        return (i >> i2) & 31;
    }
}
