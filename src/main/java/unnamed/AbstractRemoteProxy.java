/*
 * Client-side binder proxy base that wraps an IBinder and its interface descriptor and sends
 * transactions over it. A call starts with createRequestParcel or obtainRequestParcel, which write
 * the descriptor as the interface token before any arguments. The caller then fills the parcel and
 * hands it to one of the transact methods. Those methods always recycle the request parcel, so it
 * must not be reused afterwards. transactForResult and transactForReply return the reply, which
 * the caller then owns and must recycle.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

public abstract class AbstractRemoteProxy implements IInterface {
    public final int type;
    public final IBinder remote;
    public final String descriptor;

    public AbstractRemoteProxy(@NonNull IBinder remote, @NonNull String descriptor, int type) {
        this.type = type;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @NonNull
    @Override
    public final IBinder asBinder() {
        // Every type value yields the same wrapped binder.
        switch (type) {
            case 0:
                return remote;

            case 1:
                return remote;

            default:
                return remote;
        }
    }

    @NonNull
    public Parcel createRequestParcel() {
        Parcel data = Parcel.obtain();

        data.writeInterfaceToken(descriptor);
        return data;
    }

    // RemoteException is rethrown without being declared
    @SuppressWarnings({"TryFinallyCanBeTryWithResources"})
    public void transactUnchecked(@NonNull Parcel data, int txnCode) {
        // Any Throwable from transact or readException reaches the catch below and leaves through
        // sneakyThrow, including a checked RemoteException. By then the finally has already
        // recycled both parcels.
        try {
            Parcel reply = Parcel.obtain();

            try {
                remote.transact(txnCode, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings({"TryFinallyCanBeTryWithResources"})
    public Parcel transactForResult(@NonNull Parcel data, int txnCode) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            remote.transact(txnCode, data, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            // On failure the reply is recycled here because it never reaches the caller; on
            // success it is returned unrecycled.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }

        return reply;
    }

    @NonNull
    public Parcel obtainRequestParcel() {
        // Both cases build the same parcel as createRequestParcel.
        switch (type) {
            case 1: {
                Parcel data = Parcel.obtain();

                data.writeInterfaceToken(descriptor);
                return data;
            }

            default: {
                Parcel data = Parcel.obtain();

                data.writeInterfaceToken(descriptor);
                return data;
            }
        }
    }

    @SuppressWarnings({"TryFinallyCanBeTryWithResources"})
    public Parcel transactForReply(@NonNull Parcel data, int txnCode) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(txnCode, data, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /**
     * For calls without a result: both parcels are freed in the finally, even when readException
     * throws.
     */
    @SuppressWarnings({"TryFinallyCanBeTryWithResources"})
    public void transactVoid(@NonNull Parcel data, int txnCode) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(txnCode, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * The cast to T is erased, so a checked exception passes through without being declared. The
     * method never returns; its RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
