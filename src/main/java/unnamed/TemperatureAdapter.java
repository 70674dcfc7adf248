/*
 * Shows temperature information as a diffed list of mixed rows: section headers, labelled messages
 * and per-disk temperatures. getItemViewType maps each item's class to 0, 1 or 2.
 * onCreateViewHolder builds a section holder for 0 and a text-pair holder for the others.
 * onBindViewHolder binds only when both the holder and the item have the expected types. New lists
 * go through ListAdapter's submitList and are diffed with the callback given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;

import com.velveza.aimaster.adm.information.temperature.data.Disk;
import com.velveza.aimaster.adm.information.temperature.data.DiskBox;
import com.velveza.aimaster.adm.information.temperature.data.DiskInformation;
import com.velveza.aimaster.adm.information.temperature.data.DiskMessageData;
import com.velveza.aimaster.adm.information.temperature.data.MessageData;
import com.velveza.aimaster.adm.information.temperature.data.SectionData;

public final class TemperatureAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Uses equals for both identity and content, so an item whose values change looks like a
     * removal plus an insertion, not an update.
     */
    public static final DiffUtil.ItemCallback<Object> ITEM_CALLBACK = new DiffUtil.ItemCallback<Object>() { @Override public boolean areItemsTheSame(Object oldItem, Object newItem) { return oldItem.equals(newItem); } @Override public boolean areContentsTheSame(Object oldItem, Object newItem) { return oldItem.equals(newItem); } };

    public TemperatureAdapter(DiffUtil.ItemCallback<Object> diffItemCallback) {
        super(diffItemCallback);
    }

    /** With the rows' own equality as the diff (TemperatureFragment builds it so). */
    public TemperatureAdapter() {
        this(ITEM_CALLBACK);
    }

    @Override
    public final int getItemViewType(int position) {
        Object item;
        // Positions outside the list, null items and unknown item classes all fall back to type 0.
        if (position < 0 || position >= getItemCount() || (item = getItem(position)) == null) {
            return 0;
        }
        if (item instanceof SectionData) {
            return 0;
        }
        return item instanceof MessageData ? 1 : item instanceof DiskMessageData ? 2 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        if (item != null) {
            // If the item does not match the holder's type, the holder is left untouched.
            if (holder instanceof TemperatureSectionHolder) {
                if (item instanceof SectionData) {
                    TemperatureSectionHolder temperatureSectionHolder = (TemperatureSectionHolder) holder;
                    // getSection supplies a string resource id, which is resolved here.
                    SectionData sectionData = (SectionData) item;
                    ((TextView) temperatureSectionHolder.binding.sectionTitle).setText(temperatureSectionHolder.itemView.getContext().getString(sectionData.getSection()));
                    return;
                }
                return;
            }
            if (holder instanceof TemperatureMessageHolder) {
                if (item instanceof MessageData) {
                    TemperatureMessageHolder temperatureMessageHolder = (TemperatureMessageHolder) holder;
                    MessageData messageData = (MessageData) item;
                    TextPairBinding textPairBinding = temperatureMessageHolder.binding;
                    textPairBinding.secondText.setText(temperatureMessageHolder.itemView.getContext().getString(messageData.getTitle()));
                    TextView textView = textPairBinding.firstText;
                    String message = messageData.getMessage();
                    // An empty message shows "--" so the row is not blank.
                    if (message.length() == 0) {
                        message = "--";
                    }
                    textView.setText(message);
                    return;
                }
                return;
            }
            if ((holder instanceof DiskMessageHolder) && (item instanceof DiskMessageData)) {
                DiskMessageHolder diskMessageHolder = (DiskMessageHolder) holder;
                DiskMessageData diskMessageData = (DiskMessageData) item;
                // The number gets °C appended, so 42 becomes "42°C".
                String temperature = diskMessageData.getDiskInformation().getDisk().getTemperature() + "°C";
                TextPairBinding textPairBinding2 = diskMessageHolder.binding;
                TextView textView2 = textPairBinding2.secondText;
                Context context = diskMessageHolder.itemView.getContext();
                DiskInformation diskInformation = diskMessageData.getDiskInformation();
                Disk disk = diskInformation.getDisk();
                DiskBox diskBox = diskInformation.getDiskBox();
                // A disk without a box has a null type and always takes the plain name below, so
                // the M.2 branch only runs when diskBox exists.
                String type = diskBox != null ? diskBox.getType() : null;
                // Disk label depends on the kind of enclosure the disk sits in
                String diskName;
                if ("m.2".equals(type)) {
                    String boxName = disk.getBoxName();
                    // For the one box name matched here, ignoring case, a positive box port is
                    // included: box B, port 2 and slot 1 give "B-2-1", and port 0 gives "B-1".
                    if (boxName != null && boxName.equalsIgnoreCase("AS-T10G3")) {
                        diskName = diskBox.getPort() > 0
                                ? disk.getBoxName() + "-" + diskBox.getPort() + "-" + disk.getSlot()
                                : disk.getBoxName() + "-" + disk.getSlot();
                    } else {
                        // Other M.2 disks are named by slot only, for example "M.2-3".
                        diskName = "M.2-" + disk.getSlot();
                    }
                } else if ("sas".equals(type)) {
                    // A slot of 0 or less falls back to the disk id: slot 0, id 5 and box B give
                    // the harddisk string followed by "5 (B)".
                    int slot = disk.getSlot() > 0 ? disk.getSlot() : disk.getDid();
                    String suffix = "(" + disk.getBoxName() + ")";
                    diskName = context.getString(R.string.harddisk) + " " + slot + " " + suffix;
                } else if ("usb".equals(type)) {
                    int slot = disk.getSlot() > 0 ? disk.getSlot() : disk.getDid();
                    // USB names also carry the disk's own port, not the box's: box B with disk
                    // port 1 gives "(B-1)".
                    String suffix = "(" + disk.getBoxName() + "-" + disk.getPort() + ")";
                    diskName = context.getString(R.string.harddisk) + " " + slot + " " + suffix;
                } else {
                    int slot = disk.getSlot() > 0 ? disk.getSlot() : disk.getDid();
                    diskName = context.getString(R.string.harddisk) + " " + slot;
                }
                textView2.setText(diskName);
                textPairBinding2.firstText.setText(temperature);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the section layout; all other types share the pair layout and differ only in
        // holder class, with 2 giving a disk holder.
        if (viewType == 0) {
            View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_temperature_section, parent, false);
            return new TemperatureSectionHolder(sectionView);
        }
        View pairView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information_pair, parent, false);
        return viewType != 2 ? new TemperatureMessageHolder(pairView) : new DiskMessageHolder(pairView);
    }
}
