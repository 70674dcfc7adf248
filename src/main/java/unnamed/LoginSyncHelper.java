/*
 * Groups unrelated static helpers with interface callbacks. The static methods build camera
 * surface configurations from a format and size. They also push login entities to related
 * packages' login content providers: each push updates first and inserts only when no row changed.
 * The instance methods serve pointer hit testing, MAC engine lookup, a horizontal arrangement,
 * cloud-message task continuation, module version queries and media data sources read from asset
 * descriptors. Only toString reads the variant number.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Size;

import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig$ConfigSize;
import androidx.camera.core.impl.SurfaceConfig$ConfigSource;
import androidx.camera.core.impl.SurfaceConfig$ConfigType;
import androidx.compose.ui.unit.LayoutDirection;

import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.google.android.gms.cloudmessaging.CloudMessage;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.crypto.Mac;

public class LoginSyncHelper implements PointerHitTestSource, ModuleVersionSource, HorizontalArrangement, JcaEngineFactory, MediaExtractorSource, TaskContinuation, MediaRetrieverSource {
    /**
     * Set by ensureInstance to a variant-0 helper; it stays null until ensureInstance is called.
     */
    public static LoginSyncHelper instance;
    /**
     * Shared preset instances. None of them is variant 5, so each prints the default Object string
     * from toString.
     */
    public static final LoginSyncHelper VARIANT_1 = new LoginSyncHelper(1);
    public static final LoginSyncHelper VARIANT_2 = new LoginSyncHelper(2);
    public static final LoginSyncHelper VARIANT_3 = new LoginSyncHelper(3);
    public static final LoginSyncHelper VARIANT_4 = new LoginSyncHelper(4);
    public final int variant;

    public LoginSyncHelper(int variant) {
        this.variant = variant;
    }

    public static SurfaceConfigSpec createSurfaceConfig(SurfaceConfig$ConfigType type, SurfaceConfig$ConfigSize size, StreamUseCase streamUseCase) {
        Intrinsics.e(size, "size");
        Intrinsics.e(streamUseCase, "streamUseCase");
        return new SurfaceConfigSpec(type, size, streamUseCase);
    }

    public static SurfaceConfigSpec createDefaultSurfaceConfig(SurfaceConfig$ConfigType type, SurfaceConfig$ConfigSize size) {
        // Same as createSurfaceConfig, but with the spec's default stream use case.
        return createSurfaceConfig(type, size, SurfaceConfigSpec.DEFAULT_STREAM_USE_CASE);
    }

    /**
     * Does nothing when the context, package name or entity is null. The ContentValues are passed
     * unchanged to both the update and the insert.
     */
    public static void insertLoginInfo(Context context, String packageName, LoginInfoEntity loginInfoEntity, ContentValues contentValues) {
        if (context != null && packageName != null && loginInfoEntity != null) {
            // Insert through the other app's provider when no existing row was updated
            if (LoginEntityStore.update(context, packageName, loginInfoEntity, contentValues) <= 0) {
                try {
                    context.getContentResolver().insert(Uri.parse("content://" + packageName + ".login.provider/login"), contentValues);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            loginInfoEntity.getHostId();
            loginInfoEntity.getAccount();
        }
    }

    /**
     * The list itself must be non-null, because size() is called on it right after the context
     * check. The method also returns early when the list is empty or no related packages are
     * found.
     */
    public static void syncLoginInfos(Context context, ArrayList<LoginInfoEntity> arrayList) {
        ArrayList<String> velvezaPackages;
        if (!(context == null || arrayList.size() == 0 || (velvezaPackages = AppPackageUtils.getVelvezaPackages(context)) == null || velvezaPackages.size() <= 0)) {
            for (int i = 0; i < arrayList.size(); i++) {
                LoginInfoEntity loginInfoEntity = arrayList.get(i);
                // The show flag read for this app's own package is passed through setFlag and
                // stored back on the entity before conversion, so every target package receives
                // that updated flag.
                String flag = LoginHelper.getShowFlag(context, context.getPackageName(), loginInfoEntity);
                loginInfoEntity.setShowFlag(LoginHelper.setFlag(context.getPackageName(), flag));
                // Built once per entity and reused for every target package.
                ContentValues contentValues = LoginHelper.toContentValues(loginInfoEntity);
                for (int j = 0; j < velvezaPackages.size(); j++) {
                    insertLoginInfo(context, velvezaPackages.get(j), loginInfoEntity, contentValues);
                }
            }
        }
    }

    /**
     * Maps an image format and output size to a surface config. The format picks the type through
     * FORMAT_TYPE_MAP, with PRIV when the format has no entry. The size is sorted into a bucket by
     * its pixel area. configMode 1 uses only the 720p and 1440p buckets, and a
     * FEATURE_COMBINATION_TABLE source needs an exact size match. Otherwise the area is tested
     * against VGA, PREVIEW, RECORD, MAXIMUM and then ULTRA_MAXIMUM. A size that fits no bucket
     * gets NOT_SUPPORT.
     */
    public static SurfaceConfigSpec transformSurfaceConfig(int imageFormat, Size size, SurfaceSizeSpec sizeSpec, int configMode, SurfaceConfig$ConfigSource source, StreamUseCase streamUseCase) {
        LinkedHashMap maximumSizeMap = sizeSpec.maximumSizeMap;
        Intrinsics.e(size, "size");
        Intrinsics.e(source, "configSource");
        Intrinsics.e(streamUseCase, "streamUseCase");
        SurfaceConfig$ConfigType type = (SurfaceConfig$ConfigType) SurfaceConfigSpec.FORMAT_TYPE_MAP.get(imageFormat);
        if (type == null) {
            type = SurfaceConfig$ConfigType.PRIV;
        }
        // Result kept when no branch below chooses a bucket.
        SurfaceConfig$ConfigSize configSize = SurfaceConfig$ConfigSize.NOT_SUPPORT;
        Size zeroSize = SizeUtils.ZERO_SIZE;
        int width = size.getWidth();
        // Width times height, computed as an int; for example 1920x1080 gives 2,073,600.
        int area = size.getHeight() * width;
        // Picks the smallest size bucket that can hold the requested area
        if (configMode == 1) {
            // For example, with a 1280x720 entry (921,600), a 1920x1080 area fails this test and
            // moves on to the 1440p test. Areas larger than the 1440p entry stay NOT_SUPPORT in
            // this mode.
            if (area <= SizeUtils.getArea((Size) sizeSpec.s720pSizeMap.get(imageFormat))) {
                configSize = SurfaceConfig$ConfigSize.S720P_16_9;
            } else if (area <= SizeUtils.getArea((Size) sizeSpec.s1440pSizeMap.get(imageFormat))) {
                configSize = SurfaceConfig$ConfigSize.S1440P_4_3;
            }
        } else if (source == SurfaceConfig$ConfigSource.FEATURE_COMBINATION_TABLE) {
            // Here sizes must match exactly, not by area. The first entry in
            // FEATURE_COMBINATION_SIZES that equals the size wins. Failing that, only an exact
            // match with the format's maximum size gives MAXIMUM.
            Size maximumSize = (Size) maximumSizeMap.get(imageFormat);
            for (SurfaceConfig$ConfigSize candidate : SurfaceConfigSpec.FEATURE_COMBINATION_SIZES) {
                if (size.equals(candidate.b())) {
                    configSize = candidate;
                    break;
                }
            }
            if (configSize == SurfaceConfig$ConfigSize.NOT_SUPPORT && size.equals(maximumSize)) {
                configSize = SurfaceConfig$ConfigSize.MAXIMUM;
            }
        } else if (area <= SizeUtils.getArea(sizeSpec.analysisSize)) {
            configSize = SurfaceConfig$ConfigSize.VGA;
        } else {
            Size previewSize = sizeSpec.previewSize;
            int previewWidth = previewSize.getWidth();
            if (area <= previewSize.getHeight() * previewWidth) {
                configSize = SurfaceConfig$ConfigSize.PREVIEW;
            } else {
                Size recordSize = sizeSpec.recordSize;
                int recordWidth = recordSize.getWidth();
                if (area <= recordSize.getHeight() * recordWidth) {
                    configSize = SurfaceConfig$ConfigSize.RECORD;
                } else {
                    // Reached only for areas larger than the record size.
                    Size maximumSize = (Size) maximumSizeMap.get(imageFormat);
                    Size ultraMaximumSize = (Size) sizeSpec.ultraMaximumSizeMap.get(imageFormat);
                    // Leaving this labeled block early skips the MAXIMUM return and goes to the
                    // ultra-maximum test. When the format has no maximum entry, the area counts as
                    // fitting. MAXIMUM is returned when the area fits and configMode is not 2; in
                    // mode 2 even a fitting area goes on to the ultra-maximum test.
                    checkUltraMaximum: {
                        if (maximumSize != null) {
                            int maximumWidth = maximumSize.getWidth();
                            if (area > maximumSize.getHeight() * maximumWidth) {
                                break checkUltraMaximum;
                            }
                        }
                        if (configMode != 2) {
                            configSize = SurfaceConfig$ConfigSize.MAXIMUM;
                            return createSurfaceConfig(type, configSize, streamUseCase);
                        }
                    }
                    // ULTRA_MAXIMUM is chosen only when an ultra-maximum entry exists and holds
                    // the area; otherwise the result stays NOT_SUPPORT.
                    if (ultraMaximumSize != null) {
                        int ultraWidth = ultraMaximumSize.getWidth();
                        if (area <= ultraMaximumSize.getHeight() * ultraWidth) {
                            configSize = SurfaceConfig$ConfigSize.ULTRA_MAXIMUM;
                        }
                    }
                }
            }
        }
        return createSurfaceConfig(type, configSize, streamUseCase);
    }

    /**
     * Sends only updates to every related package, with no insert when nothing changes. Nothing
     * happens on a null context or entity, or when no packages are found.
     */
    public static void updateLoginInfo(Context context, LoginInfoEntity loginInfoEntity, ContentValues contentValues) {
        ArrayList<String> velvezaPackages;
        if (context != null && loginInfoEntity != null && (velvezaPackages = AppPackageUtils.getVelvezaPackages(context)) != null && velvezaPackages.size() != 0) {
            for (int i = 0; i < velvezaPackages.size(); i++) {
                LoginEntityStore.update(context, velvezaPackages.get(i), loginInfoEntity, contentValues);
                loginInfoEntity.getHostId();
                loginInfoEntity.getAccount();
            }
        }
    }

    /**
     * Sends just the entity's showFlag column to each listed package and skips null names. The
     * list and the entity must both be non-null, because only the context is checked before they
     * are used.
     */
    public static void updateShowFlag(Context context, ArrayList<String> arrayList, LoginInfoEntity loginInfoEntity) {
        if (context != null && arrayList.size() != 0) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("showFlag", loginInfoEntity.getShowFlag());
            for (int i = 0; i < arrayList.size(); i++) {
                String str = arrayList.get(i);
                if (str != null) {
                    LoginEntityStore.update(context, str, loginInfoEntity, contentValues);
                    loginInfoEntity.getHostId();
                    loginInfoEntity.getAccount();
                }
            }
        }
    }

    /**
     * synchronized makes the null check and the creation one step, so concurrent callers of this
     * method create at most one instance.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new LoginSyncHelper(0);
        }
    }

    /**
     * The pointer-input nodes are visited until one of them intercepts out-of-bounds events.
     */
    @Override
    public boolean interceptsOutOfBoundsEvents(ModifierNode node) {
        // Stack of branches still to visit. It is created only when a node has more than one
        // matching delegate, and starts with room for 16.
        NodeVector pending = null;
        // Walks the node and its pointer-input delegates
        while (node != null) {
            if (node instanceof PointerInputNode) {
                if (((PointerInputNode) node).interceptsOutOfBounds()) {
                    return true;
                }
            } else if ((node.kindSet & 0x10) != 0 && node instanceof DelegatingModifierNode) {
                // 0x10 is the same kind value that nodeKind returns; only delegating nodes
                // carrying that bit are expanded.
                ModifierNode delegate = ((DelegatingModifierNode) node).delegate;
                int count = 0;
                for (; delegate != null; delegate = delegate.child) {
                    if ((delegate.kindSet & 0x10) != 0) {
                        // The first matching delegate becomes the next node to visit directly.
                        // From the second match on, the held node and each further match are
                        // pushed instead. For example, with delegates A (bit set), B (not set) and
                        // C (set), A is held first; on C, both A and C are pushed and node is
                        // cleared.
                        if (++count == 1) {
                            node = delegate;
                        } else {
                            if (pending == null) {
                                pending = new NodeVector(0, new ModifierNode[16]);
                            }
                            if (node != null) {
                                pending.add(node);
                                node = null;
                            }
                            pending.add(delegate);
                        }
                    }
                }
                // With exactly one match the walk moves straight into it. With none or several,
                // the next node comes from the stack, and null ends the walk.
                if (count == 1) {
                    continue;
                }
            }
            node = NodeStackUtils.popOrNull(pending);
        }
        // Reached only when no visited node intercepts out-of-bounds events.
        return false;
    }

    @Override
    public int nodeKind() {
        // Matches the 0x10 kind bit that interceptsOutOfBoundsEvents tests.
        return 16;
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // With no provider given, the JCA picks the most preferred installed provider that
        // supports the algorithm.
        if (provider == null) {
            return Mac.getInstance(algorithm);
        }
        return Mac.getInstance(algorithm, provider);
    }

    @Override
    public void arrange(ScreenDensity density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Only Ltr uses end placement against totalSize, with its flag false. Every other
        // direction uses start placement, with its flag true and without totalSize.
        if (layoutDirection == LayoutDirection.Ltr) {
            ArrangementPlacement.placeAtEnd(totalSize, sizes, outPositions, false);
            return;
        }
        ArrangementPlacement.placeAtStart(sizes, outPositions, true);
    }

    @Override
    public Object then(PendingTask task) {
        // The task result must be a Bundle. Its notification_data Intent is wrapped as a
        // CloudMessage, and a missing Intent gives null.
        Intent parcelable = (Intent) ((Bundle) task.getResult()).getParcelable("notification_data");
        if (parcelable != null) {
            return new CloudMessage(parcelable);
        }
        return null;
    }

    @Override
    public int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
        // Both version lookups forward their arguments unchanged to DynamicModuleHelper.
        return DynamicModuleHelper.queryRemoteVersion(context, moduleId, forceStaging);
    }

    @Override
    public void setExtractorSource(MediaExtractor extractor, Object source) throws IOException {
        // The source must be an AssetFileDescriptor. Passing its start offset and length limits
        // reading to the asset's own region of the file descriptor.
        AssetFileDescriptor descriptor = (AssetFileDescriptor) source;
        extractor.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    }

    @Override
    public void hitTestChild(androidx.compose.ui.node.h layoutNode, long pointerPosition, HitResultList hitResult, int pointerType, boolean isInLayer) {
        layoutNode.A(pointerPosition, hitResult, pointerType, isInLayer);
    }

    @Override
    public int getLocalVersion(Context context, String moduleId) {
        return DynamicModuleHelper.queryLocalVersion(context, moduleId);
    }

    @Override
    public boolean shouldHitTestChildren(androidx.compose.ui.node.h layoutNode) {
        // Children are always hit-tested.
        return true;
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever retriever, Object source) {
        AssetFileDescriptor descriptor = (AssetFileDescriptor) source;
        // Uses the same offset-and-length region as setExtractorSource, here for metadata reads.
        retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    }

    public String describeParameter(Method method, int index) {
        // Labels are one-based: index 0 gives "parameter #1".
        return "parameter #" + (index + 1);
    }

    public Object invokeDefault(Method method, Class declaringClass, Object proxy, Object[] args) throws Throwable {
        // Always throws AssertionError, and isDefault reports false for every method.
        throw new AssertionError();
    }

    public boolean isDefault(Method method) {
        return false;
    }

    @Override
    public String toString() {
        // Only variant 5 has a custom label. The shared instance (variant 0) and the presets 1 to
        // 4 print the default Object string.
        switch (variant) {
            case 5:
                return "Arrangement#End";
            default:
                return super.toString();
        }
    }
}
