package unnamed;

import android.view.View;

import com.velveza.aimaster.R;

/**
 * The apply bar of a settings screen (datetime/DateTimeActivity), a
 * ConstraintLayout holding the apply text. bar is the bar itself, applyButton the text inside it.
 */
public final class ApplyBarBinding {
    public final View bar;
    public final View applyButton;

    private ApplyBarBinding(View bar, View applyButton) {
        this.bar = bar;
        this.applyButton = applyButton;
    }

    public static ApplyBarBinding bind(View bar) {
        View applyButton = bar.findViewById(R.id.tv_leave_group);
        if (applyButton == null) {
            throw new NullPointerException("Missing required view with ID: " + bar.getResources().getResourceName(R.id.tv_leave_group));
        }
        return new ApplyBarBinding(bar, applyButton);
    }
}
