package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel;

import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketLogSettings;

import unnamed.FloatLerpKt;
import unnamed.Initializer2;
import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.ky5;
import unnamed.o45;
import unnamed.pb3;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;

public final class PacketLogViewModel extends ky5 {
    public final em2 errorLazy = kotlin.a.a(new Initializer2(13));
    /**
     * The error, loading and saved fields read their lazies at construction, so those initializers
     * always run.
     */
    public final pb3 error = (pb3) this.errorLazy.getValue();
    public final em2 extraLazy = kotlin.a.a(new Initializer2(15));
    public final em2 loadingLazy = kotlin.a.a(new Initializer2(12));
    public final pb3 loading = (pb3) this.loadingLazy.getValue();
    public o45 job;
    public final em2 savedLazy = kotlin.a.a(new Initializer2(14));
    public final pb3 saved = (pb3) this.savedLazy.getValue();
    public PacketLogSettings savedSettings;
    public PacketLogSettings settings;
    public final em2 stateLazy = kotlin.a.a(new Initializer2(11));
    /**
     * getState() reads stateLazy, so stateLazy must stay declared above this field or it is still
     * null here.
     */
    public final pb3 state = getState();

    public final void applySettings() {
        PacketLogSettings packet = this.settings;
        // With no settings, error 9310 is posted and nothing is launched.
        if (packet == null) {
            FloatLerpKt.postError(9310, "Settings is missing!", this.error);
        } else {
            wz0 dispatcher = c51.a;
            ut6.c(vm6.a(this), cz0.f, null, new PacketLogViewModel$applySettings$1(this, packet, null), 2);
        }
    }

    public final pb3 getState() {
        return (pb3) this.stateLazy.getValue();
    }

    public final void loadSettings() {
        wz0 dispatcher = c51.a;
        ut6.c(vm6.a(this), cz0.f, null, new PacketLogViewModel$loadSettings$1(this, null), 2);
    }
}
