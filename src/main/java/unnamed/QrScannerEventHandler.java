/*
 * Handles each scanner action collected from a flow and returns UnitResult. Picking an image stops
 * scanning and launches an image picker; resuming sends a start action back through the view
 * model; a permission action asks for camera permission; closing stops scanning. Starting the
 * camera requires granted permission and a non-null config source, then gets or builds the shared
 * camera provider future under a lock and, once it completes, binds the camera on the view's main
 * executor. Any other action throws NoWhenBranchMatchedException.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.velveza.libraryasustorqrscanner.QrScannerViewModel;
import com.velveza.libraryasustorqrscanner.repository.QRScannerRepository;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;

public final class QrScannerEventHandler implements FlowValueCollector {

    public final QrScannerViewModel scanner;
    public final MediaPickerLauncher navigator;

    public final CameraPermission cameraController;

    public final ConfigSource cameraPreviewCallback;

    public final PreviewView previewView;

    public QrScannerEventHandler(QrScannerViewModel scanner, MediaPickerLauncher navigator, CameraPermission cameraController, ConfigSource cameraPreviewCallback, PreviewView previewView) {
        this.scanner = scanner;
        this.navigator = navigator;
        this.cameraController = cameraController;
        this.cameraPreviewCallback = cameraPreviewCallback;
        this.previewView = previewView;
    }

    @Override
    public Object onEvent(Object event, Continuation continuation) {
        ScannerAction action = (ScannerAction) event;
        // Actions are singletons compared with Checks.areEqual, and the branches are tried in
        // order.
        if (Checks.areEqual(action, PickImageAction.INSTANCE)) {
            this.scanner.stopScanning();
            MediaPickerLauncher navigator = this.navigator;
            ImageOnlyMedia imageOnly = ImageOnlyMedia.INSTANCE;
            ImageAndVideoMedia imageAndVideo = ImageAndVideoMedia.INSTANCE;
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 33 || sdk >= 30 && SdkExtensionsCompat.getExtensionVersion() >= 2) {
                MediaStore.getPickImagesMaxLimit();
            }
            PickerOption option = PickerOption.DEFAULT;
            if (sdk >= 33 || sdk >= 30 && SdkExtensionsCompat.getExtensionVersion() >= 2) {
                MediaStore.getPickImagesMaxLimit();
            }
            PickMediaRequest config = new PickMediaRequest();
            config.mediaType = imageAndVideo;
            if (sdk >= 33 || sdk >= 30 && SdkExtensionsCompat.getExtensionVersion() >= 2) {
                MediaStore.getPickImagesMaxLimit();
            }
            // Assigned last, so the launched request asks for images only, with the default picker
            // option.
            config.mediaType = imageOnly;
            config.option = option;
            navigator.launch(config, null);
        } else if (Checks.areEqual(action, ResumeScanAction.INSTANCE)) {
            // Does not start the camera here; it sends StartCameraAction through the view model.
            this.scanner.sendAction(StartCameraAction.INSTANCE);
        } else if (Checks.areEqual(action, PermissionRequestAction.INSTANCE)) {
            // The permission object must be a CameraPermissionImpl, otherwise the cast throws
            // ClassCastException.
            CameraPermissionImpl permission = (CameraPermissionImpl) this.cameraController;
            permission.requestPermission();
        } else if (Checks.areEqual(action, StartCameraAction.INSTANCE)) {
            CameraPermissionImpl permissionState = (CameraPermissionImpl) this.cameraController;
            CameraPermissionStatus status = permissionState.getStatus();
            Checks.checkParameterNotNull(status, "<this>");
            // Any status other than granted leaves the camera untouched and still returns
            // UnitResult.
            if (status.equals(GrantedStatus.INSTANCE)) {
                ConfigSource configSource = this.cameraPreviewCallback;
                // With no config source the start action does nothing.
                if (configSource != null) {
                    QrScannerViewModel viewModel = this.scanner;
                    View view = this.previewView;
                    // The result handler is wrapped by ItemSelection(26, ...) and passed to the
                    // bind task below.
                    SyncCompletion scanResultHandler = new SyncCompletion(3, viewModel);
                    viewModel.getClass();
                    Checks.checkParameterNotNull(view, "previewView");
                    ScanUseCase useCase = viewModel.useCase;
                    // The executor comes from a lazy delegate and is checked non-null before use.
                    ExecutorService executor = (ExecutorService) viewModel.executorDelegate.getValue();
                    Checks.checkExpressionNotNull(executor, "<get-executor>(...)");
                    ItemSelection itemSelection = new ItemSelection(26, viewModel, scanResultHandler);
                    useCase.getClass();
                    QRScannerRepository repository = (QRScannerRepository) useCase.repository;
                    repository.getClass();
                    Context context = view.getContext();
                    Checks.checkExpressionNotNull(context, "getContext(...)");
                    CameraProviderState providerState = CameraProviderHolder.INSTANCE.state;
                    PendingFuture providerFuture;
                    // Holding the provider state lock ensures that only the first caller builds
                    // initFuture; later calls reuse the stored one.
                    synchronized (providerState.lock) {
                        Object sharedState = CameraSharedState.INSTANCE;
                        // Devices are keyed by id on API 34 and above and by 0 below it; the first
                        // request for a key creates its instance, under the map's own lock.
                        int deviceId = Build.VERSION.SDK_INT >= 34 ? ContextApi34.getDeviceId(context) : 0;
                        LinkedHashMap instances = DeviceInstances.BY_DEVICE_ID;
                        DeviceScopedInstance deviceInstance;
                        synchronized (instances) {
                            Integer key = deviceId;
                            Object existing = instances.get(key);
                            if (existing == null) {
                                existing = new DeviceScopedInstance();
                                instances.put(key, existing);
                            }
                            deviceInstance = (DeviceScopedInstance) existing;
                        }
                        // Set on every call, even when initFuture already exists.
                        providerState.deviceInstance = deviceInstance;
                        providerFuture = (ChainedFuture) providerState.initFuture;
                        // Builds the chain once: the config future is transformed into a
                        // configured CameraX, then into the ProviderInitializer step, and the
                        // result is stored before a completion listener is attached.
                        if (providerFuture == null) {
                            androidx.camera.core.b cameraX = new androidx.camera.core.b(context, null);
                            PendingFuture configFuture = (PendingFuture) providerState.configFuture;
                            // Reuses the config future when it is already a ChainedFuture,
                            // otherwise wraps it so it can be transformed.
                            ChainedFuture configChain = configFuture instanceof ChainedFuture ? (ChainedFuture) configFuture : new ChainedFuture(configFuture);
                            CameraXCallback cameraXCallback = new CameraXCallback(7, cameraX);
                            AsyncResult configured = FutureUtils.transform(configChain, new AsyncFunctionAdapter(18, cameraXCallback), CameraExecutors.directExecutor());
                            ProviderInitializer initializer = new ProviderInitializer(providerState, cameraX, context, 7);
                            AsyncFunctionAdapter initAdapter = new AsyncFunctionAdapter(19, initializer);
                            // Every transform and listener in this chain runs on the direct
                            // executor, i.e. on whichever thread completes the previous stage.
                            InlineExecutor transformExecutor = CameraExecutors.directExecutor();
                            ChainedFuture initFuture = FutureUtils.transform(configured, new FutureFunction(16, initAdapter), transformExecutor);
                            providerState.initFuture = initFuture;
                            FutureFunction stateCallback = new FutureFunction(23, providerState);
                            InlineExecutor listenerExecutor = CameraExecutors.directExecutor();
                            initFuture.addListener(new FutureListener(0, initFuture, stateCallback), listenerExecutor);
                            providerFuture = FutureUtils.wrapFuture(initFuture);
                        }
                    }
                    ProviderMapper mapper = new ProviderMapper(2);
                    // Kind 4 ignores its input and always maps to CameraProviderHolder.INSTANCE;
                    // the mapper is not kept by the constructor.
                    FunctionHolder toProvider = new FunctionHolder(4, mapper);
                    InlineExecutor directExecutor = CameraExecutors.directExecutor();
                    ChainedFuture providerReady = FutureUtils.transform(providerFuture, new FutureFunction(16, toProvider), directExecutor);
                    // Binding waits for providerReady and then runs on the main executor of the
                    // preview view's context.
                    providerReady.addListener(new BindCameraTask(repository, providerReady, executor, configSource, itemSelection, view, 2), view.getContext().getMainExecutor());
                }
            }
        } else if (Checks.areEqual(action, CloseAction.INSTANCE)) {
            this.scanner.stopScanning();
        } else {
            // Reached only for an action that matches none of the five singletons above.
            throw new NoWhenBranchMatchedException();
        }
        return UnitResult.INSTANCE;
    }
}
