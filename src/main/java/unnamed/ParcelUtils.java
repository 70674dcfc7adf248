/*
 * Two groups of helpers. getOptionsForVersion, getValuesForVersion and getLabel choose option
 * numbers by version and turn an option into a localized label. The write methods store each field
 * in a Parcel as a header followed by its payload. writeHeader writes the field type with a marker
 * and a zero length placeholder, the payload follows, and finishHeader fills in the real length,
 * so the two must be called as a pair around exactly one payload. Writers given null write
 * nothing, so the field is absent.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class ParcelUtils {
   /**
    * When isVersionNewerWithSuffix("1.0.1", version) is true, the list puts options 6 to 13 ahead
    * of 1 to 5 and 0; otherwise only 1 to 5 and 0 are offered.
    */
   public static List getOptionsForVersion(String version) {
      return InitialSetupFormatKt.isVersionNewerWithSuffix("1.0.1", version) ? java.util.Arrays.asList(new Integer[]{6, 7, 8, 9, 10, 11, 12, 13, 1, 2, 3, 4, 5, 0}) : java.util.Arrays.asList(new Integer[]{1, 2, 3, 4, 5, 0});
   }

   /**
    * Same version test as getOptionsForVersion, choosing between the ten-value and five-value
    * orderings.
    */
   public static List getValuesForVersion(String version) {
      return InitialSetupFormatKt.isVersionNewerWithSuffix("1.0.1", version) ? java.util.Arrays.asList(new Integer[]{0, 5, 1, 6, 7, 8, 9, 2, 3, 4}) : java.util.Arrays.asList(new Integer[]{0, 1, 2, 3, 4});
   }

   /**
    * Options 2, 3 and 6 to 13 fill a number into a shared format string; an unknown option gets
    * the same label as option 6.
    */
   public static String getLabel(Context context, int option) {
      switch(option) {
      case 0:
         return context.getString(2131886707);
      case 1:
         return context.getString(2131886691);
      case 2:
         return context.getString(2131886712, "2");
      case 3:
         return context.getString(2131886712, "3");
      case 4:
         return context.getString(2131886694);
      case 5:
         return context.getString(2131886693);
      case 6:
         return context.getString(2131886714, "1");
      case 7:
         return context.getString(2131886715, "5");
      case 8:
         return context.getString(2131886715, "10");
      case 9:
         return context.getString(2131886715, "30");
      case 10:
         return context.getString(2131886692);
      case 11:
         return context.getString(2131886713, "3");
      case 12:
         return context.getString(2131886713, "6");
      case 13:
         return context.getString(2131886713, "12");
      default:
         return context.getString(2131886714, "1");
      }
   }

   /**
    * Setting all upper 16 bits marks a header whose length follows in the next int, so type 3
    * gives 0xffff0003. The returned position is where the payload starts.
    */
   public static int writeHeader(Parcel parcel, int type) {
		parcel.writeInt(0xffff0000 | type);
		parcel.writeInt(0);
		return parcel.dataPosition();
	}

   public static void finishHeader(Parcel parcel, int start) {
		int pos = parcel.dataPosition();
		// start - 4 is the zero placeholder written by writeHeader. Example: start 8 and pos 40
		// write 32 there, and writing then resumes at 40.
		parcel.setDataPosition(start - 4);
		parcel.writeInt(pos - start);
		parcel.setDataPosition(pos);
	}

   public static void writeShortHeader(Parcel parcel, int type, int size) {
		// Packs type into the low 16 bits and size into the high 16 bits of one int, so type 2
		// with size 4 gives 0x00040002; type must fit in 16 bits.
		parcel.writeInt(type | size << 16);
	}

   public static void writeBundle(Parcel parcel, int type, Bundle bundle) {
		if (bundle == null) { return; }
		int start = writeHeader(parcel, type);
		parcel.writeBundle(bundle);
		finishHeader(parcel, start);
	}

   public static void writeByteArray(Parcel parcel, int type, byte[] value) {
		if (value == null) { return; }
		int start = writeHeader(parcel, type);
		parcel.writeByteArray(value);
		finishHeader(parcel, start);
	}

   public static void writeIBinder(Parcel parcel, int type, IBinder binder) {
		if (binder == null) { return; }
		int start = writeHeader(parcel, type);
		parcel.writeStrongBinder(binder);
		finishHeader(parcel, start);
	}

   public static void writeParcelable(Parcel parcel, int type, Parcelable value, int parcelableFlags) {
		if (value == null) { return; }
		int start = writeHeader(parcel, type);
		value.writeToParcel(parcel, parcelableFlags);
		finishHeader(parcel, start);
	}

   public static void writeString(Parcel parcel, int type, String value) {
		if (value == null) { return; }
		int start = writeHeader(parcel, type);
		parcel.writeString(value);
		finishHeader(parcel, start);
	}

   public static void writeStringArray(Parcel parcel, int type, String[] value) {
		if (value == null) { return; }
		int start = writeHeader(parcel, type);
		parcel.writeStringArray(value);
		finishHeader(parcel, start);
	}

   public static void writeStringList(Parcel parcel, int type, List value) {
		if (value == null) { return; }
		int start = writeHeader(parcel, type);
		parcel.writeStringList(value);
		finishHeader(parcel, start);
	}

   public static void writeTypedArray(Parcel parcel, int type, Parcelable[] list, int parcelableFlags) {
		if (list == null) {
			return;
		}
		int start = writeHeader(parcel, type);
		int N = list.length;
		// Element count first, then for each element either 0 for null or its byte length followed
		// by its bytes.
		parcel.writeInt(N);
		for (int i = 0; i < N; i++) {
			Parcelable element = list[i];
			if (element == null) {
				parcel.writeInt(0);
			} else {
				int sizePos = parcel.dataPosition();
            parcel.writeInt(1); // placeholder
				int startPos = parcel.dataPosition();
				element.writeToParcel(parcel, parcelableFlags);
				int endPos = parcel.dataPosition();
				// Goes back to the placeholder, overwrites it with the element's byte length, then
				// returns to the end so the next element follows.
				parcel.setDataPosition(sizePos);
            parcel.writeInt(endPos - startPos);
				parcel.setDataPosition(endPos);
			}
		}
		finishHeader(parcel, start);
	}

   public static void writeTypedList(Parcel parcel, int type, List value) {
		if (value == null) { return; }
		int start = writeHeader(parcel, type);
		int N = value.size();
		parcel.writeInt(N);
		for (int i = 0; i < N; i++) {
			Parcelable element = (Parcelable) value.get(i);
			if (element == null) {
				parcel.writeInt(0);
			} else {
				int sizePos = parcel.dataPosition();
            parcel.writeInt(1); // placeholder
				int startPos = parcel.dataPosition();
				// Unlike writeTypedArray, elements are always written with flags 0, and each
				// element must be a Parcelable or the cast throws ClassCastException.
				element.writeToParcel(parcel, 0);
				int endPos = parcel.dataPosition();
				parcel.setDataPosition(sizePos);
            parcel.writeInt(endPos - startPos);
				parcel.setDataPosition(endPos);
			}
		}
		finishHeader(parcel, start);
	}
}
