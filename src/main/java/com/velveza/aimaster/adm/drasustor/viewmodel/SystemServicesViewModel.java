/*
 * Keeps a loaded and a draft copy of the system service settings, publishes through changedFlow
 * whether the two differ, and starts load and apply as coroutine blocks in the view-model scope.
 * updateChanged compares the SSH, SFTP, TFTP and auto-block flags in that order and stops at the
 * first difference. sshFlow and autoBlockFlow are further live data objects for the page to
 * observe, each built eagerly from its lazy.
 */
package com.velveza.aimaster.adm.drasustor.viewmodel;

import com.velveza.aimaster.adm.drasustor.data.SystemServicesSettings;

import kotlin.LazyKt;

import unnamed.BaseViewModel;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineScopeHolder;
import unnamed.DispatcherHolder;
import unnamed.Dispatchers;
import unnamed.AnyThreadLiveData;
import unnamed.EventHandler;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Lazy;
import unnamed.LazyFactory;
import unnamed.LazyInitializer;
import unnamed.ViewModelCoroutineScopeKt;

public final class SystemServicesViewModel extends BaseViewModel {

    public final Lazy sshLazy = LazyKt.lazy(new LazyFactory(29));
    /**
     * Reading sshLazy at construction builds the value with the view model, so sshFlow and sshLazy
     * always name one object.
     */
    public final AnyThreadLiveData sshFlow = (AnyThreadLiveData) sshLazy.getValue();

    /**
     * Either copy may be null; updateChanged then compares null with the other side's flag, so one
     * null and one non-null copy count as changed and two null copies as unchanged.
     */
    public SystemServicesSettings loadedSettings;
    public SystemServicesSettings draftSettings;

    public final Lazy changedLazy = LazyKt.lazy(new LazyInitializer(0));
    public final AnyThreadLiveData changedFlow = (AnyThreadLiveData) changedLazy.getValue();

    public final Lazy autoBlockLazy = LazyKt.lazy(new LazyInitializer(1));
    public final AnyThreadLiveData autoBlockFlow = (AnyThreadLiveData) autoBlockLazy.getValue();
    public EventHandler eventHandler;

    public final Lazy extraLazy = LazyKt.lazy(new LazyInitializer(2));

    /**
     * The block receives this view model so it can reach the settings fields; loadSettings itself
     * reads and sets nothing and returns once launch has been called.
     */
    public final void loadSettings() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
        CoroutineBuilders.launch(scope,
                DispatcherHolder.dispatcher, null,
                new DrVelvezaSystemServicesViewModel$loadSettings$1(this, null), 2);
    }

    // Publishes whether the draft differs from the loaded SSH, SFTP, TFTP or auto-block settings.
    public final void updateChanged() {
        Boolean autoBlockEnable2;
        boolean changed;

        // Each flag is boxed, or null when its copy is null, so Intrinsics.areEqual can compare
        // both sides without separate null checks; for example a null draft against loaded
        // sshEnable false compares null with FALSE, which differ, so changed becomes true.
        SystemServicesSettings systemServicesSettings = this.draftSettings;
        Boolean sshEnable2 = systemServicesSettings != null ? Boolean.valueOf(systemServicesSettings.isSshEnable()) : null;

        SystemServicesSettings systemServicesSettings2 = this.loadedSettings;
        Boolean sshEnable3 = systemServicesSettings2 != null ? Boolean.valueOf(systemServicesSettings2.isSshEnable()) : null;

        if (Intrinsics.areEqual(sshEnable2, sshEnable3)) {

            systemServicesSettings2 = this.draftSettings;
            Boolean sftpEnable = systemServicesSettings2 != null ? Boolean.valueOf(systemServicesSettings2.isSftpEnable()) : null;

            SystemServicesSettings systemServicesSettings3 = this.loadedSettings;
            Boolean sftpEnable2 = systemServicesSettings3 != null ? Boolean.valueOf(systemServicesSettings3.isSftpEnable()) : null;

            if (Intrinsics.areEqual(sftpEnable, sftpEnable2)) {

                systemServicesSettings3 = this.draftSettings;
                Boolean tftpEnable = systemServicesSettings3 != null ? Boolean.valueOf(systemServicesSettings3.isTftpEnable()) : null;

                SystemServicesSettings systemServicesSettings4 = this.loadedSettings;
                Boolean tftpEnable2 = systemServicesSettings4 != null ? Boolean.valueOf(systemServicesSettings4.isTftpEnable()) : null;

                if (Intrinsics.areEqual(tftpEnable, tftpEnable2)) {

                    systemServicesSettings4 = this.draftSettings;
                    Boolean autoBlockEnable = systemServicesSettings4 != null ? Boolean.valueOf(systemServicesSettings4.isAutoBlockEnable()) : null;

                    SystemServicesSettings systemServicesSettings5 = this.loadedSettings;
                    autoBlockEnable2 = systemServicesSettings5 != null ? Boolean.valueOf(systemServicesSettings5.isAutoBlockEnable())
                                                                  : null;

                    // The auto-block flag decides only when SSH, SFTP and TFTP all match: draft
                    // true against loaded false gives changed true, and equal flags give false.
                    changed = !Intrinsics.areEqual(autoBlockEnable, autoBlockEnable2);
                } else {
                    changed = true;
                }
            } else {
                changed = true;
            }
        } else {
            changed = true;
        }

        ((AnyThreadLiveData) changedLazy.getValue()).setValue(Boolean.valueOf(changed));
    }

    /**
     * Launched the same way as loadSettings; the block gets this view model, since applySettings
     * passes no settings of its own.
     */
    public final void applySettings() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
        CoroutineBuilders.launch(scope,
                DispatcherHolder.dispatcher, null,
                new DrVelvezaSystemServicesViewModel$applySettings$1(this, null), 2);
    }
}
