/*
 * Edits notification settings: a push switch, an optional subject field and a list of selectable
 * rules. onCreate binds the required views, wires the listeners and starts
 * loadNotificationSetting. Settings and rules arrive on separate LiveData and meet in the adapter,
 * whose selectedItems set of rule uids is the shared state: loaded settings fill it, taps toggle
 * it, and onSelectionChanged copies it back into currentSettings. Each edit republishes
 * isSettingChanged() through saveLazy, while the save LiveData shows or hides the apply bar.
 * Applying saves through the view model and, with push on, asks for notification permission before
 * calling setReceiveNotification.
 */
package com.velveza.aimaster.adm.settings.notification;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.Toast;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.settings.notification.data.NotificationRule;
import com.velveza.aimaster.adm.settings.notification.data.NotificationSettings;
import com.velveza.aimaster.adm.settings.notification.viewmodel.NotificationViewModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.collections.EmptyList;

import unnamed.ApplyBarBinding;
import unnamed.DataResult;
import unnamed.DbHolder;
import unnamed.DialogUtils;
import unnamed.Failure;
import unnamed.InitialSetupFormatKt;
import unnamed.NotificationAdapter;
import unnamed.ViewModelProviderHelper;

public final class NotificationActivity extends BaseActivity {

    /**
     * Filled on the first getViewModel call. ViewModelProvider returns the same view model for
     * this activity's scope, so later calls share its state.
     */
    public NotificationViewModel viewModel$delegate;
    /**
     * Null until onCreate finds every required view. Lambdas such as the top row's click and the
     * save observer read it directly, so they rely on that assignment having happened first.
     */
    public DbHolder mBinding;

    /**
     * Holds the rule list (items) and the selected uids (selectedItems). The handlers below read
     * and change both directly, then call notifyDataSetChanged.
     */
    public NotificationAdapter adapter;
    public ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Called by deliverPermission when activityLauncher returns. While it is null, the result goes
     * nowhere.
     */
    public Consumer<Boolean> activityResultCallback;
    public ActivityResultLauncher<Intent> notificationPermissionLauncher;
    /**
     * Called by deliverPermission when notificationPermissionLauncher returns. That launcher
     * exists only on Android 13 and later.
     */
    public Consumer<Boolean> notificationPermissionCallback;

