/*
 * A plain holder of screen views: the fields are public and not final, and no constructor or
 * lookup fills them, so each one reads null until code outside assigns it.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.velveza.component.PostponeSwipeRefreshLayout;

/**
 * Views of the volume detail screen (layout activity_volume_detail) that VolumeDetailActivity looks
 * up and VolumeDetailCallback fills.
 */
public final class VolumeDetailBinding {
    public ConstraintLayout root;
    /**
     * Like every field here it starts null, so reading it before assignment gives a
     * NullPointerException on first use.
     */
    public PieChart usagePieChart;
    public TextView raidLevelText;
    public RecyclerView recyclerView;
    public TextView statusText;
    public TextView redundancyText;
    public TextView fileSystemText;
    public PostponeSwipeRefreshLayout swipeRefresh;
    public TextView totalSizeText;
    public Toolbar toolbar;
    public TextView freeSizeText;
    public TextView usedSizeText;
}
