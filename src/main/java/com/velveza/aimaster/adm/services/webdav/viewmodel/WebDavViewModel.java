/*
 * Holds the state of a WebDAV settings editor and turns it into UI flags through LiveData.
 * settings is the edited copy and savedSettings is what it is compared against. validatePorts
 * writes per-port results into editStatus, and updateCanApply compares the two copies into
 * canApply. applySettings and loadSettings hand their work to coroutines on the IO dispatcher in
 * viewModelScope, which cancels them when the ViewModel is cleared. validatePorts and
 * updateCanApply call setValue, so LiveData requires them to run on the main thread.
 */
package com.velveza.aimaster.adm.services.webdav.viewmodel;

import com.velveza.aimaster.adm.services.data.PortDuplicatedError;
import com.velveza.aimaster.adm.services.data.PortEmptyError;
import com.velveza.aimaster.adm.services.data.PortOutOfRangeError;
import com.velveza.aimaster.adm.services.data.PortPass;
import com.velveza.aimaster.adm.services.webdav.data.WebDavSettings;
import com.velveza.aimaster.adm.services.webdav.data.WebDavSettingsEditStatus;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velveza.aimaster.adm.services.model.ServicesModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.ViewModelProviderHelper;

public final class WebDavViewModel extends ViewModel {

    // region: LiveData
    public final Lazy<MutableLiveData<Object>> messageLazy = kotlin.LazyKt.lazy(() -> new MutableLiveData<>());
    /**
     * Resolving the lazy here creates the LiveData at construction, so message and
     * messageLazy.getValue() are one instance; the same holds for each pair below.
     */
    public final MutableLiveData<Object> message = messageLazy.getValue();

    public final Lazy<MutableLiveData<Object>> errorLazy = kotlin.LazyKt.lazy(() -> new MutableLiveData<>());
    public final MutableLiveData<Object> error = errorLazy.getValue();

    public final Lazy<MutableLiveData<Object>> canApplyLazy = kotlin.LazyKt.lazy(() -> new MutableLiveData<>());
    public final MutableLiveData<Object> canApply = canApplyLazy.getValue();

    public final Lazy<MutableLiveData<Object>> editStatusLazy = kotlin.LazyKt.lazy(() -> new MutableLiveData<>());
    public final MutableLiveData<Object> editStatus = editStatusLazy.getValue();

    /**
     * Unlike the four LiveData above, no field initializer resolves this lazy, so ServicesModel is
     * built only on the first getValue().
     */
    public final Lazy<ServicesModel> stateLazy = kotlin.LazyKt.lazy(() -> new ServicesModel());
    // endregion

    public WebDavSettings settings;
    /**
     * updateCanApply compares settings against this; either may be null, and areEqual treats a
     * null as equal only to another null.
     */
    public WebDavSettings savedSettings;

    public final void applySettings() {
        // Copied to a local so the launched coroutine keeps this instance even if settings is
        // reassigned while it runs.
        WebDavSettings mSettings = settings;

        if (mSettings != null) {
            CoroutineScope scope = ViewModelKt.getViewModelScope(this);
            // launch returns at once; applySettings neither waits for nor reports the result
            // itself.
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> RunApplySettingsKt.runApplySettings(this, mSettings, continuation));
            return;
        }

