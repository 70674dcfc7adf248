/*
 * Builds a value chosen by kind each time get is called. Most kinds give a new empty
 * AnyThreadLiveData; some give a new model or lock, or a LiveData seeded with an edit status.
 * Kinds 26 and 27 return objects that already exist. Every kind not listed probes the platform for
 * window area support. Each call makes a new object, except for kinds 26 and 27.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import androidx.window.core.VerificationMode;
import androidx.window.extensions.area.WindowAreaComponent;

import com.velveza.aimaster.adm.services.model.ServicesModel;
import com.velveza.aimaster.adm.services.webdav.data.WebDavSettingsEditStatus;
import com.velveza.aimaster.adm.sotragemanager.model.StorageManagerModel;
import com.velveza.aimaster.adm.web.center.model.WebCenterModel;
import com.velveza.aimaster.adm.web.center.web.server.data.WebServerSettingsEditStatus;

import java.util.concurrent.locks.ReentrantLock;

public final class ModelSupplier implements ValueProvider {
    /**
     * Set at construction, so a given supplier always returns the same type.
     */
    public final int kind;

    public ModelSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new AnyThreadLiveData();
            case 1:
                return new AnyThreadLiveData();
            case 2:
                return new AnyThreadLiveData();
            case 3:
                return new AnyThreadLiveData();
            case 4:
                return new AnyThreadLiveData();
            case 5:
                return new StorageManagerModel();
            case 6:
                return new ReentrantLock();
            case 7:
                return new AnyThreadLiveData();
            case 8:
                return new AnyThreadLiveData();
            case 9:
                return new AnyThreadLiveData();
            case 10:
                return new AnyThreadLiveData();
            case 11:
                return new WebCenterModel();
            case 12:
                return new AnyThreadLiveData();
            case 13:
                return new AnyThreadLiveData();
            case 14:
                return new AnyThreadLiveData();
            case 15:
                // Seeded with an edit status built from the given arguments instead of being left
                // empty.
                return new AnyThreadLiveData(new WebDavSettingsEditStatus(null, null, 3, null));
            case 16:
                return new ServicesModel();
            case 17:
                return new AnyThreadLiveData();
            case 18:
                return new AnyThreadLiveData();
            case 19:
                return new AnyThreadLiveData();
            case 20:
                return new AnyThreadLiveData();
            case 21:
                return new AnyThreadLiveData();
            case 22:
                return new AnyThreadLiveData();
            case 23:
                return new AnyThreadLiveData(new WebServerSettingsEditStatus(null, null, null, 7, null));
            case 24:
                return new WebCenterModel();
            case 25:
                return new WebCenterModel();
            case 26: {
                int level = WindowDefaults.level;
                // Returns the shared DEFAULT object rather than a new one.
                return ConfirmDialogs.DEFAULT;
            }
            case 27: {
                int level = WindowDefaults.level;
                return SharedHelpers.idTwo;
            }
            default:
                // A loading failure of any kind, errors included, is caught and leaves the
                // component null, so the fallback is used; the failure is logged only in LOG
                // verification mode.
                WindowAreaComponent component = null;
                try {
                    ClassLoader classLoader = SharedCacheHolder.class.getClassLoader();
                    if (classLoader != null) {
                        component = new WindowAreaComponentLoader(classLoader).load();
                    }
                } catch (Throwable th) {
                    if (CheckUtils.verificationMode == VerificationMode.LOG) {
                        Log.d(LogConstants.LOG_TAG, "Failed to load WindowExtensions");
                    }
                }
                // All three checks must pass. On API level 29, with no component, or with
                // apiLevel() below 3, the result is EmptyWindowArea.
                return Build.VERSION.SDK_INT > 29 && component != null && BuildInfo.apiLevel() >= 3
                        ? new ExtensionWindowArea(component)
                        : new EmptyWindowArea();
        }
    }
}
