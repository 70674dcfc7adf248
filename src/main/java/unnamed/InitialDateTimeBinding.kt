package unnamed

import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

/**
 * The views of InitialCustomDateTimeFragment's layout
 * fragment_initial_custom_datetime (date and time texts, the rows and their spinners).
 */
class InitialDateTimeBinding(
    val root: ScrollView,
    val dateText: TextView,
    val dateFormatLayout: LinearLayout,
    val dateFormatSpinner: Spinner,
    val dateLayout: LinearLayout,
    val frequencyLayout: LinearLayout,
    val frequencySpinner: Spinner,
    val manualLayout: LinearLayout,
    val ntpLayout: LinearLayout,
    val ntpServerLayout: LinearLayout,
    val ntpServerSpinner: Spinner,
    val timeText: TextView,
    val timeFormatLayout: LinearLayout,
    val timeFormatSpinner: Spinner,
    val timeLayout: LinearLayout,
    val timeTypeLayout: LinearLayout,
    val timeTypeSpinner: Spinner,
    val timezoneLayout: LinearLayout,
    val timezoneSpinner: Spinner,
)
