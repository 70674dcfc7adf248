/*
 * Binder-side stub for a barcode-scanner factory. asInterface turns an IBinder into a
 * BarcodeScannerCreator, preferring an object in the same process and otherwise wrapping the
 * binder in a proxy. dispatchTransaction turns transaction code 1 into a call to the abstract
 * newBarcodeScanner and writes the returned scanner's binder into the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzba;

public abstract class BarcodeScannerCreatorStub extends RemoteStubBase implements BarcodeScannerCreator {
    public static BarcodeScannerCreator asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
        // queryLocalInterface gives back the object itself when caller and service share a
        // process, so calls skip parcel marshalling; otherwise every call goes through the proxy.
        return queryLocalInterface instanceof BarcodeScannerCreator ? (BarcodeScannerCreator) queryLocalInterface : new BarcodeScannerCreatorProxy(iBinder);
    }

    @Override // unnamed.RemoteStubBase
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Only code 1 is handled; any other code returns false.
        if (i == 1) {
            // Arguments are read in a fixed order, the wrapped-object binder first and then the
            // typed options, and the parcel is checked for leftover data before the scanner is
            // created.
            WrappedObject wrappedObject = WrappedObjectStub.asInterface(parcel.readStrongBinder());
            zzba options = (zzba) ParcelCodec.readTyped(parcel, zzba.CREATOR);
            ParcelCodec.enforceNoDataAvail(parcel);
            RemoteBarcodeScanner newBarcodeScanner = newBarcodeScanner(wrappedObject, options);
            // The no-exception marker is written before the result, so the reply carries a status
            // first and then the binder.
            parcel2.writeNoException();
            // A null scanner is sent as a null binder, so the caller receives null instead of a
            // failed call.
            if (newBarcodeScanner == null) {
                parcel2.writeStrongBinder(null);
                return true;
            }
            parcel2.writeStrongBinder(((RemoteStubBase) newBarcodeScanner).asBinder());
            return true;
        }
        return false;
    }

    public BarcodeScannerCreatorStub(String str) {
        super(str);
    }
}
