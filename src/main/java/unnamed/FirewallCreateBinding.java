package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velveza.component.PostponeSwipeRefreshLayout;

/**
 * The views of the firewall profile create screen (layout activity_firewall_profile_create), used by
 * FirewallProfileCreateActivity, which looks each one up, and the result cases that grey out a row whose
 * profile exists: the LAN row and its label, the GeoIP row and its label, the GeoIP note, the refresh
 * layout and the toolbar.
 */
public final class FirewallCreateBinding {
    public final LinearLayout root;
    public final LinearLayout geoIpLayout;
    public final TextView firstLabel;
    public final LinearLayout geoIpView;
    public final TextView secondLabel;
    public final TextView geoIpText;
    public final PostponeSwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;

    public FirewallCreateBinding(LinearLayout root, LinearLayout geoIpLayout, TextView firstLabel, LinearLayout geoIpView,
            TextView secondLabel, TextView geoIpText, PostponeSwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        this.root = root;
        this.geoIpLayout = geoIpLayout;
        this.firstLabel = firstLabel;
        this.geoIpView = geoIpView;
        this.secondLabel = secondLabel;
        this.geoIpText = geoIpText;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
