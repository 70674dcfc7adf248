/*
 * Rebuilds Google Play services parcelable objects from a Parcel, with one creator instance per
 * target type chosen by the integer kind. createFromParcel and newArray switch on the same kind
 * values, 0 through 28 plus a default, and each value names the same class in both methods. Every
 * branch follows one pattern: validateHeader yields an end position, a loop reads field headers
 * and routes each field id to a typed ParcelFieldReader call, checkEnd runs, and the collected
 * values go to a constructor or into the fields of a new object. Several kinds read nested values
 * whose types other kinds build, such as Scope, zat, zav, zan and zam.
 */
package unnamed;

import android.accounts.Account;
import android.content.Intent;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zax;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.internal.mlkit_vision_barcode.zzn;
import com.google.android.gms.internal.mlkit_vision_barcode.zzo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzq;
import com.google.android.gms.internal.mlkit_vision_barcode.zzr;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;

import java.util.ArrayList;
import java.util.HashMap;

// One creator shared by several parcelable types; kind selects which type is read or allocated.
public final class MultiTypeParcelCreator implements Parcelable.Creator {
    /**
     * Selects the target type for both methods and is fixed at construction. Any value outside 0
     * to 28, negatives included, falls to the default branches, so it reads and allocates zzr.
     */
    public final int kind;

