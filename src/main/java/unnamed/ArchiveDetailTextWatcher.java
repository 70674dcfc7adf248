/*
 * Text watcher for the archive-detail form fragment, with a mode fixed at construction that
 * selects its behavior. Mode 1 cleans the alias as it is typed and stores it in the view model
 * settings, and mode 0 validates the alias after each change. Mode 3 stores and validates the
 * password, mode 2 rechecks the confirmation field after changes, and any other mode stores and
 * validates the confirm password. Before-change callbacks do nothing in every mode.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateMyArchiveDetailFragment;
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateMyArchiveViewModel;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class ArchiveDetailTextWatcher implements TextWatcher {
    /**
     * Values 0 to 3 have their own branches; every other value falls to the default branch of
     * onTextChanged, which handles the confirm password.
     */
    public final int mode;
    public final StorageManagerCreateMyArchiveDetailFragment fragment;

    public ArchiveDetailTextWatcher(StorageManagerCreateMyArchiveDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private final void resetAlias(Editable p) {
    }

    private final void resetPassword(Editable p) {
    }

    private final void resetConfirmPassword(Editable p) {
    }

    private final void onBeforeText(int i, int i1, int i2, CharSequence q) {

    }

    private final void onTextEdited(int i, int i1, int i2, CharSequence q) {

    }

    private final void onTextInserted(int i, int i1, int i2, CharSequence q) {

    }

    private final void onTextRemoved(int i, int i1, int i2, CharSequence q) {

    }

    private final void onTextReplaced(int i, int i1, int i2, CharSequence q) {

    }

    private final void onSelectionChanged(int i, int i1, int i2, CharSequence q) {

    }

    private final void onCompositionChanged(int i, int i1, int i2, CharSequence q) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0: {
                StorageManagerCreateMyArchiveDetailFragment fragment = this.fragment;
                String alias = String.valueOf(editable);
                fragment.validateAlias(alias);
                break;
            }
            case 1:
                break;
            case 2: {
                StorageManagerCreateMyArchiveDetailFragment fragment = this.fragment;
                StorageManagerCreateMyArchiveDetailFragment.Binding binding = fragment.mBinding;
                if (binding == null) {
                    // The call throws for a null binding, so the throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                // This reads the confirm-password field itself rather than the edited text, and
                // validates only when that field is non-empty, so an empty confirmation is never
                // validated here.
                String confirmPassword = String.valueOf(binding.confirmPasswordInput.getText());
                boolean notEmpty = confirmPassword.length() > 0;
                if (notEmpty) {
                    fragment.validateConfirmPassword(confirmPassword);
                }
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
        }

    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        String text;
        StorageManagerCreateMyArchiveDetailFragment fragment;
        switch (mode) {
            case 0:
                break;
            case 1: {
                fragment = this.fragment;
                String input = String.valueOf(sequence);
                // Strip characters that are not allowed in an alias
                Pattern pattern = Pattern.compile("[\\\\|/:*?<>\"\n\t+=`]");
                // Example: the input a/b:c becomes abc. Every backslash, pipe, slash, colon, star,
                // question mark, angle bracket, double quote, newline, tab, plus, equals and
                // backtick is removed.
                text = pattern.matcher(input).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(text, "replaceAll(...)");
                StorageManagerCreateMyArchiveDetailFragment.Binding binding = fragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The field is rewritten only when cleaning changed it. If this watcher is on that
                // field, setText fires it again, and the second pass finds the text equal and
                // stops.
                if (!String.valueOf(binding.aliasInput.getText()).equals(text)) {
                    binding = fragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.aliasInput.setText(text);
                    binding = fragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Puts the cursor after the last character of the rewritten text.
                    binding.aliasInput.setSelection(text.length());
                }
                // The cleaned text is stored on every change, whether or not the field was
                // rewritten.
                fragment.getViewModel().getSettings().setAlias(text);
                break;
            }
            case 2:
                break;
            case 3:
                fragment = this.fragment;
                CreateMyArchiveViewModel viewModel = fragment.getViewModel();
                String password = String.valueOf(sequence);
                // Stores the raw password first, then validates the same text.
                viewModel.getSettings().setPassword(password);
                fragment.validatePassword(String.valueOf(sequence));
                break;
            // Reached by any mode other than 0 to 3.
            default:
                fragment = this.fragment;
                viewModel = fragment.getViewModel();
                text = String.valueOf(sequence);
                viewModel.getSettings().setConfirmPassword(text);
                fragment.validateConfirmPassword(String.valueOf(sequence));
        }
    }
}
