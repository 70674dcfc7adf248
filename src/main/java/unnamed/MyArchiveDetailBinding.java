package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.velveza.component.PostponeSwipeRefreshLayout;

/**
 * Views of the MyArchive detail screen (layout activity_my_archive_detail) that
 * MyArchiveDetailActivity looks up and ArchiveDetailAction fills.
 */
public final class MyArchiveDetailBinding {
    public ConstraintLayout root;
    /** Opens the alias dialog; shown only while the MyArchive is mounted (active). */
    public ImageView editButton;
    public TextView statusText;
    public PieChart pieChart;
    public RecyclerView recyclerView;
    public TextView fileSystemText;
    public TextView aliasText;
    public PostponeSwipeRefreshLayout swipeRefresh;
    public TextView capacityText;
    public Toolbar toolbar;
    public TextView usedText;
    public TextView freeText;
}
