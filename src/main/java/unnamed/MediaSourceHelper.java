/*
 * Helper implementing several unrelated interfaces. It holds alignment constants, builds stream
 * specs from masked arguments and picks a chart fill baseline. It also loads data remote-first,
 * lazily creates the LockGlobals instance with its encrypted preferences, feeds a
 * ParcelFileDescriptor to media extractors and retrievers, and gathers component sources. The
 * instance methods keep no per-object state, so the four shared instances behave alike; the only
 * shared state touched is the static fields of LockGlobals.
 */
package unnamed;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Size;

import com.velveza.aimaster.Global;

import java.io.IOException;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public class MediaSourceHelper implements BaseConfig, Matcher2, MediaVisitor, ServiceCollector {

    /**
     * Each alignment is a (horizontal, vertical) bias from -1 to 1, where -1 is start or top and 1
     * is end or bottom; TOP_END is (1, -1).
     */
    public static final BiasAlignment TOP_START = new BiasAlignment(-1.0F, -1.0F);
    public static final BiasAlignment TOP_CENTER = new BiasAlignment(0.0F, -1.0F);
    public static final BiasAlignment TOP_END = new BiasAlignment(1.0F, -1.0F);
    public static final BiasAlignment CENTER_START = new BiasAlignment(-1.0F, 0.0F);
    public static final BiasAlignment CENTER = new BiasAlignment(0.0F, 0.0F);
    public static final BiasAlignment CENTER_END = new BiasAlignment(1.0F, 0.0F);
    public static final BiasAlignment BOTTOM_START = new BiasAlignment(-1.0F, 1.0F);
    public static final BiasAlignment BOTTOM_CENTER = new BiasAlignment(0.0F, 1.0F);
    public static final BiasAlignment BOTTOM_END = new BiasAlignment(1.0F, 1.0F);
    /**
     * Single-axis versions on the same -1 to 1 bias scale.
     */
    public static final HorizontalAlignment HORIZONTAL_START = new HorizontalAlignment(-1.0F);
    public static final HorizontalAlignment HORIZONTAL_CENTER = new HorizontalAlignment(0.0F);
    public static final HorizontalAlignment HORIZONTAL_END = new HorizontalAlignment(1.0F);
    public static final VerticalAlignment VERTICAL_START = new VerticalAlignment(-1.0F);
    public static final VerticalAlignment VERTICAL_CENTER = new VerticalAlignment(0.0F);
    public static final VerticalAlignment VERTICAL_END = new VerticalAlignment(1.0F);

    /**
     * Four instances of a class with no fields; nothing in this class tells them apart.
     */
    public static final MediaSourceHelper INSTANCE_A = new MediaSourceHelper();
    public static final MediaSourceHelper INSTANCE_B = new MediaSourceHelper();
    public static final MediaSourceHelper INSTANCE_C = new MediaSourceHelper();
    public static final MediaSourceHelper INSTANCE_D = new MediaSourceHelper();

    public MediaSourceHelper() {
    }

    /**
     * All four arguments are ignored; the object matches one from the no-argument constructor.
     */
    public MediaSourceHelper(androidx.camera.camera2.impl.a impl, int default_mask, int useCase, int useHint) {
    }

    public static StreamSpec createStreamSpec(
            int format,
            int default_mask,
            DynamicRangeProfile profile,
            StreamFormat aspectRatio,
            StreamUseCase2 outputType,
            StreamUseHint key,
            Size size,
            String key2,
            LoginInfoSync mode
    ) {
        final LoginInfoSync mode_default = LoginInfoSync.DEFAULT;

        // Bits of default_mask mark arguments that take their default value.
        if ((default_mask & 8) != 0) mode = mode_default;
        // Bit 8 resets mode, and bits 64, 128 and 256 null profile, outputType and key. For
        // example, default_mask 72 (8 + 64) yields the DEFAULT mode and a null profile. Other bits
        // change nothing here.
        if ((default_mask & 64) != 0) profile = null;
        if ((default_mask & 128) != 0) outputType = null;
        if ((default_mask & 256) != 0) key = null;

        // sensorPixelModes is always an empty list in both result types.
        EmptyList list = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(list, "sensorPixelModes");

        // Because && binds tighter than ||, the SDK 35 check guards only the two sensor modes;
        // MODE_WIDE and MODE_NARROW take the multi-stream branch on any SDK.
        if (mode.equals(LoginInfoSync.MODE_WIDE)
                || mode.equals(LoginInfoSync.MODE_NARROW)
                || (mode.equals(LoginInfoSync.MODE_SENSOR_A) || mode.equals(LoginInfoSync.MODE_SENSOR_B))
                && Build.VERSION.SDK_INT >= 35) {

            return new MultiStreamSpec(
                    size,
                    format,
                    key2,
                    mode,
                    aspectRatio,
                    profile,
                    outputType,
                    key,
                    list
            );
        }

        // Any other mode must equal DEFAULT or this throws IllegalStateException; a sensor mode
        // below SDK 35 reaches this check too. The single-stream spec carries no mode.
        if (!mode.equals(mode_default)) {
            throw new IllegalStateException("Check failed.");
        }

        return new SingleStreamSpec(size, format, key2, aspectRatio, profile, outputType, key, list);
    }

    /**
     * Returns 0 when the data set spans both signs (yMax above 0 and yMin below 0). Otherwise a
     * chart bound is pulled to 0 when the chart's line data crosses into that sign. The bottom
     * bound is returned for non-negative data and the top bound otherwise. Example: data from 2 to
     * 5 with chart line data down to -3 returns 0; with line data from 1 upward it returns
     * getYChartMin().
     */
    public static float resolveBaseline(ChartLineDataSet data, LineDataHolder chart) {
        float yMax = chart.getYChartMax();
        float yMin = chart.getYChartMin();
        ChartDataProvider mAxisRight = chart.getLineData();
        if (data.yMax <= 0.0f || data.yMin >= 0.0f) {
            if (mAxisRight.yMax > 0.0f) {
                yMax = 0.0f;
            }
            if (mAxisRight.yMin < 0.0f) {
                yMin = 0.0f;
            }
            return data.yMin >= 0.0f ? yMin : yMax;
        }
        return 0.0f;
    }

    /**
     * Remote is tried first; a non-zero remote result sets source to 1 and skips the local load.
     * Otherwise the local result is stored and source becomes -1 if it is non-zero; when both are
     * 0, source keeps whatever DataSourceResult starts with.
     */
    @Override
    public DataSourceResult load(Context context, String key, LibraryLoader loader) {
        DataSourceResult result = new DataSourceResult();
        result.remoteResult = loader.loadRemote(context, key, true);
        if (result.remoteResult != 0) {
            result.source = 1;
            return result;
        }
        result.localResult = loader.loadLocal(context, key);
        if (result.localResult != 0) {
            result.source = -1;
        }
        return result;
    }

    /**
     * The fast path returns an existing instance without locking; the block below re-reads
     * INSTANCE under this object's lock before creating one. Both paths create encryptedPrefs when
     * it is still null, using the application context, the name ENCRYPT_SHARED_PREF and the alias
     * from KeyProvider.
     */
    public LockGlobals getEncryptedPrefs(Global context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LockGlobals instance = LockGlobals.INSTANCE;
        if (instance != null) {
            Context appContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
            if (LockGlobals.encryptedPrefs == null) {
                String keyAlias = KeyProvider.getKeyAlias(KeyProvider.KEY_ALIAS);
                LockGlobals.encryptedPrefs = androidx.security.crypto.b.a(
                        appContext.getApplicationContext(),
                        "ENCRYPT_SHARED_PREF",
                        keyAlias
                );
            }
            return instance;
        }
        synchronized (this) {
            instance = LockGlobals.INSTANCE;
            if (instance == null) {
                instance = new LockGlobals();
                LockGlobals.INSTANCE = instance;
                Context appContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                if (LockGlobals.encryptedPrefs == null) {
                    String keyAlias = KeyProvider.getKeyAlias(KeyProvider.KEY_ALIAS);
                    LockGlobals.encryptedPrefs = androidx.security.crypto.b.a(
                            appContext.getApplicationContext(),
                            "ENCRYPT_SHARED_PREF",
                            keyAlias
                    );
                }
            }
            return instance;
        }
    }

    @Override
    public void applyToExtractor(MediaExtractor extractor, Object source) throws IOException {
        // source must be a ParcelFileDescriptor; any other type fails the cast with
        // ClassCastException.
        extractor.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
    }

    @Override
    public Object collectServices(ViewModelLazy initializer) {
        // Asks the initializer for every ComponentSource registered under that type key and wraps
        // the set in AppComponents.
        Set<ComponentSource> components = initializer.getAll(TypeKey.of(ComponentSource.class));
        return new AppComponents(components);
    }

    @Override
    public void applyToRetriever(MediaMetadataRetriever retriever, Object source) {
        // Same cast rule as applyToExtractor.
        retriever.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
    }
}
