/*
 * Rebuilds one of many parcelable objects from an Android Parcel. The int typeCode fixed at
 * construction picks which class createFromParcel decodes and which element type newArray
 * allocates. Every branch except type code 8 follows the same steps. It gets the object's end
 * position from validateObjectHeader, loops reading int headers while dataPosition() is below that
 * end, stores recognised ids into locals, and hands every other header to skipUnknownField. It
 * then calls ensureAtEnd and builds the object. The two switch statements must stay in step: each
 * code, and the default, maps to the same class in both.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.blockstore.DeleteBytesRequest;
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zzak;
import com.google.android.gms.internal.mlkit_vision_barcode.zzah;
import com.google.android.gms.internal.mlkit_vision_barcode.zzan;
import com.google.android.gms.internal.mlkit_vision_barcode.zzs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzt;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzam;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzao;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzap;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzaq;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzar;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzas;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzat;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzau;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzav;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzaw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzax;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzay;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzba;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzbc;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzbe;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzbr;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzbt;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzbv;

import java.util.ArrayList;

/**
 * One creator for many parcelable types; the type code picks which one is read or allocated.
 * Each object is read field by field, the field id being the low bits of each field header,
 * until the end of the object is reached.
 */
public final class ParcelDispatchCreator implements Parcelable.Creator {

    /**
     * Set once by the constructor and never reassigned. Values 0 through 28 select a specific
     * class. Any other value, including negatives, falls to the default branch in both
     * createFromParcel and newArray, which both use the same class for it.
     */
    public final int typeCode;

