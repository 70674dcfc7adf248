/*
 * Base activity that reacts to two system callbacks. For permission results under request code
 * 12358, it builds a message for the first denied permission by its kind. It then shows a
 * non-cancelable dialog whose buttons go to PermissionDialogListener. For activity results under
 * code 12347, it reads whether the app is exempt from battery optimizations. If it is not, and the
 * stored IgnoringCheck flag is unset, it asks the user with a two-button dialog. Subclasses must
 * set preferences and appName before a 12347 result arrives, since that path reads both.
 */
package com.velveza.library;

import com.velveza.aimaster.R;
import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.PackageUtils;
import unnamed.PermissionDialogListener;

@Deprecated
public abstract class PermissionHelper extends AppCompatActivity {

    /**
     * Read for the IgnoringCheck flag in onActivityResult; nothing in this class assigns it.
     */
    public SharedPreferences preferences;
    /**
     * Forms the first line of the battery-optimization dialog message.
     */
    public String appName;

    @Override
    public final void onRequestPermissionsResult(
            final int requestCode,
            @NonNull final String[] permissions,
            @NonNull final int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 12358 is handled here; other codes reach just the superclass.
        if (requestCode == 12358) {
            for (int i = 0; i < permissions.length; i++) {
                // check if it is granted
                if (grantResults.length > 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    // Granted entries are skipped. The break at the end of the loop body stops at
                    // the first denied one, so one callback shows at most one dialog.
                    continue;
                }

                final String permission = permissions[i];
                String message = "";
                // Read and write storage share one case. A permission matched by no case keeps
                // message at its initial value.
                switch (permission) {
                    case Manifest.permission.READ_PHONE_STATE:
                        message =  " does not have the permission to detect the phone call.";
                        break;

                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE: {
                        // The package name is compared ignoring case. That package gets the
                        // message variant with a folder argument; any other package gets the
                        // two-argument variant.
                        if (getPackageName().equalsIgnoreCase("com.velveza.aidata.plus")) {
                            message = getString(
                                    R.string.permission_message,
                                    PackageUtils.getAppName(getPackageName()),
                                    getString(R.string.files),
                                    getString(R.string.folder));
                        } else {
                            message = getString(
                                    R.string.permission_message2,
                                    PackageUtils.getAppName(getPackageName()),
                                    getString(R.string.files));
                        }
                        break;
                    }

                    case Manifest.permission.CAMERA:
                        message = getString(
                                R.string.permission_message2,
                                PackageUtils.getAppName(getPackageName()),
                                getString(R.string.camera));
                        break;

                    case Manifest.permission.WRITE_SETTINGS:
                        message = getString(
                                R.string.permission_message2,
                                PackageUtils.getAppName(getPackageName()),
                                getString(R.string.device_screen_brightness));
                        break;

                }

                // With setCancelable(false), the dialog stays until a button is pressed.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.check_battery_optimizations_pos,
                                new PermissionDialogListener(this, 2));

                // Without a rationale to show, a negative button is offered as well.
                final boolean checkSystemPermission = shouldShowRequestPermissionRationale(permission);
                if (checkSystemPermission) {
                    builder.show();
                } else {
                    builder.setNegativeButton(
                            R.string.check_battery_optimizations_neg,
                            new PermissionDialogListener(this, 3))
                            .show();
                }
                break;
            }
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the battery-optimization request: the exemption is read from PowerManager when
        // the result arrives.
        if (requestCode == 12347) {
            final String packageName = getPackageName();
            final PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
            final boolean isIgnoringBatteryOptimizations = pm.isIgnoringBatteryOptimizations(packageName);
            if (!isIgnoringBatteryOptimizations) {
                // Once IgnoringCheck is true, no dialog appears, whatever the exemption state.
                if (!preferences.getBoolean("IgnoringCheck", false)) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.check_battery_optimizations_title)
                            .setMessage(appName + '\n' + " \n" + getString(R.string.check_battery_optimizations_message))
                            .setPositiveButton(R.string.check_battery_optimizations_pos,
                                    new PermissionDialogListener(this, 1))
                            .setNegativeButton(R.string.check_battery_optimizations_neg,
                                    new PermissionDialogListener(this, 0))
                            .show();
                }
            }
        }
        if (requestCode == 12346) {
            // A 12346 result is not used, as PermissionHelperActivity leaves its settings result.
            return;
        }
    }
}
