package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.component.PostponeSwipeRefreshLayout;

/**
 * Views of the services screen (layout activity_services) that ServicesActivity keeps; the
 * activity looks them up and fills these fields.
 */
public final class ServicesBinding {
    public LinearLayout root;
    public SwitchCompat macSwitch;
    public SwitchCompat ftpSwitch;
    public SwitchCompat nfsSwitch;
    public PostponeSwipeRefreshLayout refreshLayout;
    public SwitchCompat rsyncSwitch;
    public SwitchCompat windowsSwitch;
    public SwitchCompat terminalSwitch;
    public Toolbar toolbar;
    public ConstraintLayout webDavLayout;
    public TextView webDavText;
}
