/*
 * Carries the actions for the automatic packet information screen. clearInformation, download and
 * remove each build an AutomaticPacketInformationViewModel$… block from this view-model and their
 * arguments, then hand it to ut6.c on cz0.f. The download, info and remove pb3 holders are
 * resolved at construction. Only download keeps the returned job.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel;

import android.app.Application;

import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketInformation;

import java.util.List;

import kotlinx.coroutines.c;

import unnamed.DownloadListener;
import unnamed.Initializer;
import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.o45;
import unnamed.pb3;
import unnamed.pg;
import unnamed.qe2;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;
import unnamed.xz6;

public final class AutomaticPacketInformationViewModel extends pg {
    public final em2 downloadLazy = kotlin.a.a(new Initializer(21));
    public o45 downloadJob;
    public final pb3 download = (pb3) this.downloadLazy.getValue();
    public final em2 infoLazy = kotlin.a.a(new Initializer(20));
    public final pb3 info = (pb3) this.infoLazy.getValue();
    public final em2 progressLazy = kotlin.a.a(new Initializer(23));
    public final em2 removeLazy = kotlin.a.a(new Initializer(22));
    public final pb3 remove = (pb3) this.removeLazy.getValue();

    public AutomaticPacketInformationViewModel(Application application) {
        super(application);
    }

    public final void clearInformation() {
        wz0 dispatcher = c51.a;
        ut6.c(vm6.a(this), cz0.f, null, new AutomaticPacketInformationViewModel$clearInformation$1(this, null), 2);
    }

    public final void download(PacketInformation info, String type, DownloadListener listener) {
        // The single PacketInformation is turned into a List by xz6.g before being handed to the
        // block.
        List<PacketInformation> list = xz6.g(info);
        c job = this.downloadJob;
        // A download already held in downloadJob gets i(null) before the new one is stored, so a
        // second call replaces the tracked job of the first.
        if (job != null) {
            job.i(null);
        }
        wz0 dispatcher = c51.a;
        this.downloadJob = ut6.c(vm6.a(this), cz0.f, null, new AutomaticPacketInformationViewModel$download$1(this, list, type, listener, null), 2);
    }

    public final void remove(List<PacketInformation> list) {
        qe2.e(list, "list");
        wz0 dispatcher = c51.a;
        // The whole list goes to one block; entries are not split into separate calls here.
        ut6.c(vm6.a(this), cz0.f, null, new AutomaticPacketInformationViewModel$remove$1(this, list, null), 2);
    }
}
