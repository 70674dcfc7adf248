package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * The views of one online-user row (layout recycler_view_item_for_online_user; used by
 * StorageAndBackupAdapter, view types 4 and 5): the row, the client IP, "account - protocol", the
 * login time and the log-out button (id btn_loggin_out, which onClick tells apart from the row).
 */
public final class OnlineUserRowBinding {
    public final ConstraintLayout itemLayout;
    public final TextView ipText;
    public final TextView userInfoText;
    public final TextView loginTimeText;
    public final LinearLayout logoutButton;

    private OnlineUserRowBinding(ConstraintLayout itemLayout, TextView ipText, TextView userInfoText,
                                 TextView loginTimeText, LinearLayout logoutButton) {
        this.itemLayout = itemLayout;
        this.ipText = ipText;
        this.userInfoText = userInfoText;
        this.loginTimeText = loginTimeText;
        this.logoutButton = logoutButton;
    }

    /** Looks the views up once; the first missing one is named in the exception. */
    public static OnlineUserRowBinding bind(View view) {
        int[] ids = {R.id.item_layout, R.id.item_ip, R.id.item_user, R.id.online_user_item_time, R.id.btn_loggin_out};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new OnlineUserRowBinding((ConstraintLayout) found[0], (TextView) found[1], (TextView) found[2],
                (TextView) found[3], (LinearLayout) found[4]);
    }
}
