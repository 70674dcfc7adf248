package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;

import com.velveza.aimaster.initial.data.Disk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Disk list with tap-to-toggle selection. When skipSystemDisk is set, the disk with did 0 always
 * shows checked, cannot be toggled, and is always included in getSelectedDisks.
 */
public final class DiskListAdapter extends ListAdapter<Disk, DiskListAdapter.DiskViewHolder> implements View.OnClickListener {
    public static final DiffUtil.ItemCallback<Disk> DIFF_CALLBACK = new DiffUtil.ItemCallback<Disk>() {
        @Override public boolean areItemsTheSame(Disk oldDisk, Disk newDisk) { return oldDisk.equals(newDisk); }
        @Override public boolean areContentsTheSame(Disk oldDisk, Disk newDisk) { return oldDisk.equals(newDisk); }
    };
    public boolean groupedByBox;
    public Runnable selectionListener;
    public final boolean skipSystemDisk;
    public final ArrayList selectedDisks = new ArrayList();

    public DiskListAdapter(boolean skipSystemDisk) {
        super(DIFF_CALLBACK);
        this.skipSystemDisk = skipSystemDisk;
    }

    @Override
    public final void onBindViewHolder(DiskViewHolder holder, int position) {
        View view = holder.itemView;
        Disk disk = getItem(position);
        // A null item leaves the row as it was last bound.
        if (disk == null) {
            return;
        }
        Iterable<Disk> currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        boolean grouped = this.groupedByBox;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        String label;
        if (grouped) {
            // Disks in "AS-T10G3" boxes get a box-based label. Other grouped disks get a label
            // built from "M.2-" and the slot.
            if ("AS-T10G3".equals(disk.getBoxName())) {
                // Disks of the same box, grouped by port
                ArrayList boxDisks = new ArrayList();
                for (Object item : currentList) {
                    if ("AS-T10G3".equals(((Disk) item).getBoxName())) {
                        boxDisks.add(item);
                    }
                }
                // The port count is taken over the whole current list, so one disk's label depends
                // on the other disks.
                LinkedHashMap disksByPort = new LinkedHashMap();
                int count = boxDisks.size();
                int index = 0;
                while (index < count) {
                    Object item = boxDisks.get(index);
                    index++;
                    Integer port = ((Disk) item).getPort();
                    Object group = disksByPort.get(port);
                    if (group == null) {
                        group = new ArrayList();
                        disksByPort.put(port, group);
                    }
                    ((List) group).add(item);
                }
                // The port appears only when the box disks span more than one port, for example
                // "AS-T10G3-1-3". With a single port, the label uses only the box name, "-" and
                // the slot.
                if (disksByPort.size() > 1) {
                    label = disk.getBoxName() + "-" + disk.getPort() + "-" + disk.getSlot();
                } else {
                    label = disk.getBoxName() + "-" + disk.getSlot();
                }
            } else {
                label = "M.2-" + disk.getSlot();
            }
        } else {
            // Ungrouped disks fall back to did when the slot is 0 or less.
            label = context.getString(2131887431, String.valueOf(disk.getSlot() > 0 ? disk.getSlot() : disk.getDid()));
            Intrinsics.checkNotNull(label);
        }
        Context context2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        String formatCapacity = ConfirmDialogs.formatCapacity(context2, disk.getCapacity(), 12);
        int iconRes = grouped ? 2131231131 : 2131231130;
        ImageView icon = holder.icon;
        CompoundButton checkBox = holder.checkBox;
        icon.setImageResource(iconRes);
        holder.title.setText(label + " / " + formatCapacity);
        holder.subtitle.setText(disk.getModel());
        // The system disk shows checked whether or not it is in selectedDisks.
        if (this.skipSystemDisk && disk.getDid() == 0) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(this.selectedDisks.contains(disk));
        }
        // The holder is stored as a tag so that onClick can recover the item's position.
        view.setTag(2131297067, holder);
        view.setOnClickListener(this);
    }

    @Override
    public final DiskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131493153, parent, false);
        Intrinsics.checkNotNull(itemView);
        return new DiskViewHolder(itemView);
    }

    @Override
    public final void onClick(View view) {
        DiskViewHolder holder = null;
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
            int position = holder.getBindingAdapterPosition();
            // Negative positions are ignored.
            if (position >= 0) {
                Disk disk = getItem(position);
                if (disk != null) {
                    // The system disk's checkbox cannot be toggled when skipSystemDisk is set.
                    if (!this.skipSystemDisk || disk.getDid() != 0) {
                        ArrayList selected = this.selectedDisks;
                        if (selected.contains(disk)) {
                            selected.remove(disk);
                        } else {
                            selected.add(disk);
                        }
                        notifyItemChanged(position);
                        Runnable listener = this.selectionListener;
                        if (listener != null) {
                            // The listener, if set, is told after every toggle.
                            listener.run();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCurrentListChanged(List previousList, List currentList) {
        Intrinsics.checkNotNullParameter(previousList, "previousList");
        Intrinsics.checkNotNullParameter(currentList, "currentList");
        ArrayList removed = new ArrayList();
        Iterator it = this.selectedDisks.iterator();
        while (it.hasNext()) {
            Disk disk = (Disk) it.next();
            if (!currentList.contains(disk)) {
                removed.add(disk);
            }
        }
        this.selectedDisks.removeAll(removed);
    }

    public final List getSelectedDisks() {
        Object obj;
        // Both paths return the live selectedDisks list, not a copy.
        if (!this.skipSystemDisk) {
            return this.selectedDisks;
        }
        Iterable<Disk> currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        Iterator it = currentList.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            Disk disk = (Disk) obj;
            Intrinsics.checkNotNull(disk);
            if (disk.getDid() == 0) {
                break;
            }
        }
        Disk systemDisk = (Disk) obj;
        ArrayList selected = this.selectedDisks;
        // Adds the first did-0 disk of the current list to the selection itself, once, so later
        // calls find it already present.
        if (systemDisk != null && !selected.contains(systemDisk)) {
            selected.add(systemDisk);
        }
        return selected;
    }

    /** The row of one disk: icon, name / capacity, model and its check box (layout item_disk_list_0121). */
    public static final class DiskViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final CompoundButton checkBox;
        public final TextView title;
        public final TextView subtitle;

        public DiskViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(com.velveza.aimaster.R.id.initial_disk_icon);
            this.checkBox = view.findViewById(com.velveza.aimaster.R.id.initial_disk_check);
            this.title = view.findViewById(com.velveza.aimaster.R.id.initial_disk_title);
            this.subtitle = view.findViewById(com.velveza.aimaster.R.id.initial_disk_subtitle);
        }
    }
}
