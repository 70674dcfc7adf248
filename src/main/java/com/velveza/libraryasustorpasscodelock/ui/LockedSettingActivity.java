package com.velveza.libraryasustorpasscodelock.ui;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.security.crypto.b;

import com.velveza.aimaster.Global;

import java.util.WeakHashMap;

import unnamed.ActionDispatcher2;
import unnamed.ActivityLauncher;
import unnamed.AnimRes;
import unnamed.BackPressCallback;
import unnamed.ClickHandler4;
import unnamed.ConfigurableDispatcher;
import unnamed.LatencyBottomSheetFragment;
import unnamed.LaunchContract;
import unnamed.LaunchResultCallback;
import unnamed.LazyValue;
import unnamed.LockGlobals;
import unnamed.LockedCallback;
import unnamed.LockedSettingBinding;
import unnamed.MediaSourceHelper;
import unnamed.NotificationRuleFragment;
import unnamed.PasscodeLockLabels;
import unnamed.PasscodeLockManager;
import unnamed.RuntimeChecks;
import unnamed.SelectionCallback;
import unnamed.StringRes;
import unnamed.TaskDispatcher3;
import unnamed.TransitionUtils;
import unnamed.WindowInsetsHelper;

/**
 * Passcode-lock settings screen. Row values come from encrypted prefs and are re-read on every
 * resume, so changes made in the edit screen show up on return.
 */
