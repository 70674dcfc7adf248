/*
 * Holds the icon and text views of one server row for a LoginListAdapter, looked up once in the
 * constructor. Each findViewById result goes through a not-null check before its cast.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ServerViewHolder extends androidx.recyclerview.widget.o {
    public final LoginListAdapter adapter;
    public final ImageView nasIcon;
    public final ImageView wowIcon;
    public final TextView serverName;
    public final TextView description;

    public ServerViewHolder(LoginListAdapter loginListAdapter, View view) {
        super(view);
        this.adapter = loginListAdapter;
        View viewFindViewById = view.findViewById(ViewIds.imageView_nas_icon);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.nasIcon = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(ViewIds.imageView_wow_icon);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.wowIcon = (ImageView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(ViewIds.textView_serverName);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.serverName = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(ViewIds.textView_description);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.description = (TextView) viewFindViewById4;
    }
}
