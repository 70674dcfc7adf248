/*
 * Shows groups as check rows and keeps the chosen ones in selectedGroups. onBindViewHolder fills
 * each row, disables locked groups and stores the holder in the row's tag. onClick reads that tag
 * back, toggles the group in the selection, updates the box and tells selectionListener to refresh
 * its icon. Both lists are public, so after replacing them a notify method must be called to
 * redraw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.CompoundButton;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v2.data.Group;
import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.List;

public final class GroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public List<Group> groups = new ArrayList<>();
    /**
     * Uses Group.equals through contains and remove. onClick adds a group only when it is absent,
     * so taps never duplicate an entry.
     */
    public ArrayList<Group> selectedGroups = new ArrayList<>();
    public UserGroupMenuHandler selectionListener;
    /**
     * While true, taps change nothing, though rows still bind normally.
     */
    public boolean selectionLocked;

    // False when the edited user is the logged-in account and that account is an administrator.
    public static boolean isNotAdminUser() {
        // With no user being edited, the result is true, so binding locks only group 100.
        UserEditData currentUser = DiffCallback.newUserData;
        if (currentUser != null) {
            LoginSession.ensureInitialized();
            // Example: account "Admin" editing user "admin" gives false, because the name match
            // ignores case. Account "bob" editing user "admin" gives true, because the names
            // differ.
            if (LoginSession.getAccount().equalsIgnoreCase(currentUser.getName())
                    && ("admin".equalsIgnoreCase(currentUser.getName())
                    || currentUser.getUid() == 999)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder2.
        ItemViewHolder2 itemViewHolder = (ItemViewHolder2) holder;
        View itemView = itemViewHolder.itemView;
        Group data = groups.get(position);
        TextView titleView = itemViewHolder.title;
        CompoundButton checkBox = itemViewHolder.checkBox;
        TextView descriptionView = itemViewHolder.description;
        String name = data.getName();
        // A null name or description shows as empty text, and an empty or null description also
        // hides its view.
        titleView.setText(name == null ? "" : name);
        String description = data.getDescription();
        descriptionView.setText(description != null ? description : "");
        descriptionView.setVisibility(description != null && description.length() != 0 ? View.VISIBLE : View.GONE);
        checkBox.setVisibility(View.VISIBLE);
        boolean notAdminUser = isNotAdminUser();
        // Group 100 is never editable; group 999 is locked while an administrator edits their own account.
        boolean disableNoCapability;
        // Example: for gid 999, while an admin edits their own account, notAdminUser is false, so
        // the row is disabled. The same gid for another user stays enabled.
        if (data.getGid() == 100 || (data.getGid() == 999 && !notAdminUser)) {
            disableNoCapability = true;
        } else {
            disableNoCapability = false;

        }
        itemView.setClickable(!disableNoCapability);
        itemView.setEnabled(!disableNoCapability);
        checkBox.setEnabled(!disableNoCapability);
        // Set on every bind because recycled holders keep the previous row's state.
        checkBox.setChecked(selectedGroups.contains(data));
        // Set listener.
        itemView.setTag(R.id.tag_item_view_holder, itemViewHolder);
        itemView.setOnClickListener(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_check_item, parent, false);
        return new ItemViewHolder2(view);
    }

    @Override
    public void onClick(View view) {
        if (!selectionLocked) {
            Object tag = (view != null ? view.getTag(R.id.tag_item_view_holder) : null);
            if (tag instanceof ItemViewHolder2) {
                Integer position = ((ItemViewHolder2) tag).getBindingAdapterPosition();
                // A negative position means the holder is no longer bound to an item, so the tap
                // is dropped.
                if (position < 0) {
                    position = null;
                }
                if (position != null) {
                    int index = position;
                    Group selectedGroup = groups.get(index);
                    if (selectedGroups.contains(selectedGroup)) {
                        selectedGroups.remove(selectedGroup);
                    } else {
                        selectedGroups.add(selectedGroup);
                    }
                    ItemViewHolder2 selectedViewHolder = ((ItemViewHolder2) tag);
                    // Updates only this row's box instead of rebinding the whole list.
                    selectedViewHolder.checkBox.setChecked(selectedGroups.contains(selectedGroup));
                    if (selectionListener != null)
                        selectionListener.updateSelectIcon();
                }
            }
        }
    }

    /** The list was replaced (UserEditGroupActivity) or the selection changed as a whole (UserGroupMenuHandler). */
    public void notifyListChanged() {
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, exactly as notifyListChanged does.
     */
    public void notifySelectionChanged() {
        notifyDataSetChanged();
    }

    /** One group row of group_check_item: the group's name, its description and the check box. */
    public static final class ItemViewHolder2 extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView description;
        public final CompoundButton checkBox;

        public ItemViewHolder2(View view) {
            super(view);
            // The ids come from group_check_item. A missing one leaves the field null, and
            // setClickable below would then throw.
            title = view.findViewById(R.id.item_user);
            description = view.findViewById(R.id.item_info);
            checkBox = view.findViewById(R.id.item_check);
            // The row takes the tap; the box only shows the state.
            checkBox.setClickable(false);
        }
    }
}
