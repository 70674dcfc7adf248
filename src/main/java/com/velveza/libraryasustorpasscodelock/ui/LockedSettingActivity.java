/*
 * Settings screen for the passcode lock, kept in step with PasscodeLockManager and the encrypted
 * prefs held in LockGlobals. refreshLockStatus reads the stored auto-lock latency and notification
 * rule and sets their labels. It then shows or hides rows by whether the lock is on. It runs on
 * every resume and whenever a launched edit screen returns. onClick does one of three things: it
 * launches LockedEditActivity with an entrance-state extra, it toggles biometric unlock, or it
 * opens a bottom sheet whose callback writes the chosen value and refreshes. Leaving the screen by
 * back always finishes with RESULT_CANCELED.
 */
package com.velveza.libraryasustorpasscodelock.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.security.crypto.EncryptedSharedPreferences;

import com.velveza.aimaster.Global;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LatencyBottomSheetFragment;
import unnamed.LockGlobals;
import unnamed.LockedSettingBinding;
import unnamed.NotificationRuleFragment;
import unnamed.PasscodeLockLabels;
import unnamed.PasscodeLockManager;
import unnamed.R;

public final class LockedSettingActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Inflated on the first getValue. setContentView in onCreate makes that first call, so the
     * layout inflater must be ready by then.
     */
    public final Lazy<LockedSettingBinding> binding = LazyKt.lazy(() -> LockedSettingBinding.inflate(getLayoutInflater()));
    /**
     * Both launchers are registered in onCreate and call refreshLockStatus on return, ignoring the
     * result code.
     */
    public ActivityResultLauncher<Intent> verifyLauncher;
    public ActivityResultLauncher<Intent> editLauncher;

    public final LockedSettingBinding getBinding() {
        return binding.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);

        // Registration must happen while the activity is being created, as the Activity Result API
        // requires. The callbacks only refresh the labels and rows.
        verifyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> refreshLockStatus());
        editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> refreshLockStatus());

        ConstraintLayout root = getBinding().root;
        // Pads the root by the system bars, and sideways also by a display cutout.
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); Insets cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout()); v.setPadding(bars.left + cutout.left, bars.top, bars.right + cutout.right, bars.bottom); return insets; });

        getBinding().changePasscodeRow.setOnClickListener(this);
        getBinding().autoLockRow.setOnClickListener(this);
        getBinding().biometricRow.setOnClickListener(this);
        getBinding().passcodeLockRow.setOnClickListener(this);
        getBinding().notificationRow.setOnClickListener(this);
        getBinding().toolbar.setTitle(getString(R.string.lib_passcode_lock_title_passcode_lock));
        // Toolbar navigation goes through the dispatcher, so it reaches the callback below rather
        // than finishing directly.
        getBinding().toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // This enabled callback overrides default back handling, so the screen always ends with
        // RESULT_CANCELED whatever was changed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { @Override public void handleOnBackPressed() { setResult(RESULT_CANCELED); finish(); } });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing on every resume picks up changes made on other screens.
        refreshLockStatus();
    }

    /**
     * Shows the auto-lock latency and the notification rule, then shows or hides rows by lock
     * state. Missing prefs give a latency of 0 and rule 0. If PasscodeLockManager.APPLICATION is
     * unset, the method throws instead of showing defaults.
     */
    public final void refreshLockStatus() {
        int notificationRule;
        TextView autoLockValue = getBinding().autoLockValue;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The shared manager is created lazily before its static state is read. The same guard is
        // repeated before each later use in this class.
        if (PasscodeLockManager.instance == null) {
            PasscodeLockManager.instance = new PasscodeLockManager();
        }
        LockGlobals helper = LockGlobals.mediaHelper;
        Global global = PasscodeLockManager.APPLICATION;
        if (global != null) {
            // getEncryptedPrefs fills LockGlobals.securePrefs. If that stays null, the defaults of 0 are
            // used.
            helper.ensureInitialized(global);
            EncryptedSharedPreferences securePrefs = LockGlobals.securePrefs;
            // getAutoLockLabel turns the stored long into the displayed text.
            autoLockValue.setText(PasscodeLockLabels.getAutoLockLabel(applicationContext, securePrefs != null ? securePrefs.getLong("LOCK_PREF_LATENCY", 0L) : 0L));
            TextView notificationValue = getBinding().notificationValue;
            Context applicationContext2 = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
            if (PasscodeLockManager.instance == null) {
                PasscodeLockManager.instance = new PasscodeLockManager();
            }
            Global global2 = PasscodeLockManager.APPLICATION;
            if (global2 != null) {
                helper.ensureInitialized(global2);
                EncryptedSharedPreferences sharedPrefs = LockGlobals.securePrefs;
                if (sharedPrefs != null) {
                    notificationRule = sharedPrefs.getInt("LOCK_PREF_NOTIFICATION", 0);
                } else {
                    notificationRule = 0;
                }
                String notificationLabel;
                // Rule 0 shows the "none" label, 1 "hide" and 2 "replace"; any other stored value
                // shows an empty label.
                if (notificationRule != 0) {
                    if (notificationRule != 1) {
                        if (notificationRule != 2) {
                            notificationLabel = "";
                        } else {
                            notificationLabel = applicationContext2.getString(R.string.lib_passcode_lock_sheet_notification_rule_message_replace);
                            Intrinsics.checkNotNull(notificationLabel);
                        }
                    } else {
                        notificationLabel = applicationContext2.getString(R.string.lib_passcode_lock_sheet_notification_rule_message_hide);
                        Intrinsics.checkNotNull(notificationLabel);
                    }
                } else {
                    notificationLabel = applicationContext2.getString(R.string.lib_passcode_lock_sheet_notification_rule_message_none);
                    Intrinsics.checkNotNull(notificationLabel);
                }
                notificationValue.setText(notificationLabel);
                if (PasscodeLockManager.instance == null) {
                    PasscodeLockManager.instance = new PasscodeLockManager();
                }
                // With the lock on, the auto-lock, change-passcode and biometric rows become
                // visible. The biometric row can be hidden again by the availability callback
                // below.
                if (PasscodeLockManager.isLockEnabled()) {
                    getBinding().passcodeLockSwitch.setChecked(true);
                    getBinding().autoLockRow.setVisibility(View.VISIBLE);
                    getBinding().changePasscodeRow.setVisibility(View.VISIBLE);
                    getBinding().biometricRow.setVisibility(View.VISIBLE);
                    PasscodeLockManager passcodeLockManager = PasscodeLockManager.instance;
                    if (passcodeLockManager == null) {
                        PasscodeLockManager passcodeLockManager2 = new PasscodeLockManager();
                        PasscodeLockManager.instance = passcodeLockManager2;
                        passcodeLockManager = passcodeLockManager2;
                    }
                    // If biometrics are unavailable, the switch is unchecked and the row hidden.
                    // Otherwise the switch shows the stored setting. The callback's second
                    // argument is not used.
                    passcodeLockManager.checkBiometricAvailability((available, code) -> { if ((Boolean) available) { getBinding().biometricSwitch.setChecked(PasscodeLockManager.isBiometricEnabled()); } else { getBinding().biometricSwitch.setChecked(false); getBinding().biometricRow.setVisibility(View.GONE); } return Unit.INSTANCE; });
                    View view = getBinding().notificationRow;
                    if (PasscodeLockManager.instance == null) {
                        PasscodeLockManager.instance = new PasscodeLockManager();
                    }
                    // In this branch too the notification row is hidden, so it is hidden whether
                    // or not the lock is on.
                    view.setVisibility(View.GONE);
                    return;
                }
                // Lock off: both switches are unchecked and every row except the lock row is
                // hidden.
                getBinding().passcodeLockSwitch.setChecked(false);
                getBinding().biometricSwitch.setChecked(false);
                getBinding().biometricRow.setVisibility(View.GONE);
                getBinding().autoLockRow.setVisibility(View.GONE);
                getBinding().changePasscodeRow.setVisibility(View.GONE);
                getBinding().notificationRow.setVisibility(View.GONE);
                return;
            }
            // Reached when APPLICATION reads null the second time. It throws
            // UninitializedPropertyAccessException, so the throw null after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
            throw null;
        }
        // Reached when APPLICATION is null at the first read, before any label is set.
        Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
        throw null;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int notificationRule;
        long longValue;
        LockGlobals helper = LockGlobals.mediaHelper;

        // Clicks are matched to a row by the identity of the clicked view.
        if (Intrinsics.areEqual(view, getBinding().passcodeLockRow)) {
            Intent intent = new Intent(this, LockedEditActivity.class);
            if (PasscodeLockManager.instance == null) {
                PasscodeLockManager.instance = new PasscodeLockManager();
            }
            boolean isLockEnabled = PasscodeLockManager.isLockEnabled();
            // The extra tells LockedEditActivity which flow to run: REVOKE when a lock already
            // exists, ENABLE when none does.
            intent.putExtra("BUNDLE_KEY_LOCK_ENTRANCE_STATE", isLockEnabled ? "LOCK_ENTRANCE_STATUS_REVOKE" : "LOCK_ENTRANCE_STATUS_ENABLE");

            ActivityResultLauncher<Intent> activityLauncher = editLauncher;
            // The launcher is set in onCreate before any click listener exists. The edit screen
            // opens with a fade transition, and its return triggers refreshLockStatus.
            if (activityLauncher != null) {
                int fadeIn = R.anim.fade_in;
                int fadeOut = R.anim.fade_out;
                ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, fadeIn, fadeOut);
                activityLauncher.launch(intent, options);
            }
        } else if (Intrinsics.areEqual(view, getBinding().biometricRow)) {
            if (PasscodeLockManager.instance == null) {
                PasscodeLockManager.instance = new PasscodeLockManager();
            }
            // Turning biometrics off needs no check. Turning them on asks for availability first
            // and enables them only when available. The switch then shows the stored value, so on
            // a device without biometrics it stays unchecked.
            if (PasscodeLockManager.isBiometricEnabled()) {
                PasscodeLockManager.setBiometricEnabled(false);
                getBinding().biometricSwitch.setChecked(false);
            } else {
                PasscodeLockManager passcodeLockManager = PasscodeLockManager.instance;
                if (passcodeLockManager == null) {
                    passcodeLockManager = new PasscodeLockManager();
                    PasscodeLockManager.instance = passcodeLockManager;
                }
                passcodeLockManager.checkBiometricAvailability((available, code) -> { if ((Boolean) available) { PasscodeLockManager.setBiometricEnabled(true); } getBinding().biometricSwitch.setChecked(PasscodeLockManager.isBiometricEnabled()); return Unit.INSTANCE; });
            }
        } else if (Intrinsics.areEqual(view, getBinding().changePasscodeRow)) {
            Intent intent = new Intent(this, LockedEditActivity.class);
            // RESET starts the change-passcode flow in LockedEditActivity, using the same launcher
            // and refresh as the lock row.
            intent.putExtra("BUNDLE_KEY_LOCK_ENTRANCE_STATE", "LOCK_ENTRANCE_STATUS_RESET");

            ActivityResultLauncher<Intent> editLauncher = this.editLauncher;
            if (editLauncher != null) {
                int fadeIn = R.anim.fade_in;
                int fadeOut = R.anim.fade_out;
                ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeCustomAnimation(this, fadeIn, fadeOut);
                editLauncher.launch(intent, activityOptions);
            }
        } else if (Intrinsics.areEqual(view, getBinding().autoLockRow)) {
            if (PasscodeLockManager.instance == null) {
                PasscodeLockManager.instance = new PasscodeLockManager();
            }
            Global global = PasscodeLockManager.APPLICATION;
            if (global != null) {
                helper.ensureInitialized(global);
                EncryptedSharedPreferences sharedPrefs = LockGlobals.securePrefs;
                if (sharedPrefs != null) {
                    // The current latency, or 0 when there are no prefs, is passed to the sheet as
                    // its starting choice.
                    longValue = sharedPrefs.getLong("LOCK_PREF_LATENCY", 0L);
                } else {
                    longValue = 0L;
                }
                // The sheet's callback stores the pick with commit, which writes synchronously,
                // and then refreshes the labels. With no prefs the pick is dropped, but the screen
                // still refreshes.
                kotlin.jvm.functions.Function1<Long, Unit> callback3 = latency -> { EncryptedSharedPreferences prefs = LockGlobals.securePrefs; if (prefs != null) { prefs.edit().putLong("LOCK_PREF_LATENCY", latency).commit(); } refreshLockStatus(); return Unit.INSTANCE; };
                // The sheet's class name is used as its fragment tag.
                new LatencyBottomSheetFragment(longValue, callback3).show(getSupportFragmentManager(), LatencyBottomSheetFragment.class.getSimpleName());
            } else {
                // Throws UninitializedPropertyAccessException when APPLICATION is null, so no
                // sheet is shown.
                Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                throw null;
            }
        } else if (Intrinsics.areEqual(view, getBinding().notificationRow)) {
            if (PasscodeLockManager.instance == null) {
                PasscodeLockManager.instance = new PasscodeLockManager();
            }
            Global global2 = PasscodeLockManager.APPLICATION;
            if (global2 != null) {
                helper.ensureInitialized(global2);
                EncryptedSharedPreferences sharedPrefs = LockGlobals.securePrefs;
                if (sharedPrefs != null) {
                    // The current rule, or 0 when there are no prefs, is the sheet's preselected
                    // choice.
                    notificationRule = sharedPrefs.getInt("LOCK_PREF_NOTIFICATION", 0);
                } else {
                    notificationRule = 0;
                }
                // This works like the latency callback: it commits the chosen rule if the prefs
                // exist, then refreshes the screen.
                kotlin.jvm.functions.Function1<Integer, Unit> callback4 = rule -> { EncryptedSharedPreferences prefs = LockGlobals.securePrefs; if (prefs != null) { prefs.edit().putInt("LOCK_PREF_NOTIFICATION", rule).commit(); } refreshLockStatus(); return Unit.INSTANCE; };
                new NotificationRuleFragment(notificationRule, callback4).show(getSupportFragmentManager(), NotificationRuleFragment.class.getSimpleName());
            } else {
                // Throws UninitializedPropertyAccessException when APPLICATION is null, before the
                // notification sheet is built.
                Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                throw null;
            }
        }
    }
}
