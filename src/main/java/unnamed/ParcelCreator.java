/*
 * Rebuilds one of thirty Parcelable types from a Parcel, with the type fixed per instance by kind:
 * 0 through 28 each name one type, and any other value falls to the module-install intent
 * response. Some cases read plain values in a fixed order that has to match the order the writer
 * used. Others read a framed object: its end position comes first, then a loop reads tagged
 * fields, keeps the ids it knows, skips the rest and checks the final position. newArray uses the
 * same kind mapping, so the two methods must change together.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.StreamKey;
import androidx.versionedparcelable.ParcelImpl;

import com.velveza.libraryasustorlogin.login.bean.Server;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.github.mikephil.charting.data.Entry;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.blockstore.restorecredential.ClearRestoreCredentialRequest;
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialRequest;
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse;
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialRequest;
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.material.badge.BadgeState$State;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.google.firebase.Timestamp;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Locale;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Chooses the type both methods produce; values outside 0 to 28 take the default branch in
     * each.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        // These locals are shared by the cases; each call runs one case and returns, so a field
        // absent from the parcel leaves its 0, false or null default in the built object.
        int i = 0;
        PendingIntent pendingIntent = null;
        ArrayList invocations = null;
        ParcelFileDescriptor descriptor = null;
        Intent intent = null;
        String str = null;
        IResultListener resultListener = null;
        Bundle bundle = null;
        switch (kind) {
            case 0: {
                // Layout: the result code as an int, then an int flag; a nonzero flag means an
                // Intent follows, and zero leaves the intent null.
                NullChecks.requireParameter(parcel, "parcel");
                int resultCode = parcel.readInt();
                if (parcel.readInt() != 0) {
                    intent = (Intent) Intent.CREATOR.createFromParcel(parcel);
                }
                return new ActivityResult(resultCode, intent);
            }
            case 1: {
                BadgeState$State badgeState = new BadgeState$State(0);
                badgeState.y = 255;
                badgeState.X = -2;
                badgeState.Y = -2;
                badgeState.Z = -2;
                badgeState.q0 = Boolean.TRUE;

                // From here every value is read unconditionally in the exact order it was written,
                // so moving or dropping one read shifts all later fields; boxed values come
                // through readSerializable and may be null.
                badgeState.c = parcel.readInt();
                badgeState.d = (Integer) parcel.readSerializable();
                badgeState.f = (Integer) parcel.readSerializable();
                badgeState.g = (Integer) parcel.readSerializable();
                badgeState.p = (Integer) parcel.readSerializable();
                badgeState.v = (Integer) parcel.readSerializable();
                badgeState.w = (Integer) parcel.readSerializable();
                badgeState.x = (Integer) parcel.readSerializable();
                badgeState.y = parcel.readInt();
                badgeState.z = parcel.readString();
                badgeState.X = parcel.readInt();
                badgeState.Y = parcel.readInt();
                badgeState.Z = parcel.readInt();
                badgeState.l0 = parcel.readString();
                badgeState.m0 = parcel.readString();
                badgeState.n0 = parcel.readInt();
                badgeState.p0 = (Integer) parcel.readSerializable();
                badgeState.r0 = (Integer) parcel.readSerializable();
                badgeState.s0 = (Integer) parcel.readSerializable();
                badgeState.t0 = (Integer) parcel.readSerializable();
                badgeState.u0 = (Integer) parcel.readSerializable();
                badgeState.v0 = (Integer) parcel.readSerializable();
                badgeState.w0 = (Integer) parcel.readSerializable();
                badgeState.z0 = (Integer) parcel.readSerializable();
                badgeState.x0 = (Integer) parcel.readSerializable();
                badgeState.y0 = (Integer) parcel.readSerializable();
                badgeState.q0 = (Boolean) parcel.readSerializable();
                badgeState.k0 = (Locale) parcel.readSerializable();
                badgeState.A0 = (Boolean) parcel.readSerializable();
                badgeState.B0 = (Integer) parcel.readSerializable();
                return badgeState;
            }
            case 2: {
                // Framed layout: readObjectEnd yields the position where this object stops, and
                // each field starts with an int header whose low 16 bits, taken by the char cast,
                // are the field id. Only id 1, a Bundle, is kept; any other id is passed over by
                // skipField using its header. Example: header 0x00100001 casts to id 1.
                int end = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                }
                // The loop exits once the position reaches or passes end; this call checks that
                // final position before the object is built.
                ParcelReader.ensureAtEnd(parcel, end);
                return new ClearRestoreCredentialRequest(bundle);
            }
            case 3: {
                // Same framed read as the clear request; without field 1 the request gets a null
                // Bundle.
                int end = ParcelReader.readObjectEnd(parcel);

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new CreateRestoreCredentialRequest(bundle);
            }
            case 4: {
                // Field 1 carries the Bundle here too; other ids are skipped.
                int end = ParcelReader.readObjectEnd(parcel);

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new CreateRestoreCredentialResponse(bundle);
            }
            case 5: {
                // A single long is the whole payload.
                long point = parcel.readLong();
                return new DateValidatorPointBackward(point);
            }
            case 6: {
                // Same one-long layout as the backward validator.
                long point = parcel.readLong();
                return new DateValidatorPointForward(point);
            }
            case 7:
                // The constructor that takes the parcel does the reading itself; cases 12, 13, 19
                // and 21 work the same way.
                return new DrmInitData(parcel);
            case 8: {
                Entry entry = new Entry();
                entry.c = 0.0F;
                entry.d = null;
                entry.f = 0.0F;

                // Layout: a float into f, then a float into c, then an int flag; only a flag of
                // exactly 1 means a Parcelable follows, read with Object's class loader, and any
                // other flag leaves d null.
                entry.f = parcel.readFloat();
                entry.c = parcel.readFloat();
                if (parcel.readInt() == 1) {
                    entry.d = parcel.readParcelable(Object.class.getClassLoader());
                }
                return entry;
            }
            case 9: {
                // Framed read; field 1 is the Bundle and every other id is skipped.
                int end = ParcelReader.readObjectEnd(parcel);

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new GetRestoreCredentialRequest(bundle);
            }
            case 10: {
                // Framed read with the Bundle in field 1, as in the matching request.
                int end = ParcelReader.readObjectEnd(parcel);

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new GetRestoreCredentialResponse(bundle);
            }
            case 11: {
                // The IntentSender must be present; after it come an Intent that may be null and
                // two ints, read in that order and passed as the constructor's third and fourth
                // arguments.
                NullChecks.requireParameter(parcel, "inParcel");
                Parcelable sender = parcel.readParcelable(IntentSender.class.getClassLoader());
                NullChecks.requireValue(sender);
                return new IntentSenderRequest((IntentSender) sender, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 12:
                return new LoginInfoEntity(parcel);
            case 13:
                return new ParcelImpl(parcel);
            case 14: {
                // Layout: a count, then an int array of keys and a boolean array of values, each
                // written by Parcel with its own length; the arrays here are sized from the count,
                // so the stored lengths must equal it or Parcel rejects the read. Example: count
                // 2, keys {3, 7} and values {true, false} give put(3, true) then put(7, false). A
                // negative count throws NegativeArraySizeException.
                int size = parcel.readInt();

                final ParcelableSparseBooleanArray parcelableSparseBooleanArray = new ParcelableSparseBooleanArray(size);

                final int[] keys = new int[size];
                final boolean[] values = new boolean[size];
                parcel.readIntArray(keys);
                parcel.readBooleanArray(values);
                for (int index = 0; index < size; index++) {
                    parcelableSparseBooleanArray.put(keys[index], values[index]);
                }
                return parcelableSparseBooleanArray;
            }
            case 15: {
                // Same layout as the boolean case with int values; a count of 0 gives an empty
                // array object.
                int size = parcel.readInt();

                final ParcelableSparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(size);

                final int[] keys = new int[size];
                final int[] values = new int[size];
                parcel.readIntArray(keys);
                parcel.readIntArray(values);
                for (int index = 0; index < size; index++) {
                    parcelableSparseIntArray.put(keys[index], values[index]);
                }
                return parcelableSparseIntArray;
            }
            case 16: {
                RangeDateSelector rangeDateSelector = new RangeDateSelector();
                // All four fields start null; only d and f are read back, through readValue, so
                // either may still be null, while g and p stay null.
                rangeDateSelector.d = null;
                rangeDateSelector.f = null;
                rangeDateSelector.g = null;
                rangeDateSelector.p = null;

                rangeDateSelector.d = (Long) parcel.readValue(Long.class.getClassLoader());
                rangeDateSelector.f = (Long) parcel.readValue(Long.class.getClassLoader());
                return rangeDateSelector;
            }
            case 17: {
                // Framed read, but the Bundle sits in field id 2; id 1 and every other id are
                // skipped.
                int end = ParcelReader.readObjectEnd(parcel);

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new RemoteMessage(bundle);
            }
            case 18: {
                final ResultReceiver resultReceiver = new ResultReceiver();

                // The parcel holds only a binder; a null binder leaves c null.
                final IBinder iBinder = parcel.readStrongBinder();
                final int flagNone = ResultReceiverStub.FLAG_NONE;

                if (iBinder != null) {
                    // queryLocalInterface returns an object only when the binder lives in this
                    // process, and that object is used directly; otherwise a proxy is made that
                    // holds the remote binder.
                    final IInterface localInterface = iBinder.queryLocalInterface(IResultListener.DESCRIPTOR);

                    if (localInterface != null && localInterface instanceof IResultListener) {
                        resultListener = (IResultListener) localInterface;
                    } else {
                        final ResultListenerProxy resultListenerProxy = new ResultListenerProxy();

                        resultListener = resultListenerProxy;

                        resultListenerProxy.remote = iBinder;
                    }
                }
                resultReceiver.c = resultListener;
                return resultReceiver;
            }
            case 19:
                return new Server(parcel);
            case 20: {
                final SingleDateSelector singleDateSelector = new SingleDateSelector();

                // One value read with readValue, so c may be null.
                singleDateSelector.c = (Long) parcel.readValue(Long.class.getClassLoader());
                return singleDateSelector;
            }
            case 21:
                return new StreamKey(parcel);
            case 22: {
                // Layout: seconds as a long, then nanoseconds as an int, in that order.
                NullChecks.requireParameter(parcel, "source");
                final long seconds = parcel.readLong();

                final int nanoseconds = parcel.readInt();
                return new Timestamp(seconds, nanoseconds);
            }
            case 23: {
                // Field ids map 1 to i, 2 to the file descriptor read with its CREATOR and 3 to
                // secondValue; fields are matched by id, so their order in the parcel does not
                // matter, and absent ones keep 0 or null.
                int end = ParcelReader.readObjectEnd(parcel);
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                secondValue = ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            descriptor = (ParcelFileDescriptor) ParcelReader.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                        }
                    } else {
                        i = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BitmapTeleporter(i, descriptor, secondValue);
            }
            case 24: {
                // Field 1 is the int and field 2 the String; missing fields give 0 and null.
                int end = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            str = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        i = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ClientIdentity(i, str);
            }
            case 25: {
                // Field 1 is a boolean and field 2 an int, and the constructor takes them in that
                // order, boolean first.
                int end = ParcelReader.readObjectEnd(parcel);

                int secondValue = 0;
                boolean available = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            secondValue = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        available = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ModuleAvailabilityResponse(available, secondValue);
            }
            case 26: {
                // Ids map 1 to i, 2 to str and 3 to secondValue, but the constructor takes str
                // first: (str, i, secondValue).
                int end = ParcelReader.readObjectEnd(parcel);
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                secondValue = ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            str = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        i = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new FavaDiagnosticsEntity(str, i, secondValue);
            }
            case 27: {
                // Ids 1 and 2 are ints and id 3 a Bundle, passed to the constructor in id order.
                int end = ParcelReader.readObjectEnd(parcel);
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                bundle = ParcelReader.readBundle(parcel, header);
                            }
                        } else {
                            secondValue = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        i = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new GoogleSignInOptionsExtensionParcelable(i, secondValue, bundle);
            }
            case 28: {
                // Field 1 is an int and field 2 a list whose elements are built with
                // MethodInvocation.CREATOR; without field 2 the list stays null.
                int end = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            invocations = ParcelReader.readTypedList(parcel, header, MethodInvocation.CREATOR);
                        }
                    } else {
                        i = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new TelemetryData(i, invocations);
            }
            default: {
                // Reached for every kind outside 0 to 28; field 1 is a PendingIntent read with its
                // CREATOR, else null.
                int end = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ModuleInstallIntentResponse(pendingIntent);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Allocates an array of length i whose elements are all null; each case's element type
        // matches what the same kind returns from createFromParcel, so keep the two case lists
        // aligned.
        switch (kind) {
            case 0:
                return new ActivityResult[i];
            case 1:
                return new BadgeState$State[i];
            case 2:
                return new ClearRestoreCredentialRequest[i];
            case 3:
                return new CreateRestoreCredentialRequest[i];
            case 4:
                return new CreateRestoreCredentialResponse[i];
            case 5:
                return new DateValidatorPointBackward[i];
            case 6:
                return new DateValidatorPointForward[i];
            case 7:
                return new DrmInitData[i];
            case 8:
                return new Entry[i];
            case 9:
                return new GetRestoreCredentialRequest[i];
            case 10:
                return new GetRestoreCredentialResponse[i];
            case 11:
                return new IntentSenderRequest[i];
            case 12:
                return new LoginInfoEntity[i];
            case 13:
                return new ParcelImpl[i];
            case 14:
                return new ParcelableSparseBooleanArray[i];
            case 15:
                return new ParcelableSparseIntArray[i];
            case 16:
                return new RangeDateSelector[i];
            case 17:
                return new RemoteMessage[i];
            case 18:
                return new ResultReceiver[i];
            case 19:
                return new Server[i];
            case 20:
                return new SingleDateSelector[i];
            case 21:
                return new StreamKey[i];
            case 22:
                return new Timestamp[i];
            case 23:
                return new BitmapTeleporter[i];
            case 24:
                return new ClientIdentity[i];
            case 25:
                return new ModuleAvailabilityResponse[i];
            case 26:
                return new FavaDiagnosticsEntity[i];
            case 27:
                return new GoogleSignInOptionsExtensionParcelable[i];
            case 28:
                return new TelemetryData[i];
            default:
                return new ModuleInstallIntentResponse[i];
        }
    }
}
