/*
 * Loads one user account through the view model, shows it as editable fields and summary rows, and
 * saves the edits. onCreate binds the views, reads the required "userName" extra, registers three
 * result launchers for the group, share-folder and quota editors, wires listeners and LiveData
 * observers, and finally starts the first load. Loaded data reaches showUser through
 * userEditDataState. Each edit writes into the shared static DiffCallback.newUserData and calls
 * updateSaveEnabled, whose state drives showSaveBar. Save calls applyChange, and errorState then
 * reloads or shows an error. The reset row asks for reset links, which resetLinkState hands to
 * PasswordResetLinkActivity through ResetLinkHolder.
 */
package com.velveza.aimaster.adm.access.control.v2.user.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.access.control.v2.data.ShareFolder;
import com.velveza.aimaster.adm.access.control.v2.link.PasswordResetLinkActivity;
import com.velveza.aimaster.adm.access.control.v2.user.data.QuotaSetting;
import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.velveza.aimaster.adm.access.control.v2.user.edit.viewmodel.UserEditViewModel;
import com.velveza.component.PostponeSwipeRefreshLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v2.data.Group;
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordEmptyError;
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordNotMatchError;
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordPass;
import com.velveza.aimaster.adm.access.control.v2.user.data.UserPasswordStatus;
import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditStatus;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AppUtils;
import unnamed.DataResult;
import unnamed.DateTimeFormats;
import unnamed.DialogContentBinding;
import unnamed.DialogUtils;
import unnamed.DiffCallback;
import unnamed.Failure;
import unnamed.ResetLinkHolder;
import unnamed.ResetLinkStore;
import unnamed.UserEditBinding;

/**
 * The show methods below read binding, so they may only run after onCreate has assigned it; before
 * that, each one throws the uninitialized-property exception for "binding".
 */
public final class UserEditActivity extends BaseActivity {
    public static final int STABLE = 0;
    public UserEditBinding binding;
    /**
     * Launches UserEditGroupActivity; the callback registered in onCreate redraws the groups
     * summary from the snapshot.
     */
    public ActivityResultLauncher<Intent> pickLauncherOne;

    /**
     * Launches UserEditQuotaActivity; its result redraws the quota summary.
     */
    public ActivityResultLauncher<Intent> pickLauncherThree;

    /**
     * Launches UserEditShareFolderAccessActivity; its result redraws the share-folder summary.
     */
    public ActivityResultLauncher<Intent> pickLauncherTwo;
    /**
     * Created on the first getViewModel call; ViewModelProvider scoped to this activity hands back
     * the same instance on every later call.
     */
    public final Lazy<UserEditViewModel> viewModelLazy = LazyKt.lazy(() -> new ViewModelProvider(this).get(UserEditViewModel.class));
    public final UserEditViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    /**
     * Both branches start a full reload, whose result arrives through userEditDataState. true
     * (used for the first load) calls postponeRefreshing, while false (swipe, or after a
     * successful save) turns the spinner on at once.
     */
    public final void setRefreshing(boolean refreshing) {
        if (refreshing) {
            UserEditBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.refreshLayout.postponeRefreshing();
        } else {
            UserEditBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.refreshLayout.setRefreshing(true);
        }
        getViewModel().loadUserInformation();
    }

    public final void showExpiry(UserEditData data) {
        // The stored month is 1-based because the date picker callback saves month + 1. For
        // example, picking January (picker month 0) stores 1.
        String expiry = DateTimeFormats.formatDate(data.getExpireYear(), data.getExpireMonth(), data.getExpireDay(), data.getDateFormat());
        UserEditBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.expiryText.setText(expiry);
    }

    /**
     * Joins the group names with ", ", adding no separator before the first one. For example,
     * groups A and B give "A, B", and an empty list leaves the text empty.
     */
    public final void showGroups(ArrayList groups) {
        StringBuilder joined = new StringBuilder();
        for (Object group : groups) joined.append(joined.length() > 0 ? ", " : "").append(((Group) group).getName());
        String groupsText = joined.toString();
        UserEditBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.groupsText.setText(groupsText);
    }

