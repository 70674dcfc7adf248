/*
 * Links a SwipeRefreshLayout pull-to-refresh to the held VolumeFragment: each refresh callback
 * calls refreshData(false) on that fragment.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aimaster.adm.sotragemanager.fragment.VolumeFragment;

public final class VolumeRefreshCallback implements SwipeRefreshLayout.OnRefreshListener {
    public final VolumeFragment fragment;

    public VolumeRefreshCallback(VolumeFragment volumeFragment) {
        this.fragment = volumeFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.refreshData(false);
    }
}
