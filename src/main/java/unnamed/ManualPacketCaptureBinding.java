/*
 * Inflates the manual packet-capture screen without a parent and resolves every field once in the
 * private constructor, so inflate is the only way to get an instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.velveza.aimaster.R;
import com.velveza.component.PostponeSwipeRefreshLayout;

/**
 * The views of layout activity_manual_packet_capture (ManualPacketCaptureActivity):
 * the start button, the interval and unit spinners, apply, packet-list and device-info buttons, the log text
 * in its scroll view, the pull-to-refresh layout, the snackbar's container and the toolbar.
 */
public final class ManualPacketCaptureBinding {
    public final View root;
    public final Button startButton;
    public final Spinner intervalSpinner;
    public final Spinner unitSpinner;
    public final Button applyButton;
    public final Button packetListButton;
    public final Button deviceInfoButton;
    public final TextView logView;
    public final ScrollView logScrollView;
    public final PostponeSwipeRefreshLayout refreshLayout;
    public final CoordinatorLayout snackbarContainer;
    public final Toolbar toolbar;

    /**
     * Each findViewById takes its type from the field it fills. A view of another class throws
     * ClassCastException here, and an id absent from the layout leaves that field null.
     */
    private ManualPacketCaptureBinding(View root) {
        this.root = root;
        startButton = root.findViewById(R.id.id_7f09012c);
        intervalSpinner = root.findViewById(R.id.interval_spinner);
        unitSpinner = root.findViewById(R.id.id_7f0907b0);
        applyButton = root.findViewById(R.id.manual_capture_apply_button);
        packetListButton = root.findViewById(R.id.manual_capture_packet_list_button);
        deviceInfoButton = root.findViewById(R.id.manual_capture_device_info_button);
        logView = root.findViewById(R.id.manual_capture_log_view);
        logScrollView = root.findViewById(R.id.manual_capture_log_scroll_view);
        // The pull-to-refresh layout is found under the id services_swipe_refresh_layout, so the
        // layout must use that id for it.
        refreshLayout = root.findViewById(R.id.services_swipe_refresh_layout);
        snackbarContainer = root.findViewById(R.id.coordinator_layout);
        toolbar = root.findViewById(R.id.toolbar);
    }

    public static ManualPacketCaptureBinding inflate(LayoutInflater inflater) {
        // Because the parent is null and attachToRoot is false, the layout's own top view becomes
        // root.
        return new ManualPacketCaptureBinding(inflater.inflate(R.layout.activity_manual_packet_capture, null, false));
    }
}