    /**
     * Lists only quotas whose size is above zero, each as size, a space and its unit. For example,
     * a size of 10.0 with unit X gives "10.0 X", and a size of 0 is left out.
     */
    public final void showQuotas(ArrayList quotaSettings) {
        String quotasText;
        ArrayList activeQuotas = new ArrayList();
        int size = quotaSettings.size();
        for (int index = 0; index < size; index++) {
            QuotaSetting quotaSetting = (QuotaSetting) quotaSettings.get(index);
            if (quotaSetting.getSize() > 0.0) {
                activeQuotas.add(quotaSetting);
            }
        }
        if (activeQuotas.isEmpty()) {
            // When no quota is active, a fixed string resource is shown instead of an empty text.
            quotasText = getString(2131886153);
        } else {
            StringBuilder joined = new StringBuilder();
            for (Object quota : activeQuotas) joined.append(joined.length() > 0 ? ", " : "").append(((QuotaSetting) quota).getSize()).append(" ").append(((QuotaSetting) quota).getUnit());
            quotasText = joined.toString();
        }
        Intrinsics.checkNotNull(quotasText);
        UserEditBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.quotasText.setText(quotasText);
    }

    public final void showShareFolders(ArrayList shareFolders) {
        String shareFoldersText;
        ArrayList activeFolders = new ArrayList();
        int size = shareFolders.size();
        for (int index = 0; index < size; index++) {
            ShareFolder shareFolder = (ShareFolder) shareFolders.get(index);
            // An access value of 0 counts as no access, so only folders with some other access
            // value are named.
            if (shareFolder.getAccess() != 0) {
                activeFolders.add(shareFolder);
            }
        }
        if (activeFolders.isEmpty()) {
            shareFoldersText = getString(2131886154);
        } else {
            StringBuilder joined = new StringBuilder();
            for (Object folder : activeFolders) joined.append(joined.length() > 0 ? ", " : "").append(((ShareFolder) folder).getName());
            shareFoldersText = joined.toString();
        }
        Intrinsics.checkNotNull(shareFoldersText);
        UserEditBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.shareFoldersText.setText(shareFoldersText);
    }

