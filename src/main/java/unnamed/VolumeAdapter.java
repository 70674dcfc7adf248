/*
 * Adapter listing storage volumes, one row per VolumeData in volumes. Each row shows the name,
 * formatted capacity, used and free sizes, an archive status line, a legend of disks and a pie
 * chart of disk percentages. onBindViewHolder fills a row and tags its root with the view holder.
 * onClick, shared by every row, reads that tag back to collapse or expand the chart section and
 * switch the expand icon. A null volumes list yields zero rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.monitor.bean.DiskData;
import com.velveza.aimaster.adm.monitor.bean.VolumeData;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public final class VolumeAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * May be null; getItemCount then reports 0, so no rows are bound.
     */
    public ArrayList volumes;

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.volumes;
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VolumeData volumeData;
        VolumeViewHolder viewHolder = (VolumeViewHolder) holder;
        VolumeItemBinding volumeItemBinding = viewHolder.binding;
        ArrayList arrayList = this.volumes;
        if (arrayList != null) {
            volumeData = (VolumeData) arrayList.get(position);
        } else {
            volumeData = null;
        }
        View itemView = viewHolder.itemView;
        // Row content is written only when data exists; the tag and click listener below are
        // attached either way.
        if (volumeData != null) {
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            String capacity = ConfirmDialogs.formatSize(context, volumeData.getCapacity(), true);
            Context usedContext = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(usedContext, "getContext(...)");
            String used = ConfirmDialogs.formatSize(usedContext, volumeData.getUsed(), true);
            Context freeContext = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(freeContext, "getContext(...)");
            String free = ConfirmDialogs.formatSize(freeContext, volumeData.getFree(), true);
            // Each label joins a resource string, the separator " : " and its value; the archive
            // label is built for every volume but shown only for MyArchive.
            String capacityLabel = ViewInflater.formatLabel(itemView.getContext().getString(2131886301), " : ", capacity);
            String usedLabel = ViewInflater.formatLabel(itemView.getContext().getString(2131886302), " : ", used);
            String freeLabel = ViewInflater.formatLabel(itemView.getContext().getString(2131886294), " : ", free);
            String archiveLabel = ViewInflater.formatLabel(itemView.getContext().getString(2131886300), " : ", volumeData.getMyArchiveStatus());
            TextView archiveStatusText = (TextView) volumeItemBinding.archiveStatusText;
            TextView nameText = (TextView) volumeItemBinding.nameText;
            nameText.setText(volumeData.getName());
            TextView capacityText = (TextView) volumeItemBinding.capacityText;
            capacityText.setText(capacityLabel);
            TextView usedText = (TextView) volumeItemBinding.usedText;
            usedText.setText(usedLabel);
            TextView freeText = (TextView) volumeItemBinding.freeText;
            freeText.setText(freeLabel);
            // Archive text and icon are set only for the MyArchive type; other types clear the icon
            // and hide the status line, so stale text from a recycled row stays hidden.
            if( Intrinsics.areEqual( volumeData.getType(), "MyArchive"))
            {
                archiveStatusText.setText(archiveLabel);
                ((ImageView) volumeItemBinding.archiveIcon).setImageResource(2131231040);
            }
            else
            {
                ((ImageView) volumeItemBinding.archiveIcon).setImageDrawable(null);
            }
            archiveStatusText.setVisibility(Intrinsics.areEqual( volumeData.getType(), "MyArchive") ? View.VISIBLE : View.GONE );
            // The disk list must be non-null, or the Kotlin check throws before any legend or
            // chart work.
            ArrayList<DiskData> diskDataList = volumeData.getDiskDataList();
            Intrinsics.checkNotNullExpressionValue(diskDataList, "getDiskDataList(...)");
            LinearLayout linearLayout = (LinearLayout) volumeItemBinding.diskList;
            PieChart pieChart = (PieChart) volumeItemBinding.pieChart;
            // Removes legend rows left by an earlier bind of this recycled view before this
            // volume's disks are added.
            linearLayout.removeAllViews();
            // Localized free label; a disk whose name equals it is treated as the free-space
            // slice.
            String freeName =  itemView.getContext().getString(2131886294);
            Intrinsics.checkNotNullExpressionValue(freeName, "getString(...)");
            // Slice colors, picked in order per disk entry
            ArrayList<Integer> colors = new ArrayList<>();
            // The list holds 34 colors and is rebuilt on every bind, so the free-slice override
            // below never carries into another row.
            colors.add(  itemView.getContext().getColor(2131099826));
            colors.add(  itemView.getContext().getColor(2131099837));
            colors.add(  itemView.getContext().getColor(2131099848));
            colors.add(  itemView.getContext().getColor(2131099854));
            colors.add(  itemView.getContext().getColor(2131099855));
            colors.add(  itemView.getContext().getColor(2131099856));
            colors.add(  itemView.getContext().getColor(2131099857));
            colors.add(  itemView.getContext().getColor(2131099858));
            colors.add(  itemView.getContext().getColor(2131099859));
            colors.add(  itemView.getContext().getColor(2131099827));
            colors.add(  itemView.getContext().getColor(2131099828));
            colors.add(  itemView.getContext().getColor(2131099829));
            colors.add(  itemView.getContext().getColor(2131099830));
            colors.add(  itemView.getContext().getColor(2131099831));
            colors.add(  itemView.getContext().getColor(2131099832));
            colors.add(  itemView.getContext().getColor(2131099833));
            colors.add(  itemView.getContext().getColor(2131099834));
            colors.add(  itemView.getContext().getColor(2131099835));
            colors.add(  itemView.getContext().getColor(2131099836));
            colors.add(  itemView.getContext().getColor(2131099838));
            colors.add(  itemView.getContext().getColor(2131099839));
            colors.add(  itemView.getContext().getColor(2131099840));
            colors.add(  itemView.getContext().getColor(2131099841));
            colors.add(  itemView.getContext().getColor(2131099842));
            colors.add(  itemView.getContext().getColor(2131099843));
            colors.add(  itemView.getContext().getColor(2131099844));
            colors.add(  itemView.getContext().getColor(2131099845));
            colors.add(  itemView.getContext().getColor(2131099846));
            colors.add(  itemView.getContext().getColor(2131099847));
            colors.add(  itemView.getContext().getColor(2131099849));
            colors.add(  itemView.getContext().getColor(2131099850));
            colors.add(  itemView.getContext().getColor(2131099851));
            colors.add(  itemView.getContext().getColor(2131099852));
            colors.add(  itemView.getContext().getColor(2131099853));

            ArrayList<PieEntry> entries = new ArrayList<>();
            int size = diskDataList.size();
            // Each disk adds a pie entry, including unnamed ones, but only disks with a non-empty
            // name get a legend row.
            for (int index = 0; index < size; index++) {
                Object item = diskDataList.get(index);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                DiskData diskData = (DiskData) item;
                String name = diskData.getName();
                float percent = diskData.getPercent();
                entries.add(new PieEntry(name, percent));
                // The free-space slice gets its own color
                if (Intrinsics.areEqual(name, freeName) && index < colors.size()) {
                    // Replaces the color at the disk's own index, so its pie slice and legend
                    // block share the free color; from index 34 on there is no such slot, and the
                    // free disk keeps a cycled color.
                    colors.set(index,  itemView.getContext().getColor(2131099707));
                }
                // Colors wrap by modulo: the disk at index 35 takes color 1, and the one at index
                // 34 takes color 0.
                Object colorItem = colors.get(index % colors.size());
                Intrinsics.checkNotNullExpressionValue(colorItem, "get(...)");
                int intValue = ((Number) colorItem).intValue();
                if (name != null && name.length() != 0) {
                    View diskItemView = LayoutInflater.from( itemView.getContext())
                            .inflate(2131493124, linearLayout, false);

                    // missingId records which child is being looked up, starting at color_block
                    // and moving to disk_id once the card is found, so the exception names
                    // whichever view is absent.
                    int missingId = R.id.color_block;
                    MaterialCardView materialCardView = (MaterialCardView) ViewFinder.findChild(diskItemView, R.id.color_block);
                    if (materialCardView != null) {
                        missingId = R.id.disk_id;
                        TextView diskIdText = (TextView) ViewFinder.findChild(diskItemView, R.id.disk_id);
                        if (diskIdText != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) diskItemView;
                            materialCardView.setCardBackgroundColor(intValue);
                            diskIdText.setText(name);
                            // continue skips the throw below once a legend row is complete.
                            linearLayout.addView(constraintLayout);
                            continue;
                        }
                    }
                    // Reached only when the inflated legend layout lacks one of its two required
                    // children.
                    throw new NullPointerException("Missing required view with ID: ".concat(diskItemView.getResources().getResourceName(missingId)));
                }
            }
            PieData pieData = new PieData(entries);
            // The chart takes the same color list, including any free-slice override, that tinted
            // the legend blocks.
            pieData.colors = colors;
            // Value labels use 2dp converted to pixels for the screen density.
            pieData.valueTextSize = ChartUtils.convertDpToPixel(2.0F);
            PieDataAdapter pieDataAdapter = new PieDataAdapter(pieData);
            // prepare runs before the chart receives the adapter; after setData, invalidate
            // requests a redraw.
            pieDataAdapter.prepare();
            pieChart.setData(pieDataAdapter);
            pieChart.h();
            pieChart.invalidate();
        }
        ConstraintLayout root = (ConstraintLayout) volumeItemBinding.root;
        // The holder tag is how the single shared onClick finds this row's bindings, and the
        // adapter itself is every row's click listener.
        root.setTag(R.id.volume_view_holder, viewHolder);
        ((ConstraintLayout) volumeItemBinding.root).setOnClickListener( this);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null inflation result fails checkNotNull here rather than inside the view holder.
        View viewInflate = ViewInflater.inflate(parent, 2131493127, parent, false);
        Intrinsics.checkNotNull(viewInflate);
        return new VolumeViewHolder(viewInflate);
    }

    @Override
    public final void onClick(View view) {
        VolumeViewHolder viewHolder;
        Object tag;
        // Clicks on a null view, or on a view whose tag is not a VolumeViewHolder, are ignored.
        if (view != null) {
            tag = view.getTag(R.id.volume_view_holder);
        } else {
            tag = null;
        }
        if (tag instanceof VolumeViewHolder) {
            viewHolder = (VolumeViewHolder) tag;
        } else {
            viewHolder = null;
        }
        if (viewHolder == null) {
            return;
        }
        VolumeItemBinding volumeItemBinding = (VolumeItemBinding) viewHolder.binding;
        ConstraintLayout chartLayout = (ConstraintLayout) volumeItemBinding.chartLayout;
        Intrinsics.checkNotNullExpressionValue(chartLayout, "chartLayout");
        boolean chartVisible = false;
        // 0 is View.VISIBLE; a visible chart collapses to GONE, while a GONE or INVISIBLE one
        // expands to VISIBLE, and each case sets its own expand icon.
        if (chartLayout.getVisibility() == 0) {
            chartVisible = true;
        }
        if (chartVisible) {
            ((ConstraintLayout) volumeItemBinding.chartLayout).setVisibility(View.GONE );
            ((ImageView) volumeItemBinding.expandIcon).setImageResource(2131231030);
            return;
        }
        ((ConstraintLayout) volumeItemBinding.chartLayout).setVisibility(View.VISIBLE);
        ((ImageView) volumeItemBinding.expandIcon).setImageResource(2131231036);
    }
}
