/*
 * Array helpers that return new arrays with a key/value pair inserted or removed, or one element
 * removed, copying the rest through ListUtils2. Date helpers format a single date, or a start/end
 * range, and add the year only when it differs from the current one or between the two ends.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class MiscUtils {
    /**
     * Shifts right by offset and keeps the low five bits, so the result is always 0 to 31; for
     * example word 100 with offset 0 gives 100 & 31 = 4.
     */
    public static final int extractBits(int word, int offset) {
        return (word >> offset) & 0x1F;
    }
    /**
     * Returns an array two longer, with key at index and value at index + 1; for example length 4
     * with index 2 gives length 6, with key at 2 and value at 3.
     */
    public static final Object[] insertPair(Object[] array, int index, Object key, Object value) {
        int newSize = array.length + 2;
        Object[] result = new Object[newSize];
        ListUtils2.copyHead(0, index, 6, array, result);
        ListUtils2.copyTail(index + 2, index, array.length, array, result);
        result[index] = key;
        result[index + 1] = value;
        return result;
    }

    /**
     * Returns an array two shorter, for example length 6 gives 4; an array shorter than 2 gives a
     * negative size, which throws NegativeArraySizeException.
     */
    public static final Object[] removePair(int index, Object[] array) {
        int newSize = array.length - 2;
        Object[] result = new Object[newSize];
        ListUtils2.copyHead(0, index, 6, array, result);
        ListUtils2.copyTail(index, index + 2, array.length, array, result);
        return result;
    }

    /**
     * Returns an array one shorter; an empty array gives size -1 and throws
     * NegativeArraySizeException.
     */
    public static final Object[] removeAt(int index, Object[] array) {
        int newSize = array.length - 1;
        Object[] result = new Object[newSize];
        ListUtils2.copyHead(0, index, 6, array, result);
        ListUtils2.copyTail(index, index + 1, array.length, array, result);
        return result;
    }
    /**
     * Two nulls give a pair of nulls, and a single null leaves that side null while the other is
     * formatted alone through formatDate, which adds the year only when it is not the current
     * year.
     */
    public static DatePair formatDateRange(Long startDateMillis, Long endDateMillis) {
        if (startDateMillis == null && endDateMillis == null) return new DatePair(null, null);
        if (startDateMillis == null) {
            String endDate = formatDate(endDateMillis);
            return new DatePair(null, endDate);
        }
        if (endDateMillis == null) {
            String startDate = formatDate(startDateMillis);
            return new DatePair(startDate, null);
        }

        // Get the current year and the years of the start and end dates
        Calendar currentCal = CalendarUtils.today();
        Calendar cal = CalendarUtils.newCalendar(null);
        cal.setTimeInMillis(startDateMillis);
        Calendar cal2 = CalendarUtils.newCalendar(null);
        cal2.setTimeInMillis(endDateMillis);

        int currentYear = currentCal.get(Calendar.YEAR);
        int startYear = cal.get(Calendar.YEAR);
        int endYear = cal2.get(Calendar.YEAR);

        // For example, a range from March to May of a past year shows the year only on the May
        // end, while a range across two years shows it on both ends.
        if (startYear == endYear) {
            if (startYear == currentYear) {
                // Both in the current year: month and day only
                String startDate = formatMonthDay(startDateMillis, Locale.getDefault());
                String endDate = formatMonthDay(endDateMillis, Locale.getDefault());
                return new DatePair(startDate, endDate);
            }

            // Same year, but not the current one: the year is shown on the end date only
            String startDate = formatMonthDay(startDateMillis, Locale.getDefault());
            String endDate = formatMonthDayYear(endDateMillis, Locale.getDefault());
            return new DatePair(startDate, endDate);
        }

        // Different years: both dates with year
        String startDate = formatMonthDayYear(startDateMillis, Locale.getDefault());
        String endDate = formatMonthDayYear(endDateMillis, Locale.getDefault());
        return new DatePair(startDate, endDate);
    }

    /**
     * The year is shown only when the date's year differs from today's.
     */
    public static String formatDate(long dateMillis) {
        Calendar currentCal = CalendarUtils.today();
        Calendar cal = CalendarUtils.newCalendar(null);
        cal.setTimeInMillis(dateMillis);

        if (currentCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            // Same year as current year: month and day only
            return formatMonthDay(dateMillis, Locale.getDefault());
        }

        // Different year: month, day and year
        return formatMonthDayYear(dateMillis, Locale.getDefault());
    }

    /**
     * Passes the "MMMd" pattern to CalendarUtils.getDateFormat with the given locale.
     */
    public static String formatMonthDay(long dateMillis, Locale locale) {
        return CalendarUtils.getDateFormat("MMMd", locale).format(new Date(dateMillis));
    }

    /**
     * Same as formatMonthDay, with the year added through the "yMMMd" pattern.
     */
    public static String formatMonthDayYear(long dateMillis, Locale locale) {
        return CalendarUtils.getDateFormat("yMMMd", locale).format(new Date(dateMillis));
    }
}
