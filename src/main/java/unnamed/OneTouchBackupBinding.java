/*
 * Holds the One Touch backup screen's views as final fields, set once by the constructor in
 * parameter order. The class does no view lookups or logic of its own. toolbarBinding is a nested
 * binding object rather than a single view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.component.PostponeSwipeRefreshLayout;

/**
 * Views of the One Touch backup screen (layout activity_one_touch_backup), found by
 * OneTouchBackupActivity.onCreate.
 */
public final class OneTouchBackupBinding {
    public final ConstraintLayout root;
    public final Button startButton;
    public final ImageView directionImage;
    public final TextView lastBackupTimeText;
    public final ImageView infoButton;
    public final TextView progressText;
    public final LinearLayout progressLayout;
    /**
     * A PostponeSwipeRefreshLayout rather than a plain SwipeRefreshLayout, so callers can use its
     * postponed refresh.
     */
    public final PostponeSwipeRefreshLayout refreshLayout;
    public final ImageView rejectButton;
    public final ImageView settingsButton;
    public final Button stopButton;
    public final TextView statusText;
    public final ImageView statusIcon;
    /**
     * A binding object for the toolbar, not a view, so toolbar views are reached through it.
     */
    public final ToolbarBinding toolbarBinding;

    /**
     * Each argument is stored as passed, with no null checks. Several neighbouring parameters
     * share a type: startButton and stopButton are both Buttons, and five are ImageViews. Swapped
     * arguments still compile and silently bind the wrong view, so the call order must match the
     * field order.
     */
    public OneTouchBackupBinding(ConstraintLayout root, Button startButton, ImageView directionImage, TextView lastBackupTimeText,
            ImageView infoButton, TextView progressText, LinearLayout progressLayout, PostponeSwipeRefreshLayout refreshLayout,
            ImageView rejectButton, ImageView settingsButton, Button stopButton, TextView statusText, ImageView statusIcon,
            ToolbarBinding toolbarBinding) {
        this.root = root;
        this.startButton = startButton;
        this.directionImage = directionImage;
        this.lastBackupTimeText = lastBackupTimeText;
        this.infoButton = infoButton;
        this.progressText = progressText;
        this.progressLayout = progressLayout;
        this.refreshLayout = refreshLayout;
        this.rejectButton = rejectButton;
        this.settingsButton = settingsButton;
        this.stopButton = stopButton;
        this.statusText = statusText;
        this.statusIcon = statusIcon;
        this.toolbarBinding = toolbarBinding;
    }
}
