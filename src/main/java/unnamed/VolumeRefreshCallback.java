package unnamed;

import com.velveza.aimaster.adm.sotragemanager.fragment.VolumeFragment;

public final class VolumeRefreshCallback implements Stoppable2 {
    public final VolumeFragment fragment;

    public VolumeRefreshCallback(VolumeFragment volumeFragment) {
        this.fragment = volumeFragment;
    }

    @Override
    public void release() {
        // Each release reloads the fragment's data, passing false to refreshData.
        this.fragment.refreshData(false);
    }
}
