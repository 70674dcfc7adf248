package unnamed;

import android.view.View;

/**
 * The views of the risk-detection tab (layout fragment_risk_detection), used by RiskDetectionFragment,
 * which sets each field after looking the view up: root, the info text, the notice box, the enabled-state
 * layout, the switch, the list header, the list, its refresh layout, the button, the score spinner and its
 * row, and the bottom row. kind is kept as given.
 */
public final class RiskDetectionBinding {
    public final int kind;
    public View root;
    public View infoText;
    public View constraintLayout;
    public View linearLayout;
    public View switchView;
    public View headerLayout;
    public View recyclerView;
    public View swipeRefresh;
    public View button;
    public View spinnerLayout;
    public View spinner;
    public View bottomLayout;

    public RiskDetectionBinding(int kind) {
        this.kind = kind;
    }
}
