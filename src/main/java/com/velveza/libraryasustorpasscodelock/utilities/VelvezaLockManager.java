package com.velveza.libraryasustorpasscodelock.utilities;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.d;
import androidx.lifecycle.f;
import androidx.lifecycle.j;

import com.velveza.libraryasustorpasscodelock.ui.LockedVerifyActivity;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AnimIds;
import unnamed.BiometricResultCallback;
import unnamed.CollectionUtils;
import unnamed.ExecutorUtils;
import unnamed.LifecycleSource;
import unnamed.LogUtil;
import unnamed.PasscodeStateListener;
import unnamed.StringIds;

/**
 * 此為 Lock 管理主功能
 */
public final class VelvezaLockManager implements Application.ActivityLifecycleCallbacks, f {

    /**
     * 全域註冊 ActivityLifecycleCallbacks
     */
    public static volatile Application APPLICATION;

    /**
     * 檢查是否准備完成
     */
    public boolean ready;

    /**
     * Tag value
     */
    public final String tag = VelvezaLockManager.class.getSimpleName();

    /**
     * verified password
     */
    public boolean verified;

    /**
     * counter of created activities
     */
    public int activityCount;

    /**
     * record the time when the app stopped.
     */
    public long lastStopTime;

    /**
     * List of PasscodeStateListener objects
     */
    public ArrayList<PasscodeStateListener> listeners = new ArrayList<>();

    /**
     * Activities exempt from passcode protection
     */
    public final ArrayList<Class<?>> exemptActivities = CollectionUtils.arrayListOf(new Class[]{LockedVerifyActivity.class});

    /**
     * 單例宣告
     */
    public static volatile VelvezaLockManager instance;

    public static final Companion companion = new Companion();

    public static final class Companion {
        public final VelvezaLockManager getInstance() {
            // The instance is created on first use and reused after that.
            VelvezaLockManager manager = VelvezaLockManager.instance;
            if (manager == null) {
                manager = new VelvezaLockManager();
                VelvezaLockManager.instance = manager;
            }
            return manager;
        }
    }

    private VelvezaLockManager() {

    }

    public final boolean isReady() {
        return ready;
    }

