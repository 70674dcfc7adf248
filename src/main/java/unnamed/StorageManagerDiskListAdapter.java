/*
 * Shows a list of disks in a RecyclerView and tracks which ones the user selects. The ListAdapter
 * diffs new lists by disk did and equals; each row shows a bold name with capacity and state, the
 * model and serial, an icon and, depending on selectionMode, a check box or a radio button. Each
 * bound row stores its holder as a view tag and uses the adapter as its click listener, so onClick
 * finds the position, updates the lazily created selection list and tells selectionListener.
 * setSelectedDisks replaces the selection from outside, keeping only disks in the current list.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;

import com.velveza.aimaster.adm.sotragemanager.data.Disk;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class StorageManagerDiskListAdapter extends ListAdapter<Disk, RecyclerView.ViewHolder> implements View.OnClickListener {
    /** Told after each change of the selection (a click, or setSelectedDisks). */
    public interface SelectionListener {
        void handleDisks();
    }

    /** The views of one disk row (layout item_disk_list_012e). */
    public static final class DiskViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView subtitleView;
        public final AppCompatCheckBox checkBox;
        public final RadioButton radioButton;

        public DiskViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.disk_list_item_icon);
            titleView = view.findViewById(R.id.disk_list_item_title);
            subtitleView = view.findViewById(R.id.disk_list_item_subtitle);
            checkBox = view.findViewById(R.id.disk_list_item_check);
            radioButton = view.findViewById(R.id.disk_list_item_radio);
        }
    }

    /**
     * Rows count as the same disk when their did values are equal by ==; contents differ when
     * equals fails, and selection lookups also use equals, so an updated disk object not equal to
     * the stored one no longer counts as selected.
     */
    public static final DiffUtil.ItemCallback<Disk> DIFF_CALLBACK = new DiffUtil.ItemCallback<Disk>() {
        @Override public boolean areItemsTheSame(Disk a, Disk b) { return a.getDid() == b.getDid(); }
        @Override public boolean areContentsTheSame(Disk a, Disk b) { return a.equals(b); }
    };
    /**
     * 0 shows check boxes and allows many selections, 1 shows radio buttons and keeps one; any
     * other value shows neither and clicks change nothing, though the listener is still told.
     */
    public int selectionMode;
    public SelectionListener selectionListener;
    /**
     * The selection list is created on first use through getSelectedDisks.
     */
    public final kotlin.Lazy<ArrayList<Disk>> selectedDisks$delegate = kotlin.LazyKt.lazy(ArrayList::new);
    /**
     * Starts as an empty list; passed to DiskStatusFormatter for the display name and the M.2
     * check.
     */
    public List diskBoxList = EmptyList.INSTANCE;

    public StorageManagerDiskListAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DiskViewHolder holder = (DiskViewHolder) viewHolder;
        View itemView = holder.itemView;
        DiskViewHolder binding = holder;
        Disk disk = (Disk) this.getItem(position);
        // A null item binds nothing, leaving the row's previous content.
        if (disk == null) {
            return;
        }
        List diskBoxList = this.diskBoxList;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diskBoxList, "diskBoxList");
        Context context = itemView.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        String displayName = DiskStatusFormatter.diskDisplayName(context, disk, diskBoxList);
        Context capacityContext = itemView.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(capacityContext, "getContext(...)");
        double capacity = disk.getCapacity();
        int visible = 0;
        String capacityText = ConfirmDialogs.formatSize(capacityContext, capacity, false);
        Context stateContext = itemView.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stateContext, "getContext(...)");
        // e.g. capacity text "2 TB" and state text "Normal" give "(2 TB / Normal)", appended after
        // the bold name with a space.
        String statusText = "(" + capacityText + " / " + DiskStatusFormatter.memberStatusText(stateContext, disk.getState()) + ")";
        // The M.2 check wins over the hard-disk flag; any other disk gets the third icon.
        int iconRes = DiskStatusFormatter.isM2Disk(disk, diskBoxList) ? 2131231261 : disk.isHardDisk() ? 2131231260 : 2131231263;
        String modelText = disk.getModel() + " (S/N: " + disk.getSerial() + ")";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        StyleSpan boldSpan = new StyleSpan(1);
        int start = builder.length();
        builder.append(displayName);
        // The bold span covers only the display name, from its start to the builder's length right
        // after appending it.
        builder.setSpan(boldSpan, start, builder.length(), 17);
        SpannableStringBuilder title = builder.append(" " + statusText);
        TextView titleView = (TextView) binding.titleView;
        RadioButton radioButton = (RadioButton) binding.radioButton;
        AppCompatCheckBox checkBox = (AppCompatCheckBox) binding.checkBox;
        TextView subtitleView = (TextView) binding.subtitleView;
        titleView.setText(title);
        subtitleView.setText(modelText);
        ((TextView) binding.titleView).setSelected(true);
        subtitleView.setSelected(true);
        ((ImageView) binding.iconView).setImageResource(iconRes);
        // 0 and 8 are View.VISIBLE and View.GONE, so in mode 0 or 1 only that mode's control is
        // shown.
        checkBox.setVisibility(this.selectionMode == 0 ? 0 : 8);
        radioButton.setVisibility(this.selectionMode != 1 ? 8 : visible);
        // Any mode other than 0 sets the radio button, even when it is hidden because the mode is
        // not 1.
        if (this.selectionMode == 0) {
            checkBox.setChecked(this.getSelectedDisks().contains(disk));
        } else {
            radioButton.setChecked(this.getSelectedDisks().contains(disk));
        }
        // onClick reads the same tag key to get the holder back, which is how the one shared
        // listener finds the clicked row.
        itemView.setTag(2131297067, holder);
        itemView.setOnClickListener(this);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493166, parent, false);
        return new DiskViewHolder(view);
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = null;
        Object tag;
        if (view != null) {
            tag = view.getTag(2131297067);
        } else {
            tag = null;
        }
        if (tag instanceof DiskViewHolder) {
            holder = (DiskViewHolder) tag;
        }
        if (holder != null) {
            // Negative while the row has no adapter position, such as during removal; such clicks
            // are ignored.
            int position = holder.getBindingAdapterPosition();
            if (position >= 0) {
                Disk disk = (Disk) this.getItem(position);
                int mode = this.selectionMode;
                if (mode != 0) {
                    if (mode == 1) {
                        // Single mode: clicking a selected disk keeps it selected, and the whole
                        // list is refreshed so the previously checked row clears.
                        this.getSelectedDisks().clear();
                        this.getSelectedDisks().add(disk);
                        this.notifyDataSetChanged();
                    }
                } else {
                    // Multi mode toggles the disk and refreshes only this row.
                    if (this.getSelectedDisks().contains(disk)) {
                        this.getSelectedDisks().remove(disk);
                    } else {
                        this.getSelectedDisks().add(disk);
                    }
                    this.notifyItemChanged(position);
                }
                SelectionListener listener = this.selectionListener;
                if (listener != null) {
                    listener.handleDisks();
                }
            }
        }
    }

    /**
     * Returns the live selection list, so changes made through it skip the notify calls and the
     * listener.
     */
    public final ArrayList getSelectedDisks() {
        return (ArrayList) this.selectedDisks$delegate.getValue();
    }

    public final void setSelectedDisks(List diskList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diskList, "diskList");
        this.getSelectedDisks().clear();
        // Disks not in the current list are dropped; a disk given twice is added twice.
        for (Disk disk : (List<Disk>) diskList) {
            if (this.getCurrentList().contains(disk)) {
                this.getSelectedDisks().add(disk);
            }
        }
        // The whole list is refreshed because any row's checked state may have changed.
        this.notifyDataSetChanged();
        SelectionListener listener = this.selectionListener;
        if (listener != null) {
            listener.handleDisks();
        }
    }
}
