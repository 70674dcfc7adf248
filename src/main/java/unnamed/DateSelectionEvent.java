package unnamed;

import java.util.Objects;

/**
 * One day of the month picker (used by SelectionAdapter, MonthSelectView and the App Central
 * schedule): two entries are equal when their day is, so a selection list finds an equal day.
 */
public class DateSelectionEvent {
    public int day;

    @Override
    public boolean equals(Object o) {
        return o instanceof DateSelectionEvent && ((DateSelectionEvent) o).day == day;
    }

    @Override
    public int hashCode() {
        return Objects.hash(day);
    }
}
