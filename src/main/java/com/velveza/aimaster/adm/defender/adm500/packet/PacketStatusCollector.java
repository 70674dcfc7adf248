/*
 * Turns a LoadResult into screen updates for one of two receivers, chosen by kind at construction:
 * kind 0 treats receiver as an AutomaticPacketInformationActivity, and any other kind treats it as
 * a PacketLogFragment. k implements ku1, casts p0 to LoadResult and first clears the progress or
 * refresh indicator. On LoadSuccess it refreshes list state, and on LoadFailure it shows the
 * failure code and message.
 */
package com.velveza.aimaster.adm.defender.adm500.packet;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.component.PostponeSwipeRefreshLayout;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.c;

import unnamed.ErrorDialogs;
import unnamed.FirmwareUpdateDialogBinding;
import unnamed.LoadFailure;
import unnamed.LoadResult;
import unnamed.LoadSuccess;
import unnamed.MultiHandler;
import unnamed.dp5;
import unnamed.ku1;
import unnamed.qe2;
import unnamed.ut6;

public final class PacketStatusCollector implements ku1 {

    public final int kind;
    public final Object receiver;

    public PacketStatusCollector(int i, Object obj) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object k(Object p0) {
        // dp5.a is the value returned from both branches, on success and on failure alike.
        dp5 noteResult = dp5.a;
        int i = this.kind;
        Object obj = this.receiver;
        switch (i) {
            case 0:
                // With kind 0 the receiver must be an AutomaticPacketInformationActivity, or this
                // cast throws ClassCastException.
                AutomaticPacketInformationActivity noteList = (AutomaticPacketInformationActivity) obj;
                LoadResult noteData = (LoadResult) p0;
                int startPage = AutomaticPacketInformationActivity.START_PAGE;
                // Progress is dismissed before the result is inspected, so it closes on both
                // success and failure.
                noteList.dismissProgress();
                if (noteData instanceof LoadSuccess) {
                    noteList.getPacketAdapter().t(false);
                    // size captures the adapter's item count after t(false) and is handed,
                    // together with false, to the new loadList block.
                    int size = noteList.getPacketAdapter().a();
                    c job = noteList.loadJob;
                    // Any earlier loadJob gets i(null) before loadJob is replaced by what ut6.c
                    // returns.
                    if (job != null) {
                        job.i(null);
                    }
                    noteList.loadJob = ut6.c(androidx.lifecycle.a.a(noteList), null, null, new AutomaticPacketInformationActivity$loadList$1(false, noteList, size, null), 3);
                } else {
                    // LoadResult is handled as exactly LoadSuccess or LoadFailure; any other
                    // subtype throws NoWhenBranchMatchedException.
                    if (!(noteData instanceof LoadFailure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ErrorDialogs errorDialogs = ErrorDialogs.INSTANCE;
                    LoadFailure loadFailure = (LoadFailure) noteData;
                    ErrorDialogs.showError(noteList, loadFailure.code, loadFailure.message);
                }
                return noteResult;
            default:
                // Every kind other than 0 lands here and expects a PacketLogFragment receiver, or
                // the cast throws.
                PacketLogFragment noteList2 = (PacketLogFragment) obj;
                LoadResult loadResult = (LoadResult) p0;
                FirmwareUpdateDialogBinding firmwareUpdateDialogBinding = noteList2.binding;
                // A null binding calls qe2.l with "mBinding" and then throws, so the views are
                // never touched without a binding.
                if (firmwareUpdateDialogBinding == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                ((PostponeSwipeRefreshLayout) firmwareUpdateDialogBinding.swipeRefreshLayout).setRefreshing(false);
                if (loadResult instanceof LoadSuccess) {
                    final List result2 = (List) ((LoadSuccess) loadResult).data;
                    // The success data is cast to List with no element check, and the block
                    // receives the fragment's A() owner and that list.
                    ut6.c(androidx.lifecycle.a.a(noteList2.A()), null, null, new PacketLogFragment$updateLogStatus$1(noteList2, result2, null), 3);
                    // The binding is re-read and null-checked before each view access rather than
                    // being held in one local.
                    FirmwareUpdateDialogBinding firmwareUpdateDialogBinding2 = noteList2.binding;
                    if (firmwareUpdateDialogBinding2 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((TextView) firmwareUpdateDialogBinding2.actionText).setVisibility(!result2.isEmpty() ? 0 : 8);
                    FirmwareUpdateDialogBinding firmwareUpdateDialogBinding3 = noteList2.binding;
                    if (firmwareUpdateDialogBinding3 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((ConstraintLayout) firmwareUpdateDialogBinding3.actionLayout).setClickable(!result2.isEmpty());
                    FirmwareUpdateDialogBinding firmwareUpdateDialogBinding4 = noteList2.binding;
                    if (firmwareUpdateDialogBinding4 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((ConstraintLayout) ((MultiHandler) firmwareUpdateDialogBinding4.emptyView).target).setVisibility(!result2.isEmpty() ? 8 : 0);
                } else {
                    if (!(loadResult instanceof LoadFailure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    LoadFailure loadFailure2 = (LoadFailure) loadResult;
                    // Failures go through the fragment's own showMessage with a null third
                    // argument instead of ErrorDialogs.
                    noteList2.showMessage(loadFailure2.code, loadFailure2.message, null);
                }
                return noteResult;
        }
    }
}
