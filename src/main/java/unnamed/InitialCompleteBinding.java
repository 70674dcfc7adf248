package unnamed;

import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of InitialCompleteActivity's layout activity_initial_complete
 * that the setup-complete screen keeps (its root and the login, retry and skip buttons).
 */
public final class InitialCompleteBinding {
    public final ConstraintLayout root;
    public final Button loginButton;
    public final Button retryButton;
    public final Button skipButton;

    public InitialCompleteBinding(ConstraintLayout root, Button loginButton, Button retryButton, Button skipButton) {
        this.root = root;
        this.loginButton = loginButton;
        this.retryButton = retryButton;
        this.skipButton = skipButton;
    }
}
