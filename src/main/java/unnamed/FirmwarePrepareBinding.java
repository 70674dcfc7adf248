package unnamed;

import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of InitialFirmwarePrepareActivity's layout activity_initial_firmware_prepare
 * that the firmware screen keeps (its cancel button and the update progress).
 */
public final class FirmwarePrepareBinding {
    public final ConstraintLayout root;
    public final Button actionView;
    public final ProgressBar progressBar;

    public FirmwarePrepareBinding(ConstraintLayout root, Button actionView, ProgressBar progressBar) {
        this.root = root;
        this.actionView = actionView;
        this.progressBar = progressBar;
    }
}