    // Looks up a required child of the inflated layout and fails with its resource name when it is absent.
    private static View requireView(View root, int id) {
        View child = root.findViewById(id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent. Every view below must exist in the layout, or requireView
        // throws with that view's resource name before any content is set.
        View view = getLayoutInflater().inflate(2131492908, null, false);
        DialogContentBinding contentBinding = DialogContentBinding.bind(requireView(view, 2131296519));
        TextView firstLabel = (TextView) requireView(view, 2131296572);
        LinearLayout firstRow = (LinearLayout) requireView(view, 2131296573);
        SwitchCompat firstSwitch = (SwitchCompat) requireView(view, 2131296574);
        TextInputEditText firstInput = (TextInputEditText) requireView(view, 2131296628);
        TextInputLayout firstInputLayout = (TextInputLayout) requireView(view, 2131296630);
        requireView(view, 2131296640);
        TextInputEditText secondInput = (TextInputEditText) requireView(view, 2131296791);
        TextInputLayout secondInputLayout = (TextInputLayout) requireView(view, 2131296792);
        LinearLayout secondRow = (LinearLayout) requireView(view, 2131296827);
        SwitchCompat secondSwitch = (SwitchCompat) requireView(view, 2131296828);
        LinearLayout thirdRow = (LinearLayout) requireView(view, 2131296956);
        SwitchCompat thirdSwitch = (SwitchCompat) requireView(view, 2131296957);
        LinearLayout fourthRow = (LinearLayout) requireView(view, 2131296958);
        TextView secondLabel = (TextView) requireView(view, 2131296959);
        requireView(view, 2131296960);
        LinearLayout fifthRow = (LinearLayout) requireView(view, 2131297037);
        TextView thirdLabel = (TextView) requireView(view, 2131297038);
        requireView(view, 2131297039);
        TextInputEditText thirdInput = (TextInputEditText) requireView(view, 2131297336);
        TextInputLayout thirdInputLayout = (TextInputLayout) requireView(view, 2131297337);
        TextInputEditText fourthInput = (TextInputEditText) requireView(view, 2131297456);
        requireView(view, 2131297457);
        TextInputEditText fifthInput = (TextInputEditText) requireView(view, 2131297588);
        LinearLayout sixthRow = (LinearLayout) requireView(view, 2131297589);
        SwitchCompat fourthSwitch = (SwitchCompat) requireView(view, 2131297590);
        TextInputLayout fourthInputLayout = (TextInputLayout) requireView(view, 2131297601);
        requireView(view, 2131297605);
        requireView(view, 2131297606);
        ConstraintLayout innerLayout = (ConstraintLayout) requireView(view, 2131297607);
        TextView fourthLabel = (TextView) requireView(view, 2131297637);
        LinearLayout seventhRow = (LinearLayout) requireView(view, 2131297656);
        TextView fifthLabel = (TextView) requireView(view, 2131297657);
        requireView(view, 2131297658);
        PostponeSwipeRefreshLayout refreshLayout = (PostponeSwipeRefreshLayout) requireView(view, 2131297677);
        requireView(view, 2131297803);
        LinearLayout eighthRow = (LinearLayout) requireView(view, 2131297944);
        TextView sixthLabel = (TextView) requireView(view, 2131297945);
        requireView(view, 2131297946);
        requireView(view, 2131298167);
        Toolbar toolbarView = (Toolbar) requireView(view, 2131298179);
        TextInputEditText sixthInput = (TextInputEditText) requireView(view, 2131298215);
        requireView(view, 2131298216);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // The arguments are positional and must follow UserEditBinding's constructor order,
        // because that order decides which view becomes which named field, such as nameInput or
        // expireSwitch.
        this.binding = new UserEditBinding(rootLayout, contentBinding, firstLabel, firstRow,
                firstSwitch, firstInput, firstInputLayout, secondInput, secondInputLayout, secondRow, secondSwitch,
                thirdRow, thirdSwitch, fourthRow, secondLabel, fifthRow, thirdLabel, thirdInput, thirdInputLayout,
                fourthInput, fifthInput, sixthRow, fourthSwitch, fourthInputLayout, innerLayout, fourthLabel,
                seventhRow, fifthLabel, refreshLayout, eighthRow, sixthLabel, toolbarView, sixthInput);
        setContentView(rootLayout);
        Intent it = getIntent();
        String userName;
        // Without the user name extra the activity finishes. Otherwise the value is stored in the
        // view model before the first load.
        if (it != null && (userName = it.getStringExtra("userName")) != null) {
            getViewModel().password = userName;
        } else {
            finish();
        }
        // Each editor row returns here; the summary is shown again from the edited user.
        this.pickLauncherOne = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { if (DiffCallback.newUserData != null) { showGroups(DiffCallback.newUserData.getGroupList()); getViewModel().updateSaveEnabled(); } });
        this.pickLauncherTwo = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { if (DiffCallback.newUserData != null) { showShareFolders(DiffCallback.newUserData.getShareFolderAccessList()); getViewModel().updateSaveEnabled(); } });
        this.pickLauncherThree = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { if (DiffCallback.newUserData != null) { showQuotas(DiffCallback.newUserData.getQuotaSettingList()); getViewModel().updateSaveEnabled(); } });
        UserEditBinding binding = this.binding;
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(2131886214);
        toolbar.setNavigationIcon(2131231166);
        // Navigation goes through the back dispatcher, so it behaves exactly like a system back
        // press.
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        binding.refreshLayout.setColorSchemeResources(2131099933, 2131099934);
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(2131101104);
        // A swipe calls setRefreshing(false), which shows the spinner at once and reloads.
        binding.refreshLayout.setOnRefreshListener(() -> setRefreshing(false));
        // Swiping is turned off, so the layout only shows progress for loads started in code.
        binding.refreshLayout.setEnabled(false);
        // Edits go to the user's new snapshot; the view model compares it with the loaded one.
        binding.descriptionInput.addTextChangedListener(afterChange(text -> DiffCallback.newUserData.setDescription(text)));
        // Each password watcher stores its text and then checks both fields together, so the match
        // and strength errors update on every keystroke of either field.
        binding.passwordInput.addTextChangedListener(afterChange(text -> { DiffCallback.newUserData.setPassword(text); checkPasswords(); }));
        binding.confirmPasswordInput.addTextChangedListener(afterChange(text -> { DiffCallback.newUserData.setConfirmPassword(text); checkPasswords(); }));
        binding.emailInput.addTextChangedListener(afterChange(text -> DiffCallback.newUserData.setEmail(text)));
        // The expiry row's visibility follows the switch even before a snapshot exists, but the
        // snapshot is only written through edit, which skips when there is none.
        binding.expireSwitch.setOnCheckedChangeListener((b, on) -> { binding.expiryRow.setVisibility(on ? View.VISIBLE : View.GONE); edit(() -> DiffCallback.newUserData.setExpire(on)); });
        binding.changePasswordSwitch.setOnCheckedChangeListener((b, on) -> edit(() -> DiffCallback.newUserData.setChangePassword(on)));
        // The switch shows "enabled", so the snapshot stores the inverse: checked means disable =
        // false. showUser applies the same inversion when it loads.
        binding.disableSwitch.setOnCheckedChangeListener((b, on) -> edit(() -> DiffCallback.newUserData.setDisable(!on)));
        binding.alwaysValidSwitch.setOnCheckedChangeListener((b, on) -> edit(() -> DiffCallback.newUserData.setAlwaysValidEnable(on)));
        // Fills the description format string with another resource string as its single argument.
        String description = getString(2131886157, new Object[]{getString(2131886223)});
        Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
        binding.changePasswordText.setText(description);
        // Picking an expiry date: months are zero-based in the picker, and past dates can't be picked.
        binding.expiryRow.setOnClickListener(v -> {
            UserEditData data = DiffCallback.newUserData;
            // The picker opens only when a snapshot exists and the activity is still alive, and it
            // starts at the stored date converted back to a 0-based month.
            if (data != null && !isFinishing() && !isDestroyed()) {
                DatePickerDialog dialog = new DatePickerDialog(this, (picker, year, month, day) -> { data.setExpireYear(year); data.setExpireMonth(month + 1); data.setExpireDay(day); showExpiry(data); getViewModel().updateSaveEnabled(); }, data.getExpireYear(), data.getExpireMonth() - 1, data.getExpireDay());
                dialog.getDatePicker().setMinDate(System.currentTimeMillis());
                dialog.show();
            }
        });
        // All three editors work on the same static snapshot; their launchers redraw the matching
        // summary when they return.
        binding.shareRow.setOnClickListener(v -> pickLauncherTwo.launch(new Intent(this, UserEditShareFolderAccessActivity.class)));
        binding.quotaRow.setOnClickListener(v -> pickLauncherThree.launch(new Intent(this, UserEditQuotaActivity.class)));
        binding.groupsRow.setOnClickListener(v -> pickLauncherOne.launch(new Intent(this, UserEditGroupActivity.class)));
        binding.resetRow.setOnClickListener(v -> {
            // The progress stays up until resetLinkState answers, and its observer dismisses it.
            showDefaultProgress();
            getViewModel().prepareResetPasswordLink();
        });
        binding.contentBinding.btnOk.setOnClickListener(v -> {
            AppUtils.hideKeyboard(this);
            UserEditData data = DiffCallback.newUserData;
            // Before the first load there is no snapshot, so pressing save does nothing.
            if (data != null) {
                // A new password for the signed-in account itself goes with its current one (applyChange's oldPassword).
                String password = data.getPassword();
                // The current password is asked only when all three checks hold: the password is
                // non-empty, it is not the placeholder that showUser loads, and the edited user
                // matches the signed-in account, ignoring case.
                if (!password.isEmpty() && !password.equals("⁰⁰⁰⁰⁰⁰⁰⁰") && LoginSession.getAccount().equalsIgnoreCase(data.getName())) {
                    DialogUtils.askCurrentPassword(this, current -> {
                        showDefaultProgress();
                        getViewModel().applyChange(current);
                    });
                    return;
                }
                showDefaultProgress();
                // Any other save, such as another user or an unchanged password, passes an empty
                // old password.
                getViewModel().applyChange("");
            }
        });
        // Both outcomes clear the progress and the spinner. A Failure's message is shown through
        // String.valueOf, so a null message appears as "null".
        getViewModel().userEditDataState.observe(this, result -> {
            dismissProgress();
            binding.refreshLayout.setRefreshing(false);
            if (result instanceof Failure) {
                DialogUtils.showConfirmErrorDialog(this, String.valueOf(((Failure) result).message));
            } else if (result instanceof DataResult) {
                showUser((UserEditData) ((DataResult) result).data);
            }
        });
        // One status carries both password results; passwordError returns null for a pass, which
        // clears the field's error.
        getViewModel().userEditStatusState.observe(this, status -> {
            binding.passwordLayout.setError(passwordError(status.getPasswordStatus()));
            binding.confirmPasswordLayout.setError(passwordError(status.getConfirmPasswordStatus()));
            showSaveBar();
        });
        // Any change in the dirty flag recomputes the bar's visibility and the button state.
        getViewModel().saveEnabledState.observe(this, enabled -> showSaveBar());
        // The answer to a save: success loads the user again, a failure is shown.
        getViewModel().errorState.observe(this, result -> {
            dismissProgress();
            if (result instanceof Failure) {
                DialogUtils.showConfirmErrorDialog(this, String.valueOf(((Failure) result).message));
            } else {
                // Any answer that is not a Failure counts as success, and the user is reloaded
                // with the spinner shown at once.
                setRefreshing(false);
            }
        });
        // The user's reset links go to the reset-link screen; a failure is shown.
        getViewModel().resetLinkState.observe(this, result -> {
            dismissProgress();
            if (result instanceof Failure) {
                DialogUtils.showConfirmErrorDialog(this, String.valueOf(((Failure) result).message));
            } else {
                // The links and their lifetime are copied from ResetLinkStore into
                // ResetLinkHolder's static fields before the reset-link screen is started.
                ResetLinkHolder.links = ResetLinkStore.links;
                ResetLinkHolder.linkLife = ResetLinkStore.expiry;
                startActivity(new Intent(this, PasswordResetLinkActivity.class));
            }
        });
        // The first load comes after all observers are registered, using the postponed spinner.
        setRefreshing(true);
    }

    /** The loaded user into the fields; the password fields show the unchanged-password placeholder. */
    private void showUser(UserEditData data) {
        binding.nameInput.setText(data.getName());
        binding.uidInput.setText(String.valueOf(data.getUid()));
        binding.descriptionInput.setText(data.getDescription());
        binding.emailInput.setText(data.getEmail());
        binding.passwordInput.setText(data.getPassword());
        binding.confirmPasswordInput.setText(data.getConfirmPassword());
        binding.changePasswordSwitch.setChecked(data.getChangePassword());
        binding.disableSwitch.setChecked(!data.getDisable());
        binding.expireSwitch.setChecked(data.getExpire());
        binding.expiryRow.setVisibility(data.getExpire() ? View.VISIBLE : View.GONE);
        binding.alwaysValidSwitch.setChecked(data.isAlwaysValidEnable());
        binding.passwordTimeText.setText(data.getChangePasswordTime());
        // The reset row appears only when the loaded user allows reset-link generation.
        binding.resetRow.setVisibility(data.getAllowGenerateResetPasswordLink() ? View.VISIBLE : View.GONE);
        // The expiry text is written only when expiry is on; otherwise it keeps whatever it showed
        // before.
        if (data.getExpire()) showExpiry(data);
        showGroups(data.getGroupList());
        showShareFolders(data.getShareFolderAccessList());
        showQuotas(data.getQuotaSettingList());
        // The snapshot was reset by the load; the fields set above wrote the same values into it.
        getViewModel().updateSaveEnabled();
    }

    /**
     * Reads both values from the snapshot, not from the fields, so the check always sees the pair
     * as stored by the latest watcher.
     */
    private void checkPasswords() {
        UserEditData data = DiffCallback.newUserData;
        getViewModel().checkPassword(data.getPassword(), data.getConfirmPassword());
    }

    private String passwordError(UserPasswordStatus status) {
        // Checked in this order; any status that is not a pass, empty or mismatch falls through to
        // the weak-password message.
        if (status instanceof PasswordPass) return null;
        if (status instanceof PasswordEmptyError) return getString(R.string.please_enter_a_password);
        if (status instanceof PasswordNotMatchError) return getString(R.string.reenter_password);
        return getString(R.string.passwords_are_weak);
    }

    /** The save bar shows while the user differs from the loaded one; save needs the passwords to pass. */
    private void showSaveBar() {
        // Before the view model publishes a value, getValue is null, and Boolean.TRUE.equals
        // treats that as unchanged.
        boolean changed = Boolean.TRUE.equals(getViewModel().saveEnabledState.getValue());
        UserEditStatus status = getViewModel().userEditStatusState.getValue();
        binding.contentBinding.root.setVisibility(changed ? View.VISIBLE : View.GONE);
        // A status that has not been computed yet does not block saving. For example, if the data
        // changed and the passwords fail, the bar shows but its button is disabled.
        binding.contentBinding.btnOk.setEnabled(changed && (status == null || status.isPass()));
    }

    /**
     * Every edit path runs through here: nothing happens before a snapshot exists, and after each
     * change the dirty flag is recomputed.
     */
    private void edit(Runnable change) {
        if (DiffCallback.newUserData == null) return;
        change.run();
        getViewModel().updateSaveEnabled();
    }

    /**
     * Only afterTextChanged acts. It also fires for the setText calls in showUser, which write the
     * loaded values into the snapshot again.
     */
    private TextWatcher afterChange(java.util.function.Consumer<String> change) {
        return new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) { edit(() -> change.accept(s.toString())); }
        };
    }
}
