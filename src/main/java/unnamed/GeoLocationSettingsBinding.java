package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the GeoIP location settings (layout activity_location_settings), used by
 * LocationSettingsActivity, which looks each one up: the notice with its save action, three location rows
 * and the toolbar.
 */
public final class GeoLocationSettingsBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout notice;
    public final TextView noticeState;
    public final GeoLocationRowBinding rowFirst;
    public final GeoLocationRowBinding rowSecond;
    public final GeoLocationRowBinding rowThird;
    public final Toolbar toolbar;

    public GeoLocationSettingsBinding(ConstraintLayout root, ConstraintLayout notice, TextView noticeState, GeoLocationRowBinding rowFirst,
            GeoLocationRowBinding rowSecond, GeoLocationRowBinding rowThird, Toolbar toolbar) {
        this.root = root;
        this.notice = notice;
        this.noticeState = noticeState;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.toolbar = toolbar;
    }
}
