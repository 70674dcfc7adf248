package unnamed;

import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of InitialModeSelectActivity's layout activity_initial_mode_select that
 * the setup-mode screen keeps (close, header image, one-click and custom buttons).
 */
public final class ModeSelectBinding {
    public final ConstraintLayout root;
    public final ImageView closeButton;
    public final Button customButton;
    public final ImageView headerImage;
    public final Button oneClickButton;

    public ModeSelectBinding(ConstraintLayout root, ImageView closeButton, Button customButton, ImageView headerImage, Button oneClickButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.customButton = customButton;
        this.headerImage = headerImage;
        this.oneClickButton = oneClickButton;
    }
}
