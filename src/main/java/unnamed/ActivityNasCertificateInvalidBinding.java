package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_nas_certificate_invalid (NasCertificateInvalidActivity looks the views
 * up itself): the four actions (first_action, second_action,
 * third_action, fourth_action as firstView, secondView, thirdView, sixthView), the message
 * (fourthView), the icon (fifthView) and the title (seventhView).
 */
public final class ActivityNasCertificateInvalidBinding {
    public final ConstraintLayout root;
    public final TextView firstView;
    public final TextView secondView;
    public final TextView thirdView;
    public final TextView fourthView;
    public final ImageView fifthView;
    public final TextView sixthView;
    public final TextView seventhView;

    public ActivityNasCertificateInvalidBinding(ConstraintLayout root, TextView firstView, TextView secondView,
            TextView thirdView, TextView fourthView, ImageView fifthView, TextView sixthView, TextView seventhView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
    }
}
