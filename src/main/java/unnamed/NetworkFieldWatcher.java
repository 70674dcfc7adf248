/*
 * Text watcher shared by the fields of a custom network setup fragment; kind chooses which field
 * it serves. For the IP, subnet mask, gateway and both DNS kinds, each text change is copied into
 * the view model's settings and then passed to the fragment's matching validator. Kinds 0 and 1 do
 * nothing while the text changes. After a change they run gateway validation again using the
 * gateway field's current text. beforeTextChanged has no effect for any kind.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.velveza.aimaster.initial.fragment.InitialCustomNetworkFragment;
import com.velveza.aimaster.initial.viewmodel.InitialCustomSetupViewModel;
import com.google.android.material.textfield.TextInputEditText;

public final class NetworkFieldWatcher implements TextWatcher {
    /**
     * 0 and 1 re-check the gateway, 2 is the IP, 3 the subnet mask, 4 the gateway and 5 the
     * primary DNS. Any other value, such as 7 or -1, means the secondary DNS.
     */
    public final int kind;
    public final InitialCustomNetworkFragment fragment;

    public NetworkFieldWatcher(InitialCustomNetworkFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i = this.kind;
        InitialCustomNetworkFragment fragment = this.fragment;
        switch (i) {
            case 0:
            case 1:
                // Re-check the gateway whenever a field it depends on changes.
                if (String.valueOf(((TextInputEditText) fragment.mBinding.getGatewayText()).getText()).length() > 0) {
                    // The value checked is the gateway field's own text, not the text of the field
                    // that changed.
                    fragment.validateGateway(String.valueOf(((TextInputEditText) fragment.mBinding.getGatewayText()).getText()));
                    return;
                }
                // When the gateway field is empty, validation is skipped.
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int i = this.kind;
        InitialCustomNetworkFragment fragment = this.fragment;
        switch (i) {
            case 0:
            case 1:
                return;
            case 2:
                InitialCustomSetupViewModel viewModel = fragment.getViewModel();
                // String.valueOf turns a null sequence into the text "null" before it is stored
                // and validated.
                viewModel.getSettings().setIp(String.valueOf(s));
                fragment.validateIpAddress(String.valueOf(s));
                return;
            case 3:
                InitialCustomSetupViewModel viewModel2 = fragment.getViewModel();
                viewModel2.getSettings().setSubnetMask(String.valueOf(s));
                fragment.validateSubnetMask(String.valueOf(s));
                return;
            case 4:
                InitialCustomSetupViewModel viewModel3 = fragment.getViewModel();
                viewModel3.getSettings().setGateway(String.valueOf(s));
                fragment.validateGateway(String.valueOf(s));
                return;
            case 5:
                InitialCustomSetupViewModel viewModel4 = fragment.getViewModel();
                viewModel4.getSettings().setPrimaryDns(String.valueOf(s));
                fragment.validatePrimaryDns(String.valueOf(s));
                return;
            default:
                InitialCustomSetupViewModel viewModel5 = fragment.getViewModel();
                viewModel5.getSettings().setSecondDns(String.valueOf(s));
                fragment.validateSecondDns(String.valueOf(s));
                return;
        }
    }
}
