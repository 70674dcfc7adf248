/*
 * Two-argument callback that renders one of three composables, chosen by kind, from four stored
 * objects. The first argument is the UiComposer and the second must be an Integer. Each render
 * call gets changedFlags(1), and every branch ends by returning UnitValue.INSTANCE.
 */
package unnamed;

import androidx.camera.view.PreviewView;

public final class DispatchTask implements BinaryFunction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    /**
     * Stores the four objects in order; kind picks the branch in apply2.
     */
    public DispatchTask(Object first, Object second, Object third, Object fourth, int n, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object apply2(Object o, Object o2) {
        switch (this.kind) {
            case 0:
                UiComposer composer2 = (UiComposer) o;
                ((Integer) o2).getClass();
                // The Integer cast just above throws if the second argument is not an Integer, and
                // getClass throws on null.
                StateBinder.render((ValueSupplier) this.first, (ComposeModifier) this.second, (ItemState) this.third, (ItemSelection) this.fourth, composer2, BitMaskUtils.changedFlags(1));
                break;
            case 1:
                UiComposer composer = (UiComposer) o;
                ((Integer) o2).getClass();
                ConfigBinder.render((Boolean) this.first, this.second, (ConfigSource) this.third, (SingleArgFunction) this.fourth, composer, BitMaskUtils.changedFlags(1));
                break;
            default:
                UiComposer composer3 = (UiComposer) o;
                ((Integer) o2).intValue();
                com.velveza.libraryasustorqrscanner.ui.presentation.ScannerComposables.cameraPreview((ComposeModifier) this.second, (PreviewView) this.third, (ValueSupplier) this.first, (CameraConfig) this.fourth, composer3, BitMaskUtils.changedFlags(1));
                break;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Camera-preview constructor with kind fixed at 2. Here first holds the supplier, second the
     * modifier, third the preview view and fourth the camera config, which is how the default
     * branch reads them.
     */
    public DispatchTask(ComposeModifier composeModifier, PreviewView previewView, ValueSupplier supplier, CameraConfig cameraConfig, int i) {
        this.kind = 2;
        this.second = composeModifier;
        this.third = previewView;
        this.first = supplier;
        this.fourth = cameraConfig;
    }
}