    /**
     * Reports a permission answer to onNotificationPermission. Below Android 13 (TIRAMISU) there
     * is no runtime notification permission, so the answer is true at once. On 13 and later, a
     * permission that is already granted also answers true without a prompt.
     */
    public final void requestNotificationPermission() {
        Consumer<Boolean> resultCallback = granted -> onNotificationPermission(granted);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            resultCallback.accept(Boolean.TRUE);
        } else {
            if (this.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                resultCallback.accept(Boolean.TRUE);
            } else {
                // Otherwise checkAndRequestPermissions asks the user. Its callback receives the
                // answer as an Object, which is cast to Boolean, and returns Unit.INSTANCE as the
                // Kotlin-typed callback requires.
                this.checkAndRequestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, granted -> {
                    resultCallback.accept((Boolean) granted);
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * Created on the first call and then cached. Every use in this class goes through this method,
     * so the field is never read while null.
     */
    public final NotificationViewModel getViewModel() {
        if (viewModel$delegate == null) {
            viewModel$delegate = new ViewModelProvider(this).get(NotificationViewModel.class);
        }
        return viewModel$delegate;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent. Each required child is then looked up in turn,
        // and the nesting below reaches setup only when every lookup is non-null.
        View binding = this.getLayoutInflater().inflate(2131492930, null, false);
        int missingId;
        View footerView = binding.findViewById(2131297253);
        if (footerView != null) {
            ApplyBarBinding footer = ApplyBarBinding.bind(footerView);
            // Some views, like this one, are only checked for presence and are not kept in
            // DbHolder.
            if ((TextView) binding.findViewById(2131297298) != null) {
                RecyclerView cameraConfigView = (RecyclerView) binding.findViewById(2131297311);

                if (cameraConfigView != null) {
                    ConstraintLayout topLayout = (ConstraintLayout) binding.findViewById(2131298026);

                    if (topLayout != null) {
                        if ((TextView) binding.findViewById(2131298027) != null) {
                            SwitchCompat switchView = (SwitchCompat) binding.findViewById(2131298028);
                            if (switchView != null) {
                                if ((TextView) binding.findViewById(2131298029) != null) {
                                    TextInputEditText name = (TextInputEditText) binding.findViewById(2131298169);
                                    if (name != null) {
                                        TextInputLayout textInputLayout = (TextInputLayout) binding.findViewById(2131298170);
                                        if (textInputLayout != null) {
                                            LinearLayout contentLayout = (LinearLayout) binding.findViewById(2131298171);
                                            if (contentLayout != null) {
                                                Toolbar toolbar = (Toolbar) binding.findViewById(2131298179);
                                                if (toolbar != null) {
                                                    // The inflated root itself is the ConstraintLayout
                                                    // that is passed to DbHolder and set as the content
                                                    // view.
                                                    ConstraintLayout rootView = (ConstraintLayout) binding;
                                                    this.mBinding = new DbHolder(rootView, footer, cameraConfigView, topLayout, switchView, name, textInputLayout, contentLayout, toolbar);
                                                    this.setContentView(rootView);
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                                        // Launchers are registered here because
                                                        // registerForActivityResult must run before the
                                                        // activity is started. The notification launcher is
                                                        // only created on Android 13 and later, so it stays
                                                        // null below that. The returned result is ignored,
                                                        // and deliverPermission re-reads the permission
                                                        // instead.
                                                        this.notificationPermissionLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> deliverPermission(notificationPermissionCallback));
                                                    }

                                                    this.activityLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> deliverPermission(activityResultCallback));
                                                    DbHolder holder = this.mBinding;
                                                    if (holder == null) {
                                                        throw new IllegalStateException("mBinding");
                                                    }

                                                    ConstraintLayout rootLayout = (ConstraintLayout) holder.root;
                                                    // Window insets on the root are handled by a
                                                    // listener that ViewModelProviderHelper builds for
                                                    // the root view.
                                                    ViewCompat.setOnApplyWindowInsetsListener(rootLayout, ViewModelProviderHelper.newInsetsListener(rootLayout, "getRoot(...)", 15));
                                                    holder = this.mBinding;
                                                    if (holder == null) {
                                                        throw new IllegalStateException("mBinding");
                                                    }

                                                    ((Toolbar) holder.toolbar).setTitle(this.getString(2131886426));
                                                    // TOOLBAR_NAVIGATION_ICON chooses the navigation
                                                    // icon. Only the exact value ICON_CANCEL selects the
                                                    // cancel icon. No extras, a missing key (which
                                                    // defaults to ICON_BACK) or any other value, such as
                                                    // icon_cancel, gives the back icon.
                                                    Bundle extras = this.getIntent().getExtras();
                                                    boolean useCancelIcon;
                                                    if (extras != null) {
                                                        String iconType = extras.getString("TOOLBAR_NAVIGATION_ICON", "ICON_BACK");
                                                        if ("ICON_CANCEL".equals(iconType)) {
                                                            useCancelIcon = true;
                                                        } else {
                                                            useCancelIcon = false;
                                                        }
                                                    } else {
                                                        useCancelIcon = false;
                                                    }

                                                    int navigationIcon;
                                                    if (useCancelIcon) {
                                                        navigationIcon = 2131231167;
                                                    } else {
                                                        navigationIcon = 2131231166;
                                                    }

                                                    holder = this.mBinding;
                                                    if (holder == null) {
                                                        throw new IllegalStateException("mBinding");
                                                    }

                                                    ((Toolbar) holder.toolbar).setNavigationIcon(navigationIcon);
                                                    holder = this.mBinding;
                                                    if (holder == null) {
                                                        throw new IllegalStateException("mBinding");
                                                    }

                                                    ((Toolbar) holder.toolbar).setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
                                                    LoginSession.Companion adminHelper = LoginSession.reviveHelper;
                                                    // The subject section is shown only when
                                                    // isVersionNewerWithSuffix returns true for the
                                                    // fixed version string and the session's version.
                                                    // Otherwise the section is hidden.
                                                    if (InitialSetupFormatKt.isVersionNewerWithSuffix("5.0.0.R1N0", LoginSession.getVersion())) {
                                                        holder = this.mBinding;
                                                        if (holder == null) {
                                                            throw new IllegalStateException("mBinding");
                                                        }

                                                        ((LinearLayout) holder.contentLayout).setVisibility(View.VISIBLE);
                                                        holder = this.mBinding;
                                                        if (holder == null) {
                                                            throw new IllegalStateException("mBinding");
                                                        }

                                                        TextView hintView = (TextInputEditText) holder.editText;
                                                        adminHelper.getLoginManager();
                                                        // The field's hint is the server name from
                                                        // LoginSession, and it is visible while the subject
                                                        // is empty.
                                                        hintView.setHint(LoginSession.getServerName());
                                                        holder = this.mBinding;
                                                        if (holder == null) {
                                                            throw new IllegalStateException("mBinding");
                                                        }

                                                        ((TextInputEditText) holder.editText).addTextChangedListener(new SubjectWatcher(1));
                                                        holder = this.mBinding;
                                                        if (holder == null) {
                                                            throw new IllegalStateException("mBinding");
                                                        }

                                                        ((TextInputEditText) holder.editText).addTextChangedListener(new SubjectWatcher(0));
                                                    } else {
                                                        // Hidden with GONE, so the section
                                                        // also takes no layout space.
                                                        holder = this.mBinding;
                                                        if (holder == null) {
                                                            throw new IllegalStateException("mBinding");
                                                        }

                                                        ((LinearLayout) holder.contentLayout).setVisibility(View.GONE);
                                                    }

                                                    // The adapter starts with an empty item list and no
                                                    // selection, so nothing shows until the warning
                                                    // LiveData delivers rules. A tap on a row goes to
                                                    // toggleRule.
                                                    NotificationAdapter notificationAdapter = new NotificationAdapter();
                                                    notificationAdapter.items = EmptyList.INSTANCE;
                                                    notificationAdapter.selectedItems = new HashSet<>();
                                                    notificationAdapter.onItemClick = rule -> {
                                                        toggleRule(rule);
                                                        return Unit.INSTANCE;
                                                    };
                                                    this.adapter = notificationAdapter;

                                                    holder = this.mBinding;
                                                    if (holder == null) {
                                                        throw new IllegalStateException("mBinding");
                                                    }

                                                    ((RecyclerView) holder.recyclerView).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                                    holder = this.mBinding;
                                                    if (holder == null) {
                                                        throw new IllegalStateException("mBinding");
                                                    }

                                                    ((RecyclerView) holder.recyclerView).setAdapter(this.adapter);
                                                    holder = this.mBinding;
                                                    if (holder == null) {
                                                        throw new IllegalStateException("mBinding");
                                                    }

                                                    ((RecyclerView) holder.recyclerView).setItemAnimator(null);
                                                    holder = this.mBinding;
                                                    if (holder == null) {
                                                        throw new IllegalStateException("mBinding");
                                                    }

                                                    // Apply shows a progress message before starting
                                                    // applyNotificationSetting. The outcome comes back
                                                    // on the error LiveData to onApplyResult.
                                                    holder.footer.applyButton.setOnClickListener(v -> {
                                                        showProgress(getString(2131887798));
                                                        getViewModel().applyNotificationSetting();
                                                    });
                                                    holder = this.mBinding;
                                                    if (holder == null) {
                                                        throw new IllegalStateException("mBinding");
                                                    }

                                                    ((ConstraintLayout) holder.topLayout).setOnClickListener(v -> ((SwitchCompat) mBinding.switchView).toggle());
                                                    // Results are routed as follows: information goes to
                                                    // onSettingsLoaded, warning to onRulesLoaded and
                                                    // error to onApplyResult, while any critical value
                                                    // only dismisses progress. All observers follow this
                                                    // activity's lifecycle.
                                                    this.getViewModel().information.observe(this, this::onSettingsLoaded);
                                                    this.getViewModel().warning.observe(this, this::onRulesLoaded);
                                                    this.getViewModel().error.observe(this, this::onApplyResult);
                                                    this.getViewModel().critical.observe(this, value -> dismissProgress());
                                                    // The apply bar shows only for Boolean.TRUE; false
                                                    // or null hide it with GONE.
                                                    this.getViewModel().save.observe(this, changed -> mBinding.footer.bar.setVisibility(Boolean.TRUE.equals(changed) ? View.VISIBLE : View.GONE));
                                                    this.getViewModel().toast.observe(this, text -> Toast.makeText(this, String.valueOf(text), Toast.LENGTH_SHORT).show());
                                                    // Progress is shown before loading starts.
                                                    // onSettingsLoaded dismisses it, and onRulesLoaded
                                                    // also does when the rules fetch fails.
                                                    this.showDefaultProgress();
                                                    this.getViewModel().loadNotificationSetting();
                                                    // The callback is enabled from the start, so it
                                                    // handles every back press. With unsaved changes, a
                                                    // confirm dialog appears whose positive button
                                                    // finishes the screen and drops the changes. Without
                                                    // changes, the screen closes at once.
                                                    this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                                                        @Override
                                                        public void handleOnBackPressed() {
                                                            if (getViewModel().isSettingChanged()) {
                                                                DialogUtils.showConfirmDialogWithCancel(NotificationActivity.this, getString(2131886645), getString(2131887805), getString(android.R.string.ok), (dialog, which) -> finish());
                                                            } else {
                                                                finish();
                                                            }
                                                        }
                                                    });
                                                    return;
                                                }

                                                missingId = 2131298179;
                                            } else {
                                                missingId = 2131298171;
                                            }
                                        } else {
                                            missingId = 2131298170;
                                        }
                                    } else {
                                        missingId = 2131298169;
                                    }
                                } else {
                                    missingId = 2131298029;
                                }
                            } else {
                                missingId = 2131298028;
                            }
                        } else {
                            missingId = 2131298027;
                        }
                    } else {
                        missingId = 2131298026;
                    }
                } else {
                    missingId = 2131297311;
                }
            } else {
                missingId = 2131297298;
            }
        } else {
            missingId = 2131297253;
        }

        // Reached only when a lookup fails. missingId holds the first missing view in lookup
        // order, and its resource name goes into the exception message.
        String resourceName = binding.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Errors go to the base screen's error display with the code and message passed through unchanged.
     */
    @Override
    public final void showError(int code, String message) {
        super.showError(code, message);
    }

    /** The permission state after the system screen returns goes to the callback waiting for it. */
    private void deliverPermission(Consumer<Boolean> callback) {
        // The launcher's result code is not used; the current permission state is read instead.
        // Below Android 13 the answer is always true. A null callback means the answer is dropped.
        if (callback != null) {
            callback.accept(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || this.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED);
        }
    }

    /** With the permission this phone is kept as a receiver of the NAS's push notifications. */
    private void onNotificationPermission(Boolean granted) {
        // A null or false answer only dismisses progress. True leaves progress as it is and asks
        // the view model to turn receiving on.
        if (Boolean.TRUE.equals(granted)) {
            getViewModel().setReceiveNotification(true);
        } else {
            dismissProgress();
        }
    }

    /** The NAS's settings: push switch, subject and the applied rules' uids as the adapter's selection. */
    private void onSettingsLoaded(Object result) {
        // Progress is dismissed for both outcomes. A failure shows its code and message and leaves
        // the views untouched. Any other result is cast to a DataResult carrying
        // NotificationSettings.
        dismissProgress();
        if (result instanceof Failure) {
            showError(((Failure) result).code, ((Failure) result).message);
            return;
        }
        NotificationSettings settings = (NotificationSettings) ((DataResult) result).data;
        SwitchCompat pushSwitch = (SwitchCompat) mBinding.switchView;
        // The listener is removed while the loaded state is applied, so restoring the switch does
        // not run onPushSwitched. That handler would change currentSettings and could add rules 1
        // to 4 to the selection.
        pushSwitch.setOnCheckedChangeListener(null);
        pushSwitch.setChecked(settings.isPushEnable());
        pushSwitch.setOnCheckedChangeListener(this::onPushSwitched);
        ((TextInputEditText) mBinding.editText).setText(settings.getSubject());
        // The selection is replaced, not merged, by the uids of the loaded rules. The setText just
        // above also fires both SubjectWatchers, storing the loaded subject and republishing the
        // changed state.
        adapter.selectedItems.clear();
        for (NotificationRule rule : settings.getRules()) {
            adapter.selectedItems.add(rule.getUid());
        }
        adapter.notifyDataSetChanged();
    }

    /** The rules sent at once; a failed fetch is shown. */
    private void onRulesLoaded(Object result) {
        // On success, progress is left for onSettingsLoaded to dismiss and the selection is
        // untouched. Because the selection holds uids, settings and rules may arrive in either
        // order and still line up.
        if (result instanceof Failure) {
            dismissProgress();
            showError(((Failure) result).code, ((Failure) result).message);
            return;
        }
        // The list replaces items as it is. Selected uids with no matching rule stay in
        // selectedItems, but onSelectionChanged drops them.
        adapter.items = (List<NotificationRule>) ((DataResult) result).data;
        adapter.notifyDataSetChanged();
    }

    /** Saved: with push on, this phone is registered to receive; a failure is shown. */
    private void onApplyResult(Object result) {
        if (result instanceof Failure) {
            showError(((Failure) result).code, ((Failure) result).message);
            return;
        }
        // Success branches on currentSettings. With push on, the permission flow decides the next
        // step. With push off or no settings, progress is dismissed here.
        NotificationSettings settings = getViewModel().currentSettings;
        if (settings != null && settings.isPushEnable()) {
            requestNotificationPermission();
        } else {
            dismissProgress();
        }
    }

    /** The push flag is stored; turning push on with no rule selected selects rules 1 to 4. */
    private void onPushSwitched(CompoundButton button, boolean isChecked) {
        // The switch writes straight into currentSettings. With no settings loaded the flag is not
        // stored, but the auto-selection below still runs.
        NotificationSettings settings = getViewModel().currentSettings;
        if (settings != null) {
            settings.setPushEnable(isChecked);
        }
        // Turning push on while the stored rule list is empty, or no settings exist, adds uids 1
        // to 4 to the existing selection. For example, with item uids 1, 2, 5 and 6 it adds 1 and
        // 2, and 5 and 6 stay unselected. Turning push off changes no selection.
        if (isChecked && (settings == null || settings.getRules().isEmpty())) {
            for (NotificationRule rule : adapter.items) {
                if (rule.getUid() >= 1 && rule.getUid() <= 4) {
                    adapter.selectedItems.add(rule.getUid());
                }
            }
            adapter.notifyDataSetChanged();
            onSelectionChanged();
        }
        // The handler always ends by republishing isSettingChanged() through saveLazy, whether or
        // not rules were added.
        getViewModel().saveLazy.getValue().setValue(getViewModel().isSettingChanged());
    }

    private void toggleRule(NotificationRule rule) {
        // Set.remove returns false when the uid was absent, so one call handles both directions: a
        // selected uid 3 is removed, and an unselected one is added.
        if (!adapter.selectedItems.remove(rule.getUid())) {
            adapter.selectedItems.add(rule.getUid());
        }
        adapter.notifyDataSetChanged();
        onSelectionChanged();
    }

    /** The selected rules become the settings' rules, in list order. */
    private void onSelectionChanged() {
        // With no settings loaded, nothing is written or republished, although the adapter
        // selection has already changed.
        NotificationSettings settings = getViewModel().currentSettings;
        if (settings == null) {
            return;
        }
        // Rules are rebuilt by walking items, so tap order does not matter. With item uids 5, 2
        // and 7 and taps on 7 then 2, the stored rules are 2 then 7.
        List<NotificationRule> rules = new ArrayList<>();
        for (NotificationRule rule : adapter.items) {
            if (adapter.selectedItems.contains(rule.getUid())) {
                rules.add(rule);
            }
        }
        // The list replaces the settings' rules whole, so an empty selection stores an empty list.
        settings.setRules(rules);
        getViewModel().saveLazy.getValue().setValue(getViewModel().isSettingChanged());
    }

    /** Subject field: kind 1 stores the typed subject, kind 0 republishes the changed state. */
    private final class SubjectWatcher implements TextWatcher {
        /**
         * Any value other than 1 republishes, not only 0.
         */
        private final int kind;

        SubjectWatcher(int kind) {
            this.kind = kind;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both roles do nothing until settings are loaded, so text set before then is neither
            // stored nor reported as a change.
            NotificationSettings settings = getViewModel().currentSettings;
            if (settings == null) {
                return;
            }
            if (kind == 1) {
                settings.setSubject(s.toString());
            } else {
                getViewModel().saveLazy.getValue().setValue(getViewModel().isSettingChanged());
            }
        }
    }
}
