/*
 * Holds one pb3, exposed under both volumeFullData and volumeFullState as the same object.
 * checkVolumeFull hands a PacketCaptureViewModel$checkVolumeFull$1 built with this view-model to
 * ut6.c on cz0.f.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel;

import unnamed.c51;
import unnamed.cz0;
import unnamed.ky5;
import unnamed.pb3;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;

public final class PacketCaptureViewModel extends ky5 {
    public final pb3 volumeFullData = new pb3();
    public final pb3 volumeFullState = this.volumeFullData;

    public final void checkVolumeFull() {
        wz0 dispatcher = c51.a;
        ut6.c(vm6.a(this), cz0.f, null, new PacketCaptureViewModel$checkVolumeFull$1(this, null), 2);
    }
}
