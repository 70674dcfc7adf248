/*
 * Responds to a refresh of the server list by launching a background coroutine that rebuilds the
 * list for the activity, then telling the activity to finish refreshing.
 */
package com.velveza.libraryasustorlogin.ui.kt;

import unnamed.CoroutineBuilders;
import unnamed.CoroutineContexts;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineScopeRef;
import unnamed.Disposable;
import unnamed.TaskDispatcher;

public final class ServerListRefreshListener implements Disposable {
    public final ServerManagerActivity activity;

    public ServerListRefreshListener(ServerManagerActivity serverManagerActivity) {
        this.activity = serverManagerActivity;
    }

    @Override
    public final void onRefresh() {
        int classInit = ServerManagerActivity.CLASS_INIT;
        ServerManagerActivity serverManagerActivity = this.activity;
        CoroutineScopeRef scope = androidx.lifecycle.a.a(serverManagerActivity);
        TaskDispatcher dispatcher = CoroutineDispatchers.defaultDispatcher;
        CoroutineBuilders.launch(scope, CoroutineContexts.background, null, new ServerManagerActivity$refreshServerList$1(serverManagerActivity, null), 2);
        // Called right after the launch, not when the coroutine completes, so refreshing is
        // finished on the activity before the launched work may be done.
        serverManagerActivity.finishRefreshing();
    }
}
