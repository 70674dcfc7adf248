/*
 * List adapter for a calendar's day-of-week header row. It shows one cell per weekday, rotated so
 * the chosen first day comes first. Item values and cell text use the same wrap-around from
 * position to weekday number, and the cells share one Calendar that getView re-sets for each cell.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public final class WeekdayAdapter extends BaseAdapter {
    public final Calendar calendar;
    public final int daysInWeek;
    public final int firstDayOfWeek;

    public WeekdayAdapter() {
        Calendar newCalendar = CalendarUtils.newCalendar(null);
        this.calendar = newCalendar;
        // Field 7 is Calendar.DAY_OF_WEEK, so this is the number of weekdays, 7 for the standard
        // Gregorian calendar.
        this.daysInWeek = newCalendar.getMaximum(7);
        this.firstDayOfWeek = newCalendar.getFirstDayOfWeek();
    }

    public WeekdayAdapter(int i) {
        Calendar newCalendar = CalendarUtils.newCalendar(null);
        this.calendar = newCalendar;
        this.daysInWeek = newCalendar.getMaximum(7);
        // The given first day replaces the calendar's locale default; it is meant as a Calendar
        // weekday number from 1 to 7.
        this.firstDayOfWeek = i;
    }

    @Override
    public final int getCount() {
        return this.daysInWeek;
    }

    @Override
    public final Object getItem(int i) {
        int i2 = this.daysInWeek;
        // Positions past the last day return null, not a wrapped value.
        if (i >= i2) {
            return null;
        }
        int i3 = i + this.firstDayOfWeek;
        // With Monday (2) first, position 6 gives 8, which wraps to 1, Sunday.
        return i3 > i2 ? Integer.valueOf(i3 - i2) : Integer.valueOf(i3);
    }

    @Override
    public final long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView = (TextView) view;
        // A recycled view is reused as is; only a missing one is inflated, with false so the
        // parent does not get it attached twice.
        if (view == null) {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.mtrl_calendar_day_of_week, viewGroup, false);
        }
        int i2 = i + this.firstDayOfWeek;
        int i3 = this.daysInWeek;
        if (i2 > i3) {
            // Same wrap as getItem, so position and shown day agree.
            i2 -= i3;
        }
        Object[] objArr = new Object[1];
        Calendar calendar = this.calendar;
        // Setting the shared calendar's weekday changes its state, so cells must be built one at a
        // time on one thread.
        calendar.set(7, i2);
        // Style 4 is Calendar.NARROW_FORMAT, shown in the view's configured locale.
        textView.setText(calendar.getDisplayName(7, 4, textView.getResources().getConfiguration().locale));
        String string = viewGroup.getContext().getString(PasswordDescriptionRes.mtrl_picker_day_of_week_column_header);
        // Style 2 is Calendar.LONG, used in the default locale for the accessible description.
        objArr[0] = calendar.getDisplayName(7, 2, Locale.getDefault());
        textView.setContentDescription(String.format(string, objArr));
        return textView;
    }
}
