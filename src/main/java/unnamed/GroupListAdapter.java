package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.access.control.v2.data.Group;
import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a group picker. Checked state comes from selectedGroups.contains, so Group equality
 * decides which rows show as checked.
 */
public final class GroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public List<Group> groups;
    public ArrayList<Group> selectedGroups;
    public UserGroupMenuHandler selectionListener;
    public boolean selectionLocked;

    // False when the edited user is the logged-in account and that account is an administrator.
    public static boolean isNotAdminUser() {
        UserEditData currentUser = UserEditStore.currentUser;
        if (currentUser != null) {
            // The session is initialized before its account is read, and this runs again on every
            // bind.
            LoginSession.INSTANCE.initialize();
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
        ItemViewHolder2 itemViewHolder = (ItemViewHolder2) holder;
        View itemView = itemViewHolder.itemView;
        Group data = groups.get(position);
        TextView titleView = (TextView) itemViewHolder.binding.title;
        AppCompatCheckBox checkBox = (AppCompatCheckBox) itemViewHolder.binding.checkBox;
        TextView descriptionView = (TextView) itemViewHolder.binding.description;
        String name = data.getName();
        // Null name or description is shown as empty text, since recycled rows would otherwise
        // keep the previous row's text.
        titleView.setText(name == null ? "" : name);
        String description = data.getDescription();
        descriptionView.setText(description != null ? description : "");
        // The description row is hidden when the description is null or empty.
        descriptionView.setVisibility(description != null && description.length() != 0 ? View.VISIBLE : View.GONE);
        checkBox.setVisibility(View.VISIBLE);
        boolean notAdminUser = isNotAdminUser();
        // Group 100 is never editable; group 999 is locked while an administrator edits their own account.
        boolean disableNoCapability;
        if (data.getGid() == 100 || (data.getGid() == 999 && !notAdminUser)) {
            disableNoCapability = true;
        } else {
            disableNoCapability = false;

        }
        itemView.setClickable(!disableNoCapability);
        itemView.setEnabled(!disableNoCapability);
        checkBox.setEnabled(!disableNoCapability);
        // Recomputed on every bind because recycled holders keep the previous row's checked state.
        checkBox.setChecked(selectedGroups.contains(data));
        // Set listener.
        itemView.setTag(R.id.tag_item_view_holder, itemViewHolder);
        itemView.setOnClickListener(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.group_item, parent, false);
        return new ItemViewHolder2(view);
    }

    @Override
    public void onClick(View view) {
        // While selectionLocked is set, clicks change nothing.
        if (!selectionLocked) {
            Object tag = (view != null ? view.getTag(R.id.tag_item_view_holder) : null);
            if (tag instanceof ItemViewHolder2) {
                Integer position = ((ItemViewHolder2) tag).b();
                // A negative position is treated as no position, and the click is ignored.
                if (position < 0) {
                    position = null;
                }
                if (position != null) {
                    int index = position;
                    Group selectedGroup = groups.get(index);
                    // Each click toggles membership, so a group is never added twice.
                    if (selectedGroups.contains(selectedGroup)) {
                        selectedGroups.remove(selectedGroup);
                    } else {
                        selectedGroups.add(selectedGroup);
                    }
                    ItemViewHolder2 selectedViewHolder = ((ItemViewHolder2) tag);
                    ((AppCompatCheckBox) selectedViewHolder.binding.checkBox).setChecked(selectedGroups.contains(selectedGroup));
                    // The listener is optional; with none set, only the list and checkbox change.
                    if (selectionListener != null)
                        selectionListener.updateSelectIcon();
                }
            }
        }
    }
}
