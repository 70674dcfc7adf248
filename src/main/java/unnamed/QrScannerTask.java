/*
 * Supplier that sends one action to the QR scanner view model and returns Unit: kind 0 dispatches
 * StartScanAction, and any other kind dispatches StopScanAction.
 */
package unnamed;

import com.velveza.libraryasustorqrscanner.QrScannerViewModel;

public final class QrScannerTask implements Supplier {
    public final int kind;
    public final QrScannerViewModel scanner;

    public QrScannerTask(QrScannerViewModel scanner, int i) {
        kind = i;
        this.scanner = scanner;
    }

    @Override
    public Object get() {
        int i = kind;
        QrScannerViewModel scanner = this.scanner;
        switch (i) {
            default:
                scanner.dispatch(StopScanAction.INSTANCE);
                break;
            case 0:
                scanner.dispatch(StartScanAction.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
