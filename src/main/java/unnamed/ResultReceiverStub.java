/*
 * Binder stub for IResultListener calls that forwards each result code and optional Bundle to the
 * wrapped ResultReceiver.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub extends Binder implements IResultListener {

  public static final int FLAG_NONE = 0;



  public final ResultReceiver resultReceiver;



  public ResultReceiverStub(ResultReceiver resultReceiver) {
    this.resultReceiver = resultReceiver;
    // Registers this object under DESCRIPTOR so queryLocalInterface can return it directly within
    // the same process.
    attachInterface(this, DESCRIPTOR);
  }

  @Override
  public final IBinder asBinder() {
    return (IBinder) this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes 1 to 16777215 form the user call range, so their data must start with the interface
    // token; INTERFACE_TRANSACTION lies outside that range.
    if (code >= 1 && code <= 16777215) {
      data.enforceInterface(DESCRIPTOR);
    }
    if (code == INTERFACE_TRANSACTION) {
      reply.writeString(DESCRIPTOR);
      return true;
    } else if (code == 1) {
      int resultCode = data.readInt();
      Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
      // A leading int says whether a Bundle follows: 0 gives null, and any other value reads the
      // Bundle from the same parcel.
      Bundle bundle = (Bundle) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
      resultReceiver.send(resultCode, bundle);
      return true;
    } else {
      return super.onTransact(code, data, reply, flags);
    }
  }
}
