/*
 * Holds state for the automatic packet capture settings screen. It keeps the edited settings
 * beside savedSettings and publishes results through pb3 holders. loadSetting and applySettings
 * each hand an AutomaticPacketCaptureViewModel$… block built with this view-model to ut6.c on
 * cz0.f. checkChanged compares settings with savedSettings, and updatePassRequired combines the
 * enable flag with pass and passEntered. Both need settings assigned first.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel;

import com.velveza.aimaster.adm.defender.adm500.packet.data.AutomaticPacketCaptureSettings;
import com.velveza.aimaster.adm.defender.adm500.packet.data.Pass;

import unnamed.FloatLerpKt;
import unnamed.Initializer;
import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.ky5;
import unnamed.o45;
import unnamed.pb3;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;

public final class AutomaticPacketCaptureViewModel extends ky5 {
    public final em2 changedLazy = kotlin.a.a(new Initializer(13));
    /**
     * Each pb3 field calls getValue on its lazy right away, so these holders exist once
     * construction ends; settingsLazy is the only lazy not read here.
     */
    public final pb3 changed = (pb3) changedLazy.getValue();
    public final em2 errorLazy = kotlin.a.a(new Initializer(14));
    public final pb3 error = (pb3) errorLazy.getValue();
    public boolean passEntered;
    public final em2 passLazy = kotlin.a.a(new Initializer(16));
    public final pb3 pass = (pb3) passLazy.getValue();
    public final em2 passRequiredLazy = kotlin.a.a(new Initializer(17));
    public final pb3 passRequired = (pb3) passRequiredLazy.getValue();
    public final em2 statusLazy = kotlin.a.a(new Initializer(15));
    public final pb3 status = (pb3) statusLazy.getValue();
    public final em2 messageLazy = kotlin.a.a(new Initializer(12));
    public final pb3 message = (pb3) messageLazy.getValue();
    public o45 job;
    public AutomaticPacketCaptureSettings savedSettings;
    public final em2 settingsLazy = kotlin.a.a(new Initializer(18));
    public AutomaticPacketCaptureSettings settings;

    public final void applySettings() {
        AutomaticPacketCaptureSettings automaticPacketCaptureSettings = this.settings;
        // With no settings, error code 9308 is posted to error and nothing is started.
        if (automaticPacketCaptureSettings == null) {
            FloatLerpKt.postError(9308, "settings is missing!", this.error);
        } else {
            wz0 dispatcher = c51.a;
            // The block receives the settings reference read at call time, not this.settings
            // re-read later.
            ut6.c(vm6.a(this), cz0.f, null, new AutomaticPacketCaptureViewModel$applySettings$1(this, automaticPacketCaptureSettings, null), 2);
        }
    }

    public final void checkChanged() {
        AutomaticPacketCaptureSettings task = this.settings;
        // Missing current or saved settings both publish false rather than comparing.
        if (task == null) {
            this.changed.h(false);
            return;
        }
        AutomaticPacketCaptureSettings savedSettings = this.savedSettings;
        if (savedSettings == null) {
            this.changed.h(false);
            return;
        }
        boolean z = task.getEnable() == savedSettings.getEnable();
        boolean z2 = task.getDuration() == savedSettings.getDuration();
        boolean z3 = task.getNumberOfPackets() == savedSettings.getNumberOfPackets();
        // When the edited settings are enabled, any difference in enable, duration or
        // numberOfPackets counts as changed; when they are disabled, only the enable flag counts.
        // For example, both disabled with durations 300 and 900 gives false, while both enabled
        // with that pair gives true.
        this.changed.h(task.getEnable() ? !z || !z2 || !z3 : !z);
    }

    public final void loadSetting() {
        wz0 dispatcher = c51.a;
        ut6.c(vm6.a(this), cz0.f, null, new AutomaticPacketCaptureViewModel$loadSetting$1(this, null), 2);
    }

    public final void updatePassRequired() {
        AutomaticPacketCaptureSettings current = this.settings;
        // Gives true when settings exist and are disabled, or when pass holds a Pass and
        // passEntered is false; null settings with no Pass gives false.
        this.passRequired.h(Boolean.valueOf((current != null && !current.getEnable()) || ((this.pass.d() instanceof Pass) && !this.passEntered)));
    }
}
