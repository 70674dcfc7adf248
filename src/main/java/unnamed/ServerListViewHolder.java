/*
 * Caches the five child views of one server list row when the holder is built. The adapter can
 * then bind data without repeated lookups. Each lookup is null-checked and cast in the same order,
 * so a row layout missing any of the five ids fails here, not during binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ServerListViewHolder extends RecyclerView.ViewHolder {
    public final ServerListAdapter adapter;
    public final ImageView nasIcon;
    public final ImageView wowIcon;
    public final ImageView selectedIcon;
    public final TextView serverNameView;
    public final TextView descriptionView;

    public ServerListViewHolder(ServerListAdapter adapter, View itemView) {
        super(itemView);
        // The adapter is kept so the row can reach it later.
        this.adapter = adapter;
        // The two icons and the selection mark must all be ImageView instances in the layout, or
        // the casts throw ClassCastException.
        View findViewById = itemView.findViewById(ViewIds.imageView_nas_icon);
        // A null lookup throws at once and names the failing call, which stops a null field from
        // reaching later binding code.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.nasIcon = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(ViewIds.imageView_wow_icon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.wowIcon = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(ViewIds.imageView_selected);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.selectedIcon = (ImageView) findViewById3;
        // Server name and description must be TextView instances; each goes through the same null
        // check before its cast.
        View findViewById4 = itemView.findViewById(ViewIds.textView_serverName);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.serverNameView = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(ViewIds.textView_description);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.descriptionView = (TextView) findViewById5;
    }
}
