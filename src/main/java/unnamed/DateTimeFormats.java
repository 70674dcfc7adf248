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
     * i picks the pattern: 1 to 8 are listed, and any other value, including 0, gives yyyy/MM/dd.
     * i2 is an offset in minutes.
     */
    public static String formatDateWithPattern(long l, int i, int i2) {
        SimpleDateFormat simpleDateFormat;
        switch (i) {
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
        // i2 * 60000 is computed in int, so i2 must stay within about ±35791 minutes. Example:
        // i2=540 adds 32,400,000 ms.
        date.setTime(l + i2 * 60000);
        // The formatter is fixed to GMT, so the output is GMT shifted by i2. The device time zone
        // never affects it.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String format = simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static String formatDateAndTime(int year, int month, int day, int hour, int mintue, int dateFormat, int timeFormat) {
        return formatDate(year, month, day, dateFormat) + " " + formatTime(hour, mintue, timeFormat, 0);
    }

    public static String formatDateTimeWithOffset(int n, int n2, int n3, long l, int n4) {
        // When flag bit 8 is set in n4, the offset n3 is ignored and both parts are printed in
        // plain GMT. The time part never shows seconds.
        return formatDateWithPattern(l, n, (n4 & 8) == 0 ? n3 : 0) + " " + formatTimeWithPattern(false, l, n2, (n4 & 8) == 0 ? n3 : 0);
    }

    /**
     * l is in seconds. A negative l gives "--", and any seconds left under a full minute are
     * dropped. A count of 0 or 1 takes the singular label; larger counts take the plural.
     */
    public static String formatDuration(Context context, long l) {
        if (l < 0L) {
            return "--";
        }
        long l2 = l / 86400L;
        // Days are left out when zero.
        String string = l2 == 0L ? "" : (l2 <= 1L ? l2 + " " + context.getString(2131887521) : l2 + " " + context.getString(2131887522));
        long l3 = l - l2 * 24L * 60L * 60L;
        long l4 = l3 / 3600L;
        // Hours are left out only while days are also zero. So 86400 prints "1" plus the day
        // label, "0" plus the hour label, "0" plus the minute label. 90061 gives 1 day, 1 hour, 1
        // minute.
        string = string + " " + (l2 == 0L && l4 == 0L ? "" : (l4 <= 1L ? l4 + " " + context.getString(2131887527) : l4 + " " + context.getString(2131887528)));
        long l5 = (l3 - l4 * 60L * 60L) / 60L;
        // Empty parts still add a separator space before the trim is applied.
        string = StringsKt.trim((CharSequence) (string + " " + (l2 == 0L && l4 == 0L && l5 == 0L ? "" : (l5 <= 1L ? l5 + " " + context.getString(2131887529) : l5 + " " + context.getString(2131887530))))).toString();
        return string;
    }

    /**
     * Field 11 is HOUR_OF_DAY (0 to 23) and field 12 is MINUTE, set on today's GMT date. i3 == 1
     * selects 24-hour output; any other value gives the AM/PM form. i4 is an offset in minutes.
     */
    public static String formatTime(int i, int i2, int i3, int i4) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.set(11, i);
        calendar.set(12, i2);
        return formatTimeWithPattern(false, calendar.getTimeInMillis(), i3, i4);
    }

    public static String formatTimeWithPattern(boolean bl, long l, int i, int i2) {
        // bl adds seconds. The AM/PM marker text follows the default locale.
        SimpleDateFormat simpleDateFormat = i == 1 ? new SimpleDateFormat("HH:mm" + (bl ? ":ss" : ""), Locale.getDefault()) : new SimpleDateFormat("a hh:mm" + (bl ? ":ss" : ""), Locale.getDefault());
        Date date = new Date();
        // This is the same int minute-offset rule as the date formatter.
        date.setTime(l + i2 * 60000);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String string = simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue((Object)string, "format(...)");
        return string;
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
