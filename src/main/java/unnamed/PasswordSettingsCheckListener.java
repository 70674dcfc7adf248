/*
 * Handles check changes for the advanced password settings switches of one fragment, with one
 * listener class serving ten settings picked by an integer. Each branch writes the new checked
 * state into the view model's current settings, when present, and then has the view model
 * recompute its dirty state. Branches 0 to 2 also ask the view model to update the password
 * status, and they show or hide a related group of views in the fragment's binding. Branch 2 also
 * refreshes the interval text. The remaining branches touch no views.
 */
package unnamed;

import android.widget.CompoundButton;

import com.velveza.aimaster.adm.access.control.v2.advanced.AdvancedPasswordSettingsFragment;
import com.velveza.aimaster.adm.access.control.v2.advanced.data.AdvancedPasswordSettings;
import com.velveza.aimaster.adm.access.control.v2.advanced.viewmodel.AdvancedPasswordViewModel;

public final class PasswordSettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which password setting this listener updates.
    public final int actionId;
    public final AdvancedPasswordSettingsFragment fragment;

    /**
     * The fragment comes first in the arguments and the index second, while the fields are stored
     * in the other order. Indices 0 to 8 select named branches, and any other value lands in the
     * reset-via-mail branch.
     */
    public PasswordSettingsCheckListener(AdvancedPasswordSettingsFragment advancedPasswordSettingsFragment, int i) {
        this.actionId = i;
        this.fragment = advancedPasswordSettingsFragment;
    }

    /**
     * Each branch first checks that the button is non-null and throws otherwise, although the
     * button is not used after that. z is the new checked state and is the only input that changes
     * what is written.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.actionId) {
            case 0:
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                AdvancedPasswordSettingsFragment this$0 = this.fragment;
                AdvancedPasswordSettingsBinding advancedPasswordSettingsBinding = this$0.binding;
                // The binding is a late-initialized property, so reading it before the fragment
                // sets it throws. This listener must therefore only fire while the view is bound.
                // The throw null after it is never reached.
                if (advancedPasswordSettingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Android visibility 0 is VISIBLE and 8 is GONE, so checking the switch shows the
                // expiration group and unchecking removes it from layout. Here the view changes
                // before the settings update, while branches 1 and 2 change the view afterwards.
                advancedPasswordSettingsBinding.passwordExpirationGroup.setVisibility(z ? 0 : 8);
                AdvancedPasswordViewModel viewModel = this$0.getViewModel();
                AdvancedPasswordSettings advancedPasswordSettings = viewModel.currentSettings;
                // With no current settings loaded, the setter is skipped, but status and dirty
                // state are still recomputed from whatever the view model holds.
                if (advancedPasswordSettings != null) {
                    advancedPasswordSettings.setPasswordExpirationStatus(z);
                }
                // Only branches 0 to 2 call updatePasswordStatus, and they always call it before
                // updateDirtyState.
                viewModel.updatePasswordStatus();
                viewModel.updateDirtyState();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                AdvancedPasswordSettingsFragment this$02 = this.fragment;
                AdvancedPasswordViewModel viewModel2 = this$02.getViewModel();
                AdvancedPasswordSettings advancedPasswordSettings2 = viewModel2.currentSettings;
                if (advancedPasswordSettings2 != null) {
                    advancedPasswordSettings2.setMailReminderStatus(z);
                }
                viewModel2.updatePasswordStatus();
                viewModel2.updateDirtyState();
                AdvancedPasswordSettingsBinding advancedPasswordSettingsBinding2 = this$02.binding;
                if (advancedPasswordSettingsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                advancedPasswordSettingsBinding2.mailReminderGroup.setVisibility(z ? 0 : 8);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                AdvancedPasswordSettingsFragment this$03 = this.fragment;
                AdvancedPasswordViewModel viewModel3 = this$03.getViewModel();
                AdvancedPasswordSettings advancedPasswordSettings3 = viewModel3.currentSettings;
                if (advancedPasswordSettings3 != null) {
                    advancedPasswordSettings3.setPasswordChangeIntervalStatus(z);
                }
                viewModel3.updatePasswordStatus();
                viewModel3.updateDirtyState();
                // Runs after the flag is stored and the view model is updated, so any read of the
                // settings in this call sees the new value.
                this$03.updatePasswordIntervalText();
                AdvancedPasswordSettingsBinding advancedPasswordSettingsBinding3 = this$03.binding;
                if (advancedPasswordSettingsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                advancedPasswordSettingsBinding3.passwordIntervalGroup.setVisibility(z ? 0 : 8);
                break;
            // Branches 3 to 8 and the default share one shape: store the flag if settings exist,
            // then call only updateDirtyState. They neither update the password status nor change
            // any view.
            case 3:
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                AdvancedPasswordViewModel viewModel4 = this.fragment.getViewModel();
                AdvancedPasswordSettings advancedPasswordSettings4 = viewModel4.currentSettings;
                if (advancedPasswordSettings4 != null) {
                    advancedPasswordSettings4.setKeepCurrentPasswordStatus(z);
                }
                viewModel4.updateDirtyState();
                break;
            case 4:
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                AdvancedPasswordViewModel viewModel5 = this.fragment.getViewModel();
                AdvancedPasswordSettings advancedPasswordSettings5 = viewModel5.currentSettings;
                if (advancedPasswordSettings5 != null) {
                    advancedPasswordSettings5.setContainNumbersAndLettersStatus(z);
                }
                viewModel5.updateDirtyState();
                break;
            case 5:
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                AdvancedPasswordViewModel viewModel6 = this.fragment.getViewModel();
                AdvancedPasswordSettings advancedPasswordSettings6 = viewModel6.currentSettings;
                if (advancedPasswordSettings6 != null) {
                    advancedPasswordSettings6.setContainUppercaseAndLowercaseLettersStatus(z);
                }
                viewModel6.updateDirtyState();
                break;
            case 6:
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                AdvancedPasswordViewModel viewModel7 = this.fragment.getViewModel();
                AdvancedPasswordSettings advancedPasswordSettings7 = viewModel7.currentSettings;
                if (advancedPasswordSettings7 != null) {
                    advancedPasswordSettings7.setContainSymbolsStatus(z);
                }
                viewModel7.updateDirtyState();
                break;
            case 7:
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                AdvancedPasswordViewModel viewModel8 = this.fragment.getViewModel();
                AdvancedPasswordSettings advancedPasswordSettings8 = viewModel8.currentSettings;
                if (advancedPasswordSettings8 != null) {
                    advancedPasswordSettings8.setExcludeCommonlyPasswordsStatus(z);
                }
                viewModel8.updateDirtyState();
                break;
            case 8:
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                AdvancedPasswordViewModel viewModel9 = this.fragment.getViewModel();
                AdvancedPasswordSettings advancedPasswordSettings9 = viewModel9.currentSettings;
                if (advancedPasswordSettings9 != null) {
                    advancedPasswordSettings9.setChangePasswordWhenFirstTimeLoginStatus(z);
                }
                viewModel9.updateDirtyState();
                break;
            // Catches actionId 9 and also any value outside 0 to 8, including negatives, so an
            // unexpected index silently updates the reset-via-mail flag.
            default:
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                AdvancedPasswordViewModel viewModel10 = this.fragment.getViewModel();
                AdvancedPasswordSettings advancedPasswordSettings10 = viewModel10.currentSettings;
                if (advancedPasswordSettings10 != null) {
                    advancedPasswordSettings10.setResetPasswordViaMailEnableStatus(z);
                }
                viewModel10.updateDirtyState();
                break;
        }
    }
}
