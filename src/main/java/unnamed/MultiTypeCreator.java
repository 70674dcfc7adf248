/*
 * Rebuilds objects from Android Parcels that use a tagged-field layout, and creates typed arrays
 * for them. One instance serves one type, chosen by its selector. Every branch of createFromParcel
 * except selector 4 works the same way. It reads a header that gives the offset where the object
 * ends, then loops over int tags whose low 16 bits name a field, reads known ids with ParcelReader
 * and skips unknown ones, calls finishReading, and builds the result. newArray uses the same
 * selector-to-type mapping, so arrays match what createFromParcel returns. writeGetServiceRequest
 * is the writer for the type that the selector 8 branch reads back, so the two must keep the same
 * ids.
 */
package unnamed;

import android.accounts.Account;
import android.graphics.Point;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.blockstore.StoreBytesData;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzm;
import com.google.android.gms.internal.mlkit_vision_barcode.zzn;
import com.google.android.gms.internal.mlkit_vision_barcode.zzp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzr;
import com.google.android.gms.internal.mlkit_vision_barcode.zzt;
import com.google.android.gms.internal.mlkit_vision_barcode.zzu;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxq;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxr;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxt;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxu;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxv;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxw;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxx;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxy;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxz;
import com.google.android.gms.internal.mlkit_vision_barcode.zzya;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyd;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzax;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzcc;
import com.google.mlkit.vision.common.internal.VisionImageMetadataParcel;

/**
 * Parcelable creator shared by several parcelable types; the selector picks the type.
 */
