package com.velveza.library;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velveza.aimaster.BaseActivity;

import unnamed.ActivityLauncher;
import unnamed.LambdaAdapter2;
import unnamed.Mapper2;
import unnamed.PermissionPrefs;
import unnamed.PermissionResultCallback;
import unnamed.ResultContract;
import unnamed.SelfPermissionChecker;
import unnamed.ValueHolder4;

public class PermissionHelperActivity extends AppCompatActivity {
    @Override
    public void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);

        final ResultContract contract = new ResultContract(1);

        // permissionResultLauncher is set only here, so launchPermissionRequest must not run
        // before onCreate.
        permissionResultLauncher = (ActivityLauncher) r(
            new PermissionResultCallback(
                this,
                0
            ), 
            contract
        );

        r(
            new PermissionResultCallback(
                this,
                1
            ), 
            new ResultContract(3)
        );
    }

    public ActivityLauncher permissionResultLauncher;

    public Mapper2 permissionCallback;

    /**
     * Checks the permissions in order and stops at the first one that is not granted. Granted ones
     * record a flag and the loop goes on. If a rationale should be shown, the flag is recorded and
     * 2 is reported. Otherwise a request is launched and the result is left to that callback. An
     * empty array, or one where every permission is granted, reports 0.
     */
    public final void checkAndRequestPermissions(final String[] permissionNames, final Mapper2 permissionChecker) {
        for (final String permission : permissionNames) 
        {
                final int permissionCheck = SelfPermissionChecker.check(this, permission);
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    final PermissionPrefs keyValStore = ValueHolder4.defaultSink;
                    Context activity = this.getApplicationContext();
                    keyValStore.getPermissionPrefs(activity);

                    ValueHolder4.putPermissionFlag(permission);
                    continue;
                }
                if (this.shouldShowRequestPermissionRationale(permission)) {
                    final PermissionPrefs keyValStore = ValueHolder4.defaultSink;
                    Context activity = this.getApplicationContext();
                    keyValStore.getPermissionPrefs(activity);

                    ValueHolder4.putPermissionFlag(permission);

                    permissionChecker.onResult(2);
                    return;
                }
                //The permission is not granted.
                launchPermissionRequest(permissionNames, new LambdaAdapter2((BaseActivity) this, permission, permissionChecker));
                return;
        }
        // finished checking permissions, invoke callback
        permissionChecker.onResult(0);
    }

    public final void launchPermissionRequest(final String[] permissionNames, Mapper2 callback) {
        // The callback is stored before launching. A second call before the result arrives
        // replaces it.
        this.permissionCallback = callback;
        this.permissionResultLauncher.launch(permissionNames, null);
    }

    public static final int DEFAULT_REQUEST_FLAG = 0;
}
