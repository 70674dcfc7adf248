/*
 * Runs an app-wide passcode lock whose settings live in LockGlobals.securePrefs: lock state,
 * biometric state, latency, screenshot state and the stored code, each read after
 * LockGlobals.mediaHelper.ensureInitialized is called with APPLICATION. Activity callbacks count
 * created activities. When an activity that is not exempt starts while isLockRequired holds, they
 * launch LockedVerifyActivity. An ON_STOP lifecycle event records the stop time, which
 * isLatencyExpired compares with the stored latency, and clears isVerified. verifyCode and
 * setLockEnabled(true) set isVerified, which keeps the lock away until the next stop.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.security.crypto.EncryptedSharedPreferences;

import com.velveza.aimaster.Global;
import com.velveza.aimaster.R;
import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedVerifyActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PasscodeLockManager implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    /**
     * Must be assigned before any preference access or checkBiometricAvailability; while it is
     * null those methods call throwUninitializedPropertyAccessException and otherwise end in throw
     * null.
     */
    public static volatile Global APPLICATION;
    public static volatile PasscodeLockManager instance;
    /**
     * Raised on every activity creation and lowered on every destruction; onStateChanged reads
     * zero as no live activity.
     */
    public int activityCount;
    /**
     * Set by a correct code, by switching the lock on, or by isLockRequired inside the latency
     * window; cleared at each ON_STOP while the lock is enabled and by setLockEnabled(false).
     */
    public boolean isVerified;
    /**
     * Milliseconds of the last recorded stop, or 0 when no activity was counted then, in which
     * case isLatencyExpired measures elapsed time from the clock's origin.
     */
    public long lastStopTime;
    /**
     * Every entry must be a LoginContainerActivity, because notifyActivities casts each one.
     */
    public final ArrayList activities = new ArrayList();
    /**
     * Matched by simple name in onActivityStarted; holding LockedVerifyActivity keeps the lock
     * screen from redirecting to itself when it starts.
     */
    public final ArrayList exemptActivities = CollectionsKt.arrayListOf(new Class[]{LockedVerifyActivity.class});

    /**
     * The one manager, created on first use (Global creates it at start).
     */
    public static PasscodeLockManager getInstance() {
        PasscodeLockManager manager = instance;
        if (manager == null) {
            manager = new PasscodeLockManager();
            instance = manager;
        }
        return manager;
    }

    /**
     * Below API 30 the platform is asked for biometrics of one class only: 15 (strong) or 255
     * (weak); any other set is not supported there.
     */
    public static boolean isSupportedCombination(int authenticators) {
        return authenticators == BiometricManager.Authenticators.BIOMETRIC_STRONG || authenticators == BiometricManager.Authenticators.BIOMETRIC_WEAK;
    }

    /**
     * A missing preference store or an unwritten key reads as false.
     */
    public static boolean isBiometricEnabled() {
        LockGlobals mediaSourceHelper = LockGlobals.mediaHelper;
        Global global = APPLICATION;
        if (global != null) {
            mediaSourceHelper.ensureInitialized(global);
            EncryptedSharedPreferences prefs = LockGlobals.securePrefs;
            return prefs != null && prefs.getBoolean("LOCK_PREF_BIO_STATE", false);
        }
        Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
        throw null;
    }

    /**
     * False when securePrefs is still null after initialization or the key was never written.
     */
    public static boolean isLockEnabled() {
        LockGlobals mediaSourceHelper = LockGlobals.mediaHelper;
        Global global = APPLICATION;
        if (global != null) {
            mediaSourceHelper.ensureInitialized(global);
            EncryptedSharedPreferences prefs = LockGlobals.securePrefs;
            return prefs != null && prefs.getBoolean("LOCK_PREF_ENABLE_STATE", false);
        }
        Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
        throw null;
    }

    /**
     * Stores the code exactly as given; verifyCode later compares input with it by string
     * equality. Nothing is written when securePrefs is null.
     */
    public static void saveEncryptedCode(String code) {
        LockGlobals mediaSourceHelper = LockGlobals.mediaHelper;
        Global global = APPLICATION;
        if (global != null) {
            mediaSourceHelper.ensureInitialized(global);
            EncryptedSharedPreferences prefs = LockGlobals.securePrefs;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("ENCRYPT_SHARED_PREF_KEY", code);
                editor.commit();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
        throw null;
    }

    public static void setBiometricEnabled(boolean enabled) {
        LockGlobals mediaSourceHelper = LockGlobals.mediaHelper;
        Global global = APPLICATION;
        if (global != null) {
            mediaSourceHelper.ensureInitialized(global);
            EncryptedSharedPreferences prefs = LockGlobals.securePrefs;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                // Biometrics can only be on while the lock itself is enabled
                boolean bioEnabled = false;
                if (enabled) {
                    // The lock state is read back from securePrefs, so setLockEnabled(true) has to
                    // come first; requesting biometrics while the lock is off stores false.
                    EncryptedSharedPreferences currentPrefs = LockGlobals.securePrefs;
                    if (currentPrefs != null && currentPrefs.getBoolean("LOCK_PREF_ENABLE_STATE", false)) {
                        bioEnabled = true;
                    }
                }
                editor.putBoolean("LOCK_PREF_BIO_STATE", bioEnabled);
                editor.commit();
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
        throw null;
    }

    /**
     * Reports through callback as (Boolean, Integer): TRUE with 0 on BIOMETRIC_SUCCESS, otherwise
     * FALSE with the status. From R on it asks BiometricManager about BIOMETRIC_WEAK, on Q it uses
     * the parameterless canAuthenticate, and older releases check FingerprintManager for hardware
     * and enrolled prints.
     */
    public final void checkBiometricAvailability(Function2 callback) {
        Context context = APPLICATION;
        Context fingerprintHelper = null;
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            int sdkInt = Build.VERSION.SDK_INT;
            // BiometricManager is only requested from Q on; below Q it stays null.
            BiometricManager biometricManager = sdkInt >= Build.VERSION_CODES.Q ? applicationContext.getSystemService(BiometricManager.class) : null;
            // The context serves as the fingerprint source only up to Q; from R on, the branch
            // that reads it is not reached.
            if (sdkInt <= Build.VERSION_CODES.Q) {
                fingerprintHelper = applicationContext;
            }
            int currentSdkInt = Build.VERSION.SDK_INT;
            // Stays BIOMETRIC_ERROR_HW_UNAVAILABLE when the needed manager is null.
            int errorCode = BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
            if (currentSdkInt >= Build.VERSION_CODES.R) {
                if (biometricManager == null) {
                    Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
                } else {
                    errorCode = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
                }
            } else if (!isSupportedCombination(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
                errorCode = -2;
            } else if (applicationContext.getSystemService(KeyguardManager.class) != null) {
                if (currentSdkInt == Build.VERSION_CODES.Q) {
                    if (biometricManager == null) {
                        Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
                    } else {
                        errorCode = biometricManager.canAuthenticate();
                    }
                } else if (fingerprintHelper == null) {
                    Log.e("BiometricManager", "Failure in canAuthenticate(). FingerprintManager was null.");
                } else {
                    Context helperContext = fingerprintHelper;
                    FingerprintManager fingerprintManager = helperContext.getSystemService(FingerprintManager.class);
                    // Example on API 28: hardware present but no enrolled fingerprint gives
                    // BIOMETRIC_ERROR_NONE_ENROLLED, while no detected hardware gives
                    // BIOMETRIC_ERROR_NO_HARDWARE.
                    if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                        FingerprintManager enrolledManager = helperContext.getSystemService(FingerprintManager.class);
                        if (enrolledManager != null && enrolledManager.hasEnrolledFingerprints()) {
                            errorCode = BiometricManager.BIOMETRIC_SUCCESS;
                        } else {
                            errorCode = BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
                        }
                    } else {
                        errorCode = BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
                    }
                }
            } else {
                // Before R, the absence of a KeyguardManager is reported as no hardware.
                errorCode = BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
            }
            if (errorCode == BiometricManager.BIOMETRIC_SUCCESS) {
                callback.invoke(Boolean.TRUE, 0);
                return;
            }
            Intrinsics.checkNotNullParameter("Biometric failed : " + errorCode, "message");
            callback.invoke(Boolean.FALSE, errorCode);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
        throw null;
    }

    /**
     * Expired once the milliseconds since lastStopTime reach LOCK_PREF_LATENCY, which defaults to
     * 0. Example: a stop at 10 000, latency 30 000 and a check at 25 000 give 15 000 < 30 000, so
     * not expired; with latency 0 every check is expired.
     */
    public final boolean isLatencyExpired() {
        long currentTimeMillis = System.currentTimeMillis() - this.lastStopTime;
        LockGlobals mediaSourceHelper = LockGlobals.mediaHelper;
        Global global = APPLICATION;
        if (global != null) {
            mediaSourceHelper.ensureInitialized(global);
            EncryptedSharedPreferences prefs = LockGlobals.securePrefs;
            long j = 0;
            if (prefs != null) {
                j = prefs.getLong("LOCK_PREF_LATENCY", 0);
            }
            return currentTimeMillis >= j;
        }
        Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
        throw null;
    }

    /**
     * Demands the lock only when not verified, lock enabled and latency elapsed. A start inside
     * the latency window marks the session verified instead, so later starts pass until an ON_STOP
     * clears isVerified.
     */
    public final boolean isLockRequired() {
        // Building this message already evaluates isLockEnabled and isLatencyExpired; the decision
        // below reads both again.
        StringBuilder sb = new StringBuilder("isVerified:");
        sb.append(this.isVerified);
        sb.append(" isEnable:");
        sb.append(isLockEnabled());
        sb.append(" isLatency:");
        sb.append(isLatencyExpired());
        Intrinsics.checkNotNullParameter(sb.toString(), "message");
        if (this.isVerified || !isLockEnabled()) {
            return false;
        }
        boolean isLatencyExpired = isLatencyExpired();
        if (!isLatencyExpired) {
            this.isVerified = true;
        }
        if (isLatencyExpired) {
            return true;
        }
        return false;
    }

    /**
     * Event 1 makes each listed LoginContainerActivity reload its saved login, and any other event
     * only null-checks the entry. verifyCode sends 1 after a correct code, and onActivityStarted
     * sends 0 before showing the lock screen.
     */
    public final void notifyActivities(int event) {
        ArrayList arrayList = this.activities;
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Object obj = arrayList.get(index);
            index++;
            LoginContainerActivity loginContainerActivity = (LoginContainerActivity) obj;
            if (event == 1) {
                loginContainerActivity.loadSavedLogin();
            } else {
                loginContainerActivity.getClass();
            }
        }
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter("===== event : " + event + " =====", "message");
        if (isLockEnabled()) {
            Lifecycle.Event stopEvent = Lifecycle.Event.ON_STOP;
            if (event == stopEvent) {
                // isLockRequired may set isVerified here, which the assignment below overrides;
                // when it returns true the older stop time is kept, so elapsed time keeps counting
                // from that earlier stop.
                if (!isLockRequired()) {
                    long currentTimeMillis;
                    // With no counted activity the saved time is 0, so the next latency check
                    // measures from the clock's origin.
                    if (this.activityCount == 0) {
                        currentTimeMillis = 0;
                    } else {
                        currentTimeMillis = System.currentTimeMillis();
                    }
                    this.lastStopTime = currentTimeMillis;
                    Intrinsics.checkNotNullParameter("save time:" + currentTimeMillis, "message");
                }
                this.isVerified = false;
            }
        }
    }

    /**
     * Switching on counts as already verified, so isLockRequired returns false until the next
     * ON_STOP. Switching off clears verification and turns biometrics off as well.
     */
    public final void setLockEnabled(boolean enabled) {
        LockGlobals mediaSourceHelper = LockGlobals.mediaHelper;
        Global global = APPLICATION;
        if (global != null) {
            mediaSourceHelper.ensureInitialized(global);
            EncryptedSharedPreferences prefs = LockGlobals.securePrefs;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("LOCK_PREF_ENABLE_STATE", enabled);
                editor.commit();
            }
            if (enabled) {
                this.isVerified = true;
            } else {
                this.isVerified = false;
                if (isBiometricEnabled()) {
                    setBiometricEnabled(false);
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
            throw null;
        }
    }

    /**
     * A null stored code never equals the non-null input, so nothing matches before
     * saveEncryptedCode has run. On a match, activities get event 1 before isVerified is set.
     */
    public final boolean verifyCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        LockGlobals mediaSourceHelper = LockGlobals.mediaHelper;
        Global global = APPLICATION;
        if (global != null) {
            mediaSourceHelper.ensureInitialized(global);
            EncryptedSharedPreferences prefs = LockGlobals.securePrefs;
            boolean areEqual = Intrinsics.areEqual(prefs != null ? prefs.getString("ENCRYPT_SHARED_PREF_KEY", null) : null, code);
            if (areEqual) {
                notifyActivities(1);
                this.isVerified = true;
            }
            return areEqual;
        }
        Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
        throw null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activityCount++;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activityCount--;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        Object exemptClass;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter("===== onActivityStarted : " + activity.getClass().getSimpleName() + " =====", "message");
        // FLAG_SECURE blocks screenshots
        if (isLockEnabled()) {
            LockGlobals mediaSourceHelper = LockGlobals.mediaHelper;
            Global global = APPLICATION;
            if (global != null) {
                mediaSourceHelper.ensureInitialized(global);
                EncryptedSharedPreferences prefs = LockGlobals.securePrefs;
                boolean blockScreenshots = false;
                if (prefs != null) {
                    // The flag is added only while the lock is on and LOCK_PREF_SCREENSHOT_STATE
                    // is false; an absent key reads as true, which leaves screenshots allowed.
                    blockScreenshots = !prefs.getBoolean("LOCK_PREF_SCREENSHOT_STATE", true);
                }
                if (blockScreenshots) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                throw null;
            }
        } else {
            // With the lock off the flag is always cleared, undoing any earlier setting on this
            // window.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Linear search by simple name, ending with exemptClass null when nothing matches; a class
        // with the same simple name in another package also counts as exempt.
        ArrayList arrayList = this.exemptActivities;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                exemptClass = null;
                break;
            }
            exemptClass = arrayList.get(i);
            i++;
            if (((Class) exemptClass).getSimpleName().equals(activity.getClass().getSimpleName())) {
                break;
            }
        }
        boolean exempt = exemptClass != null;
        // isLockRequired runs only for non-exempt activities, so the lock screen's own start
        // neither triggers it nor changes isVerified.
        if (!exempt && isLockRequired()) {
            notifyActivities(0);
            activity.startActivity(new Intent(activity, LockedVerifyActivity.class));
            // Called right after startActivity so the fade applies to that transition.
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
