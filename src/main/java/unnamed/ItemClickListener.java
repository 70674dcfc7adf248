/*
 * Click listener for a server list row, where mode picks the target. Mode 0 passes the clicked
 * view and the row's login entry to the adapter's binder. Any other mode passes only the entry to
 * the adapter's action handler. The entry is read from the adapter's items when the click happens,
 * and it is null when the adapter has no list.
 */
package unnamed;

import android.view.View;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final ServerListAdapter owner;
    public final ServerListViewHolder holder;

    public ItemClickListener(ServerListAdapter adapter, ServerListViewHolder serverViewHolder, int mode) {
        this.mode = mode;
        owner = adapter;
        holder = serverViewHolder;
    }

    @Override
    public final void onClick(View view) {
        NasLoginInfoEntity nasLoginInfoEntity;
        // A missing binder or action handler makes the click do nothing.
        switch (mode) {
            case 0:
                ServerListAdapter serverListAdapter = owner;
                ViewBinder viewBinder = serverListAdapter.binder;
                if (viewBinder != null) {
                    ArrayList items = serverListAdapter.items;
                    if (items != null) {
                        // The position comes from the holder at click time, not at construction.
                        nasLoginInfoEntity = (NasLoginInfoEntity) items.get(holder.getPosition());
                    } else {
                        nasLoginInfoEntity = null;
                    }
                    viewBinder.bind(view, nasLoginInfoEntity);
                    return;
                }
                return;
            default:
                ServerListAdapter adapter = owner;
                LoginInfoCallback loginInfoCallback = adapter.actionHandler;
                if (loginInfoCallback != null) {
                    ArrayList items = adapter.items;
                    if (items != null) {
                        nasLoginInfoEntity = (NasLoginInfoEntity) items.get(holder.getPosition());
                    } else {
                        nasLoginInfoEntity = null;
                    }
                    loginInfoCallback.onLoginInfo(nasLoginInfoEntity);
                    return;
                }
                return;
        }
    }
}
