/*
 * Builds the scanner screen in code, then binds a CameraX preview and frame analyzer on the back
 * camera to the activity's lifecycle. Frames run one at a time on a background thread; each is
 * turned upright and handed to BarcodeScanning, whose results return on the main thread. The
 * activity's repository holds the shared state: scanning gates both analysis and result handling,
 * result keeps the found text, cameraSession the bound provider. The constructor runs during
 * activity creation, then show, then releaseCamera at teardown.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.velveza.libraryasustorqrscanner.repository.QRScannerRepoImpl;
import com.velveza.libraryasustorqrscanner.ui.VelvezaQrScannerActivity;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The QR scanner screen's content: the camera preview with its QR analyzer, a button that picks an
 * image instead, and a close button. What it finds goes back to the caller as the activity's result:
 * RESULT_OK with the extra "qr" (text read by the camera) or with the picked image's Uri as data;
 * RESULT_CANCELED with "no_permission" when the camera permission is refused.
 */
public final class ActivityContent {
    public final VelvezaQrScannerActivity activity;
    public final int index;
    private final ActivityResultLauncher<PickVisualMediaRequest> pickMedia;
    private final ActivityResultLauncher<String> cameraPermission;
    /**
     * One thread, so analyze calls never overlap; releaseCamera shuts it down.
     */
    private final ExecutorService analysisPool = Executors.newSingleThreadExecutor();
    /**
     * Set once the provider future completes; releaseCamera unbinds only when it is non-null, so a
     * release before the camera started leaves CameraX alone.
     */
    private ProcessCameraProvider cameraProvider;
    public PreviewView previewView;

    /** Built while the activity is created, so the result launchers are registered in time. */
    public ActivityContent(VelvezaQrScannerActivity activity, int index) {
        this.activity = activity;
        this.index = index;
        // A null uri means the picker closed without a choice; the screen then stays open.
        this.pickMedia = activity.registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                finishWith(Activity.RESULT_OK, new Intent().setData(uri));
            }
        });
        // A refusal finishes as canceled with no_permission true, which lets the caller tell it
        // from the close button, which sends no data.
        this.cameraPermission = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                startCamera();
            } else {
                finishWith(Activity.RESULT_CANCELED, new Intent().putExtra("no_permission", true));
            }
        });
    }

    /** Shows the screen and starts the camera, asking for its permission first when needed. */
    public void show() {
        FrameLayout root = new FrameLayout(activity);
        previewView = new PreviewView(activity);
        root.addView(previewView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(activity);
        title.setText(activity.getString(com.velveza.aimaster.R.string.lib_velveza_qr_scanner_navi_title_scan_qr_code));
        bar.addView(title);
        Button pick = new Button(activity);
        pick.setText(activity.getString(com.velveza.aimaster.R.string.select_image));
        pick.setOnClickListener(v -> pickMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build()));
        bar.addView(pick);
        Button close = new Button(activity);
        close.setText(activity.getString(com.velveza.aimaster.R.string.close));
        close.setOnClickListener(v -> finishWith(Activity.RESULT_CANCELED, null));
        bar.addView(close);
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        activity.setContentView(root);

        // If permission is already granted, no prompt appears and the callback above goes unused.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA);
        }
    }

    private void startCamera() {
        QRScannerRepoImpl repository = activity.repository;
        // Reset before binding so an earlier session's result is dropped and new frames are
        // analyzed.
        repository.scanning = true;
        repository.result = null;
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(activity);
        // The listener runs on the main executor because CameraX binds use cases to a lifecycle on
        // the main thread.
        future.addListener(() -> {
            try {
                cameraProvider = future.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
                ImageAnalysis analysis = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
                analysis.setAnalyzer(analysisPool, this::analyze);
                // Unbinding first makes a repeated start replace the use cases rather than add to
                // them.
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
                repository.cameraSession = cameraProvider;
            } catch (Exception e) {
                // No camera on this device: the image button still works.
                repository.scanning = false;
            }
        }, ContextCompat.getMainExecutor(activity));
    }

    /** One camera frame: read the first QR code in it; the first text found ends the scan. */
    private void analyze(ImageProxy frame) {
        QRScannerRepoImpl repository = activity.repository;
        try {
            // Frames arriving after a result or a release are skipped here; finally still closes
            // them.
            if (!repository.scanning) return;
            Bitmap bitmap = frame.toBitmap();
            int rotation = frame.getImageInfo().getRotationDegrees();
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                // The bitmap is rotated to match what the user sees; with rotation 90 a 640x480
                // frame becomes a 480x640 bitmap.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            // The scan finishes after analyze returns and works on the bitmap, not the frame, so
            // closing the frame below does not cut it short.
            BarcodeScanning.getClient().process(bitmap)
                    .addOnSuccessListener(ContextCompat.getMainExecutor(activity), (List<BarcodeScanning.Barcode> codes) -> {
                        for (BarcodeScanning.Barcode code : codes) {
                            // scanning is checked again because several frames' scans can finish;
                            // the first with text clears it and later ones skip.
                            if (code.rawValue == null || !repository.scanning) continue;
                            repository.scanning = false;
                            repository.result = code.rawValue;
                            finishWith(Activity.RESULT_OK, new Intent().putExtra("qr", code.rawValue));
                            break;
                        }
                    });
        } finally {
            // Every frame is closed, even on early return or an exception; an unclosed frame stops
            // CameraX delivering more.
            frame.close();
        }
    }

    private void finishWith(int resultCode, Intent data) {
        activity.setResult(resultCode, data);
        activity.finish();
    }

    /** Stops scanning and lets the camera go. */
    public void releaseCamera() {
        QRScannerRepoImpl repository = activity.repository;
        // Cleared first so a scan still in flight ignores its results.
        repository.scanning = false;
        repository.result = null;
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
            repository.cameraSession = null;
        }
        analysisPool.shutdown();
    }
}
