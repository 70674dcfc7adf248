/*
 * Callback object for the server manager screen. Any activity result refreshes it, and opening
 * server setup registers a SyncCompletion with the shared NasLoginMerger.
 */
package unnamed;

import android.content.Context;

import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;

public final class ServerManagerResultHandler
implements ActivityResultCallback,
ServerListener {
    public final ServerManagerActivity activity;

    public ServerManagerResultHandler(ServerManagerActivity serverManagerActivity) {
        this.activity = serverManagerActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        // The result object is ignored; every result triggers refresh.
        this.activity.refresh();
    }

    @Override
    public void openServerSetup() {
        Context serverManagerActivity = this.activity;
        NasLoginMerger merger = NasLoginMergerProvider.getMerger();
        // The merger is given the application context, while the SyncCompletion keeps the activity
        // itself.
        Context context = serverManagerActivity.getApplicationContext();
        merger.registerObserver(context, new SyncCompletion(1, serverManagerActivity));
    }
}
