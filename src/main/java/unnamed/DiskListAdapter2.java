package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.sotragemanager.data.Disk;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * selectionMode 0 is multi-select with checkboxes, and 1 is single-select with radio buttons. Any
 * other value shows neither, and a click only notifies the listener.
 */
public final class DiskListAdapter2 extends BackupListAdapter implements View.OnClickListener {
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(5);
    public int selectionMode;
    public OnDiskSelectionChangedListener selectionListener;
    /**
     * The selected-disk list is created on the first getSelectedDisks call.
     */
    public final LazyValue selectedDisks$delegate = kotlin.a.a(new LazyInitializers(17));
    public List diskBoxList = EmptyList.INSTANCE;

    public DiskListAdapter2() {
        super(DIFF_CALLBACK);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DiskViewHolder holder = (DiskViewHolder) viewHolder;
        View itemView = holder.itemView;
        ItemBinding binding = holder.binding;
        Disk disk = (Disk) this.getItem(position);
        if (disk == null) {
            return;
        }
        List diskBoxList = this.diskBoxList;
        NullChecks.checkNotNullParameter(diskBoxList, "diskBoxList");
        Context context = itemView.getContext();
        NullChecks.checkNotNullExpressionValue(context, "getContext(...)");
        String displayName = DiskStatusFormatter.diskDisplayName(context, disk, diskBoxList);
        Context capacityContext = itemView.getContext();
        NullChecks.checkNotNullExpressionValue(capacityContext, "getContext(...)");
        double capacity = disk.getCapacity();
        int visible = 0;
        String capacityText = ConfirmDialogs.formatCapacity(capacityContext, capacity, false);
        Context stateContext = itemView.getContext();
        NullChecks.checkNotNullExpressionValue(stateContext, "getContext(...)");
        // Builds text of the form "(<capacity> / <member state>)".
        String statusText = CommonUtils.concatFiveStrings("(", capacityText, " / ", DiskStatusFormatter.memberStatusText(stateContext, disk.getState()), ")");
        int iconRes = DiskStatusFormatter.isM2Disk(disk, diskBoxList) ? 2131231261 : disk.isHardDisk() ? 2131231260 : 2131231263;
        String modelText = ProcessUtils.concatFourStrings(disk.getModel(), " (S/N: ", disk.getSerial(), ")");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        StyleSpan boldSpan = new StyleSpan(1);
        int start = builder.length();
        builder.append(displayName);
        // Style 1 is bold. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so the status appended after it
        // stays non-bold.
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
        // 0 is VISIBLE and 8 is GONE; only the control for the current mode is shown.
        checkBox.setVisibility(this.selectionMode == 0 ? 0 : 8);
        radioButton.setVisibility(this.selectionMode != 1 ? 8 : visible);
        if (this.selectionMode == 0) {
            checkBox.setChecked(this.getSelectedDisks().contains(disk));
        } else {
            radioButton.setChecked(this.getSelectedDisks().contains(disk));
        }
        // Stores the holder under this key so onClick can get back from the clicked view to its
        // adapter position.
        itemView.setTag(2131297067, holder);
        itemView.setOnClickListener(this);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, 2131493166, parent, false);
        NullChecks.checkNotNull(view);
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
            int position = holder.getBindingAdapterPosition();
            // A negative position (NO_POSITION) means the row is being removed or not yet laid
            // out, so the click is ignored.
            if (position >= 0) {
                Disk disk = (Disk) this.getItem(position);
                int mode = this.selectionMode;
                if (mode != 0) {
                    if (mode == 1) {
                        // Single-select replaces the whole selection. Every row's radio state may
                        // change, so all rows are refreshed, while multi-select only refreshes the
                        // clicked row.
                        this.getSelectedDisks().clear();
                        this.getSelectedDisks().add(disk);
                        this.notifySelectionChanged();
                    }
                } else {
                    if (this.getSelectedDisks().contains(disk)) {
                        this.getSelectedDisks().remove(disk);
                    } else {
                        this.getSelectedDisks().add(disk);
                    }
                    this.notifyItemChanged(position);
                }
                OnDiskSelectionChangedListener listener = this.selectionListener;
                if (listener != null) {
                    listener.handleDisks();
                }
            }
        }
    }

    public final ArrayList getSelectedDisks() {
        return (ArrayList) this.selectedDisks$delegate.getValue();
    }

    /**
     * Keeps only disks that are in the current list, so a selection cannot refer to rows that are
     * not shown. An empty input clears the selection.
     */
    public final void setSelectedDisks(List diskList) {
        NullChecks.checkNotNullParameter(diskList, "diskList");
        this.getSelectedDisks().clear();
        for (Disk disk : (List<Disk>) diskList) {
            if (this.differ.currentList.contains(disk)) {
                this.getSelectedDisks().add(disk);
            }
        }
        this.notifySelectionChanged();
        OnDiskSelectionChangedListener listener = this.selectionListener;
        if (listener != null) {
            listener.handleDisks();
        }
    }
}
