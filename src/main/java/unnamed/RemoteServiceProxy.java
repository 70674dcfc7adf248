/*
 * Binder client proxy with two calls that share one parcel layout: the interface token, a binder
 * interface, a string, an int and a second binder interface, written in that order. Each call
 * sends a different transaction code, reads a strong binder from the reply, wraps it with
 * PeerInterface.asInterface and recycles the reply. The write order must match the order in which
 * the remote side reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy extends AbstractRemoteProxy {
    /**
     * Sends transaction code 2; a RemoteException from the transaction reaches the caller.
     */
    public final PeerProxy queryPeer(PeerInterface peerInterface, String str, int i, PeerInterface peerInterface2) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        BinderParcels.writeInterface(obtainAndWriteInterfaceToken, peerInterface);
        obtainAndWriteInterfaceToken.writeString(str);
        obtainAndWriteInterfaceToken.writeInt(i);
        BinderParcels.writeInterface(obtainAndWriteInterfaceToken, peerInterface2);
        Parcel transactAndReadReply = transactAndReadReply(obtainAndWriteInterfaceToken, 2);
        PeerProxy asInterface = PeerInterface.asInterface(transactAndReadReply.readStrongBinder());
        transactAndReadReply.recycle();
        return asInterface;
    }

    /**
     * Same layout and reply handling as queryPeer, but with transaction code 3, so the remote side
     * dispatches it separately.
     */
    public final PeerProxy queryPeerAlt(PeerInterface peerInterface, String str, int i, PeerInterface peerInterface2) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        BinderParcels.writeInterface(obtainAndWriteInterfaceToken, peerInterface);
        obtainAndWriteInterfaceToken.writeString(str);
        obtainAndWriteInterfaceToken.writeInt(i);
        BinderParcels.writeInterface(obtainAndWriteInterfaceToken, peerInterface2);
        Parcel transactAndReadReply = transactAndReadReply(obtainAndWriteInterfaceToken, 3);
        PeerProxy asInterface = PeerInterface.asInterface(transactAndReadReply.readStrongBinder());
        transactAndReadReply.recycle();
        return asInterface;
    }

    /**
     * Passes all three arguments unchanged to AbstractRemoteProxy.
     */
    public RemoteServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
