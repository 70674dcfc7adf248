/*
 * Static helpers for login data and byte arrays. One group converts a login entity into
 * ContentValues columns and reads or sets entries in a comma-separated list of show flags, falling
 * back to an all-zero list when no stored flag can be found. The other group joins byte arrays
 * under an int size limit and XORs byte arrays or buffers after checking that every read and write
 * stays in bounds.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import com.velveza.libraryasustorlogin.login.database.LoginInfo;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public abstract class LoginHelper
{
    /**
     * Sums the lengths first so the result is allocated once, then copies each part in argument
     * order; no arguments give an empty array, and a null part throws NullPointerException.
     */
    public static byte[] concat(final byte[]... arrays) throws GeneralSecurityException {
        int total = 0;
        for (final byte[] part : arrays) {
            // Written as a subtraction so the test itself cannot overflow: with total 2147483000
            // and a part of 1000 bytes, 2147483647 - 1000 = 2147482647 is below total, so this
            // throws instead of wrapping negative.
            if (total > 2147483647 - part.length) {
                throw new GeneralSecurityException("exceeded size limit");
            }
            total += part.length;
        }
        final byte[] result = new byte[total];
        int offset = 0;
        for (final byte[] part : arrays) {
            System.arraycopy(part, 0, result, offset, part.length);
            offset += part.length;
        }
        return result;
    }
    
    /**
     * Returns the stored flag list for this login only when every argument is non-null and a
     * record with a non-null flag is found; every other path returns the all-zero default.
     */
    public static String getShowFlag(final Context context, String showFlag, final LoginInfoEntity loginInfoEntity) {
        if (context != null && showFlag != null && loginInfoEntity != null) {
            final LoginInfo info = LoginEntityStore.findLoginInfo(context, showFlag, loginInfoEntity);
            if (info != null && info.getShowFlag() != null) {
                showFlag = info.getShowFlag();
                return showFlag;
            }
        }
        showFlag = "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0";
        return showFlag;
    }
    
    /**
     * Maps each entity field to the column name used for the stored login record; the passport
     * column is always written as an empty string, whatever the entity holds.
     */
    public static ContentValues toContentValues(final LoginInfoEntity loginInfoEntity) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("host", loginInfoEntity.getHost());
        contentValues.put("account", loginInfoEntity.getAccount());
        contentValues.put("password", loginInfoEntity.getPassword());
        contentValues.put("port", loginInfoEntity.getPort());
        contentValues.put("description", loginInfoEntity.getDescription());
        contentValues.put("isUseHttps", loginInfoEntity.isUseHttps());
        contentValues.put("identifyMessage", loginInfoEntity.getIdentifyMessage());
        contentValues.put("identifyPassport", loginInfoEntity.getIdentifyPassport());
        contentValues.put("passport", "");
        contentValues.put("cloudId", loginInfoEntity.getCloudId());
        contentValues.put("ddns", loginInfoEntity.getDdns());
        contentValues.put("hostId", loginInfoEntity.getHostId());
        contentValues.put("portHttp", loginInfoEntity.getPortHttp());
        contentValues.put("portHttps", loginInfoEntity.getPortHttps());
        contentValues.put("macArray", loginInfoEntity.getMacArray());
        contentValues.put("ipArray", loginInfoEntity.getIpArray());
        contentValues.put("wanIp", loginInfoEntity.getWanIp());
        contentValues.put("serverName", loginInfoEntity.getServerName());
        contentValues.put("isAdministrators", loginInfoEntity.getIsAdministrators());
        contentValues.put("isAdminGroup", loginInfoEntity.getIsAdminGroup());
        contentValues.put("osbit", loginInfoEntity.getOsBit());
        contentValues.put("canHotPlug", loginInfoEntity.getCanHotPlug());
        contentValues.put("canSuspend", loginInfoEntity.getCanSuspend());
        contentValues.put("hasLastState", loginInfoEntity.getHasLastState());
        contentValues.put("hasLcm", loginInfoEntity.getHasLcm());
        contentValues.put("hasMyArchive", loginInfoEntity.getHasMyArchive());
        contentValues.put("hasOtBackup", loginInfoEntity.getHasOtBackup());
        contentValues.put("model", loginInfoEntity.getModel());
        contentValues.put("serial", loginInfoEntity.getSerial());
        contentValues.put("version", loginInfoEntity.getVersion());
        contentValues.put("platform", loginInfoEntity.getPlatform());
        contentValues.put("lanPort", loginInfoEntity.getLanPort());
        contentValues.put("sataPort", loginInfoEntity.getSataPort());
        contentValues.put("sataBay", loginInfoEntity.getSataBay());
        contentValues.put("isFromLocal", loginInfoEntity.getIsFromLocal());
        contentValues.put("isLocal", loginInfoEntity.getIsLocal());
        contentValues.put("chassis", loginInfoEntity.getChassis());
        contentValues.put("wowUserName", loginInfoEntity.getWowUserName());
        contentValues.put("wowPwd", loginInfoEntity.getWowPwd());
        contentValues.put("wowDevices", loginInfoEntity.getWowDevices());
        contentValues.put("enableWow", loginInfoEntity.getEnableWow());
        contentValues.put("showFlag", loginInfoEntity.getShowFlag());
        return contentValues;
    }
    
    /**
     * Splits the list on commas, sets the entry at the app's index to "1" and joins it back, so an
     * app at index 2 turns "0,0,0,0" into "0,0,1,0". Returns null if either argument is null, and
     * an index past the end of the list throws ArrayIndexOutOfBoundsException.
     */
    public static String setFlag(final String appId, final String text) {
        if (appId != null && text != null) {
            final String[] splitWithSeparator = FeatureUtils.splitWithSeparator(text, ",");
            splitWithSeparator[AppIdResolver.getAppIndex(appId)] = "1";
            return FeatureUtils.joinWithSeparator(",", splitWithSeparator);
        }
        return null;
    }
    
    /**
     * Relative get and put calls move all three buffer positions forward by length; the check runs
     * before any byte is read, so a rejected call leaves every buffer untouched.
     */
    public static final void xorBuffers(final ByteBuffer output, final ByteBuffer first, final ByteBuffer second, final int length) {
        if (length < 0 || first.remaining() < length || second.remaining() < length || output.remaining() < length) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        for (int i = 0; i < length; ++i) {
            output.put((byte)((first.get() ^ second.get()) & 0xFF));
        }
    }
    
    /**
     * Returns a new array of length bytes, where byte i is x[offsetX + i] XOR y[offsetY + i].
     */
    public static final byte[] xorRange(final int offsetX, final int offsetY, final int length, final byte[] x, final byte[] y) {
        // The subtraction form means offset + length must not exceed the array length without
        // risking int overflow: with x of length 8, length 5 and offsetX 3, 8 - 5 = 3 is not less
        // than 3, so bytes 3 to 7 are read.
        if (length < 0 || x.length - length < offsetX || y.length - length < offsetY) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        final byte[] result = new byte[length];
        for (int i = 0; i < length; ++i) {
            result[i] = (byte)((x[i + offsetX] ^ y[i + offsetY]) & 0xFF);
        }
        return result;
    }
    
    /**
     * XORs two whole arrays byte by byte; arrays of different lengths are rejected, not truncated.
     */
    public static final byte[] xorArrays(final byte[] x, final byte[] y) {
        if (x.length == y.length) {
            return xorRange(0, 0, x.length, x, y);
        }
        throw new IllegalArgumentException("The lengths of x and y should match.");
    }
}
