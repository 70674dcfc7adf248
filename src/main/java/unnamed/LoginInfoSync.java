/*
 * Bundles unrelated behaviors behind one small class whose kind field only affects toString. Its
 * static helpers store, run keyed actions on, or update NAS login entities through a Room DAO, and
 * another does piecewise-linear interpolation between float tables. Its instance methods create
 * KeyPairGenerators, turn a task result into a Bundle or an IOException, arrange items at the end,
 * and act as a zero-duration animation that jumps straight to its target. The entity helpers share
 * one pattern: they do nothing for a null context or an empty list, then fetch the DAO from
 * AppDatabaseProvider and run an action through androidx.room.util.a.c.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhf;

import java.io.IOException;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public final class LoginInfoSync implements BaseConfig, ShapeProvider, Arranger, ConstantsHolder3, TaskContinuation, TimedCycleStrategy {
    /**
     * Shared instances differ only by kind, and none of the kinds used here (1, 3 and 4) has a
     * custom toString.
     */
    public static final LoginInfoSync KIND_1 = new LoginInfoSync(1);
    public static LoginInfoSync instance = null;
    /**
     * Bounds with all four sides NaN.
     */
    public static final FloatBounds UNSPECIFIED_BOUNDS = new FloatBounds(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static final LoginInfoSync KIND_3 = new LoginInfoSync(3);
    public static final LoginInfoSync KIND_3_B = new LoginInfoSync(3);
    public static final LoginInfoSync KIND_3_C = new LoginInfoSync(3);
    public static final LoginInfoSync KIND_3_D = new LoginInfoSync(3);
    public static final LoginInfoSync KIND_3_E = new LoginInfoSync(3);
    public static final LoginInfoSync KIND_3_F = new LoginInfoSync(3);
    public static final LoginInfoSync KIND_4 = new LoginInfoSync(4);

    // Looks up |value| in the sorted table and interpolates linearly; beyond the table it scales proportionally.
    public static final float interpolate(float value, float[] from, float[] to) {
        float abs = Math.abs(value);
        float signum = Math.signum(value);
        // binarySearch requires from to be sorted ascending, and to must be at least as long; an
        // exact hit returns the mapped value with the input's sign.
        int binarySearch = Arrays.binarySearch(from, abs);
        if (binarySearch >= 0) {
            return signum * to[binarySearch];
        }
        // A miss returns -(insertionPoint)-1, so after the increment and negation, upper is the
        // insertion point and lower is the entry before it. With from {1,2,4}, value 3 gives -3,
        // so upper is 2 and lower is 1.
        binarySearch++;
        int upper = -binarySearch;
        int lower = upper - 1;
        // Past the last entry it scales by the last ratio, using the signed value: with from
        // {1,2,4} and to {10,20,40}, 8 gives 40/4*8 = 80. A last from of zero returns 0 to avoid
        // dividing by zero.
        if (lower >= from.length - 1) {
            float lastFrom = from[from.length - 1];
            float lastTo = to[from.length - 1];
            if (lastFrom == 0.0F) {
                return 0.0F;
            }
            return lastTo / lastFrom * value;
        }
        float toEnd;
        float fromEnd;
        float fromStart;
        float toStart;
        // Below the first entry it interpolates from (0,0): 0.5 with the tables above gives 10*0.5
        // = 5.
        if (lower == -1) {
            fromEnd = from[0];
            toEnd = to[0];
            fromStart = 0.0F;
            toStart = 0.0F;
        } else {
            fromStart = from[lower];
            fromEnd = from[upper];
            toStart = to[lower];
            toEnd = to[upper];
        }
        // The fraction is clamped to 0..1, and equal endpoints use 0 to avoid dividing by zero.
        // Value 3 gives (3-2)/(4-2) = 0.5, so 20+20*0.5 = 30.
        return ((toEnd - toStart) * Math.max(0.0F, Math.min(1.0F, fromStart == fromEnd ? 0.0F : (abs - fromStart) / (fromEnd - fromStart))) + toStart) * signum;
    }

    /**
     * Writes the entities through DaoListAction(0, ...), then, if stored accounts exist, gives
     * each entity a show-flag string and hands it to EntitySync.applyTo.
     */
    public static void storeEntities(Context context, ArrayList entities) {
        if (context != null && entities.size() > 0) {
            int size = entities.size();
            int index = 0;
            int logIndex = 0;
            // The getter calls here discard their results.
            while (logIndex < size) {
                Object item = entities.get(logIndex);
                logIndex++;
                NasLoginInfoEntity nasLoginInfoEntity = (NasLoginInfoEntity) item;
                nasLoginInfoEntity.getHostId();
                nasLoginInfoEntity.getAccount();
            }
            entities.size();
            NasLoginInfoDao nasLoginInfoDao = AppDatabaseProvider.getInstance(context).nasLoginInfoDao();
            androidx.room.util.a.c(nasLoginInfoDao.db, false, true, new DaoListAction(0, nasLoginInfoDao, entities));
            if (!entities.isEmpty()) {
                ArrayList accounts = AccountStore.loadAll(context);
                // Without stored accounts, the flag update and EntitySync steps are skipped.
                if (accounts != null && !accounts.isEmpty()) {
                    int count = entities.size();
                    while (index < count) {
                        Object item = entities.get(index);
                        index++;
                        NasLoginInfoEntity nasLoginInfo = (NasLoginInfoEntity) item;
                        // The flag string comes from ShowFlagUtils.buildFlags, and mergeFlag then
                        // applies "1" for this app's package name before the entity is updated.
                        String flags = nasLoginInfo == null ? "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0"
                                : ShowFlagUtils.buildFlags(context, context.getPackageName(), nasLoginInfo);
                        String packageName = context.getPackageName();
                        qe2.d(packageName, "getPackageName(...)");
                        nasLoginInfo.setShowFlag(ShowFlagUtils.mergeFlag(packageName, flags, "1"));
                        EntitySync.applyTo(context, accounts, nasLoginInfo);
                    }
                }
            }
        }
    }

    /**
     * For each entity it runs DaoKeyAction(7, account, hostId) on the database, refreshes
     * CredentialStore.sync, and removes the secret stored under that host id and account. The DAO
     * is looked up again for every entity.
     */
    public static void syncEntities(Context context, ArrayList syncEntities) {
        if (context != null && syncEntities.size() > 0) {
            int size = syncEntities.size();
            int index = 0;
            while (index < size) {
                Object item = syncEntities.get(index);
                index++;
                NasLoginInfoEntity nasLoginInfo = (NasLoginInfoEntity) item;
                nasLoginInfo.getHostId();
                nasLoginInfo.getAccount();
                NasLoginInfoDao nasLoginInfoDao = AppDatabaseProvider.getInstance(context).nasLoginInfoDao();
                String account = nasLoginInfo.getAccount();
                String hostId = nasLoginInfo.getHostId();
                androidx.room.util.a.c(nasLoginInfoDao.db, false, true, new DaoKeyAction(7, account, hostId));
                CredentialStore.sync.refresh(context);
                CredentialStore.removeSecret(nasLoginInfo.getHostId(), nasLoginInfo.getAccount());
            }
        }
    }

    /**
     * Updates each entity's stored row with the 21 fields passed to NasLoginInfoUpdate.
     */
    public static void saveEntities(Context context, ArrayList entities) {
        if (context == null || entities.size() <= 0) {
            return;
        }
        int size = entities.size();
        int index = 0;
        while (index < size) {
            Object item = entities.get(index);
            index++;
            NasLoginInfoEntity nasLoginInfoEntity = (NasLoginInfoEntity) item;
            nasLoginInfoEntity.getHostId();
            nasLoginInfoEntity.getAccount();
            // The passport is blanked on the caller's entity object itself, and it is not among
            // the fields written by the update.
            nasLoginInfoEntity.setPassport("");
            NasLoginInfoDao nasLoginInfoDao = AppDatabaseProvider.getInstance(context).nasLoginInfoDao();
            String host = nasLoginInfoEntity.getHost();
            String account = nasLoginInfoEntity.getAccount();
            String password = nasLoginInfoEntity.getPassword();
            String hostId = nasLoginInfoEntity.getHostId();
            String port = nasLoginInfoEntity.getPort();
            String description = nasLoginInfoEntity.getDescription();
            boolean isUseHttps = nasLoginInfoEntity.isUseHttps();
            String enableWow = nasLoginInfoEntity.getEnableWow();
            String serial = nasLoginInfoEntity.getSerial();
            String serverName = nasLoginInfoEntity.getServerName();
            String ipArray = nasLoginInfoEntity.getIpArray();
            String macArray = nasLoginInfoEntity.getMacArray();
            String wowUserName = nasLoginInfoEntity.getWowUserName();
            String wowPwd = nasLoginInfoEntity.getWowPwd();
            String wowDevices = nasLoginInfoEntity.getWowDevices();
            String ddns = nasLoginInfoEntity.getDdns();
            String wanIp = nasLoginInfoEntity.getWanIp();
            String cloudId = nasLoginInfoEntity.getCloudId();
            String portHttp = nasLoginInfoEntity.getPortHttp();
            String portHttps = nasLoginInfoEntity.getPortHttps();
            String qrSerial = nasLoginInfoEntity.getQrSerial();
            androidx.room.util.a.c(nasLoginInfoDao.db, false, true, new NasLoginInfoUpdate(host, account, password, hostId, port, description, isUseHttps, enableWow, serial, serverName, ipArray, macArray, wowUserName, wowPwd, wowDevices, ddns, wanIp, cloudId, portHttp, portHttps, qrSerial));
        }
        entities.size();
    }

    public static void writeEntry(ProtoWriter writer, Map.Entry entry) {
        FieldDescriptor key = (FieldDescriptor) entry.getKey();
        zzhf groupType = zzhf.GROUP;
        key.getClass();
        throw null;
    }

    /**
     * Because T is inferred as RuntimeException at the call site, this rethrows any Throwable,
     * checked ones included, without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    private final int kind;

    public LoginInfoSync(int i) {
        this.kind = i;
    }


    @Override
    public String toString() {
        // Only kinds 5 and 13 have names; every other kind uses Object's default string.
        switch (this.kind) {
            case 5:
                return "Arrangement#Bottom";
            case 13:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }

    @Override
    public Object createInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to the platform's default provider lookup for the algorithm.
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm);
        }
        return KeyPairGenerator.getInstance(algorithm, provider);
    }

    /**
     * A successful task yields its result cast to Bundle. A failure logs at debug level when the
     * "Rpc" tag allows it, then throws IOException("SERVICE_NOT_AVAILABLE") with the task's
     * exception as cause. The catch rethrows everything unchanged, so the checked IOException
     * escapes without being declared.
     */
    @Override
    public final Object then(ClickEvent clickEvent) {
        try {
            if (clickEvent.isSuccessful()) {
                return (Bundle) clickEvent.getResult();
            }
            if (Log.isLoggable("Rpc", 3)) {
                Log.d("Rpc", "Error making request: ".concat(String.valueOf(clickEvent.getException())));
            }
            throw new IOException("SERVICE_NOT_AVAILABLE", clickEvent.getException());
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }


    @Override
    public void arrange(int size, ResourceRequester resourceRequester, int[] sizes, int[] outPositions) {
        ArrangeHelper.placeAtEnd(size, sizes, outPositions, false);
    }

    /**
     * The velocity never changes over the animation.
     */
    @Override
    public AnimVector velocityAtTime(long playTime, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        return initialVelocity;
    }

    @Override
    public final int delayMillis() {
        return 0;
    }

    @Override
    public final int durationMillis() {
        return 0;
    }

    @Override
    public AnimVector valueAtTime(long playTime, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        // The bound is 0 ns, so any negative play time yields the initial value and time zero
        // onward yields the target, a jump with no interpolation.
        if (playTime < 0 * 1000000L) {
            return initialValue;
        }
        return targetValue;
    }
}
