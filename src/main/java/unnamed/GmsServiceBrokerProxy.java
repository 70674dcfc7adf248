/*
 * Makes a getService call over a Binder. It writes the interface token, the callback binder, the
 * int 1 and the request into a Parcel, sends transaction 46, and rethrows any exception the remote
 * side wrote into the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.GetServiceRequest;

/**
 * Binder proxy for the IGmsServiceBroker interface.
 */
public final class GmsServiceBrokerProxy implements IInterface {

    public final IBinder remoteBinder;

    public GmsServiceBrokerProxy(IBinder remoteBinder) {
        this.remoteBinder = remoteBinder;
    }

    @Override
    public IBinder asBinder() {
        return remoteBinder;
    }

    public void getService(GmsCallbacks callback, GetServiceRequest request) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(callback);
                data.writeInt(1);
                MultiTypeCreator.writeGetServiceRequest(request, data, 0);

                // Flags 0 make the call synchronous: it blocks until the reply Parcel is filled.
                remoteBinder.transact(46, data, reply, 0);

                // Rethrows any exception that the remote side wrote into the reply, so a failure
                // does not pass silently.
                reply.readException();
            } finally {
                // Both Parcels are recycled in finally, so they go back to the pool even when
                // transact or readException throws.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // A checked RemoteException from transact passes through here without being declared
            // or wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
