/*
 * Copies six barcode-scanning collaborators from a LocationSettingsBinding into typed final
 * fields, casting each slot to its expected type. A slot holding another type makes construction
 * fail at once with ClassCastException instead of failing on a later call.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzra;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrc;

public final class ScannerComponents {
    public final BarcodeClient client;
    public final zzrc detector;
    public final zzra scanner;
    public final BarcodeScanResult cameraSource;
    public final InputWrapper processor;
    public final FrameTracker frameTracker;
    public ScannerComponents(LocationSettingsBinding bindings) {
        this.client = ((BarcodeClient) bindings.client);
        this.detector = ((zzrc) bindings.detector);
        this.scanner = ((zzra) bindings.scanner);
        this.cameraSource = ((BarcodeScanResult) bindings.cameraSource);
        this.processor = ((InputWrapper) bindings.processor);
        this.frameTracker = ((FrameTracker) bindings.frameTracker);
    }
}