    /**
     * No range check is made here, so an unexpected code is accepted silently and later handled by
     * the default branches rather than rejected.
     */
    public ParcelDispatchCreator(int typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * Expects the parcel to be positioned at the start of one encoded object. The result is
     * returned as a plain Object, so the caller must cast it to the class its typeCode selects. A
     * wrong cast surfaces only at the call site.
     */
    @Override
    public final Object createFromParcel(android.os.Parcel parcel) {
        // Each branch keeps its fields in locals and calls the constructor only after the whole
        // loop has run. So the fields may arrive in any order, and each constructor still sees the
        // final value of every field. A repeated id simply overwrites the earlier value: ids 2
        // then 2 again with "a" then "b" leave "b".
        switch (typeCode) {
            case 0: {
                // The returned end is the absolute position where this object's encoded bytes
                // stop. The loop and ensureAtEnd below both compare against it.
                int end = SdkCompat.validateObjectHeader(parcel);
                // Both locals stay null when the parcel holds no entry for their id, and the
                // object receives those nulls.
                String field2 = null;
                String field3 = null;
                // Each pass starts by consuming a four-byte header. The condition is rechecked
                // only after a whole field has been read or skipped.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps just the low 16 bits. A header of 0x00100003 gives id
                    // 3, so the field is read as a string below. The full header, not only the id,
                    // is still passed to the helper.
                    switch ((char) header) {
                        case 2:
                            // The header goes along with the parcel so the helper reads this
                            // particular field's payload. This same call shape is used for every
                            // string in the class.
                            field2 = SdkCompat.createString(parcel, header);
                            break;
                        case 3:
                            field3 = SdkCompat.createString(parcel, header);
                            break;
                        default:
                            // Without this skip, the next readInt would land inside the unknown
                            // field's payload and misread it as a header. That would derail every
                            // field after it.
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Runs once the loop has stopped with the position at or past end. The result
                // object is only created after this call returns.
                SdkCompat.ensureAtEnd(parcel, end);
                // Built with the no-argument constructor, and its fields are assigned directly
                // afterwards instead of through constructor arguments.
                zzs result = new zzs();
                result.c = field2;
                result.d = field3;
                return result;
            }
            // Uses the same string ids 2 and 3 as case 0, plus an int at id 4. An absent id 4
            // leaves 0. The object is again assigned field by field after a no-argument
            // construction.
            case 1: {
                int end = SdkCompat.validateObjectHeader(parcel);
                String field2 = null;
                String field3 = null;
                int field4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = SdkCompat.createString(parcel, header);
                            break;
                        case 3:
                            field3 = SdkCompat.createString(parcel, header);
                            break;
                        case 4:
                            // Reads an int for id 4. If the id appears twice, say 3 and then 8,
                            // the object gets 8.
                            field4 = SdkCompat.readInt(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                zzt result = new zzt();
                result.c = field2;
                result.d = field3;
                result.f = field4;
                return result;
            }
            // Reads an int at id 2 and a boolean at id 3. Missing entries give 0 and false. There
            // is no id 1 here, so an id 1 entry goes to skipUnknownField.
            case 2: {
                int end = SdkCompat.validateObjectHeader(parcel);
                int field2 = 0;
                boolean field3 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = SdkCompat.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = SdkCompat.readBoolean(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                zzah result = new zzah();
                result.c = field2;
                result.d = field3;
                return result;
            }
            // Five ids, 1 through 5, are passed to the constructor in id order: ints at 1, 4 and
            // 5, booleans at 2 and 3. A parcel holding only id 1 = 7 yields the arguments (7,
            // false, false, 0, 0).
            case 3: {
                int end = SdkCompat.validateObjectHeader(parcel);
                int field1 = 0;
                boolean field2 = false;
                boolean field3 = false;
                int field4 = 0;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // A repeated id 1, say 3 then 9, leaves 9 for the first constructor
                            // argument.
                            field1 = SdkCompat.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = SdkCompat.readBoolean(parcel, header);
                            break;
                        case 3:
                            field3 = SdkCompat.readBoolean(parcel, header);
                            break;
                        case 4:
                            field4 = SdkCompat.readInt(parcel, header);
                            break;
                        case 5:
                            field5 = SdkCompat.readInt(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new RootTelemetryConfiguration(field1, field2, field3, field4, field5);
            }
            // Reads an int at id 1 and a string array at id 2. The locals are declared array
            // first, but the constructor takes them in id order, int then array.
            case 4: {
                int end = SdkCompat.validateObjectHeader(parcel);
                String[] field2 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SdkCompat.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = SdkCompat.createStringArray(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                // This class's array form is also used by case 17's id 7, read there through the
                // class's own CREATOR.
                return new zzam(field1, field2);
            }
            // Has only one known id, so an if replaces the switch. Any id other than 1 is skipped.
            // If id 1 never appears, the constructor gets 0.
            case 5: {
                int end = SdkCompat.validateObjectHeader(parcel);
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // This is the same low-16-bit id test the switches perform.
                    if ((char) header != 1) {
                        SdkCompat.skipUnknownField(parcel, header);
                    } else {
                        field1 = SdkCompat.readInt(parcel, header);
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new zzak(field1);
            }
            // Reads ints at ids 2, 3, 4 and 6 and a long at id 5, passed to the constructor in id
            // order 2 to 6. This branch builds the zzan imported from the non-bundled package, a
            // separate class from the fully qualified zzan used by cases 15 and 16.
            case 6: {
                int end = SdkCompat.validateObjectHeader(parcel);
                int field2 = 0;
                long field5 = 0;
                int field3 = 0;
                int field4 = 0;
                int field6 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = SdkCompat.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = SdkCompat.readInt(parcel, header);
                            break;
                        case 4:
                            field4 = SdkCompat.readInt(parcel, header);
                            break;
                        case 5:
                            // Id 5 is read with readLong, so its payload is eight bytes, unlike
                            // the four-byte ints around it. Only id 5 is read as a long here.
                            field5 = SdkCompat.readLong(parcel, header);
                            break;
                        case 6:
                            field6 = SdkCompat.readInt(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new zzan(field2, field3, field4, field5, field6);
            }
            // The widest branch, with fifteen ids. It reads an int at 1 and at 6, strings at 2 and
            // 3, a byte array at 4, a typed Point array at 5, and nine nested objects at ids 7
            // through 15. Every object-valued local starts as null and stays null if its id is
            // absent.
            case 7: {
                int end = SdkCompat.validateObjectHeader(parcel);
                String field2 = null;
                String field3 = null;
                byte[] field4 = null;
                Point[] field5 = null;
                zzar field7 = null;
                zzau field8 = null;
                zzav field9 = null;
                zzax field10 = null;
                zzaw field11 = null;
                zzas field12 = null;
                zzao field13 = null;
                zzap field14 = null;
                zzaq field15 = null;
                int field1 = 0;
                int field6 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SdkCompat.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = SdkCompat.createString(parcel, header);
                            break;
                        case 3:
                            field3 = SdkCompat.createString(parcel, header);
                            break;
                        case 4:
                            // The byte array for id 4 is read whole. It stays null if the parcel
                            // has no id 4.
                            field4 = SdkCompat.createByteArray(parcel, header);
                            break;
                        case 5:
                            // Each Point element is rebuilt through the platform's Point.CREATOR.
                            field5 = (Point[]) SdkCompat.createTypedArray(parcel, header, Point.CREATOR);
                            break;
                        case 6:
                            field6 = SdkCompat.readInt(parcel, header);
                            break;
                        case 7:
                            // Ids 7 through 15 each decode one nested object through that class's
                            // CREATOR. Id order and type order do not match: id 10 is zzax and id
                            // 11 is zzaw. The constructor takes them by id.
                            field7 = (zzar) SdkCompat.createParcelable(parcel, header, zzar.CREATOR);
                            break;
                        case 8:
                            field8 = (zzau) SdkCompat.createParcelable(parcel, header, zzau.CREATOR);
                            break;
                        case 9:
                            field9 = (zzav) SdkCompat.createParcelable(parcel, header, zzav.CREATOR);
                            break;
                        case 10:
                            field10 = (zzax) SdkCompat.createParcelable(parcel, header, zzax.CREATOR);
                            break;
                        case 11:
                            field11 = (zzaw) SdkCompat.createParcelable(parcel, header, zzaw.CREATOR);
                            break;
                        case 12:
                            field12 = (zzas) SdkCompat.createParcelable(parcel, header, zzas.CREATOR);
                            break;
                        case 13:
                            field13 = (zzao) SdkCompat.createParcelable(parcel, header, zzao.CREATOR);
                            break;
                        case 14:
                            field14 = (zzap) SdkCompat.createParcelable(parcel, header, zzap.CREATOR);
                            break;
                        case 15:
                            field15 = (zzaq) SdkCompat.createParcelable(parcel, header, zzaq.CREATOR);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                // Arguments go strictly in id order 1 to 15. So the int at id 6 sits between the
                // Point array and the first nested object, and adding a field means inserting it
                // at its id's position.
                return new zzay(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15);
            }
            // Unlike every other branch, this one has no object header, no field loop and no
            // ensureAtEnd call. A single strong binder reference is read at the current position
            // and passed to the constructor.
            case 8:
                return new zzd(parcel.readStrongBinder());
            // Reads two ints, a PendingIntent and a string, passed in id order 1 to 4. A missing
            // id 3 gives null and a missing id 4 gives null.
            case 9: {
                int end = SdkCompat.validateObjectHeader(parcel);
                PendingIntent field3 = null;
                int field1 = 0;
                int field2 = 0;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SdkCompat.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = SdkCompat.readInt(parcel, header);
                            break;
                        case 3:
                            // The nested PendingIntent is rebuilt with the platform's
                            // PendingIntent.CREATOR.
                            field3 = (PendingIntent) SdkCompat.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 4:
                            field4 = SdkCompat.createString(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new ConnectionResult(field1, field2, field3, field4);
            }
            // Reads an int at 1, a string at 2, a PendingIntent at 3 and a nested ConnectionResult
            // at 4. The constructor takes them in id order even though the locals are declared in
            // a different order.
            case 10: {
                int end = SdkCompat.validateObjectHeader(parcel);
                String field2 = null;
                ConnectionResult field4 = null;
                int field1 = 0;
                PendingIntent field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SdkCompat.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = SdkCompat.createString(parcel, header);
                            break;
                        case 3:
                            field3 = (PendingIntent) SdkCompat.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 4:
                            // Decoded with ConnectionResult.CREATOR, the class that case 9 of this
                            // creator also builds.
                            field4 = (ConnectionResult) SdkCompat.createParcelable(parcel, header, ConnectionResult.CREATOR);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new Status(field1, field2, field3, field4);
            }
            // Id 1 is read as a list of strings into a raw ArrayList and id 2 as a boolean. With
            // neither present, the request gets (null, false). Case 28 uses the identical layout
            // but builds a different request class.
            case 11: {
                int end = SdkCompat.validateObjectHeader(parcel);
                boolean field2 = false;
                ArrayList field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // The helper's result is assignable to ArrayList and is held here as a
                            // raw type.
                            field1 = SdkCompat.createStringList(parcel, header);
                            break;
                        case 2:
                            field2 = SdkCompat.readBoolean(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new DeleteBytesRequest(field1, field2);
            }
            // Reads an int at id 1 and a boolean at id 2, passed in that order. Both default to 0
            // and false.
            case 12: {
                int end = SdkCompat.validateObjectHeader(parcel);
                int field1 = 0;
                boolean field2 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SdkCompat.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = SdkCompat.readBoolean(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new zzba(field1, field2);
            }
            // Ids 1 and 2 are nested objects of the classes that cases 22 and 23 of this creator
            // build. Id 3 is consumed but dropped, so the constructor receives only ids 1, 2 and
            // 4.
            case 13: {
                int end = SdkCompat.validateObjectHeader(parcel);
                boolean field4 = false;
                zzbt field1 = null;
                zzbv field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = (zzbt) SdkCompat.createParcelable(parcel, header, zzbt.CREATOR);
                            break;
                        case 2:
                            field2 = (zzbv) SdkCompat.createParcelable(parcel, header, zzbv.CREATOR);
                            break;
                        case 3:
                            // Read to advance past the field; its value is not used.
                            SdkCompat.readBoolean(parcel, header);
                            break;
                        case 4:
                            // Id 4 is the only boolean that reaches the constructor. An absent id
                            // 4 passes false.
                            field4 = SdkCompat.readBoolean(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new zzbc(field1, field2, field4);
            }
            // Holds a single nested object at id 1, the class that case 21 builds. It uses the if
            // form because only one id is known. Any other id is skipped, and a missing id 1
            // passes null.
            case 14: {
                int end = SdkCompat.validateObjectHeader(parcel);
                zzbr field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        SdkCompat.skipUnknownField(parcel, header);
                    } else {
                        field1 = (zzbr) SdkCompat.createParcelable(parcel, header, zzbr.CREATOR);
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new zzbe(field1);
            }
            // Reads six ints at ids 1 to 6, a boolean at 7 and a string at 8, passed in id order.
            // The fully qualified name selects the bundled-package zzan, not the imported one used
            // by case 6.
            case 15: {
                int end = SdkCompat.validateObjectHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field4 = 0;
                int field5 = 0;
                int field6 = 0;
                boolean field7 = false;
                String field8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SdkCompat.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = SdkCompat.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = SdkCompat.readInt(parcel, header);
                            break;
                        case 4:
                            field4 = SdkCompat.readInt(parcel, header);
                            break;
                        case 5:
                            field5 = SdkCompat.readInt(parcel, header);
                            break;
                        case 6:
                            field6 = SdkCompat.readInt(parcel, header);
                            break;
                        case 7:
                            // A missing id 7 passes false, and the seventh constructor argument is
                            // always this boolean.
                            field7 = SdkCompat.readBoolean(parcel, header);
                            break;
                        case 8:
                            field8 = SdkCompat.createString(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzan(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            // Reads five strings at ids 1 to 5 and two nested objects at ids 6 and 7. The nested
            // objects are of the same class that case 15 builds, each decoded through that class's
            // CREATOR.
            case 16: {
                int end = SdkCompat.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzan field6 = null;
                com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzan field7 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SdkCompat.createString(parcel, header);
                            break;
                        case 2:
                            field2 = SdkCompat.createString(parcel, header);
                            break;
                        case 3:
                            field3 = SdkCompat.createString(parcel, header);
                            break;
                        case 4:
                            field4 = SdkCompat.createString(parcel, header);
                            break;
                        case 5:
                            field5 = SdkCompat.createString(parcel, header);
                            break;
                        case 6:
                            // Ids 6 and 7 share one class but are kept in separate locals. A
                            // parcel may carry either, both or neither.
                            field6 = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzan) SdkCompat.createParcelable(parcel, header, com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzan.CREATOR);
                            break;
                        case 7:
                            field7 = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzan) SdkCompat.createParcelable(parcel, header, com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzan.CREATOR);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new zzao(field1, field2, field3, field4, field5, field6, field7);
            }
            // Reads one nested object at id 1 (the class case 24 builds) and strings at 2 and 3.
            // Ids 4, 5 and 7 are typed arrays whose element classes are those of cases 25, 19 and
            // 4, and id 6 is a string array.
            case 17: {
                int end = SdkCompat.validateObjectHeader(parcel);
                zzat field1 = null;
                String field2 = null;
                String field3 = null;
                zzau[] field4 = null;
                zzar[] field5 = null;
                String[] field6 = null;
                zzam[] field7 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = (zzat) SdkCompat.createParcelable(parcel, header, zzat.CREATOR);
                            break;
                        case 2:
                            field2 = SdkCompat.createString(parcel, header);
                            break;
                        case 3:
                            field3 = SdkCompat.createString(parcel, header);
                            break;
                        case 4:
                            // Each array element is rebuilt through the element class's CREATOR.
                            // The whole array stays null if id 4 is absent.
                            field4 = (zzau[]) SdkCompat.createTypedArray(parcel, header, zzau.CREATOR);
                            break;
                        case 5:
                            field5 = (zzar[]) SdkCompat.createTypedArray(parcel, header, zzar.CREATOR);
                            break;
                        case 6:
                            field6 = SdkCompat.createStringArray(parcel, header);
                            break;
                        case 7:
                            field7 = (zzam[]) SdkCompat.createTypedArray(parcel, header, zzam.CREATOR);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new zzap(field1, field2, field3, field4, field5, field6, field7);
            }
            // Reads fourteen optional strings at ids 1 to 14, each defaulting to null. The
            // constructor takes them in id order, so adding or moving an id means keeping the
            // locals, cases and argument list aligned.
            case 18: {
                int end = SdkCompat.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                String field9 = null;
                String field10 = null;
                String field11 = null;
                String field12 = null;
                String field13 = null;
                String field14 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SdkCompat.createString(parcel, header);
                            break;
                        case 2:
                            field2 = SdkCompat.createString(parcel, header);
                            break;
                        case 3:
                            field3 = SdkCompat.createString(parcel, header);
                            break;
                        case 4:
                            field4 = SdkCompat.createString(parcel, header);
                            break;
                        case 5:
                            field5 = SdkCompat.createString(parcel, header);
                            break;
                        case 6:
                            field6 = SdkCompat.createString(parcel, header);
                            break;
                        case 7:
                            field7 = SdkCompat.createString(parcel, header);
                            break;
                        case 8:
                            field8 = SdkCompat.createString(parcel, header);
                            break;
                        case 9:
                            field9 = SdkCompat.createString(parcel, header);
                            break;
                        case 10:
                            field10 = SdkCompat.createString(parcel, header);
                            break;
                        case 11:
                            field11 = SdkCompat.createString(parcel, header);
                            break;
                        case 12:
                            field12 = SdkCompat.createString(parcel, header);
                            break;
                        case 13:
                            field13 = SdkCompat.createString(parcel, header);
                            break;
                        case 14:
                            field14 = SdkCompat.createString(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new zzaq(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14);
            }
            // The constructor order is not id order: it takes id 2, id 3, id 1, id 4. A parcel
            // with id 1 = 5 and id 2 = "a" yields the arguments ("a", null, 5, null).
            case 19: {
                int end = SdkCompat.validateObjectHeader(parcel);
                String field2 = null;
                String field4 = null;
                int field1 = 0;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SdkCompat.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = SdkCompat.createString(parcel, header);
                            break;
                        case 3:
                            field3 = SdkCompat.createString(parcel, header);
                            break;
                        case 4:
                            field4 = SdkCompat.createString(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                // The int from id 1 is the third argument here, so swapping it with a neighbour
                // would compile only if the types happened to match.
                return new zzar(field2, field3, field1, field4);
            }
            // Reads two doubles at ids 1 and 2. Each is 0.0 when absent.
            case 20: {
                int end = SdkCompat.validateObjectHeader(parcel);
                double field1 = 0.0d;
                double field2 = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SdkCompat.readDouble(parcel, header);
                            break;
                        case 2:
                            field2 = SdkCompat.readDouble(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new zzas(field1, field2);
            }
            // Reads booleans at ids 1, 3 and 5, a byte array at 2 and a float at 4. Unlike the
            // other scalars, the float is read directly from the parcel rather than through a read
            // helper.
            case 21: {
                int end = SdkCompat.validateObjectHeader(parcel);
                boolean field1 = false;
                boolean field3 = false;
                boolean field5 = false;
                float field4 = 0.0f;
                byte[] field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SdkCompat.readBoolean(parcel, header);
                            break;
                        case 2:
                            field2 = SdkCompat.createByteArray(parcel, header);
                            break;
                        case 3:
                            field3 = SdkCompat.readBoolean(parcel, header);
                            break;
                        case 4:
                            // Passes 4, the byte width of a float, along with the header before
                            // parcel.readFloat() consumes exactly four bytes. This keeps the
                            // position aligned for the next header.
                            SdkCompat.checkFieldSize(parcel, header, 4);
                            field4 = parcel.readFloat();
                            break;
                        case 5:
                            field5 = SdkCompat.readBoolean(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                // Arguments are in id order 1 to 5, so the byte array is second and the float
                // fourth.
                return new zzbr(field1, field2, field3, field4, field5);
            }
            // Reads a float array at id 1, an int at 2 and a boolean at 3. The constructor takes
            // them in id order despite the declaration order.
            case 22: {
                int end = SdkCompat.validateObjectHeader(parcel);
                int field2 = 0;
                float[] field1 = null;
                boolean field3 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // The float array stays null if absent. This class's objects appear
                            // nested as id 1 of case 13.
                            field1 = SdkCompat.createFloatArray(parcel, header);
                            break;
                        case 2:
                            field2 = SdkCompat.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = SdkCompat.readBoolean(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new zzbt(field1, field2, field3);
            }
            // Holds a single float array at id 1, using the if form as in cases 5 and 14. This
            // class appears nested as id 2 of case 13.
            case 23: {
                int end = SdkCompat.validateObjectHeader(parcel);
                float[] field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        SdkCompat.skipUnknownField(parcel, header);
                    } else {
                        field1 = SdkCompat.createFloatArray(parcel, header);
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new zzbv(field1);
            }
            // Reads seven optional strings at ids 1 to 7, passed in order. This class appears
            // nested as id 1 of case 17.
            case 24: {
                int end = SdkCompat.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SdkCompat.createString(parcel, header);
                            break;
                        case 2:
                            field2 = SdkCompat.createString(parcel, header);
                            break;
                        case 3:
                            field3 = SdkCompat.createString(parcel, header);
                            break;
                        case 4:
                            field4 = SdkCompat.createString(parcel, header);
                            break;
                        case 5:
                            field5 = SdkCompat.createString(parcel, header);
                            break;
                        case 6:
                            field6 = SdkCompat.createString(parcel, header);
                            break;
                        case 7:
                            field7 = SdkCompat.createString(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new zzat(field1, field2, field3, field4, field5, field6, field7);
            }
            // Reads an int at id 1 and a string at id 2, defaulting to 0 and null. This class also
            // appears nested in case 7 and as case 17's id 4 array elements.
            case 25: {
                int end = SdkCompat.validateObjectHeader(parcel);
                int field1 = 0;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SdkCompat.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = SdkCompat.createString(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new zzau(field1, field2);
            }
            // Reads two strings at ids 1 and 2. The default branch builds a different class with
            // the same two-string layout.
            case 26: {
                int end = SdkCompat.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SdkCompat.createString(parcel, header);
                            break;
                        case 2:
                            field2 = SdkCompat.createString(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new zzav(field1, field2);
            }
            // Id 3 defaults to -1 instead of 0, so an absent long can be told apart from an
            // explicit zero. Arguments go in the order id 2, id 3, id 1. With only id 1 = "x"
            // present, the call is Feature(0, -1, "x").
            case 27: {
                int end = SdkCompat.validateObjectHeader(parcel);
                long field3 = -1;
                String field1 = null;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SdkCompat.createString(parcel, header);
                            break;
                        case 2:
                            field2 = SdkCompat.readInt(parcel, header);
                            break;
                        case 3:
                            // Replaces the -1 default only when id 3 is present.
                            field3 = SdkCompat.readLong(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new Feature(field2, field3, field1);
            }
            // Same layout as case 11: a string list at id 1 and a boolean at id 2, giving (null,
            // false) when both are absent.
            case 28: {
                int end = SdkCompat.validateObjectHeader(parcel);
                boolean field2 = false;
                ArrayList field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SdkCompat.createStringList(parcel, header);
                            break;
                        case 2:
                            field2 = SdkCompat.readBoolean(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new RetrieveBytesRequest(field1, field2);
            }
            // Catches 29 and every other unlisted code, including negatives, and reads strings at
            // ids 1 and 2. newArray's default allocates the same class.
            default: {
                int end = SdkCompat.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SdkCompat.createString(parcel, header);
                            break;
                        case 2:
                            field2 = SdkCompat.createString(parcel, header);
                            break;
                        default:
                            SdkCompat.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SdkCompat.ensureAtEnd(parcel, end);
                return new zzaw(field1, field2);
            }
        }
    }

    /**
     * Allocates an array of the class that the same type code builds in createFromParcel, with
     * every slot null. size goes straight into the array creation, so a negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (typeCode) {
            case 0:
                return new zzs[size];
            case 1:
                return new zzt[size];
            case 2:
                return new zzah[size];
            case 3:
                return new RootTelemetryConfiguration[size];
            case 4:
                return new zzam[size];
            case 5:
                return new zzak[size];
            case 6:
                // The unqualified name here resolves to the imported non-bundled zzan, matching
                // case 6 above.
                return new zzan[size];
            case 7:
                return new zzay[size];
            case 8:
                return new zzd[size];
            case 9:
                return new ConnectionResult[size];
            case 10:
                return new Status[size];
            case 11:
                return new DeleteBytesRequest[size];
            case 12:
                return new zzba[size];
            case 13:
                return new zzbc[size];
            case 14:
                return new zzbe[size];
            case 15:
                // Fully qualified to get the bundled-package zzan, matching case 15 of
                // createFromParcel.
                return new com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzan[size];
            case 16:
                return new zzao[size];
            case 17:
                return new zzap[size];
            case 18:
                return new zzaq[size];
            case 19:
                return new zzar[size];
            case 20:
                return new zzas[size];
            case 21:
                return new zzbr[size];
            case 22:
                return new zzbt[size];
            case 23:
                return new zzbv[size];
            case 24:
                return new zzat[size];
            case 25:
                return new zzau[size];
            case 26:
                return new zzav[size];
            case 27:
                return new Feature[size];
            case 28:
                return new RetrieveBytesRequest[size];
            // Covers the same codes as createFromParcel's default, so an unlisted typeCode still
            // yields arrays of the class that branch builds.
            default:
                return new zzaw[size];
        }
    }

}