        // Without settings nothing is launched, and code 9302 with this message goes to error
        // instead.
        ViewModelProviderHelper.postError(9302, "settings is missing!", errorLazy.getValue());
    }

    /**
     * A clash is reported only when settings has both ports enabled and the two numbers are equal;
     * both statuses then become PortDuplicatedError and the range checks are skipped. Otherwise
     * each number is judged on its own, whether or not that port is enabled: 0 gives
     * PortEmptyError, 1 to 65535 gives PortPass, and anything else gives PortOutOfRangeError(1,
     * 65535). Example: 8080 and 8080 with both ports enabled give two duplicates; with the secured
     * port disabled, both pass.
     */
    public final void validatePorts(int port, int securedPort) {
        // The current status object is reused and changed in place, so any fields this method does
        // not set keep their values.
        WebDavSettingsEditStatus webDavSettingsEditStatus = (WebDavSettingsEditStatus) (editStatusLazy.getValue()).getValue();

        if (webDavSettingsEditStatus == null) {
            webDavSettingsEditStatus = new WebDavSettingsEditStatus(null, null, 3, null);
        }

        WebDavSettings mSettings = settings;

        if (mSettings != null && mSettings.getPortEnable()) {
            WebDavSettings mSettings2 = settings;

            if (mSettings2 != null && mSettings2.getSecuredPortEnable() && port == securedPort) {
                PortDuplicatedError duplicatedError = PortDuplicatedError.INSTANCE;
                webDavSettingsEditStatus.setPortStatus(duplicatedError);
                webDavSettingsEditStatus.setSecuredPortStatus(duplicatedError);
                (editStatusLazy.getValue()).setValue(webDavSettingsEditStatus);
                return;
            }
        }

        // Example: 70000 or -1 gives PortOutOfRangeError(1, 65535), and 443 gives PortPass.
        webDavSettingsEditStatus.setPortStatus(port == 0 ? PortEmptyError.INSTANCE : 1 <= port && port < 65536 ? PortPass.INSTANCE: new PortOutOfRangeError(1, 65535));

        webDavSettingsEditStatus.setSecuredPortStatus(securedPort == 0 ? PortEmptyError.INSTANCE : 1 <= securedPort && securedPort < 65536 ? PortPass.INSTANCE: new PortOutOfRangeError(1, 65535));

        (editStatusLazy.getValue()).setValue(webDavSettingsEditStatus);
    }

    // Apply is enabled only when the edited settings differ from the saved ones.
    public final void updateCanApply() {
        // A change of the WebDAV switch alone is enough to enable Apply.
        WebDavSettings mSettings = settings;
        Boolean webdavEnable = mSettings != null ? mSettings.getWebdavEnable(): null;
        WebDavSettings mSavedSettings = savedSettings;
        Boolean savedWebdavEnable = mSavedSettings != null ? mSavedSettings.getWebdavEnable(): null;

        if (!Intrinsics.areEqual(webdavEnable, savedWebdavEnable)) {
            (canApplyLazy.getValue()).setValue(true);
            return;
        }

        WebDavSettings mSettings2;

        WebDavSettings mSettings3 = settings;
        // With WebDAV off in the edit, and unchanged, no other field can enable Apply; a null
        // settings skips this step and falls through.
        if (mSettings3 != null &&
                !mSettings3.getWebdavEnable()) {
            (canApplyLazy.getValue()).setValue(false);
            return;
        } else {
            mSettings = settings;
            Boolean portEnable = mSettings != null ? mSettings.getPortEnable(): null;
            WebDavSettings mSavedSettings2 = savedSettings;
            Boolean savedPortEnable = mSavedSettings2 != null ? mSavedSettings2.getPortEnable(): null;
            // areEqual is null-safe, so when both copies are null every ...Same flag below is
            // true.
            boolean portEnableSame = Intrinsics.areEqual(portEnable, savedPortEnable);
            WebDavSettings mSettings4 = settings;
            Integer port = mSettings4 != null ? mSettings4.getPort(): null;
            WebDavSettings mSavedSettings3 = savedSettings;
            Integer savedPort = mSavedSettings3 != null ? mSavedSettings3.getPort(): null;
            boolean portSame = Intrinsics.areEqual(port, savedPort);
            mSettings2 = settings;
            Boolean securedPortEnable = mSettings2 != null ? mSettings2.getSecuredPortEnable(): null;
            WebDavSettings mSavedSettings4 = savedSettings;
            Boolean savedSecuredPortEnable = mSavedSettings4 != null ? mSavedSettings4.getSecuredPortEnable(): null;
            boolean securedPortEnableSame = Intrinsics.areEqual(securedPortEnable, savedSecuredPortEnable);
            WebDavSettings mSettings5 = settings;
            Integer securedPort = mSettings5 != null ? mSettings5.getSecuredPort(): null;
            WebDavSettings mSavedSettings5 = savedSettings;
            Integer savedSecuredPort = mSavedSettings5 != null ? mSavedSettings5.getSecuredPort(): null;
            boolean securedPortSame = Intrinsics.areEqual(securedPort, savedSecuredPort);
            mSettings2 = settings;
            Boolean ezConnectEnable = mSettings2 != null ? mSettings2.getEzConnectPortForwardingEnable(): null;
            WebDavSettings mSavedSettings6 = savedSettings;
            Boolean savedEzConnectEnable = mSavedSettings6 != null ? mSavedSettings6.getEzConnectPortForwardingEnable(): null;
            boolean ezEnableSame = Intrinsics.areEqual(ezConnectEnable, savedEzConnectEnable);
            WebDavSettings mSettings6 = settings;
            Boolean anonymousEnable = mSettings6 != null ? mSettings6.getAnonymousEnable(): null;
            WebDavSettings mSavedSettings7 = savedSettings;
            Boolean savedAnonymousEnable = mSavedSettings7 != null ? mSavedSettings7.getAnonymousEnable(): null;
            boolean anonymousEnableSame = Intrinsics.areEqual(anonymousEnable, savedAnonymousEnable);
            mSettings2 = settings;
            // When both ports are off in the edit, only toggling a port switch counts; port
            // numbers, EZ-Connect and anonymous changes are ignored. Example: a saved copy with
            // the port enabled and an edit with both ports disabled gives true.
            if (mSettings2 != null && !mSettings2.getPortEnable()) {
                mSettings2 = settings;
                if (mSettings2 != null && !mSettings2.getSecuredPortEnable()) {
                    (canApplyLazy.getValue()).setValue(!portEnableSame || !securedPortEnableSame);
                    return;
                }
            }
            // Otherwise any change to a port switch, to EZ-Connect port forwarding or to anonymous
            // access enables Apply.
            boolean temp = !(portEnableSame &&
                    securedPortEnableSame &&
                    ezEnableSame &&
                    anonymousEnableSame);
            mSettings2 = settings;
            // A port number counts only while its port is enabled: with the port off, a change
            // from 80 to 81 leaves temp as it was.
            if (mSettings2 != null && mSettings2.getPortEnable()) {
                temp = temp ||
                        !portSame;
            }
            mSettings2 = settings;
            if (mSettings2 != null && mSettings2.getSecuredPortEnable()) {
                temp = temp || !securedPortSame;
            }
            (canApplyLazy.getValue()).setValue(temp);
            return;
        }
    }

    public final void loadSettings() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Unlike runApplySettings, runLoadSettings also receives the coroutine scope; like
        // applySettings, this method returns before loading completes.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> RunLoadSettingsKt.runLoadSettings(this, coroutineScope, continuation));
    }

}
