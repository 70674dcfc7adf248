package com.velveza.aimaster.adm.usbbackup.viewmodel;

import com.velveza.aimaster.adm.usbbackup.bean.BackupSettings;
import com.velveza.aimaster.adm.usbbackup.model.OneTouchBackupModel;

import unnamed.LazyValueFactory;
import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.ky5;
import unnamed.o45;
import unnamed.ok0;
import unnamed.pb3;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;

/**
 * Drives a backup run. settings holds the current configuration, and pollingJob holds the one
 * active progress poll.
 */
public final class OneTouchBackupViewModel extends ky5 {
    public BackupSettings settings;
    public o45 pollingJob;

    public final em2 progressLazy = kotlin.a.a(new LazyValueFactory(12));
    public final pb3 progress = (pb3) progressLazy.getValue();
    public final em2 statusLazy = kotlin.a.a(new LazyValueFactory(13));
    public final pb3 status = (pb3) statusLazy.getValue();
    public final em2 runningLazy = kotlin.a.a(new LazyValueFactory(14));
    public final pb3 running = (pb3) runningLazy.getValue();
    public final em2 pollingLazy = kotlin.a.a(new LazyValueFactory(15));
    public final pb3 polling = (pb3) pollingLazy.getValue();
    public final em2 errorLazy = kotlin.a.a(new LazyValueFactory(16));
    public final pb3 error = (pb3) errorLazy.getValue();
    public final em2 abortedLazy = kotlin.a.a(new LazyValueFactory(17));
    public final pb3 aborted = (pb3) abortedLazy.getValue();
    public final em2 endedLazy = kotlin.a.a(new LazyValueFactory(18));
    public final pb3 ended = (pb3) endedLazy.getValue();
    public String statusText;
    public final em2 modelLazy = kotlin.a.a(new LazyValueFactory(19));
    public String errorText;

    public OneTouchBackupViewModel() {
        super();
        // Both texts start empty rather than null.
        this.statusText = "";
        this.errorText = "";
    }

    // Static accessor for the lazily created model
    public static final OneTouchBackupModel getModel(OneTouchBackupViewModel viewModel) {
        // The first call creates the model, and later calls return the same instance.
        return (OneTouchBackupModel) viewModel.modelLazy.getValue();
    }

    public final void prepare() {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new OneTouchBackupViewModel$prepare$1(this, null), 2);
    }

    /**
     * The flag is handed to the launched coroutine unchanged, and the call returns at once.
     */
    public final void start(boolean switchToEjectOnFinish) {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new OneTouchBackupViewModel$start$1(this, switchToEjectOnFinish, null), 2);
    }

    public final void stop() {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new OneTouchBackupViewModel$stop$1(this, null), 2);
    }

    public final void reject() {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new OneTouchBackupViewModel$reject$1(this, null), 2);
    }

    /**
     * Never returns null. It gives an empty string when no settings or no transfer mode is
     * present.
     */
    public final String getTransferMode() {
        BackupSettings settings = this.settings;
        if (settings != null) {
            String transferMode = settings.getTransferMode();
            if (transferMode != null) {
                return transferMode;
            }
        }
        return "";
    }

    // Cancels any running poll before starting a new one
    public final void pollingProgress() {
        kotlinx.coroutines.c job = this.pollingJob;
        if (job != null) {
            // Cancelling first leaves at most one polling coroutine running. pollingJob always
            // refers to the latest one.
            job.i(null);
        }
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        this.pollingJob = ut6.c(scope, cz0.f, null, new OneTouchBackupViewModel$pollingProgress$1(this, null), 2);
    }
}
