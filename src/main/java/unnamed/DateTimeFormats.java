package unnamed;

import android.content.Context;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The app's date and time text: NAS date/time settings (date format 0-8, 12/24-hour) to display text.
 * (The library part that shared this file is in DateTimeFormatsLib.)
 */
public final class DateTimeFormats {
    /**
     * month is 1-based and converted to Calendar's 0-based field, so month=3 means March. The hour
     * and minute stay at the current GMT time. The date-only patterns hide them.
     */
    public static String formatDate(int year, int month, int day, int dateFormat) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.set(year, month - 1, day);
        return formatDateWithPattern(calendar.getTimeInMillis(), dateFormat, 0);
    }

    /**
     * dateFormat picks the pattern: 1 to 8 are listed, and any other value, including 0, gives yyyy/MM/dd.
     * offsetMinutes is an offset in minutes.
     */
    public static String formatDateWithPattern(long timeMillis, int dateFormat, int offsetMinutes) {
        SimpleDateFormat simpleDateFormat;
        switch (dateFormat) {
            case 1:
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                break;
            case 2:
                simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                break;
            case 3:
                simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
                break;
            case 4:
                simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
                break;
            case 5:
                simpleDateFormat = new SimpleDateFormat("MM.dd.yyyy", Locale.getDefault());
                break;
            case 6:
                simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                break;
            case 7:
                simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                break;
            case 8:
                simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
                break;
            default:
                simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
                break;
        }
        Date date = new Date();
        // offsetMinutes * 60000 is computed in int, so it must stay within about ±35791 minutes. Example:
        // offsetMinutes=540 adds 32,400,000 ms.
        date.setTime(timeMillis + offsetMinutes * 60000);
        // The formatter is fixed to GMT, so the output is GMT shifted by offsetMinutes. The device time zone
        // never affects it.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String format = simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static String formatDateAndTime(int year, int month, int day, int hour, int mintue, int dateFormat, int timeFormat) {
        return formatDate(year, month, day, dateFormat) + " " + formatTime(hour, mintue, timeFormat, 0);
    }

    public static String formatDateTimeWithOffset(int dateFormat, int timeFormat, int offsetMinutes, long timeMillis, int flags) {
        // When bit 8 is set in flags, offsetMinutes is ignored and both parts are printed in
        // plain GMT. The time part never shows seconds.
        return formatDateWithPattern(timeMillis, dateFormat, (flags & 8) == 0 ? offsetMinutes : 0) + " " + formatTimeWithPattern(false, timeMillis, timeFormat, (flags & 8) == 0 ? offsetMinutes : 0);
    }

    /**
     * A negative count gives "--", and any seconds left under a full minute are
     * dropped. A count of 0 or 1 takes the singular label; larger counts take the plural.
     */
    public static String formatDuration(Context context, long seconds) {
        if (seconds < 0L) {
            return "--";
        }
        long days = seconds / 86400L;
        // Days are left out when zero.
        String text = days == 0L ? "" : (days <= 1L ? days + " " + context.getString(2131887521) : days + " " + context.getString(2131887522));
        long secondsInDay = seconds - days * 24L * 60L * 60L;
        long hours = secondsInDay / 3600L;
        // Hours are left out only while days are also zero. So 86400 prints "1" plus the day
        // label, "0" plus the hour label, "0" plus the minute label. 90061 gives 1 day, 1 hour, 1
        // minute.
        text = text + " " + (days == 0L && hours == 0L ? "" : (hours <= 1L ? hours + " " + context.getString(2131887527) : hours + " " + context.getString(2131887528)));
        long minutes = (secondsInDay - hours * 60L * 60L) / 60L;
        // Empty parts still add a separator space before the trim is applied.
        text = StringsKt.trim((CharSequence) (text + " " + (days == 0L && hours == 0L && minutes == 0L ? "" : (minutes <= 1L ? minutes + " " + context.getString(2131887529) : minutes + " " + context.getString(2131887530))))).toString();
        return text;
    }

    /**
     * The hour (0 to 23) and minute are set on today's GMT date. timeFormat == 1
     * selects 24-hour output; any other value gives the AM/PM form. offsetMinutes is an offset in minutes.
     */
    public static String formatTime(int hour, int minute, int timeFormat, int offsetMinutes) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return formatTimeWithPattern(false, calendar.getTimeInMillis(), timeFormat, offsetMinutes);
    }

    public static String formatTimeWithPattern(boolean withSeconds, long timeMillis, int timeFormat, int offsetMinutes) {
        // withSeconds adds seconds. The AM/PM marker text follows the default locale.
        SimpleDateFormat simpleDateFormat = timeFormat == 1 ? new SimpleDateFormat("HH:mm" + (withSeconds ? ":ss" : ""), Locale.getDefault()) : new SimpleDateFormat("a hh:mm" + (withSeconds ? ":ss" : ""), Locale.getDefault());
        Date date = new Date();
        // This is the same int minute-offset rule as the date formatter.
        date.setTime(timeMillis + offsetMinutes * 60000);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String text = simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue((Object)text, "format(...)");
        return text;
    }

    public static String localizeWeekday(Context context, String string) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Locale.ROOT keeps the lowercasing independent of the device locale. Matching is
        // case-insensitive, and a null string throws here.
        String string2 = string.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(string2, "toLowerCase(...)");
        switch (string2) {
            case "saturday": {
                string = context.getString(2131887535);
                Intrinsics.checkNotNullExpressionValue((Object)string, "getString(...)");
                return string;
            }
            case "friday": {
                string = context.getString(2131887526);
                Intrinsics.checkNotNullExpressionValue((Object)string, "getString(...)");
                return string;
            }
            case "monday": {
                string = context.getString(2131887531);
                Intrinsics.checkNotNullExpressionValue((Object)string, "getString(...)");
                return string;
            }
            case "tuesday": {
                string = context.getString(2131887541);
                Intrinsics.checkNotNullExpressionValue((Object)string, "getString(...)");
                return string;
            }
            case "sunday": {
                string = context.getString(2131887538);
                Intrinsics.checkNotNullExpressionValue((Object)string, "getString(...)");
                return string;
            }
            case "wednesday": {
                string = context.getString(2131887542);
                Intrinsics.checkNotNullExpressionValue((Object)string, "getString(...)");
                return string;
            }
            case "thursday": {
                string = context.getString(2131887539);
                Intrinsics.checkNotNullExpressionValue((Object)string, "getString(...)");
                return string;
            }
            default:
                break;
        }
        // An unknown name comes back unchanged, with its original casing.
        return string;
    }

}
