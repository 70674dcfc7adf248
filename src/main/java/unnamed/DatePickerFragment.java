/*
 * Fragment hosting a date selector view: it loads the theme, selector and constraints from saved
 * state or from its arguments, builds the view through a themed inflater, and saves the same three
 * values under the same keys.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;

public final class DatePickerFragment<S> extends ListenerHost {
    public int themeResId;

    public DateSelector dateSelector;
    public CalendarConstraints calendarConstraints;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence; without it the arguments bundle must be non-null, or the
        // reads below throw.
        Bundle args = savedInstanceState == null ? arguments : savedInstanceState;

        themeResId = args.getInt("THEME_RES_ID_KEY");
        dateSelector = (DateSelector) args.getParcelable("DATE_SELECTOR_KEY");

        calendarConstraints = (CalendarConstraints) args.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ContextThemeWrapper makes every view the selector inflates use themeResId.
        LayoutInflater inflaterWithTheme = inflater.cloneInContext(
            new ContextThemeWrapper(getContext(), themeResId)
        );
        return dateSelector.z(
            inflaterWithTheme, container, calendarConstraints, new DayClickListener(1, this)
        );
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("THEME_RES_ID_KEY", themeResId);
        outState.putParcelable("DATE_SELECTOR_KEY", dateSelector);
        outState.putParcelable("CALENDAR_CONSTRAINTS_KEY", calendarConstraints);
    }
}
