/*
 * Activity that checks runtime permissions in the order given and reports an int result to a
 * caller-supplied function. checkAndRequestPermissions walks the names and stops at the first one
 * that is not granted. If the platform asks for a rationale it reports 2. Otherwise it hands the
 * whole array to launchPermissionRequest, which stores the callback and starts the system request
 * through the launcher registered in onCreate. Only when every name is already granted does it
 * report 0. The launcher is null until onCreate runs, so checks must come after it.
 */
package com.velveza.library;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;
import unnamed.PermissionPreferences;
import unnamed.PermissionRequestResult;
import unnamed.PermissionResultCallback;

public class PermissionHelperActivity extends AppCompatActivity {
    @Override
    public void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);

        final ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();

        // Registration happens in onCreate because activity result launchers must be registered
        // before the activity reaches the started state.
        permissionResultLauncher = registerForActivityResult(
            contract,
            new PermissionResultCallback(
                this,
                0
            )
        );

        registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new PermissionResultCallback(
                this,
                1
            )
        );
    }

    public ActivityResultLauncher<String[]> permissionResultLauncher;

    public Function1 permissionCallback;

    /**
     * An empty array skips the loop and reports 0 straight away.
     */
    public final void checkAndRequestPermissions(final String[] permissionNames, final Function1 permissionChecker) {
        for (final String permission : permissionNames) 
        {
                // Granted permissions are recorded in PermissionPreferences and the loop moves on
                // to the next name.
                final int permissionCheck = ContextCompat.checkSelfPermission(this, permission);
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    Context activity = this.getApplicationContext();
                    // The preferences are initialised with the application context before each
                    // markRequested call.
                    PermissionPreferences.initializer.init(activity);

                    PermissionPreferences.markRequested(permission);
                    continue;
                }
                if (this.shouldShowRequestPermissionRationale(permission)) {
                    Context activity = this.getApplicationContext();
                    PermissionPreferences.initializer.init(activity);

                    PermissionPreferences.markRequested(permission);

                    // Returns at once, so names after this one are not checked in this call.
                    permissionChecker.invoke(2);
                    return;
                }
                //The permission is not granted.
                launchPermissionRequest(permissionNames, new PermissionRequestResult(this, permission, permissionChecker));
                return;
        }
        // finished checking permissions, invoke callback
        permissionChecker.invoke(0);
    }

    public final void launchPermissionRequest(final String[] permissionNames, Function1 callback) {
        // The callback is stored before launching so it is held on the activity while the system
        // request is open.
        this.permissionCallback = callback;
        this.permissionResultLauncher.launch(permissionNames);
    }

    public static final int DEFAULT_REQUEST_FLAG = 0;
}
