/*
 * Abstract position-based diff contract: subclasses report both list sizes and whether items at
 * two positions match, by identity and by contents. getChangePayload returns null unless
 * overridden.
 */
package unnamed;

import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditData;

public abstract class DiffCallback {

    /**
     * Static, so shared by every instance of every subclass.
     */
    public static UserEditData newUserData;

    public static UserEditData oldUserData;

    public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);

    public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return null;
    }

    public abstract int getNewListSize();

    public abstract int getOldListSize();
}
