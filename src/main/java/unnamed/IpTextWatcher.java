/*
 * Reacts to edits in one of several address fields, chosen by kind. It validates the new text
 * against the matching input layout and sometimes runs a cross-field check on the activity. It
 * then copies the text into the view model's current IpData and revalidates the view model. Only
 * onTextChanged does work; the other callbacks and the private helpers are empty. For kinds 0 to
 * 3, the activity's binding must be set before the first edit arrives.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.velveza.aimaster.adm.defender.adm500.trusted.TrustedListAddActivity;
import com.velveza.aimaster.adm.defender.adm500.trusted.data.IpData;
import com.velveza.aimaster.adm.defender.adm500.trusted.viewmodel.TrustedListAddViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class IpTextWatcher implements TextWatcher {
	/**
	 * Values 0 to 3 have their own branch, and any other value takes the default branch.
	 */
	public final int kind;
	public final TrustedListAddActivity activity;

    public IpTextWatcher(TrustedListAddActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

	private void afterSingleIpChanged(Editable editable) {
	}

	private void afterRangeStartChanged(Editable editable) {
	}

	private void afterRangeEndChanged(Editable editable) {
	}

	private void afterSubnetIpChanged(Editable editable) {
	}

	private void afterSubnetMaskChanged(Editable editable) {
	}

	private void beforeSingleIpChanged(int start, int count, int after, CharSequence text) {
	}

	private void beforeRangeStartChanged(int start, int count, int after, CharSequence text) {
	}

	private void beforeRangeEndChanged(int start, int count, int after, CharSequence text) {
	}

	private void beforeSubnetIpChanged(int start, int count, int after, CharSequence text) {
	}

	private void beforeSubnetMaskChanged(int start, int count, int after, CharSequence text) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Kinds 0, 1 and 3 store the text as ip; kind 2 and every other kind store it as ip2. Each
		// branch ends with validate.
		switch (this.kind) {
			case 0: {
				String text = String.valueOf(s);
				TrustedListAddActivity activity = this.activity;
				TrustedListAddBinding binding = activity.binding;
				// An unset binding raises Kotlin's uninitialized-property exception for mBinding
				// rather than a plain NullPointerException.
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mBinding");
					throw null;
				}
				// Kind 0 ignores the result of validateInput and runs no cross-field check.
				activity.validateInput(text, binding.ipLayout);
				TrustedListAddViewModel viewModel = activity.getViewModel();
				String ip = String.valueOf(s);
				IpData ipData = viewModel.currentIpData();
				// With no current IpData the text is not stored, but validate still runs.
				if (ipData != null) {
					ipData.setIp(ip);
				}
				viewModel.validate();
				break;
			}
			case 1: {
				String text = String.valueOf(s);
				TrustedListAddActivity activity = this.activity;
				TrustedListAddBinding binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mBinding");
					throw null;
				}
				// The activity's validatePasswords check runs only when this value passes
				// validateInput.
				if (activity.validateInput(text, binding.rangeStartLayout)) {
					TrustedListAddActivity.access$validatePasswords(activity);
				}
				TrustedListAddViewModel viewModel = activity.getViewModel();
				String ip = String.valueOf(s);
				IpData ipData = viewModel.currentIpData();
				if (ipData != null) {
					ipData.setIp(ip);
				}
				viewModel.validate();
				break;
			}
			case 2: {
				String text = String.valueOf(s);
				TrustedListAddActivity activity = this.activity;
				TrustedListAddBinding binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mBinding");
					throw null;
				}
				if (activity.validateInput(text, binding.rangeEndLayout)) {
					TrustedListAddActivity.access$validatePasswords(activity);
				}
				TrustedListAddViewModel viewModel = activity.getViewModel();
				String ip = String.valueOf(s);
				IpData ipData = viewModel.currentIpData();
				if (ipData != null) {
					// This value goes to the second address slot, while kind 1 fills the first.
					ipData.setIp2(ip);
				}
				viewModel.validate();
				break;
			}
			case 3: {
				String text = String.valueOf(s);
				TrustedListAddActivity activity = this.activity;
				TrustedListAddBinding binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mBinding");
					throw null;
				}
				// Kind 3 follows a passing input with validateFields instead of validatePasswords.
				if (activity.validateInput(text, binding.subnetIpLayout)) {
					TrustedListAddActivity.access$validateFields(activity);
				}
				TrustedListAddViewModel viewModel = activity.getViewModel();
				String ip = String.valueOf(s);
				IpData ipData = viewModel.currentIpData();
				if (ipData != null) {
					ipData.setIp(ip);
				}
				viewModel.validate();
				break;
			}
			default: {
				// Any kind outside 0 to 3 skips validateInput and the binding check, always runs
				// validateFields and writes ip2.
				TrustedListAddActivity activity = this.activity;
				TrustedListAddActivity.access$validateFields(activity);
				TrustedListAddViewModel viewModel = activity.getViewModel();
				String ip = String.valueOf(s);
				IpData ipData = viewModel.currentIpData();
				if (ipData != null) {
					ipData.setIp2(ip);
				}
				viewModel.validate();
			}
		}
	}
}
