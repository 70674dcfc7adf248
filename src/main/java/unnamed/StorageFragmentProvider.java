/*
 * Supplies the host of a held volume-creation fragment when invoked; both branches of the kind
 * switch call requireHost, so kind does not change the result.
 */
package unnamed;

import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateOneDiskVolumeFragment;

import kotlin.jvm.functions.Function0;

public final class StorageFragmentProvider implements Function0 {
    public final int kind;
    public final StorageManagerCreateOneDiskVolumeFragment fragment;

    /**
     * The fragment comes first and kind second, the reverse of the field order.
     */
    public StorageFragmentProvider(StorageManagerCreateOneDiskVolumeFragment storageManagerCreateOneDiskVolumeFragment, int kind) {
        this.kind = kind;
        this.fragment = storageManagerCreateOneDiskVolumeFragment;
    }

    @Override
    public final Object invoke() {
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
