package unnamed;

import android.view.View;
import android.widget.TextView;
import com.velveza.aimaster.R;

/** The views of one online-user row of the overview (layout item_multi_type_012b; used by MultiTypeAdapter3). */
public final class OverviewOnlineUserBinding {
    public final TextView tvAccount;
    public final TextView tvProtocol;
    public final TextView tvTime;
    public final View iconLogout;

    public OverviewOnlineUserBinding(View root) {
        this.tvAccount = root.findViewById(R.id.tv_account);
        this.tvProtocol = root.findViewById(R.id.tv_protocol);
        this.tvTime = root.findViewById(R.id.tv_time);
        this.iconLogout = root.findViewById(R.id.icon_logout);
    }
}
