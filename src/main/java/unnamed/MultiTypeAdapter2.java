/*
 * Feeds a RecyclerView from one list whose row kind is fixed by the constructor argument. Mode 0
 * shows network interfaces with a name, two speeds and an icon. Mode 1 shows a card per interface
 * with a line chart of recent upload and download samples. Any other value shows user names.
 * onCreateViewHolder inflates the layout for the mode, and onBindViewHolder casts both the holder
 * and the list element to match. So items must hold NetworkData in modes 0 and 1 and UserData
 * otherwise.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;

import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.monitor.bean.NetworkData;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

public final class MultiTypeAdapter2 extends RecyclerView.Adapter {
    /**
     * Assigned from outside; null means no rows.
     */
    public ArrayList items;
    /**
     * Every row uses this layout, since getItemViewType is not overridden and the viewType
     * argument of onCreateViewHolder is ignored.
     */
    public final int viewType;

    public MultiTypeAdapter2(int i) {
        this.viewType = i;
    }

    @Override
    public final int getItemCount() {
        // Each branch gives the list size, or 0 for a null list, so onBindViewHolder is never
        // reached while items is null.
        switch (viewType) {
            case 0: {
                ArrayList arrayList = this.items;
                if (arrayList == null) {
                    return 0;
                }
                return arrayList.size();
            }
            case 1: {
                ArrayList arrayList2 = this.items;
                if (arrayList2 != null) {
                    return arrayList2.size();
                }
                return 0;
            }
            default: {
                ArrayList arrayList3 = this.items;
                if (arrayList3 == null) {
                    return 0;
                }
                return arrayList3.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (viewType) {
            case 0: {
                NetworkInterfaceViewHolder networkInterfaceViewHolder = (NetworkInterfaceViewHolder) holder;
                Context context = networkInterfaceViewHolder.context;
                // Needs no null check on items because the count is 0 when it is null.
                NetworkData networkData = (NetworkData) this.items.get(i);
                if (networkData != null) {
                    String name = networkData.getName();
                    // A missing or empty name shows the prompt string instead.
                    if (name == null || name.length() == 0) {
                        name = context.getString(R.string.interface_name_please_insert_lan_cable);
                    }
                    int uploadSpeed = networkData.getUploadSpeed();
                    int downloadSpeed = networkData.getDownloadSpeed();
                    // Speeds are multiplied by 1024 before formatting, so a value of 5 is passed
                    // as 5120.
                    String formatSpeed = ConfirmDialogs.formatSpeed(context, uploadSpeed * 1024, 0, true);
                    String formatSpeed2 = ConfirmDialogs.formatSpeed(context, downloadSpeed * 1024, 0, true);
                    networkInterfaceViewHolder.titleView.setText(name);
                    networkInterfaceViewHolder.subtitleView.setText(formatSpeed);
                    networkInterfaceViewHolder.detailView.setText(formatSpeed2);
                    ImageView imageView = networkInterfaceViewHolder.iconView;
                    String networkType = networkData.getNetworkType();
                    // Any type other than "WIFI" gets the wired icon; a null type sets no icon at
                    // all.
                    if (networkType != null) {
                        if (networkType.equals("WIFI")) {
                            imageView.setImageResource(R.drawable.ic_baseline_wifi_48);
                        } else {
                            imageView.setImageResource(R.drawable.ic_outline_electrical_services_48);
                        }
                    }
                }
                return;
            }
            case 1: {
                ChartHolder chartHolder = (ChartHolder) holder;
                ArrayList arrayList = this.items;
                // Unlike mode 0, a null list gives a null element here, and binding is skipped.
                NetworkData networkData2 = arrayList != null ? (NetworkData) arrayList.get(i) : null;
                View view = chartHolder.itemView;
                NetworkChartBinding chartBinding = chartHolder.binding;
                if (networkData2 != null) {
                    String str = ConfirmDialogs.formatSpeed(view.getContext(), networkData2.getUploadSpeed() * 1024, 0, true);
                    String formatSpeed3 = ConfirmDialogs.formatSpeed(view.getContext(), networkData2.getDownloadSpeed() * 1024, 0, true);
                    ((TextView) chartBinding.nameView).setText(networkData2.getName());
                    ((TextView) chartBinding.uploadView).setText(str);
                    ((TextView) chartBinding.downloadView).setText(formatSpeed3);
                    ArrayBlockingQueue<String> downloadQueue = networkData2.getDownloadQueue();
                    ArrayBlockingQueue<String> uploadQueue = networkData2.getUploadQueue();
                    // Both queues must hold samples; otherwise only the text is updated and the
                    // chart keeps whatever it showed before.
                    if (downloadQueue != null && !downloadQueue.isEmpty() && uploadQueue != null && !uploadQueue.isEmpty()) {
                        ArrayList arrayList2 = new ArrayList();
                        ArrayList arrayList3 = new ArrayList();
                        float f = 0.0f;
                        // Rotate the last ten samples through each queue and track the peak value
                        for (int i2 = 0; i2 < 10; i2++) {
                            // Each sample is taken from the head and added back at the tail, so
                            // the queue keeps its size. With samples a, b, c the ten points read
                            // a, b, c, a, b, c, a, b, c, a, and the queue ends as b, c, a. A null
                            // poll is treated as "0".
                            String poll = downloadQueue.poll();
                            if (poll == null) {
                                poll = "0";
                            }
                            downloadQueue.add(poll);
                            float parseValue = DurationFormatter.parseValue(poll);
                            // The loop index is the x value, so the points sit at 0 to 9.
                            arrayList2.add(new Entry(i2, parseValue));
                            String poll2 = uploadQueue.poll();
                            if (poll2 == null) {
                                poll2 = "0";
                            }
                            uploadQueue.add(poll2);
                            float parseValue2 = DurationFormatter.parseValue(poll2);
                            arrayList3.add(new Entry(i2, parseValue2));
                            // Whenever either sample is above f, f becomes the larger of the two,
                            // so it ends as the overall peak and never below 0. For example, pairs
                            // (download 3, upload 5) then (4, 2) give 5, and it stays 5.
                            if (f < parseValue2 || f < parseValue) {
                                if (parseValue2 < parseValue) {
                                    parseValue2 = parseValue;
                                }
                                f = parseValue2;
                            }
                        }
                        // Guide lines sit at a quarter, a half, three quarters and all of the
                        // peak; a peak of 8 puts them at 2, 4, 6 and 8.
                        LimitLine limitLine = chartHolder.createLimitLine(0.25f * f);
                        LimitLine limitLine2 = chartHolder.createLimitLine(0.5f * f);
                        LimitLine limitLine3 = chartHolder.createLimitLine(0.75f * f);
                        LimitLine limitLine4 = chartHolder.createLimitLine(f);
                        LineChart lineChart = (LineChart) chartBinding.chart;
                        YAxis axisLeft = lineChart.getAxisLeft();
                        // The axis top is 20% above the peak, 9.6 for a peak of 8, so the highest
                        // guide line is not drawn on the edge.
                        float f2 = f * 1.2f;
                        axisLeft.setEnabled(true);
                        axisLeft.setAxisMaximum(f2);
                        // Clearing first keeps lines from earlier binds of this recycled card from
                        // piling up.
                        axisLeft.removeAllLimitLines();
                        axisLeft.addLimitLine(limitLine);
                        axisLeft.addLimitLine(limitLine2);
                        axisLeft.addLimitLine(limitLine3);
                        axisLeft.addLimitLine(limitLine4);
                        int color = view.getContext().getColor(R.color.download);
                        Drawable drawable = view.getContext().getDrawable(R.drawable.network_chart_download);
                        LineDataSet.Mode lineDataSet$Mode = LineDataSet.Mode.CUBIC_BEZIER;
                        LineDataSet downloadDataSet = new LineDataSet(arrayList2, "Download");
                        downloadDataSet.setMode(lineDataSet$Mode);
                        downloadDataSet.setColor(color);
                        downloadDataSet.setDrawCircles(false);
                        downloadDataSet.setHighlightEnabled(false);
                        downloadDataSet.setDrawValues(false);
                        downloadDataSet.setDrawFilled(true);
                        downloadDataSet.setFillDrawable(drawable);
                        // Only the download fill gets its alpha set here; the upload set keeps its
                        // default.
                        downloadDataSet.setFillAlpha(255);
                        int color2 = view.getContext().getColor(R.color.upload);
                        Drawable drawable2 = view.getContext().getDrawable(R.drawable.network_chart_upload);
                        LineDataSet uploadDataSet = new LineDataSet(arrayList3, "Upload");
                        uploadDataSet.setMode(lineDataSet$Mode);
                        uploadDataSet.setColor(color2);
                        uploadDataSet.setDrawCircles(false);
                        uploadDataSet.setHighlightEnabled(false);
                        uploadDataSet.setDrawValues(false);
                        uploadDataSet.setDrawFilled(true);
                        uploadDataSet.setFillDrawable(drawable2);
                        // The new data replaces the old, and notifyDataSetChanged plus invalidate
                        // make the chart recompute and redraw.
                        lineChart.setData(new LineData(downloadDataSet, uploadDataSet));
                        lineChart.notifyDataSetChanged();
                        lineChart.invalidate();
                    }
                }
                return;
            }
            default: {
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                // No null check is needed, as the count is 0 when items is null.
                UserData userData = (UserData) this.items.get(i);
                if (userData != null) {
                    String name2 = userData.getName();
                    textViewHolder.label.setText(name2);
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (viewType) {
            case 0: {
                // Looks up the icon and three text views once per holder, so binding only sets
                // values.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_information_network, viewGroup, false);
                NetworkInterfaceViewHolder networkInterfaceViewHolder = new NetworkInterfaceViewHolder(inflate);
                networkInterfaceViewHolder.context = inflate.getContext();
                networkInterfaceViewHolder.iconView = (ImageView) inflate.findViewById(R.id.icon);
                networkInterfaceViewHolder.titleView = (TextView) inflate.findViewById(R.id.primary_text);
                networkInterfaceViewHolder.subtitleView = (TextView) inflate.findViewById(R.id.secondary_text);
                networkInterfaceViewHolder.detailView = (TextView) inflate.findViewById(R.id.format_text);
                return networkInterfaceViewHolder;
            }
            case 1: {
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chart_card, viewGroup, false);
                // ChartHolder reaches its views through its own binding.
                return new ChartHolder(inflate2);
            }
            default: {
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_customized_dialog, viewGroup, false);
                TextViewHolder textViewHolder = new TextViewHolder(inflate3);
                // Only the label is stored on the holder.
                textViewHolder.label = (TextView) inflate3.findViewById(R.id.label);
                ImageView checkedView = (ImageView) inflate3.findViewById(R.id.is_checked);
                return textViewHolder;
            }
        }
    }
}
