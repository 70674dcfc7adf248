package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of layout fragment_packet_capture (PacketCaptureFragment): the root,
 * the automatic-capture row (right arrow), the title and the manual-capture row.
 */
public final class PacketCaptureTabBinding {
    public final LinearLayout root;
    public final LinearLayout rightArrow;
    public final TextView titleView;
    public final LinearLayout btnCapture;

    public PacketCaptureTabBinding(LinearLayout root, LinearLayout rightArrow, TextView titleView, LinearLayout btnCapture) {
        this.root = root;
        this.rightArrow = rightArrow;
        this.titleView = titleView;
        this.btnCapture = btnCapture;
    }
}
