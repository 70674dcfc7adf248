package unnamed;

import android.widget.Button;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of InitialCustomSetupActivity's layout activity_initial_custom_setup
 * that the custom setup screen keeps (its root, the next and previous buttons and the toolbar).
 */
public final class SetupBinding {
    public final ConstraintLayout root;
    public final Button nextButton;
    public final Button previousButton;
    public final Toolbar toolbar;

    public SetupBinding(ConstraintLayout root, Button nextButton, Button previousButton, Toolbar toolbar) {
        this.root = root;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.toolbar = toolbar;
    }
}
