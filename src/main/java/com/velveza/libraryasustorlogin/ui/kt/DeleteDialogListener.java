/*
 * Handles the confirm button of a delete dialog on the server manager screen by starting a
 * background coroutine that deletes the servers currently selected. A mode chosen at construction
 * picks the deletion coroutine: 0 selects the normal-delete one, and any other value selects the
 * sync-delete one. The selection is read from the activity's view model when the click happens.
 * The dialog interface is passed to the coroutine along with it.
 */
package com.velveza.libraryasustorlogin.ui.kt;

import android.content.DialogInterface;

import java.util.ArrayList;

import unnamed.CoroutineBuilders;
import unnamed.CoroutineContexts;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineScopeRef;
import unnamed.TaskDispatcher;

public final class DeleteDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 picks the normal-delete path; every other value falls to the default branch and the
     * sync-delete path.
     */
    public final int mode;
    public final ServerManagerActivity activity;

    public DeleteDialogListener(ServerManagerActivity serverManagerActivity, int mode) {
        this.mode = mode;
        this.activity = serverManagerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        ServerManagerActivity serverManagerActivity = this.activity;
        switch (mode) {
            case 0:
                int classInit = ServerManagerActivity.CLASS_INIT;
                ArrayList selected = serverManagerActivity.getViewModel().getSelectedItems();
                // A null selection launches nothing, so the click has no effect from this
                // listener.
                if (selected != null) {
                    CoroutineScopeRef scope = androidx.lifecycle.a.a(serverManagerActivity);
                    TaskDispatcher dispatcher = CoroutineDispatchers.defaultDispatcher;
                    CoroutineBuilders.launch(scope, CoroutineContexts.background, null, new ServerManagerActivity$showNormalDeleteDialog$1$1$1(serverManagerActivity, selected, dialogInterface, null), 2);
                    return;
                }
                return;
            default:
                int classInit2 = ServerManagerActivity.CLASS_INIT;
                ArrayList selected2 = serverManagerActivity.getViewModel().getSelectedItems();
                if (selected2 != null) {
                    CoroutineScopeRef scope2 = androidx.lifecycle.a.a(serverManagerActivity);
                    TaskDispatcher dispatcher2 = CoroutineDispatchers.defaultDispatcher;
                    CoroutineBuilders.launch(scope2, CoroutineContexts.background, null, new ServerManagerActivity$showSyncDeleteDialog$1$1$1(serverManagerActivity, selected2, dialogInterface, null), 2);
                    return;
                }
                return;
        }
    }
}
