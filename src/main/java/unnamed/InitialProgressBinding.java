package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of InitialProgressActivity's layout activity_initial_progress
 * that the setup progress screen keeps (its image, the progress bar and four texts).
 */
public final class InitialProgressBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;

    public InitialProgressBinding(ConstraintLayout root, ImageView imageView, ProgressBar progressBar, TextView textView,
            TextView textView2, TextView textView3, TextView textView4) {
        this.root = root;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }
}
