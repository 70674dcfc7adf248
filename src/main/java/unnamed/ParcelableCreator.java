/*
 * Rebuilds one of two parcel-backed objects from a parcel of tagged fields, choosing the target by
 * the type given at construction. readHeader yields the end position of the object. Each loop pass
 * reads a header int whose low 16 bits, taken by the char cast, identify the field, then reads or
 * skips that field. checkEnd is then given the parcel and that end. Fields that never appear keep
 * their initial zero or null, and a repeated id keeps its last value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzm;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyu;

public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * 0 builds zzyu, and any other value builds zzm, both here and in newArray.
     */
    public final int type;

    public ParcelableCreator(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int type = this.type;
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        switch (type) {
            // Ids 1 to 4 are ints and id 5 is a long. Any other id is skipped, so unknown fields
            // do not stop the read.
            case 0:
                long field5 = 0;
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field4 = 0;
                // The loop stops at the end position, so data after it is left for the next reader
                // of the parcel.
                while (parcel.dataPosition() < validateObjectHeader) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = ParcelReader.readIntField(parcel, header);
                    } else if (c == 2) {
                        field2 = ParcelReader.readIntField(parcel, header);
                    } else if (c == 3) {
                        field3 = ParcelReader.readIntField(parcel, header);
                    } else if (c == 4) {
                        field4 = ParcelReader.readIntField(parcel, header);
                    } else if (c != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field5 = ParcelReader.readLongField(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, validateObjectHeader);
                // The long from id 5 goes in as the fourth constructor argument and the int from
                // id 4 as the fifth, so the argument order differs from the id order.
                return new zzyu(field1, field2, field3, field5, field4);
            // Ids 2 to 15 are strings copied one to one into the result's fields. Any id outside 2
            // to 15, including 1, is skipped.
            default:
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                String stringField6 = null;
                String stringField7 = null;
                String stringField8 = null;
                String stringField9 = null;
                String stringField10 = null;
                String stringField11 = null;
                String stringField12 = null;
                String stringField13 = null;
                String stringField14 = null;
                String stringField15 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            stringField2 = ParcelReader.readStringField(parcel, header);
                            break;
                        case 3:
                            stringField3 = ParcelReader.readStringField(parcel, header);
                            break;
                        case 4:
                            stringField4 = ParcelReader.readStringField(parcel, header);
                            break;
                        case 5:
                            stringField5 = ParcelReader.readStringField(parcel, header);
                            break;
                        case 6:
                            stringField6 = ParcelReader.readStringField(parcel, header);
                            break;
                        case 7:
                            stringField7 = ParcelReader.readStringField(parcel, header);
                            break;
                        case 8:
                            stringField8 = ParcelReader.readStringField(parcel, header);
                            break;
                        case 9:
                            stringField9 = ParcelReader.readStringField(parcel, header);
                            break;
                        case 10:
                            stringField10 = ParcelReader.readStringField(parcel, header);
                            break;
                        case 11:
                            stringField11 = ParcelReader.readStringField(parcel, header);
                            break;
                        case 12:
                            stringField12 = ParcelReader.readStringField(parcel, header);
                            break;
                        case 13:
                            stringField13 = ParcelReader.readStringField(parcel, header);
                            break;
                        case 14:
                            stringField14 = ParcelReader.readStringField(parcel, header);
                            break;
                        case 15:
                            stringField15 = ParcelReader.readStringField(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, validateObjectHeader);
                zzm result = new zzm();
                result.c = stringField2;
                result.d = stringField3;
                result.f = stringField4;
                result.g = stringField5;
                result.p = stringField6;
                result.v = stringField7;
                result.w = stringField8;
                result.x = stringField9;
                result.y = stringField10;
                result.z = stringField11;
                result.X = stringField12;
                result.Y = stringField13;
                result.Z = stringField14;
                result.k0 = stringField15;
                return result;
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new zzyu[i];
            default:
                return new zzm[i];
        }
    }
}
