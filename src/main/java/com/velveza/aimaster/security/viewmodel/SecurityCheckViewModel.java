/*
 * Backs a screen that edits SecuritySettings. It keeps the user's working copy in editedSettings
 * beside the stored values in savedSettings. Loading, applying and confirming each launch a
 * coroutine on the view-model scope and return at once. The validation methods only read
 * editedSettings; the port checks delegate to PortChecker, and the unchanged checks compare the
 * edited object against savedSettings. Three live-data objects come from lazies that the field
 * initializers force during construction.
 */
package com.velveza.aimaster.security.viewmodel;

import android.app.Application;

import com.velveza.aimaster.security.bean.SecuritySettings;

import java.util.HashSet;

import unnamed.AppViewModel;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineConstants;
import unnamed.CoroutineScopeHolder;
import unnamed.AnyThreadLiveData;
import unnamed.ModelFactory;
import unnamed.PortChecker;
import unnamed.ViewModelCoroutineScopeKt;
import unnamed.c51;
import unnamed.em2;
import unnamed.qe2;
import unnamed.wz0;

public final class SecurityCheckViewModel extends AppViewModel {
    public final em2 httpPortLazy = kotlin.a.a(new ModelFactory(19));
    public final em2 statusLazy = kotlin.a.a(new ModelFactory(20));
    public final em2 httpsPortLazy = kotlin.a.a(new ModelFactory(21));
    /**
     * Field initializers run in declaration order, so the lazies above exist before these lines
     * read them, and each lazy is built right away rather than on first use.
     */
    public final AnyThreadLiveData httpPortLiveData = (AnyThreadLiveData)this.httpPortLazy.getValue();
    public final AnyThreadLiveData statusLiveData = this.getStatusLazy();
    public final AnyThreadLiveData httpsPortLiveData = (AnyThreadLiveData)this.httpsPortLazy.getValue();
    /**
     * Null until assigned. Every reserved, restricted, invalid and disabled check, and
     * isUnchanged, returns false while it is null.
     */
    public SecuritySettings editedSettings;
    public SecuritySettings savedSettings;
    public int retryCount;

    public SecurityCheckViewModel(Application application) {
        super(application);
    }

    public final void applySettings() {
        // The object is read once into a local, so the coroutine receives the instance current at
        // this call even if the field is reassigned later. If it is null, nothing is launched.
        SecuritySettings securitySettings = this.editedSettings;
        if (securitySettings != null) {
            CoroutineScopeHolder coroutineScope = ViewModelCoroutineScopeKt.getViewModelScope(this);
            wz0 coroutineDispatcher = c51.a;
            // Returns without waiting; the apply work runs asynchronously with the captured
            // settings.
            CoroutineBuilders.launch$default(coroutineScope, CoroutineConstants.DEFAULT, null, new SecurityCheckViewModel$apply$1$1(this, securitySettings, null), 2);
        }
    }

    public final void confirmSettings() {
        CoroutineScopeHolder coroutineScope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        wz0 coroutineDispatcher = c51.a;
        // Also returns at once; the confirm work runs in its own coroutine on the same scope.
        CoroutineBuilders.launch$default(coroutineScope, CoroutineConstants.DEFAULT, null, new SecurityCheckViewModel$confirm$1(this, null), 2);
    }

    public final AnyThreadLiveData getStatusLazy() {
        return (AnyThreadLiveData)this.statusLazy.getValue();
    }

    public final void loadSettings() {
        CoroutineScopeHolder coroutineScope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        wz0 coroutineDispatcher = c51.a;
        // Asynchronous as well, so callers must not expect editedSettings or savedSettings to be
        // set when this returns.
        CoroutineBuilders.launch$default(coroutineScope, CoroutineConstants.DEFAULT, null, new SecurityCheckViewModel$getSettings$1(this, null), 2);
    }

    public final boolean isHttpPortReserved() {
        SecuritySettings securitySettings = this.editedSettings;
        if (securitySettings != null) {
            int httpPort = securitySettings.getHttpPort();
            HashSet ports = PortChecker.ports;
            // The reserved, restricted and invalid checks are separate PortChecker calls and can
            // each be true for the same port independently.
            return PortChecker.isReserved(httpPort);
        }
        return false;
    }

