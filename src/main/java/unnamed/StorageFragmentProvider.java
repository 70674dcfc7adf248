package unnamed;

import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateOneDiskVolumeFragment;

/**
 * Gives out the fragment's host. Kind 0 and every other kind return the same requireHost() result.
 */
public final class StorageFragmentProvider implements ValueProvider {
    public final int kind;
    public final StorageManagerCreateOneDiskVolumeFragment fragment;

    public StorageFragmentProvider(StorageManagerCreateOneDiskVolumeFragment storageManagerCreateOneDiskVolumeFragment, int kind) {
        this.kind = kind;
        this.fragment = storageManagerCreateOneDiskVolumeFragment;
    }

    @Override
    public final Object getContent() {
        int kind = this.kind;
        BaseFragment baseFragment = this.fragment;

        switch (kind) {
            case 0:
                return baseFragment.requireHost();
            default:
                return baseFragment.requireHost();
        }

    }
}
