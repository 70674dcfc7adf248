/*
 * Base for screens that need a signed-in session: creation sends the user to the login screen when
 * no login info exists, and otherwise makes sure preferences are initialised. It also owns one
 * progress dialog shared by showProgress, showError and dismissProgress. Below Android 11 it runs
 * storage permission checks, and their settings-screen result is delivered to pendingCallback.
 */
package com.velveza.aimaster;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.library.PermissionHelperActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.AppPreferences;
import unnamed.DialogUtils;
import unnamed.LoginErrors;
import unnamed.StoragePermissionResult;

public abstract class BaseActivity extends PermissionHelperActivity {
    public static final int STABLE;
    /**
     * At most one dialog is tracked; showProgress reuses it while it is showing and
     * dismissProgress hides it.
     */
    public AlertDialog progressDialog;
    public ActivityResultLauncher permissionLauncher;
    /**
     * Consumed and cleared by onStoragePermissionResult when the launcher returns.
     */
    public Function1 pendingCallback;

    static {
        STABLE = 0;
    }

    public void showError(int errorCode, String msg) {
        // Any progress dialog is closed before the login error is shown.
        dismissProgress();
        LoginErrors.showLoginError(this, errorCode, msg);
    }

    public final void requestStoragePermissions(Function1 callback) {
        // From Android 11 (API 30) on, no check is made and the callback receives TRUE at once;
        // below it both read and write must be granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            boolean readGranted = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            boolean writeGranted = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            if (!readGranted || !writeGranted) {
                String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                // If either is missing, both are requested together, and StoragePermissionResult
                // receives the callback and the permission list.
                checkAndRequestPermissions(permissions, new StoragePermissionResult(callback, this, permissions));
                return;
            }
        }
        callback.invoke(Boolean.TRUE);
    }

    public final void showProgress(String message) {
        boolean notEmpty;
        AlertDialog alertDialog = this.progressDialog;
        // A new dialog is created only when none is showing; a call while one is visible leaves
        // the existing message unchanged.
        if (alertDialog == null || (alertDialog.isShowing() ? alertDialog : null) == null) {
            if (message != null) {
                // A null or empty message falls back to the default string resource, e.g.
                // showProgress("") shows the same text as showDefaultProgress.
                if (message.length() <= 0) {
                    notEmpty = false;
                } else {
                    notEmpty = true;
                }
                if (!notEmpty) {
                    message = null;
                }
                if (message == null) {
                    message = getString(2131887801);
                }
            } else {
                message = getString(2131887801);
            }
            this.progressDialog = DialogUtils.showProgressInContent(this, message);
        }
    }

    public final void showDefaultProgress() {
        showProgress(getString(2131887801));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // No login info: start the login screen as a fresh task, clearing this one, and finish;
        // the rest of the set-up is skipped.
        if (LoginSession.currentLoginInfo == null) {
            Intent intent = new Intent();
            intent.setClass(this, LoginContainerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        AppPreferences settings = AppPreferences.getInstance();
        // Preferences are initialised only when none of the three holders is set, so an earlier
        // init is not repeated.
        if (settings.primaryPrefs == null && settings.secondaryPrefs == null && settings.tertiaryPrefs == null) {
            AppPreferences.getInstance().init(getApplicationContext());
        }
        // Registered during onCreate because AndroidX requires registration before the activity is
        // started; the launcher exists only below API 30, matching the permission path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
            this.permissionLauncher = registerForActivityResult(contract, result -> onStoragePermissionResult());
        }
    }

    /**
     * The storage settings screen returned: the pending callback gets TRUE only when both read and write
     * are granted, then is cleared so it runs at most once.
     */
    private void onStoragePermissionResult() {
        Function1 callback = this.pendingCallback;
        if (callback != null) {
            boolean canRead = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            boolean canWrite = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            callback.invoke(canRead && canWrite);
            this.pendingCallback = null;
        }
    }

    @Override
    public final void onDestroy() {
        dismissProgress();
        super.onDestroy();
    }

    public final Unit dismissProgress() {
        // Returns Unit.INSTANCE when a visible dialog was dismissed and null when there was
        // nothing to close.
        AlertDialog alertDialog = this.progressDialog;
        if (alertDialog != null) {
            if (!alertDialog.isShowing()) {
                alertDialog = null;
            }
            if (alertDialog != null) {
                alertDialog.dismiss();
                return Unit.INSTANCE;
            }
        }
        return null;
    }
}
