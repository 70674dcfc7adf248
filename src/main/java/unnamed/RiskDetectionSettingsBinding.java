/*
 * Holds fourteen views of the capture screen in final fields, each copied unchanged from the
 * constructor argument of the same name. Nothing is looked up or checked here: the views are found
 * before construction, and a null argument is stored as null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the automatic packet capture screen (activity_automatic_packet_capture), found by its
 * onCreate. The notice (apply bar) is kept as its root and its state text.
 */
public final class RiskDetectionSettingsBinding {
    /**
     * root and noticeState are the only fields with a specific type. The other twelve are plain
     * View, so widget methods on them need a cast where they are used.
     */
    public final ConstraintLayout root;
    public final View noticeBinding;
    public final TextView noticeState;
    public final View intervalLayout;
    public final View intervalSpinner;
    public final View intervalTitle;
    public final View enableSwitch;
    public final View captureLayout;
    public final View refreshLayout;
    public final View settingsLayout;
    public final View searchLayout;
    public final View searchInput;
    public final View searchInputLayout;
    public final View toolbar;

    /**
     * Arguments must come in the declared order. Because twelve of them share the type View,
     * swapping two still compiles and silently binds the wrong view.
     */
    public RiskDetectionSettingsBinding(ConstraintLayout root, View noticeBinding, TextView noticeState, View intervalLayout,
            View intervalSpinner, View intervalTitle, View enableSwitch, View captureLayout, View refreshLayout,
            View settingsLayout, View searchLayout, View searchInput, View searchInputLayout, View toolbar) {
        this.root = root;
        this.noticeBinding = noticeBinding;
        this.noticeState = noticeState;
        this.intervalLayout = intervalLayout;
        this.intervalSpinner = intervalSpinner;
        this.intervalTitle = intervalTitle;
        this.enableSwitch = enableSwitch;
        this.captureLayout = captureLayout;
        this.refreshLayout = refreshLayout;
        this.settingsLayout = settingsLayout;
        this.searchLayout = searchLayout;
        this.searchInput = searchInput;
        this.searchInputLayout = searchInputLayout;
        this.toolbar = toolbar;
    }
}
