/*
 * Holds the start screen's views as final fields set once by the constructor, with no lookup or
 * null check of its own. getRoot hands out the same root ScrollView widened to View.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of InitialStartActivity's layout activity_initial_start_0058 that the
 * start screen of the first-time setup keeps (header with back and title, the NAS facts, the start button).
 */
public final class InitialStartBinding {
    public final ScrollView root;
    public final TextView backView;
    public final TextInputEditText modelEdit;
    public final Button actionButton;
    public final ConstraintLayout headerLayout;
    public final TextInputEditText addressEdit;
    public final TextInputEditText hostnameEdit;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final TextView titleView;

    /**
     * Arguments follow the field order; a null argument is kept as it is.
     */
    public InitialStartBinding(ScrollView root, TextView backView, TextInputEditText modelEdit, Button actionButton,
            ConstraintLayout headerLayout, TextInputEditText addressEdit, TextInputEditText hostnameEdit,
            ImageView primaryIcon, ImageView secondaryIcon, TextView titleView) {
        this.root = root;
        this.backView = backView;
        this.modelEdit = modelEdit;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.addressEdit = addressEdit;
        this.hostnameEdit = hostnameEdit;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.titleView = titleView;
    }

    /**
     * Returns root itself typed as View, so code that needs ScrollView methods reads the root
     * field instead.
     */
    public View getRoot() {
        return root;
    }
}
