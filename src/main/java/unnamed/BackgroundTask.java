/*
 * Runs one of three jobs, chosen by the kind passed last to the constructor, after casting the six
 * object slots to that job's types. Kind 0 measures styled text inside a nested mutable state
 * snapshot, wrapped in a trace section. Kind 1 forwards its slots to
 * InstallationsHandle.processEntry. Any other kind builds a camera preview and a frame-analysis
 * use case and binds them to the back camera. Anything thrown leaves run unwrapped through
 * sneakyThrow.
 */
package unnamed;

import android.os.Trace;
import android.util.Log;

import androidx.camera.core.Preview;
import androidx.camera.view.PreviewView;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.collections.EmptyList;

import com.velveza.libraryasustorqrscanner.repository.QRScannerRepoImpl;

public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object direction;
    public final Object items;
    public final Object context;
    public final Object callback;
    public final Object extra;

    /**
     * Arguments fill target, direction, items, context, callback and extra in that order; their
     * runtime types must match the casts of the chosen kind, or run throws ClassCastException.
     */
    public BackgroundTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.kind = i;
        this.target = obj;
        this.direction = obj2;
        this.items = obj3;
        this.context = obj4;
        this.callback = obj5;
        this.extra = obj6;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    ColorSlot colorSlot = (ColorSlot) this.target;
                    LayoutDirection layoutDirection = (LayoutDirection) this.direction;
                    List list = (List) this.items;
                    StyledText styledText = (StyledText) this.context;
                    TextDensity density = (TextDensity) this.callback;
                    FontResolver fontResolver = (FontResolver) this.extra;
                    Trace.beginSection("BackgroundTextMeasurement");
                    try {
                        StateSnapshot current = SnapshotAccess.currentSnapshot();
                        MutableStateSnapshot mutableSnapshot = null;
                        if (current instanceof MutableStateSnapshot) {
                            mutableSnapshot = (MutableStateSnapshot) current;
                        }
                        MutableStateSnapshot nested;
                        // A nested snapshot can only come from a mutable current snapshot; a
                        // read-only one, or a null from takeNestedMutableSnapshot, ends the job
                        // with IllegalStateException before any measuring.
                        if (mutableSnapshot == null || (nested = mutableSnapshot.takeNestedMutableSnapshot(null, null)) == null) {
                            throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                        }
                        // Measure inside a nested snapshot; it is disposed on failure, applied otherwise
                        try {
                            // makeCurrent returns the snapshot it displaced, and the inner finally
                            // puts it back so the thread's snapshot is restored even when
                            // measuring throws.
                            StateSnapshot previous = nested.makeCurrent();
                            try {
                                // A null list is replaced with the empty list before measuring.
                                new InstallationsHandle(styledText, StyleResolver.resolveDefaults(colorSlot, layoutDirection), list == null ? EmptyList.INSTANCE : list, density, fontResolver).precompute();
                            } finally {
                                StateSnapshot.restoreCurrent(previous);
                            }
                        } catch (Throwable th) {
                            // Disposing here keeps a failed measurement from leaving the nested
                            // snapshot open, and its changes are never applied.
                            nested.dispose();
                            throw th;
                        }
                        try {
                            // Only a successful measurement reaches apply; check runs on the apply
                            // result, and the finally disposes the snapshot whether or not check
                            // throws.
                            nested.apply().check();
                        } finally {
                            nested.dispose();
                        }
                    } finally {
                        // Pairs with beginSection on every path, the throwing ones included.
                        Trace.endSection();
                    }
                    return;
                case 1:
                    ((InstallationsHandle) this.target).processEntry((CameraInfoItem) this.direction, (CameraInfoItem) this.items, (EntryState) this.context, (EntryState) this.callback, (Map.Entry) this.extra);
                    return;
                default:
                    QRScannerRepoImpl repository = (QRScannerRepoImpl) this.target;
                    FlatMapFuture providerFuture = (FlatMapFuture) this.direction;
                    ExecutorService executorService = (ExecutorService) this.items;
                    CameraLifecycleOwner lifecycleOwner = (CameraLifecycleOwner) this.context;
                    ItemSelection itemSelection = (ItemSelection) this.callback;
                    PreviewView previewView = (PreviewView) this.extra;
                    // The provider is stored on the repository first, because the unbind and bind
                    // steps below read it from there; an exception from get reaches the outer
                    // catch.
                    repository.cameraProvider = (CameraProviderHandle) providerFuture.get();
                    SurfaceFactory surfaceFactory = new SurfaceFactory(3);
                    PreviewOptions previewOptions = new PreviewOptions(ConfigBundle.copyOf(surfaceFactory.config));
                    ConfigValidator.validate(previewOptions);
                    Preview preview = new Preview(previewOptions);
                    preview.r = Preview.y;
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    QrCodeScanner scanner = QrScannerFactory.create();
                    TaggedHolder analysisBuilder = new TaggedHolder(25);
                    ((MutableOptions) analysisBuilder.value).put(AnalysisConfig.STRATEGY_OPTION, 0);
                    AnalysisConfig analysisConfig = new AnalysisConfig(ConfigBundle.copyOf((MutableOptions) analysisBuilder.value));
                    ConfigValidator.validate(analysisConfig);
                    FrameAnalysis analysis = new FrameAnalysis(analysisConfig);
                    QrAnalyzer analyzer = new QrAnalyzer(repository, scanner, executorService);
                    // Installs the analyzer and its executor on the analysis use case
                    synchronized (analysis.analyzerLock) {
                        // If the use case already has a runner, the runner gets the wrapped
                        // analyzer and the executor under its own lock, so both change together.
                        AnalyzerRunner runner = analysis.runner;
                        if (runner != null) {
                            AnalyzerAdapter adapter = new AnalyzerAdapter(14, analyzer);
                            synchronized (runner.lock) {
                                runner.analyzer = adapter;
                                runner.executor = executorService;
                            }
                        }
                        // notifyActive runs only when no analyzer was installed before this one.
                        if (analysis.analyzer == null) {
                            analysis.notifyActive();
                        }
                        analysis.analyzerExecutor = executorService;
                        analysis.analyzer = analyzer;
                    }
                    // unbindAll runs before binding so that use cases bound earlier on the
                    // provider are released; each step rereads repository.cameraProvider and is
                    // skipped when it is null.
                    try {
                        CameraProviderHandle provider = repository.cameraProvider;
                        if (provider != null) {
                            provider.delegate.unbindAll();
                        }
                        CameraProviderHandle provider2 = repository.cameraProvider;
                        if (provider2 != null) {
                            CameraSelector selector = CameraSelector.DEFAULT_BACK_CAMERA;
                            Intrinsics.checkNotNullExpressionValue(selector, "DEFAULT_BACK_CAMERA");
                            provider2.bindToLifecycle(lifecycleOwner, selector, preview, analysis);
                        }
                        // Reached only when nothing above threw, including when the provider was
                        // null and nothing was bound; after a bind exception this call is skipped
                        // and the error is only logged.
                        itemSelection.onBound();
                    } catch (Exception e2) {
                        Log.e("QRScannerRepository", "Camera bind failed", e2);
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Catches failures from all three kinds; run cannot declare checked exceptions, such
            // as any from the future's get, so they go through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