public final class LockedSettingActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The binding is created lazily on the first getBinding() call.
     */
    public final LazyValue binding = kotlin.a.a(new TaskDispatcher3(8, this));
    public ActivityLauncher verifyLauncher;
    public ActivityLauncher editLauncher;

    public final LockedSettingBinding getBinding() {
        return (LockedSettingBinding) binding.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);

        // Both launchers are created in onCreate. A click before that finds them null, and the
        // launch is skipped.
        verifyLauncher = (ActivityLauncher) r(new LaunchResultCallback(this, 0), new LaunchContract(3));
        editLauncher = (ActivityLauncher) r(new LaunchResultCallback(this, 1), new LaunchContract(3));

        ConstraintLayout root = getBinding().root;
        ConfigurableDispatcher insetsListener = new ConfigurableDispatcher(26);
        WeakHashMap weakHashMap = TransitionUtils.viewCache;
        WindowInsetsHelper.setInsetsListener(root, insetsListener);

        getBinding().changePasscodeRow.setOnClickListener(this);
        getBinding().autoLockRow.setOnClickListener(this);
        getBinding().biometricRow.setOnClickListener(this);
        getBinding().passcodeLockRow.setOnClickListener(this);
        getBinding().notificationRow.setOnClickListener(this);
        getBinding().toolbar.setTitle(getString(StringRes.lib_passcode_lock_title_passcode_lock));
        getBinding().toolbar.setNavigationOnClickListener(new ClickHandler4(7, this));
        p().a(this, new BackPressCallback(18, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshLockStatus();
    }

    /**
     * Shows the auto-lock latency and the notification rule, then shows or hides rows by lock
     * state. Missing prefs give a latency of 0 and rule 0. If PasscodeLockManager.application is
     * unset, the method throws instead of showing defaults.
     */
    public final void refreshLockStatus() {
        int notificationRule;
        TextView textView = getBinding().autoLockValue;
        Context applicationContext = getApplicationContext();
        RuntimeChecks.checkExpressionNotNull(applicationContext, "getApplicationContext(...)");
        // The manager singleton is created on demand before each static use, because nothing here
        // guarantees it already exists.
        if (PasscodeLockManager.instance == null) {
            PasscodeLockManager.instance = new PasscodeLockManager();
        }
        MediaSourceHelper mediaSourceHelper = LockGlobals.helper;
        Global global = PasscodeLockManager.application;
        if (global != null) {
            // getEncryptedPrefs fills LockGlobals.prefs. If that stays null, the defaults of 0 are
            // used.
            mediaSourceHelper.getEncryptedPrefs(global);
            b bVar = LockGlobals.prefs;
            textView.setText(PasscodeLockLabels.getAutoLockLabel(applicationContext, bVar != null ? bVar.getLong("LOCK_PREF_LATENCY", 0L) : 0L));
            TextView textView2 = getBinding().notificationValue;
            Context applicationContext2 = getApplicationContext();
            RuntimeChecks.checkExpressionNotNull(applicationContext2, "getApplicationContext(...)");
            if (PasscodeLockManager.instance == null) {
                PasscodeLockManager.instance = new PasscodeLockManager();
            }
            Global global2 = PasscodeLockManager.application;
            if (global2 != null) {
                mediaSourceHelper.getEncryptedPrefs(global2);
                b bVar2 = LockGlobals.prefs;
                if (bVar2 != null) {
                    notificationRule = bVar2.getInt("LOCK_PREF_NOTIFICATION", 0);
                } else {
                    notificationRule = 0;
                }
                String notificationLabel;
                // Rule 0 shows "none", 1 shows "hide" and 2 shows "replace". Any other stored
                // value shows an empty label rather than failing.
                if (notificationRule != 0) {
                    if (notificationRule != 1) {
                        if (notificationRule != 2) {
                            notificationLabel = "";
                        } else {
                            notificationLabel = applicationContext2.getString(StringRes.lib_passcode_lock_sheet_notification_rule_message_replace);
                            RuntimeChecks.checkNotNull(notificationLabel);
                        }
                    } else {
                        notificationLabel = applicationContext2.getString(StringRes.lib_passcode_lock_sheet_notification_rule_message_hide);
                        RuntimeChecks.checkNotNull(notificationLabel);
                    }
                } else {
                    notificationLabel = applicationContext2.getString(StringRes.lib_passcode_lock_sheet_notification_rule_message_none);
                    RuntimeChecks.checkNotNull(notificationLabel);
                }
                textView2.setText(notificationLabel);
                if (PasscodeLockManager.instance == null) {
                    PasscodeLockManager.instance = new PasscodeLockManager();
                }
                // The notification row is hidden in both branches. Only the auto-lock,
                // change-passcode and biometric rows depend on the lock state.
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
                    // The biometric row's final state is set asynchronously by the callback, after
                    // availability is known.
                    passcodeLockManager.checkBiometricAvailability(new LockedCallback(this, passcodeLockManager));
                    View view = getBinding().notificationRow;
                    if (PasscodeLockManager.instance == null) {
                        PasscodeLockManager.instance = new PasscodeLockManager();
                    }
                    view.setVisibility(8);
                    return;
                }
                // With the lock off, the biometric switch is forced off and every dependent row is
                // hidden.
                getBinding().passcodeLockSwitch.setChecked(false);
                getBinding().biometricSwitch.setChecked(false);
                getBinding().biometricRow.setVisibility(8);
                getBinding().autoLockRow.setVisibility(8);
                getBinding().changePasscodeRow.setVisibility(8);
                getBinding().notificationRow.setVisibility(8);
                return;
            }
            // throwUninitialized is expected to throw. The trailing throw null ends this path even
            // if it returns.
            RuntimeChecks.throwUninitialized("APPLICATION");
            throw null;
        }
        RuntimeChecks.throwUninitialized("APPLICATION");
        throw null;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int notificationRule;
        long longValue;
        MediaSourceHelper helper = LockGlobals.helper;

        if (RuntimeChecks.areEqual(view, getBinding().passcodeLockRow)) {
            Intent intent = new Intent(this, LockedEditActivity.class);
            if (PasscodeLockManager.instance == null) {
                PasscodeLockManager.instance = new PasscodeLockManager();
            }
            boolean isLockEnabled = PasscodeLockManager.isLockEnabled();
            // One row both turns the lock on and off. If the lock is enabled, the edit screen
            // opens in revoke mode; otherwise it opens in enable mode.
            intent.putExtra("BUNDLE_KEY_LOCK_ENTRANCE_STATE", isLockEnabled ? "LOCK_ENTRANCE_STATUS_REVOKE" : "LOCK_ENTRANCE_STATUS_ENABLE");

            ActivityLauncher activityLauncher = editLauncher;
            if (activityLauncher != null) {
                int i = AnimRes.fade_in;
                int i2 = AnimRes.fade_out;
                ActivityOptions options = ActivityOptions.makeCustomAnimation(this, i, i2);
                activityLauncher.launch(intent, new ActionDispatcher2(4, options));
            }
        } else if (RuntimeChecks.areEqual(view, getBinding().biometricRow)) {
            if (PasscodeLockManager.instance == null) {
                PasscodeLockManager.instance = new PasscodeLockManager();
            }
            // Turning biometrics off takes effect at once. Turning them on happens only after the
            // availability check, and the switch is updated from the callback.
            if (PasscodeLockManager.isBiometricEnabled()) {
                PasscodeLockManager.setBiometricEnabled(false);
                getBinding().biometricSwitch.setChecked(false);
            } else {
                PasscodeLockManager passcodeLockManager = PasscodeLockManager.instance;
                if (passcodeLockManager == null) {
                    passcodeLockManager = new PasscodeLockManager();
                    PasscodeLockManager.instance = passcodeLockManager;
                }
                passcodeLockManager.checkBiometricAvailability(new LockedCallback(passcodeLockManager, this, 2));
            }
        } else if (RuntimeChecks.areEqual(view, getBinding().changePasscodeRow)) {
            Intent intent2 = new Intent(this, LockedEditActivity.class);
            // Change-passcode opens the same edit screen in reset mode, which walks through its
            // steps in PasscodeResultObserver.
            intent2.putExtra("BUNDLE_KEY_LOCK_ENTRANCE_STATE", "LOCK_ENTRANCE_STATUS_RESET");

            ActivityLauncher editLauncher = this.editLauncher;
            if (editLauncher != null) {
                int fadeIn = AnimRes.fade_in;
                int fadeOut = AnimRes.fade_out;
                ActivityOptions activityOptions = ActivityOptions.makeCustomAnimation(this, fadeIn, fadeOut);
                editLauncher.launch(intent2, new ActionDispatcher2(4, activityOptions));
            }
        } else if (RuntimeChecks.areEqual(view, getBinding().autoLockRow)) {
            if (PasscodeLockManager.instance == null) {
                PasscodeLockManager.instance = new PasscodeLockManager();
            }
            Global global = PasscodeLockManager.application;
            if (global != null) {
                helper.getEncryptedPrefs(global);
                b sharedPrefs2 = LockGlobals.prefs;
                if (sharedPrefs2 != null) {
                    // The sheet opens with the current latency preselected, 0 when unset. The
                    // selection comes back through SelectionCallback.
                    longValue = sharedPrefs2.getLong("LOCK_PREF_LATENCY", 0L);
                } else {
                    longValue = 0L;
                }
                SelectionCallback callback3 = new SelectionCallback(this, 0);
                new LatencyBottomSheetFragment(longValue, callback3).n0(s(), LatencyBottomSheetFragment.class.getSimpleName());
            } else {
                RuntimeChecks.throwUninitialized("APPLICATION");
                throw null;
            }
        } else if (RuntimeChecks.areEqual(view, getBinding().notificationRow)) {
            if (PasscodeLockManager.instance == null) {
                PasscodeLockManager.instance = new PasscodeLockManager();
            }
            Global global2 = PasscodeLockManager.application;
            if (global2 != null) {
                helper.getEncryptedPrefs(global2);
                b sharedPrefs3 = LockGlobals.prefs;
                if (sharedPrefs3 != null) {
                    // The sheet opens on the stored rule, 0 when unset, so rules 0 to 2 match the
                    // labels shown in refreshLockStatus.
                    notificationRule = sharedPrefs3.getInt("LOCK_PREF_NOTIFICATION", 0);
                } else {
                    notificationRule = 0;
                }
                SelectionCallback callback4 = new SelectionCallback(this, 1);
                new NotificationRuleFragment(notificationRule, callback4).n0(s(), NotificationRuleFragment.class.getSimpleName());
            } else {
                RuntimeChecks.throwUninitialized("APPLICATION");
                throw null;
            }
        }
    }
}
