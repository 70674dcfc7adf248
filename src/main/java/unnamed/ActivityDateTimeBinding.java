/*
 * Holds the date and time settings screen's views as public final fields, so callers reach each
 * view without looking it up themselves. The constructor is the only code that sets them. Nothing
 * here inflates, finds or checks a view, so whoever builds one must already have found every child
 * of root.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of activity_date_time, in the order datetime/DateTimeActivity.onCreate looks them up.
 */
public final class ActivityDateTimeBinding {
    public final ConstraintLayout root;
    /**
     * A nested binding for the apply bar; its own views are reached through this object, not as
     * fields of this class.
     */
    public final ApplyBarBinding applyBar;
    public final LinearLayout dateFormatLayout;
    public final Spinner dateFormatSpinner;
    public final LinearLayout dateTimeLayout;
    public final TextView dateTimeText;
    /**
     * A ConstraintLayout Group, so a visibility change on it is applied to every view it
     * references at once.
     */
    public final Group dateTimeGroup;
    public final LinearLayout dateLayout;
    public final TextView dateText;
    public final TextInputEditText ntpServerInput;
    /**
     * Works like dateTimeGroup: its visibility covers whichever views the layout makes it
     * reference.
     */
    public final Group ntpServerGroup;
    public final LinearLayout ntpServerLayout;
    public final Spinner ntpServerSpinner;
    public final ScrollView scrollView;
    public final LinearLayout syncLayout;
    public final Spinner syncSpinner;
    public final LinearLayout timeFormatLayout;
    public final Spinner timeFormatSpinner;
    public final LinearLayout timezoneLayout;
    public final Spinner timezoneSpinner;
    public final Toolbar toolbar;
    public final LinearLayout syncModeLayout;
    public final Spinner syncModeSpinner;

    /**
     * Stores each argument unchanged, null included. Many neighbouring parameters share a type
     * (LinearLayout, Spinner), so two arguments passed in swapped order still compile but bind the
     * wrong views; match the parameter order exactly.
     */
    public ActivityDateTimeBinding(ConstraintLayout root, ApplyBarBinding applyBar, LinearLayout dateFormatLayout,
            Spinner dateFormatSpinner, LinearLayout dateTimeLayout, TextView dateTimeText, Group dateTimeGroup,
            LinearLayout dateLayout, TextView dateText, TextInputEditText ntpServerInput, Group ntpServerGroup,
            LinearLayout ntpServerLayout, Spinner ntpServerSpinner, ScrollView scrollView, LinearLayout syncLayout,
            Spinner syncSpinner, LinearLayout timeFormatLayout, Spinner timeFormatSpinner, LinearLayout timezoneLayout,
            Spinner timezoneSpinner, Toolbar toolbar, LinearLayout syncModeLayout, Spinner syncModeSpinner) {
        this.root = root;
        this.applyBar = applyBar;
        this.dateFormatLayout = dateFormatLayout;
        this.dateFormatSpinner = dateFormatSpinner;
        this.dateTimeLayout = dateTimeLayout;
        this.dateTimeText = dateTimeText;
        this.dateTimeGroup = dateTimeGroup;
        this.dateLayout = dateLayout;
        this.dateText = dateText;
        this.ntpServerInput = ntpServerInput;
        this.ntpServerGroup = ntpServerGroup;
        this.ntpServerLayout = ntpServerLayout;
        this.ntpServerSpinner = ntpServerSpinner;
        this.scrollView = scrollView;
        this.syncLayout = syncLayout;
        this.syncSpinner = syncSpinner;
        this.timeFormatLayout = timeFormatLayout;
        this.timeFormatSpinner = timeFormatSpinner;
        this.timezoneLayout = timezoneLayout;
        this.timezoneSpinner = timezoneSpinner;
        this.toolbar = toolbar;
        this.syncModeLayout = syncModeLayout;
        this.syncModeSpinner = syncModeSpinner;
    }
}