public final class MultiTypeCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and never reassigned, so one instance always decodes and
     * allocates the same type. createFromParcel and newArray both switch on it with the same
     * mapping: 0 through 28 name explicit types, and every other value, negatives included, takes
     * the default branch.
     */
    public final int selector;

    /**
     * Accepts any int without checking it. An unmapped value such as 29 or -1 is not rejected
     * here; it later selects the default branch in both createFromParcel and newArray.
     */
    public MultiTypeCreator(int selector) {
        this.selector = selector;
    }

    /**
     * Appends a GetServiceRequest as a header followed by one tagged entry per field, in ascending
     * id order from 1 to 15 with id 9 absent. The selector 8 branch of createFromParcel reads
     * exactly these ids, so adding, dropping or renumbering a field here needs the matching change
     * there. The flags argument is only passed on to the nested parcelable and array writers.
     */
    public static void writeGetServiceRequest(GetServiceRequest getServiceRequest, Parcel parcel, int flags) {
        // Opens the object and keeps the returned position so finishHeader can close it once every
        // field has been appended. The constant 20293 is passed through unchanged; keep it as it
        // is, since readHeader on the reading side is the counterpart of this call.
        int headerStart = ParcelUtils.writeHeader(parcel, 20293);
        // Ids 1, 2 and 3 are plain ints. Each is copied to a local, then written as a header pair
        // of field id and 4, followed by the int itself.
        int field1 = getServiceRequest.c;
        // The pair names the field id that the reader's switch matches on. Writing the int without
        // this header would make the reader treat the value itself as the next tag.
        ParcelUtils.writeHeaderPair(parcel, 1, 4);
        parcel.writeInt(field1);
        int field2 = getServiceRequest.d;
        ParcelUtils.writeHeaderPair(parcel, 2, 4);
        parcel.writeInt(field2);
        int field3 = getServiceRequest.f;
        ParcelUtils.writeHeaderPair(parcel, 3, 4);
        parcel.writeInt(field3);
        // Strings, binders, arrays, bundles and parcelables go through ParcelUtils helpers that
        // take the id and the value together. How they treat a null value is decided inside those
        // helpers, not here.
        ParcelUtils.writeStringField(parcel, 4, getServiceRequest.g);
        ParcelUtils.writeBinderField(parcel, 5, getServiceRequest.p);
        // Ids 6, 10 and 11 are arrays. flags is forwarded so the nested elements are written with
        // the same flags the caller received.
        ParcelUtils.writeParcelableArrayField(parcel, 6, getServiceRequest.v, flags);
        ParcelUtils.writeBundleField(parcel, 7, getServiceRequest.w);
        // Id 8 is a single nested parcelable. It is followed directly by id 10, because 9 is never
        // written; the reader has no case for 9 either, so the gap keeps both sides in step.
        ParcelUtils.writeParcelableField(parcel, 8, getServiceRequest.x, flags);
        ParcelUtils.writeParcelableArrayField(parcel, 10, getServiceRequest.y, flags);
        ParcelUtils.writeParcelableArrayField(parcel, 11, getServiceRequest.z, flags);
        // Booleans travel as ints, 1 for true and 0 for false, under the same id-and-4 header as
        // plain ints. The reader turns them back into booleans with readBoolean at ids 12 and 14.
        int field12 = getServiceRequest.X ? 1 : 0;
        ParcelUtils.writeHeaderPair(parcel, 12, 4);
        parcel.writeInt(field12);
        // Id 13 is a plain int placed between the two boolean fields. Its position in the sequence
        // does not matter to the reader, which dispatches by id, but keeping ascending order
        // matches the rest of the writer.
        int field13 = getServiceRequest.Y;
        ParcelUtils.writeHeaderPair(parcel, 13, 4);
        parcel.writeInt(field13);
        int field14 = getServiceRequest.Z ? 1 : 0;
        ParcelUtils.writeHeaderPair(parcel, 14, 4);
        parcel.writeInt(field14);
        // Id 15 is the last field. Anything added after this line would still be inside the
        // object, because the header is closed only on the next line.
        ParcelUtils.writeStringField(parcel, 15, getServiceRequest.k0);
        // Must be the final call. It uses headerStart to close the object, so that a reader's loop
        // stops at the right end offset. A field written after this call would fall outside the
        // recorded span and be read as part of whatever follows in the parcel.
        ParcelUtils.finishHeader(parcel, headerStart);
    }

    /**
     * Each branch consumes the bytes of exactly one object and returns a freshly built instance of
     * the type the selector names. The parcel is left positioned after that object, so an
     * enclosing reader can carry on with its own fields.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Java matches case labels regardless of where they appear, so the default branch written
        // first runs only when the selector is none of 0 to 28. Case 0 has no body of its own; it
        // leaves the switch and reaches the code after it.
        switch (selector) {
            // Taken for any unmapped selector, for example 29 or -5. Reads two strings and an int,
            // the same field kinds the selector 0 path reads, but builds a different type.
            default: {
                // readHeader returns the offset where this object's data ends. The loop below
                // compares the parcel's current position against it to know when the object is
                // finished.
                int end = ParcelReader.readHeader(parcel);
                // Locals start at null or zero, so any id missing from the parcel leaves that
                // default in the result. An absent int cannot be told apart from a stored 0.
                String field1 = null;
                String field2 = null;
                int field3 = 0;
                // Fields may arrive in any order, because each iteration dispatches on the id it
                // finds. If an id appears twice, the later value overwrites the earlier one.
                while (parcel.dataPosition() < end) {
                    // The whole tag is read here and passed on unchanged to the reader helpers,
                    // which take it together with the parcel for each field.
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the tag, and those bits are
                    // what the cases compare against. For example, a tag of 0x00080001 gives id 1,
                    // so its upper bits do not affect the dispatch.
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            // Ids this branch does not recognise are skipped rather than rejected.
                            // A writer that adds new fields therefore does not break this reader,
                            // as long as existing ids keep their meaning.
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Receives the end offset once the loop has stopped. Every header-based branch
                // makes this call before building its result, and any new branch should keep the
                // same order.
                ParcelReader.finishReading(parcel, end);
                // The constructor arguments are not in id order: the int from id 3 comes first,
                // then the strings from ids 1 and 2. The two strings share a type, so swapping
                // them would still compile but would exchange the values.
                return new zzya(field3, field1, field2);
            }
            // Two strings at ids 1 and 2, passed in id order. The layout is identical to selector
            // 27; only the constructed type differs.
            case 28: {
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                // Both strings may be null if their ids were absent from the parcel.
                return new zzxz(field1, field2);
            }
            // Same field layout as selector 28, reading ids 1 and 2 as strings. The two branches
            // differ only in the type they build, so a change to one layout should not be copied
            // to the other without checking the writer.
            case 27: {
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                return new zzxy(field1, field2);
            }
            // An int at id 1 and a string at id 2, passed in id order. A parcel without id 1
            // yields 0 for the int.
            case 26: {
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                return new zzxx(field1, field2);
            }
            // Seven strings at ids 1 to 7, each independent. The constructor receives them in id
            // order, and any id absent from the parcel stays null in the result.
            case 25: {
                int end = ParcelReader.readHeader(parcel);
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
                            field1 = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                return new zzxw(field1, field2, field3, field4, field5, field6, field7);
            }
            // Two doubles at ids 1 and 2, both defaulting to 0.0. A missing value and a stored 0.0
            // are therefore indistinguishable after reading.
            case 24: {
                int end = ParcelReader.readHeader(parcel);
                double field1 = 0.0;
                double field2 = 0.0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readDouble(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readDouble(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                return new zzxv(field1, field2);
            }
            // An int at id 1 followed by strings at ids 2, 3 and 4. The constructor below does not
            // take them in this order.
            case 23: {
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                // Argument order is id 2, id 3, id 1, id 4: the int moves to third place. The
                // three strings share a type, so reordering them would compile silently but mix
                // the values.
                return new zzxu(field2, field3, field1, field4);
            }
            // Fourteen strings at ids 1 to 14, all defaulting to null. There is no nested or
            // numeric data in this branch.
            case 22: {
                int end = ParcelReader.readHeader(parcel);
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
                            field1 = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            field8 = ParcelReader.readString(parcel, header);
                            break;
                        case 9:
                            field9 = ParcelReader.readString(parcel, header);
                            break;
                        case 10:
                            field10 = ParcelReader.readString(parcel, header);
                            break;
                        case 11:
                            field11 = ParcelReader.readString(parcel, header);
                            break;
                        case 12:
                            field12 = ParcelReader.readString(parcel, header);
                            break;
                        case 13:
                            field13 = ParcelReader.readString(parcel, header);
                            break;
                        case 14:
                            field14 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                // Arguments follow id order 1 through 14, so field N always comes from id N.
                return new zzxt(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10,
                        field11, field12, field13, field14);
            }
            // Mixes nested data with strings. Id 1 is a single zzxw, the type selector 25 builds.
            // Ids 4, 5 and 7 are typed arrays of the types selectors 26, 23 and 15 build, and id 6
            // is a string array.
            case 21: {
                int end = ParcelReader.readHeader(parcel);
                zzxw field1 = null;
                String field2 = null;
                String field3 = null;
                zzxx[] field4 = null;
                zzxu[] field5 = null;
                String[] field6 = null;
                zzxp[] field7 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // readParcelable decodes the nested object through the CREATOR it is
                            // given, and the result is cast to the expected type. A change to the
                            // nested type's format therefore changes how this field is read too.
                            field1 = (zzxw) ParcelReader.readParcelable(parcel, header, zzxw.CREATOR);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            // readTypedArray builds each element through the given CREATOR. The
                            // cast assumes that CREATOR produces an array of the named element
                            // type.
                            field4 = (zzxx[]) ParcelReader.readTypedArray(parcel, header, zzxx.CREATOR);
                            break;
                        case 5:
                            field5 = (zzxu[]) ParcelReader.readTypedArray(parcel, header, zzxu.CREATOR);
                            break;
                        case 6:
                            // A plain string array, read without a CREATOR. A parcel that omits id
                            // 6 leaves it null rather than empty.
                            field6 = ParcelReader.createStringArray(parcel, header);
                            break;
                        case 7:
                            field7 = (zzxp[]) ParcelReader.readTypedArray(parcel, header, zzxp.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                // Constructor arguments follow id order 1 to 7.
                return new zzxs(field1, field2, field3, field4, field5, field6, field7);
            }
            // Five strings at ids 1 to 5, then two nested zzxq objects at ids 6 and 7. zzxq is the
            // type selector 19 builds, and the two fields are told apart only by their ids.
            case 20: {
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                zzxq field6 = null;
                zzxq field7 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            field6 = (zzxq) ParcelReader.readParcelable(parcel, header, zzxq.CREATOR);
                            break;
                        case 7:
                            field7 = (zzxq) ParcelReader.readParcelable(parcel, header, zzxq.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                // Arguments are passed in id order. The nested objects at 6 and 7 stay null if
                // absent.
                return new zzxr(field1, field2, field3, field4, field5, field6, field7);
            }
            // Six ints at ids 1 to 6, a boolean at id 7 and a string at id 8. A missing boolean
            // reads as false.
            case 19: {
                int end = ParcelReader.readHeader(parcel);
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
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 8:
                            field8 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                // Argument order matches id order 1 to 8.
                return new zzxq(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            // An int at id 1 and a boolean at id 2, passed in id order. Absent fields give 0 and
            // false.
            case 18: {
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                boolean field2 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                return new zzyd(field1, field2);
            }
            // The widest branch with ids starting at 1. Id 4 is a byte array and id 5 an array of
            // android.graphics.Point read through Point.CREATOR. Ids 7 to 15 are single nested
            // objects of the types that selectors 23, 26, 27, the default branch, 28, 24, 20, 21
            // and 22 build, in that order.
            case 17: {
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                String field2 = null;
                String field3 = null;
                byte[] field4 = null;
                Point[] field5 = null;
                int field6 = 0;
                zzxu field7 = null;
                zzxx field8 = null;
                zzxy field9 = null;
                zzya field10 = null;
                zzxz field11 = null;
                zzxv field12 = null;
                zzxr field13 = null;
                zzxs field14 = null;
                zzxt field15 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            // createByteArray returns the byte array stored under id 4. A parcel
                            // without this id leaves it null.
                            field4 = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 5:
                            field5 = (Point[]) ParcelReader.readTypedArray(parcel, header, Point.CREATOR);
                            break;
                        case 6:
                            field6 = ParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            field7 = (zzxu) ParcelReader.readParcelable(parcel, header, zzxu.CREATOR);
                            break;
                        case 8:
                            field8 = (zzxx) ParcelReader.readParcelable(parcel, header, zzxx.CREATOR);
                            break;
                        case 9:
                            field9 = (zzxy) ParcelReader.readParcelable(parcel, header, zzxy.CREATOR);
                            break;
                        case 10:
                            // Id 10 uses the same type the default branch of this creator builds,
                            // so that branch's layout applies here as well.
                            field10 = (zzya) ParcelReader.readParcelable(parcel, header, zzya.CREATOR);
                            break;
                        case 11:
                            field11 = (zzxz) ParcelReader.readParcelable(parcel, header, zzxz.CREATOR);
                            break;
                        case 12:
                            field12 = (zzxv) ParcelReader.readParcelable(parcel, header, zzxv.CREATOR);
                            break;
                        case 13:
                            field13 = (zzxr) ParcelReader.readParcelable(parcel, header, zzxr.CREATOR);
                            break;
                        case 14:
                            field14 = (zzxs) ParcelReader.readParcelable(parcel, header, zzxs.CREATOR);
                            break;
                        case 15:
                            field15 = (zzxt) ParcelReader.readParcelable(parcel, header, zzxt.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                // All fifteen arguments follow id order 1 to 15. Nested fields the parcel did not
                // contain are passed as null.
                return new zzyb(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10,
                        field11, field12, field13, field14, field15);
            }
            // Ids start at 2, so a tag with id 1 falls to the default case and is skipped. The
            // result is built with the no-argument constructor and then filled field by field.
            case 16: {
                int end = ParcelReader.readHeader(parcel);
                zzp field2 = null;
                String field3 = null;
                String field4 = null;
                // The full package name is needed because the simple name zzq already refers to
                // the imported com.google.android.gms.common.zzq, which selector 10 builds.
                com.google.android.gms.internal.mlkit_vision_barcode.zzq[] field5 = null;
                zzn[] field6 = null;
                String[] field7 = null;
                zzi[] field8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            // Id 2 is a single nested zzp, decoded by its own CREATOR.
                            field2 = (zzp) ParcelReader.readParcelable(parcel, header, zzp.CREATOR);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = (com.google.android.gms.internal.mlkit_vision_barcode.zzq[]) ParcelReader
                                    .readTypedArray(parcel, header,
                                            com.google.android.gms.internal.mlkit_vision_barcode.zzq.CREATOR);
                            break;
                        case 6:
                            field6 = (zzn[]) ParcelReader.readTypedArray(parcel, header, zzn.CREATOR);
                            break;
                        case 7:
                            field7 = ParcelReader.createStringArray(parcel, header);
                            break;
                        case 8:
                            field8 = (zzi[]) ParcelReader.readTypedArray(parcel, header, zzi.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                // Fields are assigned after finishReading so a partly read object is never built
                // mid-loop. Id 2 goes to c, 3 to d, 4 to f, 5 to g, 6 to p, 7 to v and 8 to w.
                zzl result = new zzl();
                result.c = field2;
                result.d = field3;
                result.f = field4;
                result.g = field5;
                result.p = field6;
                result.v = field7;
                result.w = field8;
                return result;
            }
            case 15: {
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                String[] field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.createStringArray(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                return new zzxp(field1, field2);
            }
            // Ids 2 to 8: five strings, then two nested zzj objects at ids 7 and 8. zzj is the
            // type selector 13 builds. Id 1 is not read and would be skipped.
            case 14: {
                int end = ParcelReader.readHeader(parcel);
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                zzj field7 = null;
                zzj field8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            field7 = (zzj) ParcelReader.readParcelable(parcel, header, zzj.CREATOR);
                            break;
                        case 8:
                            field8 = (zzj) ParcelReader.readParcelable(parcel, header, zzj.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                // Written with its full package because the simple name zzk in this file means
                // com.google.android.gms.common.internal.zzk, which selector 6 builds.
                com.google.android.gms.internal.mlkit_vision_barcode.zzk result =
                        new com.google.android.gms.internal.mlkit_vision_barcode.zzk();
                // Id 2 goes to c and the ids continue in step through id 8, which goes to w.
                // Absent strings stay null and absent nested objects stay null.
                result.c = field2;
                result.d = field3;
                result.f = field4;
                result.g = field5;
                result.p = field6;
                result.v = field7;
                result.w = field8;
                return result;
            }
            // Ids 2 to 9: six ints, a boolean at id 8 and a string at id 9. As with the other
            // branches starting at id 2, a field tagged 1 is skipped.
            case 13: {
                int end = ParcelReader.readHeader(parcel);
                int field2 = 0;
                int field3 = 0;
                int field4 = 0;
                int field5 = 0;
                int field6 = 0;
                int field7 = 0;
                boolean field8 = false;
                String field9 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            field8 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            field9 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                // Built with the no-argument constructor. Ids 2 to 9 go in order to c, d, f, g, p,
                // v, w and x.
                zzj result = new zzj();
                result.c = field2;
                result.d = field3;
                result.f = field4;
                result.g = field5;
                result.p = field6;
                result.v = field7;
                result.w = field8;
                result.x = field9;
                return result;
            }
            // The largest branch, with ids 2 to 18. Id 6 is a Point array. Ids 7 to 15 are single
            // nested objects: id 13 is the barcode zzk that selector 14 builds, and id 14 is the
            // zzl that selector 16 builds. Ids 16, 17 and 18 are a byte array, a boolean and a
            // double.
            case 12: {
                int end = ParcelReader.readHeader(parcel);
                int field2 = 0;
                String field3 = null;
                String field4 = null;
                int field5 = 0;
                Point[] field6 = null;
                zzn field7 = null;
                // The barcode-package zzq, zzs, zzo and zzk are written out in full because their
                // simple names are taken by imports from other packages in this file.
                com.google.android.gms.internal.mlkit_vision_barcode.zzq field8 = null;
                zzr field9 = null;
                zzt field10 = null;
                com.google.android.gms.internal.mlkit_vision_barcode.zzs field11 = null;
                com.google.android.gms.internal.mlkit_vision_barcode.zzo field12 = null;
                com.google.android.gms.internal.mlkit_vision_barcode.zzk field13 = null;
                zzl field14 = null;
                zzm field15 = null;
                byte[] field16 = null;
                boolean field17 = false;
                double field18 = 0.0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            field6 = (Point[]) ParcelReader.readTypedArray(parcel, header, Point.CREATOR);
                            break;
                        case 7:
                            field7 = (zzn) ParcelReader.readParcelable(parcel, header, zzn.CREATOR);
                            break;
                        case 8:
                            field8 = (com.google.android.gms.internal.mlkit_vision_barcode.zzq) ParcelReader
                                    .readParcelable(parcel, header,
                                            com.google.android.gms.internal.mlkit_vision_barcode.zzq.CREATOR);
                            break;
                        case 9:
                            field9 = (zzr) ParcelReader.readParcelable(parcel, header, zzr.CREATOR);
                            break;
                        case 10:
                            field10 = (zzt) ParcelReader.readParcelable(parcel, header, zzt.CREATOR);
                            break;
                        case 11:
                            field11 = (com.google.android.gms.internal.mlkit_vision_barcode.zzs) ParcelReader
                                    .readParcelable(parcel, header,
                                            com.google.android.gms.internal.mlkit_vision_barcode.zzs.CREATOR);
                            break;
                        case 12:
                            field12 = (com.google.android.gms.internal.mlkit_vision_barcode.zzo) ParcelReader
                                    .readParcelable(parcel, header,
                                            com.google.android.gms.internal.mlkit_vision_barcode.zzo.CREATOR);
                            break;
                        case 13:
                            field13 = (com.google.android.gms.internal.mlkit_vision_barcode.zzk) ParcelReader
                                    .readParcelable(parcel, header,
                                            com.google.android.gms.internal.mlkit_vision_barcode.zzk.CREATOR);
                            break;
                        case 14:
                            field14 = (zzl) ParcelReader.readParcelable(parcel, header, zzl.CREATOR);
                            break;
                        case 15:
                            field15 = (zzm) ParcelReader.readParcelable(parcel, header, zzm.CREATOR);
                            break;
                        case 16:
                            field16 = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 17:
                            field17 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 18:
                            field18 = ParcelReader.readDouble(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                // The assignments are not in id order: the values from ids 16, 17 and 18 go to l0,
                // m0 and n0, and are interleaved with the others. Each value lands by field name,
                // so moving these statements is harmless, but changing which local feeds which
                // field would swap data.
                zzu result = new zzu();
                result.c = field2;
                result.d = field3;
                result.l0 = field16;
                result.f = field4;
                result.g = field5;
                result.p = field6;
                result.m0 = field17;
                result.n0 = field18;
                result.v = field7;
                result.w = field8;
                result.x = field9;
                result.y = field10;
                result.z = field11;
                result.X = field12;
                result.Y = field13;
                result.Z = field14;
                result.k0 = field15;
                return result;
            }
            // A string at id 1, a binder at id 2 and booleans at ids 3 and 4. The result is the
            // imported com.google.android.gms.common.zzs, not the barcode type of the same simple
            // name.
            case 11: {
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                IBinder field2 = null;
                boolean field3 = false;
                boolean field4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            // readStrongBinder reads id 2 as an IBinder. If the parcel omits id 2,
                            // the field stays null.
                            field2 = ParcelReader.readStrongBinder(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                // Arguments are passed in id order 1 to 4.
                return new zzs(field1, field2, field3, field4);
            }
            // A boolean at id 1, a string at id 2 and ints at ids 3 and 4. This builds the
            // common-package zzq.
            case 10: {
                int end = ParcelReader.readHeader(parcel);
                boolean field1 = false;
                String field2 = null;
                int field3 = 0;
                int field4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                // Argument order is reversed in part: the ints from ids 3 and 4 come first, then
                // the string from id 2, then the boolean from id 1. The two ints share a type, so
                // swapping them would compile but exchange the values.
                return new zzq(field3, field4, field2, field1);
            }
            // A string at id 1, booleans at ids 2 and 3, a binder at id 4 and booleans at ids 5
            // and 6. This builds the common-package zzo.
            case 9: {
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                boolean field2 = false;
                boolean field3 = false;
                IBinder field4 = null;
                boolean field5 = false;
                boolean field6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readStrongBinder(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                // Arguments follow id order 1 to 6. The four booleans share a type, so their order
                // here must stay exactly as shown.
                return new zzo(field1, field2, field3, field4, field5, field6);
            }
            // The reader for writeGetServiceRequest: it handles ids 1 to 15 except 9, matching the
            // writer. Unlike most branches, several defaults are not null. Scopes start as
            // GetServiceRequest.l0, the bundle as a new empty Bundle, and both feature arrays as
            // GetServiceRequest.m0. A parcel lacking ids 6, 7, 10 or 11 therefore yields those
            // values.
            case 8: {
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                String field4 = null;
                IBinder field5 = null;
                Scope[] field6 = GetServiceRequest.l0;
                // A fresh Bundle is created on every call, so objects decoded without id 7 do not
                // share one bundle instance.
                Bundle field7 = new Bundle();
                Account field8 = null;
                Feature[] field10 = GetServiceRequest.m0;
                // field11 starts as the same reference as field10's starting value. Reading id 10
                // later replaces only field10, so each array can still be overwritten
                // independently.
                Feature[] field11 = field10;
                boolean field12 = false;
                int field13 = 0;
                boolean field14 = false;
                String field15 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readStrongBinder(parcel, header);
                            break;
                        case 6:
                            // Id 6 replaces the default scope array only if present. The writer
                            // always emits ids 6, 10 and 11, so the defaults apply only to parcels
                            // from other writers.
                            field6 = (Scope[]) ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            field7 = ParcelReader.readBundle(parcel, header);
                            break;
                        case 8:
                            field8 = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 10:
                            field10 = (Feature[]) ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 11:
                            field11 = (Feature[]) ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 12:
                            field12 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 13:
                            field13 = ParcelReader.readInt(parcel, header);
                            break;
                        case 14:
                            field14 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            field15 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                // Arguments go in id order 1 to 15 with 9 left out, matching the order in which
                // writeGetServiceRequest reads the fields from the object.
                return new GetServiceRequest(field1, field2, field3, field4, field5, field6, field7, field8, field10,
                        field11, field12, field13, field14, field15);
            }
            // A nested RootTelemetryConfiguration at id 1, booleans at ids 2 and 3, int arrays at
            // ids 4 and 6, and an int at id 5. The int arrays stay null if absent.
            case 7: {
                int end = ParcelReader.readHeader(parcel);
                RootTelemetryConfiguration field1 = null;
                boolean field2 = false;
                boolean field3 = false;
                int[] field4 = null;
                int field5 = 0;
                int[] field6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = (RootTelemetryConfiguration) ParcelReader.readParcelable(parcel, header,
                                    RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            field2 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.createIntArray(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.createIntArray(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                // Arguments follow id order 1 to 6. This is the type that selector 6 reads as its
                // nested id 4.
                return new ConnectionTelemetryConfiguration(field1, field2, field3, field4, field5, field6);
            }
            // A Bundle at id 1, a Feature array at id 2, an int at id 3 and a nested
            // ConnectionTelemetryConfiguration at id 4, which is the type selector 7 builds.
            // Unlike selector 8, a missing bundle stays null here.
            case 6: {
                int end = ParcelReader.readHeader(parcel);
                Bundle field1 = null;
                Feature[] field2 = null;
                int field3 = 0;
                ConnectionTelemetryConfiguration field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readBundle(parcel, header);
                            break;
                        case 2:
                            field2 = (Feature[]) ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 3:
                            field3 = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            field4 = (ConnectionTelemetryConfiguration) ParcelReader.readParcelable(parcel, header,
                                    ConnectionTelemetryConfiguration.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                // The common.internal zzk is built without arguments. Ids 1 to 4 are then assigned
                // in order to c, d, f and g.
                zzk result = new zzk();
                result.c = field1;
                result.d = field2;
                result.f = field3;
                result.g = field4;
                return result;
            }
            // Only ids 2 and 3 are read: an int and a string array. A tag with id 1 is skipped,
            // like any other unknown id.
            case 5: {
                int end = ParcelReader.readHeader(parcel);
                int field2 = 0;
                String[] field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.createStringArray(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                // The barcode zzi is built without arguments and filled after reading. The result
                // is the element type that selector 16 reads as its id 8 array.
                zzi result = new zzi();
                result.c = field2;
                result.d = field3;
                return result;
            }
            // No header, loop or finishReading call here. The BinderWrapper constructor reads its
            // own data from the parcel, so this branch's format is defined there, not in this
            // file.
            case 4: {
                return new BinderWrapper(parcel);
            }
            // Ints at ids 1, 2 and 3, a long at id 4 and an int at id 5. They are passed to
            // VisionImageMetadataParcel in id order.
            case 3: {
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                long field4 = 0L;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                return new VisionImageMetadataParcel(field1, field2, field3, field4, field5);
            }
            // A byte array at id 1, a boolean at id 2 and a string at id 3. The string defaults to
            // the fixed key below rather than to null.
            case 2: {
                int end = ParcelReader.readHeader(parcel);
                byte[] field1 = null;
                boolean field2 = false;
                // Used when the parcel has no id 3, so a StoreBytesData read without a key still
                // carries this default key string.
                String field3 = "com.google.android.gms.auth.blockstore.DEFAULT_BYTES_DATA_KEY";
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                return new StoreBytesData(field1, field2, field3);
            }
            // Ints at ids 1 to 4 and a long at id 5. The constructor takes them in a different
            // order from the ids.
            case 1: {
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field4 = 0;
                long field5 = 0L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readLong(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishReading(parcel, end);
                // The long from id 5 is passed before the int from id 4. Because the types differ,
                // swapping these two would fail to compile, but the first three ints share a type
                // and must keep their order.
                return new zzcc(field1, field2, field3, field5, field4);
            }
            // An explicit label for 0 stops selector 0 from reaching the default branch. With no
            // statements of its own, it leaves the switch and runs the code below.
            case 0:
        }
        // Reached only when the selector is 0. It reads the same field kinds as the default branch
        // but builds zzax.
        int end = ParcelReader.readHeader(parcel);
        String field1 = null;
        String field2 = null;
        int field3 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Uses the same char cast as the branches above, so ids are compared on the low 16
            // bits of the tag only.
            switch ((char) header) {
                case 1:
                    field1 = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    field2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    field3 = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Called after the loop, as in the other header-based branches, before the result is
        // built.
        ParcelReader.finishReading(parcel, end);
        // The int from id 3 is passed first, then the strings from ids 1 and 2, as in the default
        // branch.
        return new zzax(field3, field1, field2);
    }

    /**
     * Returns an array of length n whose element type matches what createFromParcel returns for
     * the same selector. A negative n makes Java throw NegativeArraySizeException at the
     * allocation.
     */
    @Override
    public final Object[] newArray(int n) {
        // Uses the same label layout as createFromParcel: the default branch listed first is taken
        // only for unmapped selectors, and case 0 leaves the switch to the final return.
        switch (selector) {
            default: {
                // Unmapped selectors such as 29 or -1 get zzya arrays, which matches the default
                // branch of createFromParcel.
                return new zzya[n];
            }
            case 28: {
                return new zzxz[n];
            }
            case 27: {
                return new zzxy[n];
            }
            case 26: {
                return new zzxx[n];
            }
            case 25: {
                return new zzxw[n];
            }
            case 24: {
                return new zzxv[n];
            }
            case 23: {
                return new zzxu[n];
            }
            case 22: {
                return new zzxt[n];
            }
            case 21: {
                return new zzxs[n];
            }
            case 20: {
                return new zzxr[n];
            }
            case 19: {
                return new zzxq[n];
            }
            case 18: {
                return new zzyd[n];
            }
            case 17: {
                return new zzyb[n];
            }
            // Selector 16 allocates zzl, the type its reader fills field by field. A change to the
            // mapping in one method needs the same change in the other.
            case 16: {
                return new zzl[n];
            }
            case 15: {
                return new zzxp[n];
            }
            // The full name is needed because the simple name zzk refers to the common.internal
            // type, which selector 6 allocates below.
            case 14: {
                return new com.google.android.gms.internal.mlkit_vision_barcode.zzk[n];
            }
            case 13: {
                return new zzj[n];
            }
            case 12: {
                return new zzu[n];
            }
            case 11: {
                return new zzs[n];
            }
            case 10: {
                return new zzq[n];
            }
            case 9: {
                return new zzo[n];
            }
            case 8: {
                return new GetServiceRequest[n];
            }
            case 7: {
                return new ConnectionTelemetryConfiguration[n];
            }
            case 6: {
                return new zzk[n];
            }
            case 5: {
                return new zzi[n];
            }
            case 4: {
                // Selector 4 arrays hold BinderWrapper, matching the branch that delegates reading
                // to its constructor.
                return new BinderWrapper[n];
            }
            case 3: {
                return new VisionImageMetadataParcel[n];
            }
            case 2: {
                return new StoreBytesData[n];
            }
            case 1: {
                return new zzcc[n];
            }
            // Selector 0 leaves the switch here and reaches the return after it, the same as in
            // createFromParcel.
            case 0:
        }
        // Reached only for selector 0. It allocates zzax, the type the trailing code of
        // createFromParcel builds.
        return new zzax[n];
    }
}
