package com.velveza.aimaster;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.library.PermissionHelperActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import unnamed.ActivityAiMasterSettingsBinding;
import unnamed.ActivityLauncher;
import unnamed.ActivityResultContract;
import unnamed.AlertDialog;
import unnamed.DialogUtils;
import unnamed.Invokable;
import unnamed.LoginErrors;
import unnamed.MultiCallback;
import unnamed.PermissionResultHandler;
import unnamed.PermissionUtils;
import unnamed.Unit;

/**
 * Base for screens that need a login session and a shared progress dialog.
 */
public abstract class BaseActivity extends PermissionHelperActivity {
    public static final int STABLE;
    public AlertDialog progressDialog;
    public ActivityLauncher permissionLauncher;
    public Invokable pendingCallback;

    static {
        STABLE = 0;
    }

    public void showError(int i, String msg) {
        dismissProgress();
        LoginErrors.showLoginError(this, i, msg);
    }

    /**
     * Storage permissions are requested only below API 30 and only when either one is missing. In
     * every other case the callback gets TRUE at once.
     */
    public final void requestStoragePermissions(Invokable callback) {
        if (Build.VERSION.SDK_INT < 30) {
            boolean readGranted = PermissionUtils.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0;
            boolean writeGranted = PermissionUtils.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            if (!readGranted || !writeGranted) {
                String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                checkAndRequestPermissions(permissions, new PermissionResultHandler(callback, this, permissions, 1));
                return;
            }
        }
        callback.invoke(Boolean.TRUE);
    }

    public final void showProgress(String str) {
        boolean notEmpty;
        AlertDialog alertDialog = this.progressDialog;
        // A new dialog is built only when none is showing, so repeated calls never stack dialogs.
        if (alertDialog == null || (alertDialog.isShowing() ? alertDialog : null) == null) {
            // A null or empty message falls back to the default string.
            if (str != null) {
                if (str.length() <= 0) {
                    notEmpty = false;
                } else {
                    notEmpty = true;
                }
                if (!notEmpty) {
                    str = null;
                }
                if (str == null) {
                    str = getString(2131887801);
                }
            } else {
                str = getString(2131887801);
            }
            this.progressDialog = DialogUtils.showProgressInContent(this, str);
        }
    }

    public final void showDefaultProgress() {
        showProgress(getString(2131887801));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a session the task is cleared and login started. The return skips the rest of
        // setup for this finishing activity.
        if (LoginSession.currentLoginInfo == null) {
            Intent intent = new Intent();
            intent.setClass(this, LoginContainerActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(268468224);
            startActivity(intent);
            finish();
            return;
        }
        ActivityAiMasterSettingsBinding settings = ActivityAiMasterSettingsBinding.getInstance();
        // The settings are initialized only when all three preference stores are null, so existing
        // ones are not replaced.
        if (settings.primaryPrefs == null && settings.secondaryPrefs == null && settings.tertiaryPrefs == null) {
            ActivityAiMasterSettingsBinding.getInstance().init(getApplicationContext());
        }
        // The permission launcher exists only below API 30. On newer versions it stays null.
        if (Build.VERSION.SDK_INT < 30) {
            ActivityResultContract contract = new ActivityResultContract(3);
            this.permissionLauncher = (ActivityLauncher) r(new MultiCallback(7, this), contract);
        }
    }

    @Override
    public final void onDestroy() {
        // Dismissed before super so the dialog is not left attached to a destroyed activity.
        dismissProgress();
        super.onDestroy();
    }

    /**
     * Returns Unit only when a showing dialog was dismissed, otherwise null. The field keeps its
     * reference either way.
     */
    public final Unit dismissProgress() {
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
