/*
 * A two-argument callback that draws one of two composable screens, chosen by the constructor
 * used. Variant 0 shows the QR scanner content and variant 1 shows the item sheet. The four
 * generic fields carry each screen's own arguments and are cast back to their types in apply.
 * apply expects a Composer and an Integer, and passes settings and callback to both screens.
 */
package unnamed;

import com.velveza.libraryasustorqrscanner.QrScannerViewModel;
import com.velveza.libraryasustorqrscanner.ui.presentation.QrScannerContentKt;

import java.util.List;

public final class ScanActionFunction implements BinaryFunction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final SingleArgFunction settings;
    public final Supplier callback;
    /**
     * Fixed by the constructor; any value other than 0 takes the item-sheet branch in apply.
     */
    public final int variant;

    /**
     * The trailing int is ignored. The first SingleArgFunction and Supplier become settings and callback,
     * and the second pair goes into third and fourth.
     */
    public ScanActionFunction(QrScannerViewModel qrScannerViewModel, ConfigSource configSource, SingleArgFunction singleArgFunction, Supplier supplier, SingleArgFunction third, Supplier supplier2, int n) {
        this.variant = 0;
        this.first = qrScannerViewModel;
        this.second = configSource;
        this.settings = singleArgFunction;
        this.callback = supplier;
        this.third = third;
        this.fourth = supplier2;
    }

    /**
     * The two strings go to first and second, and the controller and list go to third and fourth.
     * The trailing int is unused.
     */
    public ScanActionFunction(String string, String string2, SphereNavController sphereNavController, List list, SingleArgFunction singleArgFunction, Supplier supplier, int n) {
        this.variant = 1;
        this.first = string;
        this.second = string2;
        this.third = sphereNavController;
        this.fourth = list;
        this.settings = singleArgFunction;
        this.callback = supplier;
    }

    @Override
    public final Object apply(Object slotTable, Object receiver) {
        switch (this.variant) {
            default: {
                // These casts throw ClassCastException if the fields do not hold the types this
                // variant's constructor stored.
                String string = (String)this.first;
                String string2 = (String)this.second;
                SphereNavController sphereNavController = (SphereNavController)this.third;
                List list = (List)this.fourth;
                Composer composer = (Composer)slotTable;
                Integer n = (Integer)receiver;
                // getClass() forces a null check, so a null second argument throws
                // NullPointerException before the screen is drawn.
                n.getClass();
                // The incoming integer's value is ignored; the flags passed on always come from
                // mergeFlags(1).
                int n2 = BitMaskUtils.mergeFlags(1);
                ItemSheetKt.showItemSheet(string, string2, sphereNavController, list, this.settings, this.callback, composer, n2);
                break;
            }
            // As the last branch, this case needs no break.
            case 0: {
                QrScannerViewModel qrScannerViewModel = (QrScannerViewModel)this.first;
                ConfigSource configSource = (ConfigSource)this.second;
                SingleArgFunction singleArgFunction = (SingleArgFunction)this.third;
                Supplier supplier = (Supplier)this.fourth;
                Composer composer = (Composer)slotTable;
                Integer n = (Integer)receiver;
                n.getClass();
                int n3 = BitMaskUtils.mergeFlags(1);
                // The constructor's first function and supplier (settings and callback) come
                // before the second pair (third and fourth) in this call.
                QrScannerContentKt.QrScannerContent(qrScannerViewModel, configSource, this.settings, this.callback, singleArgFunction, supplier, composer, n3);
            }
        }
        return Unit.a;
    }
}
