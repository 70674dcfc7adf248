/*
 * Static helpers that are called from many places: closing resources with shutdown of executors,
 * small hash and string-concatenation combinators, building singleton class-keyed maps and
 * FieldDescriptor snapshots, appending camera surface configurations, a version check for the
 * logged-in session, and throw helpers that raise ClassCastException.
 */
package unnamed;

import android.content.res.TypedArray;

import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ProcessUtils {

    /**
     * The parameter is typed AutoCloseable, so any non-null argument takes the first branch. A
     * null argument matches none of the instanceof tests and ends in IllegalArgumentException.
     */
    public static void closeResource(AutoCloseable autoCloseable) throws Exception {
        // 是否是 AutoCloseable 物件
        Object closeable2 = autoCloseable;
        if (closeable2 instanceof AutoCloseable) {
            autoCloseable.close();
        } else if (closeable2 instanceof ExecutorService) {
            // The common ForkJoinPool ignores shutdown, so waiting on it for termination would
            // never end. That is why it is skipped.
            if ((ExecutorService) closeable2 != ForkJoinPool.commonPool()) {
                boolean terminated = ((ExecutorService) closeable2).isTerminated();
                if (terminated == false) {
                    ((ExecutorService) closeable2).shutdown();
                    boolean interrupted = false;
                    // The wait repeats in one-day slices until the executor terminates. Only the
                    // first interrupt triggers shutdownNow; later interrupts are swallowed and the
                    // wait continues.
                    while (!terminated) {
                        try {
                            terminated = ((ExecutorService) closeable2).awaitTermination(1, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (interrupted == false) {
                                ((ExecutorService) closeable2).shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        // The interrupt absorbed during the wait is restored, so the caller can
                        // still see it.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else if (closeable2 instanceof TypedArray) {
            ((TypedArray) closeable2).recycle();
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Throws for any non-null value and returns quietly only for null.
     */
    public static void checkIsNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static void unmodifiableCopy(HashMap hashMap) {
        Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static boolean isCurrentUser(ApiRequestContext apiRequestContext, String newVersion) {
        // The login manager is fetched but not used. The comparison is between newVersion and the
        // version reported by LoginSession.
        apiRequestContext.getLoginManager();
        String currentUserVersion2 = LoginSession.getVersion();
        return SqliteHelpers.isVersionNewerWithSuffix(newVersion, currentUserVersion2);
    }

    public static int hashFloat(int hash, float value, int multiplier) {
        // Int overflow wraps silently. For example, hashFloat(h, v, 31) yields (Float.hashCode(v)
        // + h) * 31 modulo 2^32.
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static int hashInts3(int i, int b, int b2) {
        return com.google.android.gms.internal.mlkit_vision_barcode_bundled.i.b(i) + b + b2;
    }

    public static int hashInts4(int i, int b, int b2, int b3) {
        return com.google.android.gms.internal.mlkit_vision_barcode_bundled.i.b(i) + b + b2 + b3;
    }

    public static int hashIntBoolean(int i, int b, boolean b2) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, i = 0, b = 31) yields
        // 1231 * 31 = 38161.
        return (Boolean.hashCode(b2) + i) * b;
    }

    public static int hashObject(TextStyleValue textStyle, int b, int b2) {
        return (textStyle.hashCode() + b) * b2;
    }

    public static int hashString(String str, int b, int b2) {
        return (str.hashCode() + b) * b2;
    }

    /**
     * A null mappings map is created on first use. A second call replaces the earlier
     * ServiceMarker entry instead of adding beside it.
     */
    public static FieldDescriptor registerMapping(int mapping, RegistryBuilder registryBuilder) {

        CompatLoginFactory compatLoginFactory = new CompatLoginFactory(mapping);
        if ((HashMap) registryBuilder.mappings == null) {
            registryBuilder.mappings = new HashMap();
        }
        ((HashMap) registryBuilder.mappings).put(ServiceMarker.class, compatLoginFactory);
        // The FieldDescriptor gets an unmodifiable copy, so later puts into
        // registryBuilder.mappings do not show through it.
        return new FieldDescriptor((String) registryBuilder.name, (HashMap) registryBuilder.mappings == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(((HashMap) registryBuilder.mappings))));
    }

    public static SurfaceConfigList addSurfaceConfig(SurfaceConfig.ConfigType configType, SurfaceConfig.ConfigSize configSize, SurfaceConfigList surfaceConfigList, ArrayList arrayList, SurfaceConfigList surfaceConfigList2) {
        // Every configuration added here uses StreamUseCaseHolder.DEFAULT_USE_CASE.
        surfaceConfigList.add(SurfaceConfigFactory.create(configType, configSize, StreamUseCaseHolder.DEFAULT_USE_CASE));
        arrayList.add(surfaceConfigList2);
        // The two lists passed in are updated in place. The return value is a fresh, empty
        // SurfaceConfigList.
        return new SurfaceConfigList();
    }

    public static ClassCastException castFailure(Object object) {
        // getClass forces a NullPointerException for a null argument. Otherwise the exception is
        // returned rather than thrown, so callers must write throw castFailure(x).
        object.getClass();
        return new ClassCastException();
    }

    public static String concatIntString(int v, String tag) {
        // The tag comes first: (5, "id") yields "id5".
        return new StringBuilder(tag).append(v).toString();
    }

    public static String appendCanonicalName(Class cls, StringBuilder sb) {
        sb.append(cls.getCanonicalName());
        return sb.toString();
    }

    public static String concatStringIntChar(String s1, int v, char a) {
        // ("w", 3, 'x') yields "w3x".
        return new StringBuilder(s1).append(v).append(a).toString();
    }

    public static String concatStringIntString(String s1, int v, String s2) {
        return new StringBuilder(s1).append(v).append(s2).toString();
    }

    public static String concatMixedFive(String s1, int v, String s2, int v2, String s3) {
        return new StringBuilder(s1).append(v).append(s2).append(v2).append(s3).toString();
    }

    public static String concatStringsInt(String s, String v, int tag) {
        // This is plain concatenation, with the int last: ("a", "b", 7) yields "ab7".
        return s + v + tag;
    }

    public static String concatThreeStrings(String s1, String s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3).toString();
    }

    public static String concatFourStrings(String s, String s2, String s3, String s4) {
        return s + s2 + s3 + s4;
    }

    public static String appendFloatChar(StringBuilder sb, float v, char a) {
        // Appends to the caller's builder and returns its whole content, including what it held
        // before.
        sb.append(v);
        sb.append(a);
        return sb.toString();
    }

    public static String appendIntChar(StringBuilder sb, int v, char a) {
        sb.append(v);
        sb.append(a);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static HashMap singletonTypeMap(Class key, IntHolder2 value) {
        HashMap hm = new HashMap();
        hm.put(key, value);
        return hm;
    }

    public static HashMap singletonMapping(Class key, CompatLoginFactory value) {
        HashMap hm = new HashMap();
        hm.put(key, value);
        return hm;
    }

    public static IntHolder2 newIntHolder(HashMap hashMap, int value) {
        // The map is copied and discarded. Only the new holder carrying value is returned.
        Collections.unmodifiableMap(new HashMap(hashMap));
        return new IntHolder2(value);
    }

    public static CompatLoginFactory newCompatLoginFactory(HashMap hashMap, int value) {
        Collections.unmodifiableMap(new HashMap(hashMap));
        return new CompatLoginFactory(value);
    }

    public static void addStreamUseCases(SurfaceConfig.ConfigType configType1, SurfaceConfig.ConfigSize configSize1, SurfaceConfigList surfaceConfigList, SurfaceConfig.ConfigType configType2, SurfaceConfig.ConfigSize configSize2) {
        StreamUseCase useCase = StreamUseCaseHolder.DEFAULT_USE_CASE;
        surfaceConfigList.add(SurfaceConfigFactory.create(configType1, configSize1, useCase));
        surfaceConfigList.add(SurfaceConfigFactory.create(configType2, configSize2, useCase));
    }

    public static void setLinearLayout(RecyclerView rv, int orientation) {
        rv.setLayoutManager(new LinearLayoutManager(orientation));
    }
}