    /**
     * No check is made on kind here; an out-of-range value only shows up later as zzr objects.
     */
    public MultiTypeParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object from the parcel's current position. The result's static type is Object, so
     * callers cast it to the class that the matching newArray branch names for this kind. The
     * parcel is left positioned after the loop over this object's fields, ready for whatever
     * follows it.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The case labels pair with newArray's labels one to one. Adding a type means adding the
        // same label in both switches, or arrays and objects of different classes would come from
        // one creator.
        switch (kind) {
            case 0: {
                // validateHeader gives the position where this object's fields stop. Every loop
                // below compares dataPosition against it, so fields belonging to whatever follows
                // in the parcel are never read as this object's.
                int end = ParcelFieldReader.validateHeader(parcel);
                StringToIntConverter stringToIntConverter = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    // Each field starts with an int header. The char cast keeps only its low 16
                    // bits as the field id; for example, a header of 0x00040002 gives c == 2. The
                    // full header is still passed to every reader call.
                    int header = parcel.readInt();
                    char c = (char) header;
                    // If an id appears more than once, the last read value wins, since each branch
                    // simply overwrites its local. Ids that never appear leave the initial
                    // defaults (0, null or false) in place.
                    if (c != 1) {
                        if (c != 2) {
                            // Unrecognized ids go to skipField. Every branch must move
                            // dataPosition forward, or the while loop could never reach end.
                            ParcelFieldReader.skipField(parcel, header);
                        } else {
                            // The nested value is of the same type that kind 5 builds; it stays
                            // null if field 2 is absent.
                            stringToIntConverter = (StringToIntConverter) ParcelFieldReader.readParcelable(parcel, header, StringToIntConverter.CREATOR);
                        }
                    } else {
                        field1 = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                // Runs only after the loop has stopped, with the same end from validateHeader, and
                // before any object is built.
                ParcelFieldReader.checkEnd(parcel, end);
                // The zaa here is the converter class imported above, not the signin zaa that kind
                // 1 builds; Java needs the fully qualified name there because the simple name is
                // already taken by this import.
                return new zaa(field1, stringToIntConverter);
            }
            // Kind 1 reads two ints and an optional Intent; the field ids map to constructor
            // arguments in id order.
            case 1: {
                int end = ParcelFieldReader.validateHeader(parcel);
                Intent intent = null;
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                // The Intent is read through Intent.CREATOR and stays null when
                                // field 3 is absent.
                                intent = (Intent) ParcelFieldReader.readParcelable(parcel, header, Intent.CREATOR);
                            }
                        } else {
                            field2 = ParcelFieldReader.readInt(parcel, header);
                        }
                    } else {
                        field1 = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                // Written fully qualified because the simple name zaa already refers to the
                // converter class built by kind 0.
                return new com.google.android.gms.signin.internal.zaa(field1, field2, intent);
            }
            // Kind 2 reads up to twelve fields with ids 1 through 12. The long chain of cases uses
            // a switch instead of nested ifs, but the routing rule is the same.
            case 2: {
                int end = ParcelFieldReader.validateHeader(parcel);
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                Uri uri = null;
                String field7 = null;
                String field9 = null;
                // Filled through Scope.CREATOR, the type kind 22 builds; it is null, not empty,
                // when field 10 is absent.
                ArrayList<Scope> scopes = null;
                String field11 = null;
                String field12 = null;
                long field8 = 0;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    switch (c) {
                        case 1:
                            field1 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 6:
                            uri = (Uri) ParcelFieldReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            field7 = ParcelFieldReader.readString(parcel, header);
                            break;
                        // The char literals stand for small ids: '\b' is 8, '\t' is 9, '\n' is 10,
                        // '\f' is 12 and '\r' is 13. So this case handles field id 8, which is
                        // read as a long.
                        case '\b':
                            field8 = ParcelFieldReader.readLong(parcel, header);
                            break;
                        case '\t':
                            field9 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case '\n':
                            // Field 10 holds a typed list; readTypedList receives the creator so
                            // it can build each Scope element.
                            scopes = ParcelFieldReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            field11 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case '\f':
                            field12 = ParcelFieldReader.readString(parcel, header);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                // Arguments follow field id order 1 through 12, with the Uri in sixth place and
                // the scope list in tenth, so reordering the locals or the ids would shift values
                // into the wrong parameters.
                return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
            }
            // Kind 3 reads a Feature list as field 1, a boolean as field 2 and two strings as
            // fields 3 and 4.
            case 3: {
                int end = ParcelFieldReader.validateHeader(parcel);
                ArrayList<Feature> features = null;
                String field4 = null;
                boolean field2 = false;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    ParcelFieldReader.skipField(parcel, header);
                                } else {
                                    field4 = ParcelFieldReader.readString(parcel, header);
                                }
                            } else {
                                field3 = ParcelFieldReader.readString(parcel, header);
                            }
                        } else {
                            field2 = ParcelFieldReader.readBoolean(parcel, header);
                        }
                    } else {
                        features = ParcelFieldReader.readTypedList(parcel, header, Feature.CREATOR);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                // Missing fields reach the constructor as null list, false and null strings.
                return new ApiFeatureRequest(features, field2, field3, field4);
            }
            // Kind 4 reads only an int and a boolean; any other id is skipped.
            case 4: {
                int end = ParcelFieldReader.validateHeader(parcel);
                int field1 = 0;
                boolean field2 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            ParcelFieldReader.skipField(parcel, header);
                        } else {
                            field2 = ParcelFieldReader.readBoolean(parcel, header);
                        }
                    } else {
                        field1 = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                return new ModuleInstallResponse(field1, field2);
            }
            // Kind 5 reads an int and a list whose elements are zac, the type kind 7 builds.
            case 5: {
                int end = ParcelFieldReader.validateHeader(parcel);
                ArrayList<zac> field2 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            ParcelFieldReader.skipField(parcel, header);
                        } else {
                            // readTypedList is handed zac.CREATOR to build the elements; without
                            // field 2 the list passed on is null.
                            field2 = ParcelFieldReader.readTypedList(parcel, header, zac.CREATOR);
                        }
                    } else {
                        field1 = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                return new StringToIntConverter(field1, field2);
            }
            // Kind 6 reads three ints and two nullable longs.
            case 6: {
                int end = ParcelFieldReader.validateHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                int field5 = 0;
                // These are Long objects rather than long, so an absent field 3 or 4 reaches the
                // constructor as null instead of 0.
                Long field3 = null;
                Long field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    if (c != 5) {
                                        ParcelFieldReader.skipField(parcel, header);
                                    } else {
                                        field5 = ParcelFieldReader.readInt(parcel, header);
                                    }
                                } else {
                                    // readLongObject returns a boxed value; it is stored without
                                    // unboxing, so null survives to the constructor.
                                    field4 = ParcelFieldReader.readLongObject(parcel, header);
                                }
                            } else {
                                field3 = ParcelFieldReader.readLongObject(parcel, header);
                            }
                        } else {
                            field2 = ParcelFieldReader.readInt(parcel, header);
                        }
                    } else {
                        field1 = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                return new ModuleInstallStatusUpdate(field1, field2, field3, field4, field5);
            }
            // Kind 7 reads an int, a string and another int under ids 1, 2 and 3.
            case 7: {
                int end = ParcelFieldReader.validateHeader(parcel);
                int field1 = 0;
                String field2 = null;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                field3 = ParcelFieldReader.readInt(parcel, header);
                            }
                        } else {
                            field2 = ParcelFieldReader.readString(parcel, header);
                        }
                    } else {
                        field1 = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                // The constructor takes the string first: field 2, then field 1, then field 3.
                // Field id order and parameter order differ here, so matching by position would
                // mix up the values.
                return new zac(field2, field1, field3);
            }
            // Kind 8 reads ten fields with ids 1 through 10, including a scope list, an Account,
            // three booleans, three strings and a list of extensions.
            case 8: {
                int end = ParcelFieldReader.validateHeader(parcel);
                ArrayList<GoogleSignInOptionsExtensionParcelable> extensions = null;
                ArrayList<Scope> scopes = null;
                Account account = null;
                String field7 = null;
                String field8 = null;
                String field10 = null;
                boolean field4 = false;
                boolean field5 = false;
                boolean field6 = false;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    switch (c) {
                        case 1:
                            field1 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 2:
                            scopes = ParcelFieldReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 3:
                            // The Account comes from the platform's Account.CREATOR and is null
                            // when field 3 is absent.
                            account = (Account) ParcelFieldReader.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 4:
                            field4 = ParcelFieldReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelFieldReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelFieldReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case '\b':
                            field8 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case '\t':
                            // The extensions arrive as a list under id 9 but are handed to the
                            // constructor as a map, built after the loop.
                            extensions = ParcelFieldReader.readTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case '\n':
                            field10 = ParcelFieldReader.readString(parcel, header);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                Object creator = GoogleSignInOptions.CREATOR;
                // Extensions are keyed by their d field.
                HashMap extensionMap = new HashMap();
                // With no field 9 the map stays empty, so the constructor gets an empty map rather
                // than null.
                if (extensions != null) {
                    for (GoogleSignInOptionsExtensionParcelable extension : extensions) {
                        // If two extensions share the same d value, the later one in the list
                        // replaces the earlier one, since HashMap.put overwrites.
                        extensionMap.put(extension.d, extension);
                    }
                }
                // The map takes the place of the list among the arguments, between field 8 and
                // field 10.
                return new GoogleSignInOptions(field1, scopes, account, field4, field5, field6, field7, field8, extensionMap, field10);
            }
            // Kind 9 reads a string array, a CursorWindow array, an int, a Bundle and a second int
            // under id 1000, then builds two lookup tables on the result.
            case 9: {
                int end = ParcelFieldReader.validateHeader(parcel);
                String[] field1 = null;
                CursorWindow[] windows = null;
                Bundle bundle = null;
                int field1000 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    // Id 1000 fits in the low 16 bits, so the char comparison with
                                    // 1000 works like the small ids.
                                    if (c != 1000) {
                                        ParcelFieldReader.skipField(parcel, header);
                                    } else {
                                        field1000 = ParcelFieldReader.readInt(parcel, header);
                                    }
                                } else {
                                    bundle = ParcelFieldReader.readBundle(parcel, header);
                                }
                            } else {
                                field3 = ParcelFieldReader.readInt(parcel, header);
                            }
                        } else {
                            // readTypedArray uses CursorWindow.CREATOR to build the elements; the
                            // cast is needed because it returns an untyped array.
                            windows = (CursorWindow[]) ParcelFieldReader.readTypedArray(parcel, header, CursorWindow.CREATOR);
                        }
                    } else {
                        field1 = ParcelFieldReader.readStringArray(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                // The value read under id 1000 is passed as the first constructor argument even
                // though it is the last id read.
                DataHolder dataHolder = new DataHolder(field1000, field1, windows, field3, bundle);
                // Map each key of d to its index.
                dataHolder.f = new Bundle();
                // The loop reads dataHolder.d on every pass and stops once index reaches its
                // length; for keys of length 3, the bundle f ends with the entries 0, 1 and 2. A
                // repeated key keeps the last index, because putInt overwrites.
                int index = 0;
                while (true) {
                    String[] keys = dataHolder.d;
                    if (index >= keys.length) {
                        break;
                    }
                    dataHolder.f.putInt(keys[index], index);
                    index++;
                }
                // Record the running row count at the start of each window.
                CursorWindow[] holderWindows = dataHolder.g;
                // w gets one slot per window in g, so an empty window array gives an empty w.
                dataHolder.w = new int[holderWindows.length];
                int rowCount = 0;
                for (int windowIndex = 0; windowIndex < holderWindows.length; windowIndex++) {
                    dataHolder.w[windowIndex] = rowCount;
                    // Each window adds its row count minus any overlap with rows already counted.
                    // For example, with windows (start 0, 10 rows) and (start 10, 5 rows), w
                    // becomes {0, 10} and rowCount ends at 15. If the second window starts at 8
                    // instead, its overlap of 10 - 8 = 2 is subtracted, so rowCount ends at 13 and
                    // no row is counted twice.
                    rowCount += holderWindows[windowIndex].getNumRows() - (rowCount - holderWindows[windowIndex].getStartPosition());
                }
                return dataHolder;
            }
            // Kind 10 reads an int, a Uri and two more ints under ids 1 through 4.
            case 10: {
                int end = ParcelFieldReader.validateHeader(parcel);
                int field1 = 0;
                int field3 = 0;
                int field4 = 0;
                Uri uri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    ParcelFieldReader.skipField(parcel, header);
                                } else {
                                    field4 = ParcelFieldReader.readInt(parcel, header);
                                }
                            } else {
                                field3 = ParcelFieldReader.readInt(parcel, header);
                            }
                        } else {
                            uri = (Uri) ParcelFieldReader.readParcelable(parcel, header, Uri.CREATOR);
                        }
                    } else {
                        field1 = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                // Arguments follow id order, with the Uri second; missing ints default to 0.
                return new WebImage(field1, uri, field3, field4);
            }
            // Kind 11 reads a string list under id 1 and a string under id 2.
            case 11: {
                int end = ParcelFieldReader.validateHeader(parcel);
                String field2 = null;
                ArrayList<String> field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            ParcelFieldReader.skipField(parcel, header);
                        } else {
                            field2 = ParcelFieldReader.readString(parcel, header);
                        }
                    } else {
                        field1 = ParcelFieldReader.readStringList(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                // The string goes first and the list second, the reverse of their field ids.
                return new zag(field2, field1);
            }
            // Kind 12 reads an int and a nested zat, the type kind 19 builds.
            case 12: {
                int end = ParcelFieldReader.validateHeader(parcel);
                zat field2 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            ParcelFieldReader.skipField(parcel, header);
                        } else {
                            // Passing zat.CREATOR makes the reader build the nested object; the
                            // result is null when field 2 is absent.
                            field2 = (zat) ParcelFieldReader.readParcelable(parcel, header, zat.CREATOR);
                        }
                    } else {
                        field1 = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                return new zai(field1, field2);
            }
            // Kind 13 reads an int, a string and a nested FastJsonResponse$Field.
            case 13: {
                int end = ParcelFieldReader.validateHeader(parcel);
                String field2 = null;
                int field1 = 0;
                FastJsonResponse$Field jsonField = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                jsonField = (FastJsonResponse$Field) ParcelFieldReader.readParcelable(parcel, header, FastJsonResponse$Field.CREATOR);
                            }
                        } else {
                            field2 = ParcelFieldReader.readString(parcel, header);
                        }
                    } else {
                        field1 = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                // Arguments are in id order 1, 2, 3; the nested field object stays null if id 3
                // never appears.
                return new zam(field1, field2, jsonField);
            }
            // Kind 14 reads an int, a ConnectionResult and a nested zav, the type kind 20 builds.
            case 14: {
                int end = ParcelFieldReader.validateHeader(parcel);
                ConnectionResult connectionResult = null;
                zav field3 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                field3 = (zav) ParcelFieldReader.readParcelable(parcel, header, zav.CREATOR);
                            }
                        } else {
                            connectionResult = (ConnectionResult) ParcelFieldReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
                        }
                    } else {
                        field1 = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                // Arguments keep id order; either nested object may be null when its field is
                // absent.
                return new zak(field1, connectionResult, field3);
            }
            // Kind 15 reads nine fields: five ints, two longs and two strings, with ids 1 through
            // 9.
            case 15: {
                int end = ParcelFieldReader.validateHeader(parcel);
                int field8 = 0;
                // Field 9 starts at -1 rather than 0, so a parcel without id 9 gives the
                // constructor -1 for it, while every other missing int gives 0.
                int field9 = -1;
                long field4 = 0;
                long field5 = 0;
                String field6 = null;
                String field7 = null;
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    switch (c) {
                        case 1:
                            field1 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelFieldReader.readLong(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelFieldReader.readLong(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case '\b':
                            field8 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case '\t':
                            field9 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                // The arguments match the id order 1 through 9 exactly.
                return new MethodInvocation(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }
            // Kind 16 reads an int, a list of zal (the type kind 17 builds) and a string.
            case 16: {
                int end = ParcelFieldReader.validateHeader(parcel);
                ArrayList<zal> field2 = null;
                String field3 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                field3 = ParcelFieldReader.readString(parcel, header);
                            }
                        } else {
                            field2 = ParcelFieldReader.readTypedList(parcel, header, zal.CREATOR);
                        }
                    } else {
                        field1 = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                // The string (field 3) is passed before the list (field 2), so parameter order
                // differs from id order.
                return new zan(field1, field3, field2);
            }
            // Kind 17 reads an int, a string and a list of zam, the type kind 13 builds; kinds 16
            // and 17 therefore nest lists inside lists.
            case 17: {
                int end = ParcelFieldReader.validateHeader(parcel);
                String field2 = null;
                int field1 = 0;
                ArrayList<zam> field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                field3 = ParcelFieldReader.readTypedList(parcel, header, zam.CREATOR);
                            }
                        } else {
                            field2 = ParcelFieldReader.readString(parcel, header);
                        }
                    } else {
                        field1 = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                // Arguments keep id order 1, 2, 3.
                return new zal(field1, field2, field3);
            }
            // Kind 18 reads an int, a block of raw bytes and a nested zan, the type kind 16
            // builds. Field 2 is not decoded; its bytes are kept in a parcel of their own.
            case 18: {
                int end = ParcelFieldReader.validateHeader(parcel);
                int field1 = 0;
                Parcel payload = null;
                zan field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                field3 = (zan) ParcelFieldReader.readParcelable(parcel, header, zan.CREATOR);
                            }
                        } else {
                            // Copy the raw bytes of field 2 into a separate parcel.
                            int size = ParcelFieldReader.readFieldSize(parcel, header);
                            // The position just after the field size is where the raw bytes begin;
                            // it is captured before anything else moves the parcel.
                            int dataPosition = parcel.dataPosition();
                            // A zero size yields a null payload. A later field 2 of size zero
                            // replaces any payload set by an earlier one.
                            if (size == 0) {
                                payload = null;
                            } else {
                                // Parcel.obtain supplies an empty parcel for the copied bytes,
                                // kept apart from the source.
                                payload = Parcel.obtain();
                                // appendFrom copies size bytes starting at the captured offset.
                                // For example, with dataPosition 40 and size 16, bytes 40 to 55
                                // are copied.
                                payload.appendFrom(parcel, dataPosition, size);
                                // The source is moved past the copied bytes explicitly; continuing
                                // the example, the next header is read at 56. Without this step
                                // the loop would read the payload bytes as field headers.
                                parcel.setDataPosition(dataPosition + size);
                            }
                        }
                    } else {
                        field1 = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                return new SafeParcelResponse(field1, payload, field3);
            }
            // Kind 19 reads an int, an Account, another int and a GoogleSignInAccount, the type
            // kind 2 builds.
            case 19: {
                int end = ParcelFieldReader.validateHeader(parcel);
                GoogleSignInAccount googleSignInAccount = null;
                Account account = null;
                int field1 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    ParcelFieldReader.skipField(parcel, header);
                                } else {
                                    googleSignInAccount = (GoogleSignInAccount) ParcelFieldReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                field3 = ParcelFieldReader.readInt(parcel, header);
                            }
                        } else {
                            account = (Account) ParcelFieldReader.readParcelable(parcel, header, Account.CREATOR);
                        }
                    } else {
                        field1 = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                // The constructor takes the Account second and the sign-in account last, matching
                // ids 2 and 4.
                return new zat(field1, account, field3, googleSignInAccount);
            }
            // Kind 20 reads an int, an IBinder, a ConnectionResult and two booleans under ids 1
            // through 5.
            case 20: {
                int end = ParcelFieldReader.validateHeader(parcel);
                int field1 = 0;
                boolean field4 = false;
                boolean field5 = false;
                IBinder binder = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    if (c != 5) {
                                        ParcelFieldReader.skipField(parcel, header);
                                    } else {
                                        field5 = ParcelFieldReader.readBoolean(parcel, header);
                                    }
                                } else {
                                    field4 = ParcelFieldReader.readBoolean(parcel, header);
                                }
                            } else {
                                connectionResult = (ConnectionResult) ParcelFieldReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
                            }
                        } else {
                            // The binder is read with readBinder rather than through a creator,
                            // because an IBinder is a live object reference, not a Parcelable
                            // value.
                            binder = ParcelFieldReader.readBinder(parcel, header);
                        }
                    } else {
                        field1 = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                // Arguments follow id order; the binder and the result are null when their fields
                // are absent.
                return new zav(field1, binder, connectionResult, field4, field5);
            }
            // Kind 21 reads three ints and a Scope array, the element type kind 22 builds.
            case 21: {
                int end = ParcelFieldReader.validateHeader(parcel);
                Scope[] scopes = null;
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    ParcelFieldReader.skipField(parcel, header);
                                } else {
                                    // An array, not a list, is read here, so readTypedArray is
                                    // used and its untyped result is cast to Scope[].
                                    scopes = (Scope[]) ParcelFieldReader.readTypedArray(parcel, header, Scope.CREATOR);
                                }
                            } else {
                                field3 = ParcelFieldReader.readInt(parcel, header);
                            }
                        } else {
                            field2 = ParcelFieldReader.readInt(parcel, header);
                        }
                    } else {
                        field1 = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                return new zax(field1, field2, field3, scopes);
            }
            // Kind 22 reads an int and a string; it builds the Scope values that kinds 2, 8 and 21
            // nest.
            case 22: {
                int end = ParcelFieldReader.validateHeader(parcel);
                String field2 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            ParcelFieldReader.skipField(parcel, header);
                        } else {
                            field2 = ParcelFieldReader.readString(parcel, header);
                        }
                    } else {
                        field1 = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                return new Scope(field1, field2);
            }
            // Kind 23 reads up to fifteen fields with ids from 1 to 18; ids 3, 7 and 9 have no
            // case and go to skipField like any unknown id.
            case 23: {
                int end = ParcelFieldReader.validateHeader(parcel);
                int field1 = 0;
                long field2 = 0;
                int field11 = 0;
                String field4 = null;
                int field5 = 0;
                ArrayList<String> field6 = null;
                String field10 = null;
                long field8 = 0;
                int field14 = 0;
                String field12 = null;
                String field13 = null;
                float field15 = 0.0f;
                long field16 = 0;
                String field17 = null;
                boolean field18 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    switch (c) {
                        case 1:
                            field1 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelFieldReader.readLong(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelFieldReader.readStringList(parcel, header);
                            break;
                        case 8:
                            field8 = ParcelFieldReader.readLong(parcel, header);
                            break;
                        case 10:
                            field10 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 11:
                            field11 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case '\f':
                            field12 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case '\r':
                            field13 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 14:
                            field14 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 15:
                            // Field 15 has no float helper in use here: checkFieldSize is given 4
                            // as the expected size, then the float is read straight from the
                            // parcel. The check must come first, since readFloat itself consumes
                            // exactly four bytes from the current position.
                            ParcelFieldReader.checkFieldSize(parcel, header, 4);
                            field15 = parcel.readFloat();
                            break;
                        case 16:
                            field16 = ParcelFieldReader.readLong(parcel, header);
                            break;
                        case 17:
                            field17 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 18:
                            field18 = ParcelFieldReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                // Constructor order is not id order: field 11 comes third, field 12 seventh, field
                // 14 ninth and field 10 tenth. Any change to the ids must keep these positions.
                return new WakeLockEvent(field1, field2, field11, field4, field5, field6, field12, field8, field14, field10, field13, field15, field16, field17, field18);
            }
            // Kind 24 reads only an Intent under id 1; everything else is skipped.
            case 24: {
                int end = ParcelFieldReader.validateHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        intent = (Intent) ParcelFieldReader.readParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                // Without field 1 the message is built around a null Intent.
                return new CloudMessage(intent);
            }
            // Kind 25 reads ids 2 through 5: an int and three strings. Id 1 has no case here and
            // is skipped.
            case 25: {
                int end = ParcelFieldReader.validateHeader(parcel);
                String field3 = null;
                String field4 = null;
                String field5 = null;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                if (c != 5) {
                                    ParcelFieldReader.skipField(parcel, header);
                                } else {
                                    field5 = ParcelFieldReader.readString(parcel, header);
                                }
                            } else {
                                field4 = ParcelFieldReader.readString(parcel, header);
                            }
                        } else {
                            field3 = ParcelFieldReader.readString(parcel, header);
                        }
                    } else {
                        field2 = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                // Unlike the earlier kinds, this object is made with a no-argument constructor and
                // its fields are then set one by one after checkEnd; unset fields keep the
                // defaults from the locals.
                zzn result = new zzn();
                result.c = field2;
                result.d = field3;
                result.f = field4;
                result.g = field5;
                return result;
            }
            // Kind 26 reads two doubles under ids 2 and 3; absent fields leave 0.0.
            case 26: {
                int end = ParcelFieldReader.validateHeader(parcel);
                double field2 = 0.0d;
                double field3 = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            ParcelFieldReader.skipField(parcel, header);
                        } else {
                            field3 = ParcelFieldReader.readDouble(parcel, header);
                        }
                    } else {
                        field2 = ParcelFieldReader.readDouble(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                // Built like kind 25, with the values assigned after construction.
                zzo result = new zzo();
                result.c = field2;
                result.d = field3;
                return result;
            }
            // Kind 27 reads seven strings under ids 2 through 8, using a switch; id 8 appears as
            // the literal '\b'.
            case 27: {
                int end = ParcelFieldReader.validateHeader(parcel);
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    switch (c) {
                        case 2:
                            field2 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case '\b':
                            field8 = ParcelFieldReader.readString(parcel, header);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                // Each string goes to one field of the new object; absent ids leave null.
                zzp result = new zzp();
                result.c = field2;
                result.d = field3;
                result.f = field4;
                result.g = field5;
                result.p = field6;
                result.v = field7;
                result.w = field8;
                return result;
            }
            // Kind 28 reads an int under id 2 and a string under id 3.
            case 28: {
                int end = ParcelFieldReader.validateHeader(parcel);
                String field3 = null;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            ParcelFieldReader.skipField(parcel, header);
                        } else {
                            field3 = ParcelFieldReader.readString(parcel, header);
                        }
                    } else {
                        field2 = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                zzq result = new zzq();
                result.c = field2;
                result.d = field3;
                return result;
            }
            // Handles kind 29 and every other value outside 0 to 28. It reads two strings under
            // ids 2 and 3.
            default: {
                int end = ParcelFieldReader.validateHeader(parcel);
                String field2 = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            ParcelFieldReader.skipField(parcel, header);
                        } else {
                            field3 = ParcelFieldReader.readString(parcel, header);
                        }
                    } else {
                        field2 = ParcelFieldReader.readString(parcel, header);
                    }
                }
                ParcelFieldReader.checkEnd(parcel, end);
                // Built like kinds 25 to 28, with the fields assigned after construction.
                zzr result = new zzr();
                result.c = field2;
                result.d = field3;
                return result;
            }
        }
    }

    /**
     * Allocates an array of the class this kind's createFromParcel branch builds, so the element
     * type matches the objects read. A negative size throws NegativeArraySizeException, as with
     * any Java array allocation.
     */
    @Override
    public final Object[] newArray(int i) {
        // Each label must stay in step with the one in createFromParcel.
        switch (kind) {
            case 0:
                return new zaa[i];
            case 1:
                return new com.google.android.gms.signin.internal.zaa[i];
            case 2:
                return new GoogleSignInAccount[i];
            case 3:
                return new ApiFeatureRequest[i];
            case 4:
                return new ModuleInstallResponse[i];
            case 5:
                return new StringToIntConverter[i];
            case 6:
                return new ModuleInstallStatusUpdate[i];
            case 7:
                return new zac[i];
            case 8:
                return new GoogleSignInOptions[i];
            case 9:
                return new DataHolder[i];
            case 10:
                return new WebImage[i];
            case 11:
                return new zag[i];
            case 12:
                return new zai[i];
            case 13:
                return new zam[i];
            case 14:
                return new zak[i];
            case 15:
                return new MethodInvocation[i];
            case 16:
                return new zan[i];
            case 17:
                return new zal[i];
            case 18:
                return new SafeParcelResponse[i];
            case 19:
                return new zat[i];
            case 20:
                return new zav[i];
            case 21:
                return new zax[i];
            case 22:
                return new Scope[i];
            case 23:
                return new WakeLockEvent[i];
            case 24:
                return new CloudMessage[i];
            case 25:
                return new zzn[i];
            case 26:
                return new zzo[i];
            case 27:
                return new zzp[i];
            case 28:
                return new zzq[i];
            default:
                // Matches the default read branch, so both methods use zzr for any unlisted kind.
                return new zzr[i];
        }
    }
}