    public final boolean isHttpsPortReserved() {
        SecuritySettings securitySettings = this.editedSettings;
        if (securitySettings != null) {
            int httpsPort = securitySettings.getHttpsPort();
            HashSet ports = PortChecker.ports;
            return PortChecker.isReserved(httpsPort);
        }
        return false;
    }

    public final boolean isHttpPortRestricted() {
        SecuritySettings securitySettings = this.editedSettings;
        if (securitySettings != null) {
            int httpPort = securitySettings.getHttpPort();
            HashSet ports = PortChecker.ports;
            return PortChecker.isRestricted(httpPort);
        }
        return false;
    }

    public final boolean isHttpsPortRestricted() {
        SecuritySettings securitySettings = this.editedSettings;
        if (securitySettings != null) {
            int httpsPort = securitySettings.getHttpsPort();
            HashSet ports = PortChecker.ports;
            return PortChecker.isRestricted(httpsPort);
        }
        return false;
    }

    public final boolean isHttpPortUnchanged() {
        SecuritySettings securitySettings = this.editedSettings;
        // The port is boxed so that a missing settings object becomes null, and qe2.a receives
        // that null as one side of the comparison.
        Integer editedPort = securitySettings != null ? Integer.valueOf(securitySettings.getHttpPort()) : null;
        securitySettings = this.savedSettings;
        return qe2.a(editedPort, securitySettings != null ? Integer.valueOf(securitySettings.getHttpPort()) : null);
    }

    public final boolean isHttpsPortUnchanged() {
        SecuritySettings securitySettings = this.editedSettings;
        Integer editedPort = securitySettings != null ? Integer.valueOf(securitySettings.getHttpsPort()) : null;
        securitySettings = this.savedSettings;
        return qe2.a(editedPort, securitySettings != null ? Integer.valueOf(securitySettings.getHttpsPort()) : null);
    }

    /**
     * Both values come from editedSettings: the HTTP port is compared with the HTTPS port of the
     * same object. With the defaults, 8000 and 8001 differ.
     */
    public final boolean arePortsEqual() {
        SecuritySettings securitySettings = this.editedSettings;
        Integer httpPort = securitySettings != null ? Integer.valueOf(securitySettings.getHttpPort()) : null;
        SecuritySettings securitySettings2 = this.editedSettings;
        return qe2.a(httpPort, securitySettings2 != null ? Integer.valueOf(securitySettings2.getHttpsPort()) : null);
    }

    public final boolean isHttpPortInvalid() {
        SecuritySettings securitySettings = this.editedSettings;
        if (securitySettings != null) {
            int httpPort = securitySettings.getHttpPort();
            HashSet ports = PortChecker.ports;
            return PortChecker.isInvalid(httpPort);
        }
        return false;
    }

    public final boolean isHttpsPortInvalid() {
        SecuritySettings securitySettings = this.editedSettings;
        if (securitySettings != null) {
            int httpsPort = securitySettings.getHttpsPort();
            HashSet ports = PortChecker.ports;
            return PortChecker.isInvalid(httpsPort);
        }
        return false;
    }

    // True when the edited settings equal the saved ones in every field.
    public final boolean isUnchanged() {
        // Returns false when either object is missing, so "no settings yet" never counts as
        // unchanged. Example: if only repeatDisplay is flipped, the ports and both service flags
        // still match, but the last term makes the result false.
        SecuritySettings edited = this.editedSettings;
        if (edited == null) {
            return false;
        }
        SecuritySettings saved = this.savedSettings;
        if (saved == null) {
            return false;
        }
        return edited.getHttpPort() == saved.getHttpPort() && edited.getHttpsPort() == saved.getHttpsPort() && edited.isSshEnable() == saved.isSshEnable() && edited.isSftpEnable() == saved.isSftpEnable() && edited.getRepeatDisplay() == saved.getRepeatDisplay();
    }

    public final boolean isSftpDisabled() {
        SecuritySettings securitySettings = this.editedSettings;
        // True only when edited settings exist and their SFTP flag is off. A missing object reads
        // as not disabled.
        return securitySettings != null && !securitySettings.isSftpEnable();
    }

    public final boolean isSshDisabled() {
        SecuritySettings securitySettings = this.editedSettings;
        return securitySettings != null && !securitySettings.isSshEnable();
    }
}
