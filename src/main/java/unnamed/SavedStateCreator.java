/*
 * Parcelable creator that rebuilds one of six saved-state types, chosen by the type field fixed at
 * construction. createFromParcel and newArray switch on the same codes: 0 is a SnapshotStateList,
 * 1 the static AbsSavedState.d, 2 an ExtendableSavedState, 3 a Fragment.SavedState, 4 a
 * ParcelableSparseArray, and any other value a SnapshotStateSet. The list and set readers expect
 * an int count followed by that many values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateSet;
import androidx.customview.view.AbsSavedState;
import androidx.fragment.app.Fragment;

import com.google.android.material.internal.ParcelableSparseArray;
import com.google.android.material.stateful.ExtendableSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    // Selects which saved-state type this creator reads and allocates.
    public final int type;

    public SavedStateCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // No loader is given here. The list and set readers then fall back to their own class's
        // loader, while the other types receive null.
        return this.createFromParcel(parcel, (ClassLoader) null);
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        Object result;
        switch (this.type) {
            case 0:
                result = readSnapshotStateList(parcel, loader);
                break;
            case 1:
                // Type 1 only accepts a parcel whose first parcelable is null; a stored super
                // state throws.
                if (parcel.readParcelable(loader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                result = AbsSavedState.d;
                break;
            case 2:
                result = new ExtendableSavedState(parcel, loader);
                break;
            case 3:
                result = new Fragment.SavedState(parcel, loader);
                break;
            case 4:
                result = new ParcelableSparseArray(parcel, loader);
                break;
            default:
                result = readSnapshotStateSet(parcel, loader);
        }

        return result;
    }

    public static SnapshotStateList readSnapshotStateList(Parcel parcel, ClassLoader loader) {
        SnapshotStateList list;
        if (loader == null) {
            loader = SavedStateCreator.class.getClassLoader();
        }

        // The count comes first, then that many values. For example, a count of 3 reads three
        // values in order, and a count of 0 skips the builder.
        int count = parcel.readInt();
        if (count == 0) {
            list = new SnapshotStateList();
        } else {
            PersistentListBuilder builder = ExtensionsKt.EMPTY_LIST.builder();

            for (int i = 0; i < count; ++i) {
                builder.add(parcel.readValue(loader));
            }
            list = new SnapshotStateList(builder.build());
        }

        return list;
    }

    public static SnapshotStateSet readSnapshotStateSet(Parcel parcel, ClassLoader loader) {
        SnapshotStateSet set = new SnapshotStateSet();
        OrderedMapView emptyMap = OrderedMapView.EMPTY;
        // The first state record carries the current snapshot's id and an empty map. When
        // snapshotHolder holds a value, a second record with id 1 is chained after it.
        StateRecord list = new StateRecord(SnapshotIds.currentSnapshot().getId(), emptyMap);
        if (SnapshotIds.snapshotHolder.get() != null) {
            list.next = new StateRecord(1, emptyMap);
        }

        set.c = list;
        if (loader == null) {
            loader = SnapshotStateSet.class.getClassLoader();
        }

        int count = parcel.readInt();

        // Values go through set.add, so duplicates collapse and the set can end up smaller than
        // count.
        for (int i = 0; i < count; ++i) {
            set.add(parcel.readValue(loader));
        }

        return set;
    }

    @Override
    public final Object[] newArray(int size) {
        Object[] array;
        switch (this.type) {
            case 0:
                array = new SnapshotStateList[size];
                break;
            case 1:
                array = new AbsSavedState[size];
                break;
            case 2:
                array = new ExtendableSavedState[size];
                break;
            case 3:
                array = new Fragment.SavedState[size];
                break;
            case 4:
                array = new ParcelableSparseArray[size];
                break;
            default:
                array = new SnapshotStateSet[size];
        }

        return array;
    }
}
