/*
 * Binder-style IInterface callback that receives the status and response of a module install
 * request, or of a module availability check, through its two methods.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public interface ModuleInstallCallback extends IInterface {
    void onInstallResult(Status status, ModuleInstallResponse moduleInstallResponse);

    void onAvailabilityResult(Status status, ModuleAvailabilityResponse moduleAvailabilityResponse);
}
