package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

/**
 * The views of one volume row of the storage manager (layout recycler_view_item_volume; used by
 * StorageAndBackupAdapter's volume view type): the title, free and used space, the usage pie chart
 * and the text shown instead of it, the status text with its health icon, and the menu area with its
 * icon.
 */
public final class VolumeRowBinding {
    public final TextView titleText;
    public final TextView freeSpaceText;
    public final TextView usedSpaceText;
    public final PieChart pieChart;
    public final TextView emptyChartText;
    public final TextView statusText;
    public final ImageView healthIcon;
    public final RelativeLayout menuLayout;
    public final ImageView menuIcon;

    private VolumeRowBinding(View[] v) {
        this.titleText = (TextView) v[0];
        this.freeSpaceText = (TextView) v[1];
        this.usedSpaceText = (TextView) v[2];
        this.pieChart = (PieChart) v[3];
        this.emptyChartText = (TextView) v[4];
        this.statusText = (TextView) v[5];
        this.healthIcon = (ImageView) v[6];
        this.menuLayout = (RelativeLayout) v[7];
        this.menuIcon = (ImageView) v[8];
    }

    /** Looks the views up once; the first missing one is named in the exception. */
    public static VolumeRowBinding bind(View view) {
        int[] ids = {R.id.volume_name, R.id.text_free, R.id.text_used, R.id.pie_chart, R.id.chart_label,
                R.id.list_item_status_text, R.id.status_icon, R.id.menu, R.id.menu_overflow};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new VolumeRowBinding(found);
    }
}
