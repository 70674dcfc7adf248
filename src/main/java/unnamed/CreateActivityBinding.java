package unnamed;

import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the create wizard (layout activity_storage_manager_create): the root, the next and
 * previous buttons under the step and the toolbar (used by StorageManagerCreateActivity).
 */
public final class CreateActivityBinding {
    public final ConstraintLayout root;
    public final Button nextButton;
    public final Button previousButton;
    public final Toolbar toolbar;

    public CreateActivityBinding(ConstraintLayout root, Button nextButton, Button previousButton, Toolbar toolbar) {
        this.root = root;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.toolbar = toolbar;
    }
}
