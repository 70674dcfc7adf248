/*
 * Supplier whose get() builds a different result for each variant number fixed at construction:
 * model objects, ReentrantLocks, AnyThreadLiveData holders, reflective Method handles onto
 * non-public SQLiteDatabase members, or lists of camera surface-configuration groups. Branches
 * that call a constructor return a fresh object on every call, so callers that need one shared
 * instance must keep the result. The two reflective branches catch every Throwable and return
 * null. Variant 10 also returns null when its source method or return type is missing. Values
 * outside 0 to 28 fall through to the shared EmptyValue.INSTANCE.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.camera.core.impl.SurfaceConfig$ConfigSize;
import androidx.camera.core.impl.SurfaceConfig$ConfigType;

import com.velveza.aimaster.adm.access.control.v2.model.AccessControlModel;
import com.velveza.aimaster.adm.backuprestore.ftp.model.FtpBackupModel;
import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel;
import com.velveza.aimaster.adm.settings.firmwareupdate.model.FirmwareUpdateModel;
import com.velveza.aimaster.adm.settings.general.model.GeneralModel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class ObjectFactory2 implements Supplier {
    /**
     * Selects the branch in get(); any value outside 0 to 28, including a negative one, reaches
     * the default branch.
     */
    public final int variant_;

    @Override
    public final Object get() {
        switch (variant_) {
            case 0:
                return new AdmDefenderModel();
            case 1:
                return new ReentrantLock();
            case 2:
                return new AnyThreadLiveData();
            case 3:
                return new AnyThreadLiveData();
            case 4:
                // Unlike the other live-data variants, this one starts out holding Boolean.FALSE
                // instead of using the no-argument constructor.
                return new AnyThreadLiveData(Boolean.FALSE);
            case 5:
                return new AnyThreadLiveData();
            case 6:
                return new AnyThreadLiveData();
            case 7:
                return new AnyThreadLiveData();
            case 8:
                return new FirmwareUpdateModel();
            case 9:
                try {
                    // Looks up the non-public getThreadSession method declared on SQLiteDatabase
                    // and makes it accessible. Any Throwable, such as a NoSuchMethodException when
                    // the method is absent, yields null instead of propagating.
                    final Method getThreadSession = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    getThreadSession.setAccessible(true);
                    return getThreadSession;
                } catch (Throwable t) {
                    return null;
                }
            case 10:
                try {
                    // Takes the getThreadSession method from a lazily held value. If it is null,
                    // the break leaves the switch and get() returns null from its final statement.
                    final Method getThreadSession = (Method) ((em2) DatabaseSession.threadSessionMethod).getValue();
                    if (getThreadSession == null) {
                        break;
                    }
                    // beginTransaction is looked up on the class that getThreadSession returns,
                    // not on SQLiteDatabase, so that return type is needed first.
                    final Class<?> returnType = getThreadSession.getReturnType();
                    if (returnType == null) {
                        break;
                    }

                    // The signature is (int, SQLiteTransactionListener, int, CancellationSignal),
                    // and slot 2 reuses slot 0 so both are int.class. A signature that does not
                    // exist throws NoSuchMethodException, which the catch turns into null.
                    final Class<?>[] parameterTypes = new Class[4];
                    parameterTypes[0] = int.class;
                    parameterTypes[1] = SQLiteTransactionListener.class;
                    parameterTypes[2] = parameterTypes[0];
                    parameterTypes[3] = CancellationSignal.class;
                    return returnType.getDeclaredMethod("beginTransaction", parameterTypes);
                } catch (Throwable t2) {
                    return null;
                }
            case 11:
                return new ReentrantLock();
            case 12:
                return new AnyThreadLiveData();
            case 13:
                return new FtpBackupModel();
            case 14:
                return FlowFactory.create(0, 7);
            case 15:
                return new AnyThreadLiveData();
            case 16:
                return new AnyThreadLiveData();
            case 17:
                return new AnyThreadLiveData();
            case 18:
                return new FtpBackupModel();
            case 19:
                return new ReentrantLock();
            case 20:
                return new AnyThreadLiveData();
            case 21:
                return new AnyThreadLiveData();
            case 22:
                return new AnyThreadLiveData();
            case 23:
                return new GeneralModel();
            case 24:
                return new AnyThreadLiveData();
            case 25:
                return new AnyThreadLiveData();
            case 26:
                return new AccessControlModel();
            case 27: {
                final em2 lazy = SurfaceCombos.cache;
                final List arrayList = new ArrayList();

                // Starts the list with two single-stream PRIV groups, at 1080p and then 720p 16:9,
                // before the pairOf results; the list keeps entries in the order they are added.
                final group combo = new group();
                SurfaceConfig$ConfigType type2 = SurfaceConfig$ConfigType.PRIV;
                combo.add(LoginSyncHelper.createSurfaceConfig(type2,
                    SurfaceConfig$ConfigSize.S1080P_16_9, StreamUseCaseDefaults.DEFAULT));
                arrayList.add(combo);

                final group combo2 = new group();
                combo2.add(LoginSyncHelper.createSurfaceConfig(type2,
                    SurfaceConfig$ConfigSize.S720P_16_9, StreamUseCaseDefaults.DEFAULT));
                arrayList.add(combo2);

                // Each pairOf call appends the groups it builds for two sizes, here 1080p 16:9
                // with the maximum 16:9 size. The calls after it follow the same pattern for other
                // size pairs and end with two 4:3 pairs.
                arrayList.addAll(SurfaceCombos.pairOf(SurfaceConfig$ConfigSize.S1080P_16_9,
                    SurfaceConfig$ConfigSize.MAXIMUM_16_9));
                arrayList.addAll(SurfaceCombos.pairOf(SurfaceConfig$ConfigSize.S1080P_16_9,
                    SurfaceConfig$ConfigSize.UHD));
                arrayList.addAll(SurfaceCombos.pairOf(SurfaceConfig$ConfigSize.S1080P_16_9,
                    SurfaceConfig$ConfigSize.S1440P_16_9));
                arrayList.addAll(SurfaceCombos.pairOf(SurfaceConfig$ConfigSize.S1080P_16_9,
                    SurfaceConfig$ConfigSize.S1080P_16_9));
                arrayList.addAll(SurfaceCombos.pairOf(SurfaceConfig$ConfigSize.S720P_16_9,
                    SurfaceConfig$ConfigSize.MAXIMUM_16_9));
                arrayList.addAll(SurfaceCombos.pairOf(SurfaceConfig$ConfigSize.S720P_16_9,
                    SurfaceConfig$ConfigSize.UHD));
                arrayList.addAll(SurfaceCombos.pairOf(SurfaceConfig$ConfigSize.S720P_16_9,
                    SurfaceConfig$ConfigSize.S1080P_16_9));
                arrayList.addAll(SurfaceCombos.pairOf(SurfaceConfig$ConfigSize.X_VGA,
                    SurfaceConfig$ConfigSize.MAXIMUM_4_3));
                arrayList.addAll(SurfaceCombos.pairOf(SurfaceConfig$ConfigSize.S1080P_4_3,
                    SurfaceConfig$ConfigSize.MAXIMUM_4_3));
                return arrayList;
            }
            case 28: {
                final List arrayList2 = new ArrayList();
                // Every group built in this branch includes a PRIV 1080p 16:9 stream. The others
                // pair it with 1440p, with UHD, or, through ViewInflater.addPair, with a YUV 1080p
                // stream.
                SurfaceConfig$ConfigType type3 = SurfaceConfig$ConfigType.PRIV;

                final group combo3 = new group();
                ViewInflater.addPair(combo3,
                        LoginSyncHelper.createSurfaceConfig(type3, SurfaceConfig$ConfigSize.S1080P_16_9,
                                StreamUseCaseDefaults.DEFAULT),
                        type3, SurfaceConfig$ConfigSize.S1080P_16_9, StreamUseCaseDefaults.DEFAULT);
                // combo3 reaches the list only through addAndCreate, which receives both the list
                // and combo3 and returns the group that is filled next as combo4.
                final group combo4 = ViewInflater.addAndCreate(arrayList2, combo3);

                combo4.add(LoginSyncHelper.createSurfaceConfig(type3, SurfaceConfig$ConfigSize.S1080P_16_9,
                        StreamUseCaseDefaults.DEFAULT));
                combo4.add(LoginSyncHelper.createSurfaceConfig(type3, SurfaceConfig$ConfigSize.S1440P_16_9,
                        StreamUseCaseDefaults.DEFAULT));
                arrayList2.add(combo4);

                final group combo5 = new group();
                combo5.add(LoginSyncHelper.createSurfaceConfig(type3,
                    SurfaceConfig$ConfigSize.S1080P_16_9, StreamUseCaseDefaults.DEFAULT));
                combo5.add(LoginSyncHelper.createSurfaceConfig(type3, SurfaceConfig$ConfigSize.UHD,
                        StreamUseCaseDefaults.DEFAULT));
                arrayList2.add(combo5);

                final group combo6 = new group();
                combo6.add(LoginSyncHelper.createSurfaceConfig(type3,
                    SurfaceConfig$ConfigSize.S1080P_16_9, StreamUseCaseDefaults.DEFAULT));
                ViewInflater.addPair(combo6,
                        LoginSyncHelper.createSurfaceConfig(SurfaceConfig$ConfigType.YUV,
                                SurfaceConfig$ConfigSize.S1080P_16_9, StreamUseCaseDefaults.DEFAULT),
                        type3, SurfaceConfig$ConfigSize.S1080P_16_9, StreamUseCaseDefaults.DEFAULT);
                arrayList2.add(combo6);
                return arrayList2;
            }
            default: {
                final TaskDispatcher dispatcher = DispatcherHolder.shared;
                // Unknown variants return a shared instance instead of null, so callers can tell
                // them apart from a failed reflective lookup.
                return EmptyValue.INSTANCE;
            }
        }
        // Reached only through the break statements in variant 10, when the getThreadSession
        // method or its return type is null.
        return null;
    }

    /**
     * The variant never changes after construction; each get() call runs its branch again.
     */
    public ObjectFactory2(int variant) {
        this.variant_ = variant;
    }
}
