/*
 * Routes text changes to the fragment's validators, with mode choosing which field is validated
 * and when. Modes 0 and 1 act after an edit and validate the password or the confirmation only
 * when that input box is non-empty. Modes 2, 3 and 4 validate the server name, account and
 * password on every change, and any other mode validates the confirmation. beforeTextChanged does
 * nothing in any mode.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.velveza.aimaster.initial.fragment.InitialCustomBasicFragment;
import com.google.android.material.textfield.TextInputEditText;

public final class InitialFragmentTextWatcher implements TextWatcher {
    /**
     * Fixed at construction; 0 and 1 are handled only in afterTextChanged, 2 to 4 only in
     * onTextChanged, and every other value, negatives included, reaches validateConfirmPassword in
     * onTextChanged.
     */
    public final int mode;

    public final InitialCustomBasicFragment fragment;

    public InitialFragmentTextWatcher(InitialCustomBasicFragment initialCustomBasicFragment, int i) {
        this.mode = i;
        this.fragment = initialCustomBasicFragment;
    }

    private final void afterTextChangedA(Editable editable) {
    }

    private final void afterTextChangedB(Editable editable) {
    }

    private final void afterTextChangedC(Editable editable) {
    }

    /**
     * Ignores editable and reads passwordInput from the binding; if the binding is null,
     * Intrinsics.l is called with "mBinding" and the method throws.
     */
    private final void afterTextChangedD(Editable editable) {
        InitialCustomBasicFragment initialCustomBasicFragment = this.fragment;
        FragmentInitialBinding fragmentInitialBinding = initialCustomBasicFragment.binding;
        if (fragmentInitialBinding != null) {
            // An empty password is not validated, so clearing the field triggers no
            // validatePassword call.
            if (String.valueOf(((TextInputEditText) fragmentInitialBinding.passwordInput).getText()).length() > 0) {
                // The binding is read and checked again before its text is passed on.
                FragmentInitialBinding currentBinding = initialCustomBasicFragment.binding;
                if (currentBinding != null) {
                    initialCustomBasicFragment.validatePassword(String.valueOf(((TextInputEditText) currentBinding.passwordInput).getText()));
                    return;
                }
                Intrinsics.l("mBinding");
                throw null;
            }
            return;
        }
        Intrinsics.l("mBinding");
        throw null;
    }

    private final void afterTextChangedE(Editable editable) {
        InitialCustomBasicFragment initialCustomBasicFragment = this.fragment;
        FragmentInitialBinding fragmentInitialBinding = initialCustomBasicFragment.binding;
        if (fragmentInitialBinding != null) {
            // Example: "ab" in confirmPasswordInput has length 2, so validateConfirmPassword("ab")
            // is called; an empty box returns without a call.
            String valueOf = String.valueOf(((TextInputEditText) fragmentInitialBinding.confirmPasswordInput).getText());
            if (valueOf.length() > 0) {
                initialCustomBasicFragment.validateConfirmPassword(valueOf);
                return;
            }
            return;
        }
        Intrinsics.l("mBinding");
        throw null;
    }

    private final void onTextChangedA(CharSequence charSequence, int i, int i2, int i3) {
        // String.valueOf passes the whole current text, not just the changed range given by the
        // three ints.
        this.fragment.validateServerName(String.valueOf(charSequence));
    }

    private final void onTextChangedB(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChangedC(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChangedD(CharSequence charSequence, int i, int i2, int i3) {
        this.fragment.validateAccount(String.valueOf(charSequence));
    }

    private final void onTextChangedE(CharSequence charSequence, int i, int i2, int i3) {
        this.fragment.validatePassword(String.valueOf(charSequence));
    }

    private final void onTextChangedF(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChangedG(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChangedH(CharSequence charSequence, int i, int i2, int i3) {
        this.fragment.validateConfirmPassword(String.valueOf(charSequence));
    }

    private final void onTextChangedI(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChangedJ(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChangedK(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChangedL(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Modes other than 0 and 1 do nothing after a change.
        switch (this.mode) {
            case 0:
                afterTextChangedD(editable);
                return;
            case 1:
                afterTextChangedE(editable);
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
            case 1:
                return;
            case 2:
                onTextChangedA(charSequence, i, i2, i3);
                return;
            case 3:
                onTextChangedD(charSequence, i, i2, i3);
                return;
            case 4:
                onTextChangedE(charSequence, i, i2, i3);
                return;
            // Reached by mode 5 and any other unmatched value, so the confirmation is checked on
            // every change, unlike mode 1, which checks after the edit and skips empty text.
            default:
                onTextChangedH(charSequence, i, i2, i3);
                return;
        }
    }
}
