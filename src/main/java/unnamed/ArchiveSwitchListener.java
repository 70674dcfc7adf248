/*
 * Reacts to a switch on the archive detail screen by writing the new checked state into the
 * fragment view model's settings. The mode given at construction picks the setting. Mode 0 sets
 * auto-mount. Any other mode sets encryption and also shows or hides the encryption settings
 * layout through the fragment's binding.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateMyArchiveDetailFragment;

public final class ArchiveSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final StorageManagerCreateMyArchiveDetailFragment fragment;
    /**
     * 0 selects the auto-mount branch; every other value selects the encrypt branch.
     */
    public final int mode;

    public ArchiveSwitchListener(StorageManagerCreateMyArchiveDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                // The button itself is not used, but Kotlin's parameter check still requires it to
                // be non-null.
                Intrinsics.checkNotNullParameter((Object)compoundButton, "<unused var>");
                StorageManagerCreateMyArchiveDetailFragment storageManagerCreateMyArchiveDetailFragment = this.fragment;
                storageManagerCreateMyArchiveDetailFragment.getViewModel().getSettings().setAutoMount(isChecked);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter((Object)compoundButton, "<unused var>");
                StorageManagerCreateMyArchiveDetailFragment storageManagerCreateMyArchiveDetailFragment = this.fragment;
                // The setting is saved before the binding is checked, so it is kept even if the
                // binding turns out to be unset.
                storageManagerCreateMyArchiveDetailFragment.getViewModel().getSettings().setEncrypt(isChecked);
                StorageManagerCreateMyArchiveDetailFragment.Binding oneTouchBackupBinding = storageManagerCreateMyArchiveDetailFragment.mBinding;
                // The binding must be set by the time the switch fires; when it is null, an
                // uninitialized-property exception for mBinding is thrown instead of changing
                // visibility.
                if (oneTouchBackupBinding != null) {
                    // Checked shows the encryption settings; unchecked uses GONE, so the layout
                    // takes no space at all.
                    oneTouchBackupBinding.encryptSettingsLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
    }
}