    /**
     * Register this as activity lifecycle callbacks
     */
    public final void register(Application application) {
        // Every preference accessor reads through APPLICATION, so it must be set here before any
        // of them are called.
        APPLICATION = application;
        j.m.a().x().a(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Add an activity class to exempt from passcode protection
     */
    public final void addExemptActivity(Class<?> cls) {
        exemptActivities.add(cls);
    }

    /**
     * Add a listener for passcode changes events
     */
    public final void addListener(PasscodeStateListener listener) {
        listeners.add(listener);
    }

    /**
     * Remove a listener from passcode changes events
     */
    public final void removeListener(PasscodeStateListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Open the verify password page with a fade transition
     */
    public final void showLockScreen(Activity activity) {
        Intent intent = new Intent(activity, LockedVerifyActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(AnimIds.fade_in, AnimIds.fade_out);
    }

    /**
     * Return if passcode protection is enabled
     */
    public final boolean isPasscodeEnabled() {
        return PasscodePreferences.Companion.getPreferences(APPLICATION).isPasscodeEnabled();
    }

    /**
     * Return if screen capture is allowed
     */
    public final boolean isScreenCaptureAllowed() {
        return PasscodePreferences.Companion.getPreferences(APPLICATION).isScreenCaptureAllowed();
    }

    /**
     * Enable/disable biometric unlocking
     */
    public final void setBiometricEnabled(boolean enabled) {
        PasscodePreferences.Companion.getPreferences(APPLICATION).setBiometricEnabled(enabled);
    }

    /**
     * Set passcode lock timeout
     */
    public final void setLockTimeout(int minute) {
        PasscodePreferences.Companion.getPreferences(APPLICATION).setLockTimeout(minute);
    }

    /**
     * Return the lock latency
     */
    public final long getLockLatency() {
        return PasscodePreferences.Companion.getPreferences(APPLICATION).getLockLatency();
    }

    /**
     * Set lock latency in milliseconds
     */
    public final void setLockLatency(long ms) {
        PasscodePreferences.Companion.getPreferences(APPLICATION).setLockLatency(ms);
    }

    /**
     * Return whether biometric unlock is enabled
     */
    public final boolean isBiometricEnabled() {
        return PasscodePreferences.Companion.getPreferences(APPLICATION).isBiometricEnabled();
    }

    /**
     * Return the stored attempt count
     */
    public final int getAttemptCount() {
        return PasscodePreferences.Companion.getPreferences(APPLICATION).getAttemptCount();
    }

    /**
     * Save a passcode, leaving the first argument at its default value.
     */
    public final void savePasscode(String passcode) {
        PasscodePreferences.storePasscode$default(PasscodePreferences.Companion.getPreferences(APPLICATION), null, passcode, 1, null);
    }

    /**
     * Check if the passcode provided is correct and release the lock when it is.
     */
    public final boolean verifyPasscode(String code) {
        // The null first argument and mask 1 leave the first parameter at its default, the same as
        // in savePasscode. The lock is released only on a match.
        final boolean checkedPasscode = PasscodePreferences.checkPasscode$default(PasscodePreferences.Companion.getPreferences(APPLICATION), null, code, 1, null);
        if (checkedPasscode) {
            releaseLock();
        }
        return checkedPasscode;
    }

    /**
     * Set if passcode protection is enabled.  Enabling marks the user as verified;
     * disabling also turns off biometric unlock.
     */
    public final void setPasscodeEnabled(boolean enabled) {
        PasscodePreferences.Companion.getPreferences(APPLICATION).setPasscodeEnabled(enabled);
        // Enabling counts as verified, so turning the passcode on does not lock the current
        // session at once. Disabling also turns biometric unlock off.
        if (enabled) {
            verified = true;
        } else {
            verified = false;
            if (isBiometricEnabled()) {
                setBiometricEnabled(false);
            }
        }
    }


    /**
     * Check whether biometric authentication is available and report it to the callback
     *
     * @param result a callback to receive the result and the status code
     */
    public final void checkBiometric(BiometricResultCallback result) {
        // 255: weak biometric authenticators
        final int canAuthenticate = androidx.biometric.d.g(APPLICATION).a(255);
        // Only status 0 counts as available. Any other status is logged and handed to the callback
        // unchanged.
        if (canAuthenticate == 0) {
            LogUtil.INSTANCE.debug(tag, "Biometric available");
            result.onResult(Boolean.TRUE, 0);
        } else {
            LogUtil.INSTANCE.error(tag, "Biometric failed : " + canAuthenticate);
            result.onResult(Boolean.FALSE, canAuthenticate);
        }
    }


    /**
     * 指紋辨識
     */
    public final void authenticateBiometric(FragmentActivity activity,
                                            boolean deviceCredentialAllowed,
                                            BiometricResultCallback callback) {
        BiometricPrompt.d.a promptBuilder = new BiometricPrompt.d.a();
        promptBuilder.e(activity.getString(StringIds.lib_passcode_lock_label_biometric_unlock));
        promptBuilder.c(false);
        // With device credential allowed, the cancel label is not set. It is only set in the else
        // branch.
        if (deviceCredentialAllowed) {
            // weak biometric authenticators or device credential
            promptBuilder.b(33023);
        } else {
            promptBuilder.d(activity.getString(StringIds.lib_passcode_lock_label_biometric_cancel));
        }

        final BiometricPrompt.d promptInfo = promptBuilder.a();

        final BiometricPrompt biometricPrompt = new BiometricPrompt(activity,
                ExecutorUtils.getMainExecutor(activity),
                new BiometricPrompt.a() {
                    /**
                     * 認證發生錯誤
                     */
                    @Override
                    public void a(int errorCode,
                                  CharSequence errString) {
                        super.a(errorCode, errString);
                        LogUtil.INSTANCE.error(tag, "Authentication Failed with Error : " + errorCode + ", " + errString);
                        if (callback != null) {
                            callback.onResult(Boolean.FALSE, errorCode);
                        }
                    }

                    /**
                     * 認證失敗
                     */
                    @Override
                    public void b() {
                        super.b();
                        LogUtil.INSTANCE.error(tag, "Authentication Failed");
                        if (callback != null) {
                            // A rejected attempt reports -1. The error path passes its own code
                            // instead.
                            callback.onResult(Boolean.FALSE, -1);
                        }
                    }

                    /**
                     * 認證成功
                     */
                    @Override
                    public void c(BiometricPrompt.b result) {
                        super.c(result);
                        LogUtil.INSTANCE.debug(tag, "Authentication Success");
                        // The lock is released before the caller's callback runs, so listeners
                        // hear state 1 first.
                        releaseLock();
                        if (callback != null) {
                            callback.onResult(Boolean.TRUE, 0);
                        }
                    }
                });

        biometricPrompt.a(promptInfo);
    }

    /**
     * Set after user has authenticated with a passcode
     */
    public final void releaseLock() {
        LogUtil.INSTANCE.debug(tag, "Lock released");
        // Listeners are notified before verified is set, so during the callback verified still
        // holds its old value.
        notifyListeners(1);
        verified = true;
    }

    /**
     * onState變化的監聽
     */
    @Override
    public void c(LifecycleSource source, d.a event) {
        LogUtil logger = LogUtil.INSTANCE;
        logger.debug(tag, "===== event : " + event + " =====");
        // With the passcode disabled, events leave verified and lastStopTime untouched.
        if (!isPasscodeEnabled()) {
            return;
        }

        if (event == d.a.ON_STOP) {
            // shouldLock runs before lastStopTime is updated, so it is judged against the previous
            // stop time, and it may set verified to true. Verified is cleared right after either
            // way.
            if (!shouldLock()) {
                // With no activities left, a stop time of 0 makes the next start see the latency
                // as expired, so the app locks at once.
                if (activityCount == 0) {
                    logger.debug(tag, "no Activity, reset save time.");
                    lastStopTime = 0L;
                } else {
                    lastStopTime = System.currentTimeMillis();
                }
                logger.debug(tag, "save time:" + lastStopTime);
            }
            // Cleared on every ON_STOP while the passcode is enabled, so the next activity start
            // goes back through shouldLock.
            verified = false;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Called for each activity when it is first created.  It is
     * used to track the number of activities.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The count goes up on create and down on destroy. The ON_STOP handler uses it to tell
        // whether any activity is left.
        activityCount += 1;
    }

    /**
     * Called when an activity is started.  Applies the secure window flag
     * and shows the verify password page when needed.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        LogUtil logger = LogUtil.INSTANCE;
        logger.debug(tag, "===== onActivityStarted : " + activity.getClass().getSimpleName() + " =====");
        // The flag is set or cleared on every start, so a changed preference applies the next time
        // an activity starts.
        if (isPasscodeEnabled() && !isScreenCaptureAllowed()) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The exempt check comes after the secure flag is set, so exempt activities still get
        // FLAG_SECURE. LockedVerifyActivity is exempt from the start, so opening the lock screen
        // does not trigger another lock screen.
        if (isExempt(activity)) {
            return;
        }
        if (shouldLock()) {
            // Listeners get state 0 before the lock screen opens. releaseLock sends state 1.
            notifyListeners(0);
            showLockScreen(activity);
            //顯示輸入密碼畫面
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Called when an activity is about to be destroyed.  It is used to
     * track the number of activities.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        activityCount -= 1;
    }


    /**
     * Check if the last activity stopped latency is expired and
     * returns: Boolean
     */
    public final boolean isLatencyExpired() {
        // When lastStopTime is 0, the difference is the full current epoch time. That exceeds any
        // latency smaller than that value, so the app locks.
        final long difference = System.currentTimeMillis() - lastStopTime;
        return difference >= PasscodePreferences.Companion.getPreferences(APPLICATION).getLockLatency();
    }

    /**
     * Determine if the activity is exempt from passcode protection
     */
    public final boolean isExempt(Activity itActivity) {
        Iterator iterator = exemptActivities.iterator();
        Object target = null;
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            // Classes match by simple name only, so any activity sharing a simple name with an
            // exempt class is also exempt.
            if (((Class) obj).getSimpleName().equals(itActivity.getClass().getSimpleName())) {
                target = obj;
                break;
            }
        }
        return target != null;
    }

    /**
     * Check current state and determine if we should lock the screen
     */
    public final boolean shouldLock() {
        LogUtil logger = LogUtil.INSTANCE;
        logger.debug(tag, "isVerified:" + verified + " isEnable:" + isPasscodeEnabled() + " isLatency:" + isLatencyExpired());
        // Locking needs all three conditions: not verified, passcode enabled, and latency expired.
        // If the app comes back within the latency, this marks the user verified as a side effect,
        // so later starts skip the check until the next ON_STOP. Example: with a latency of 30000
        // ms and a stop 10000 ms ago, the difference 10000 < 30000 gives no lock and sets verified
        // to true.
        if (!verified && isPasscodeEnabled()) {
            final boolean latencyExpired = isLatencyExpired();
            if (!latencyExpired) {
                // still within the latency, treat as verified
                verified = true;
            }
            return latencyExpired;
        }
        return false;
    }

    /**
     * Notify all registered listeners of a passcode state control
     */
    public final void notifyListeners(int state) {
        for (PasscodeStateListener listener : listeners) {
            listener.onPasscodeStateChanged(state);
        }
    }
}
