/*
 * Switch listener shared by two toggles on a general settings screen, with the branch chosen by
 * the kind passed at construction. Kind 0 writes the HTTPS flag into the view model's applied
 * settings, asks the view model to recompute save state, then recolors and enables or disables the
 * dependent HTTPS controls. Any other kind writes the auto-redirect flag and recomputes save
 * state, touching no views. The settings object may be null, in which case only the save state is
 * refreshed.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.velveza.aimaster.adm.settings.general.GeneralActivity;
import com.velveza.aimaster.adm.settings.general.data.GeneralSettings;
import com.velveza.aimaster.adm.settings.general.viewmodel.GeneralViewModel;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class GeneralSettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Selects the branch in onCheckedChanged: 0 for the HTTPS switch, any other value for
     * auto-redirect.
     */
    public final int kind;
    public final GeneralActivity activity;

    public GeneralSettingsSwitchListener(GeneralActivity generalActivity, int i) {
        this.kind = i;
        this.activity = generalActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i;
        switch (this.kind) {
            case 0: {
                int defaultValue = GeneralActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                GeneralViewModel viewModel2 = this.activity.getViewModel();
                GeneralSettings generalSettings2 = viewModel2.appliedSettings;
                // Applied settings may not be loaded yet; the check skips the write rather than
                // failing, and the save state is still recomputed below.
                if (generalSettings2 != null) {
                    generalSettings2.setHttpsEnable(z);
                }
                // Called after the write so the save-enabled state is derived from the updated
                // flag.
                viewModel2.updateSaveEnabled();
                // One color is picked for the whole group so every dependent label and the
                // secondary switch share the same checked or unchecked look.
                if (z) {
                    i = this.activity.getColor(2131099740);
                } else {
                    i = this.activity.getColor(2131099739);
                }
                // The binding is re-read and null-checked before each view access; if the activity
                // has not set it, an uninitialized-property exception is thrown and the remaining
                // views are left as they were.
                GeneralActivityBinding binding = this.activity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((TextView) binding.httpsLabel).setTextColor(i);
                binding = this.activity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((EditText) binding.httpsPortInput).setEnabled(z);
                binding = this.activity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((TextView) binding.httpsPortLabel).setTextColor(i);
                binding = this.activity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((LinearLayout) binding.httpsPortContainer).setEnabled(z);
                binding = this.activity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((Spinner) binding.tlsVersionSpinner).setEnabled(z);
                binding = this.activity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((SwitchMaterial) binding.secondarySwitch).setTextColor(i);
                binding = this.activity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((SwitchMaterial) binding.secondarySwitch).setEnabled(z);
                return;
            }
            default: {
                int defaultValue = GeneralActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                GeneralViewModel viewModel = this.activity.getViewModel();
                GeneralSettings generalSettings = viewModel.appliedSettings;
                if (generalSettings != null) {
                    generalSettings.setAutoRedirect(z);
                }
                viewModel.updateSaveEnabled();
                return;
            }
        }
    }
}
