package unnamed;

import android.content.Context;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.PreferencesProto$Value$ValueCase;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.logging.Logger;

import kotlin.NoWhenBranchMatchedException;

/**
 * Only toString reads kind, and only kind 6 gets its own label. The other methods behave the same
 * for every kind, so the shared instances differ only in that label.
 */
public final class DateTimeFormats implements gu0, gh6, ao, fe1, xn3 {
    public final int kind;
    public static final DateTimeFormats KIND_TWO = new DateTimeFormats(2);
    public static final DateTimeFormats KIND_THREE = new DateTimeFormats(3);
    public static final DateTimeFormats KIND_FOUR = new DateTimeFormats(4);
    public static final DateTimeFormats KIND_FIVE = new DateTimeFormats(5);

    public DateTimeFormats(int kind) {
        this.kind = kind;
    }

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
        qe2.d(format, "format(...)");
        return format;
    }

    public static String formatDateAndTime(int year, int month, int day, int hour, int mintue, int dateFormat, int timeFormat) {
        return mf0.n(formatDate(year, month, day, dateFormat), " ", formatTime(hour, mintue, timeFormat, 0));
    }

    public static String formatDateTimeWithOffset(int n, int n2, int n3, long l, int n4) {
        // When flag bit 8 is set in n4, the offset n3 is ignored and both parts are printed in
        // plain GMT. The time part never shows seconds.
        return mf0.n(formatDateWithPattern(l, n, (n4 & 8) == 0 ? n3 : 0), " ", formatTimeWithPattern(false, l, n2, (n4 & 8) == 0 ? n3 : 0));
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
        // Empty parts still add a separator space before g85.O is applied.
        string = g85.O(string + " " + (l2 == 0L && l4 == 0L && l5 == 0L ? "" : (l5 <= 1L ? l5 + " " + context.getString(2131887529) : l5 + " " + context.getString(2131887530)))).toString();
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
        qe2.d((Object)string, "format(...)");
        return string;
    }

    public static String localizeWeekday(Context context, String string) {
        qe2.e(context, "context");
        // Locale.ROOT keeps the lowercasing independent of the device locale. Matching is
        // case-insensitive, and a null string throws here.
        String string2 = string.toLowerCase(Locale.ROOT);
        qe2.d(string2, "toLowerCase(...)");
        switch (string2) {
            case "saturday": {
                string = context.getString(2131887535);
                qe2.d((Object)string, "getString(...)");
                return string;
            }
            case "friday": {
                string = context.getString(2131887526);
                qe2.d((Object)string, "getString(...)");
                return string;
            }
            case "monday": {
                string = context.getString(2131887531);
                qe2.d((Object)string, "getString(...)");
                return string;
            }
            case "tuesday": {
                string = context.getString(2131887541);
                qe2.d((Object)string, "getString(...)");
                return string;
            }
            case "sunday": {
                string = context.getString(2131887538);
                qe2.d((Object)string, "getString(...)");
                return string;
            }
            case "wednesday": {
                string = context.getString(2131887542);
                qe2.d((Object)string, "getString(...)");
                return string;
            }
            case "thursday": {
                string = context.getString(2131887539);
                qe2.d((Object)string, "getString(...)");
                return string;
            }
            default:
                break;
        }
        // An unknown name comes back unchanged, with its original casing.
        return string;
    }

    /**
     * Intentionally empty: nothing is added to the digest.
     */
    @Override
    public void b(byte[] bytes, Object value, MessageDigest digest) {
    }

    @Override
    public ei6 c(Class info) {
        // Only subclasses of k are accepted. e applies the same test, so callers can check first.
        if (!com.google.android.gms.internal.mlkit_vision_barcode_bundled.k.class.isAssignableFrom(info)) {
            throw new IllegalArgumentException("Unsupported message type: ".concat(info.getName()));
        }
        try {
            return (ei6)com.google.android.gms.internal.mlkit_vision_barcode_bundled.k.e(info.asSubclass(com.google.android.gms.internal.mlkit_vision_barcode_bundled.k.class)).m(3, null);
        }
        catch (Exception exception) {
            // Any failure in the lookup is rewrapped with the class name.
            throw new RuntimeException("Unable to get message info for ".concat(info.getName()), exception);
        }
    }

    @Override
    public Object d(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to the default provider search.
        if (provider == null) {
            return Signature.getInstance(algorithm);
        }
        return Signature.getInstance(algorithm, provider);
    }

    @Override
    public boolean e(Class info) {
        return com.google.android.gms.internal.mlkit_vision_barcode_bundled.k.class.isAssignableFrom(info);
    }

    @Override
    public void g(int n, w43 scope, int[] sizes, int[] positions) {
        // n and scope are ignored.
        co.b(sizes, positions, false);
    }

    /**
     * Reads one preferences proto from the stream into a gc3. Malformed bytes become
     * CorruptionException. Every exception, checked or not, leaves unchanged through sneakyThrow.
     */
    public gc3 o(FileInputStream fileInputStream) {
        try {
            s14 proto;
            try {
                // keeps the checked catch clause below legal
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                proto = s14.o(fileInputStream);
            }
            catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                throw new CorruptionException("Unable to parse preferences proto.", invalidProtocolBufferException);
            }
            o14[] pairs = new o14[0];
            gc3 preferences = new gc3(false);
            o14[] pairsCopy = Arrays.copyOf(pairs, 0);
            preferences.b();
            if (pairsCopy.length > 0) {
                o14 pair = pairsCopy[0];
                throw null;
            }
            Map map = proto.m();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String name = (String) entry.getKey();
                w14 value = (w14) entry.getValue();
                // A null case or an unset value is treated as corrupt data. An unmapped case ends
                // in NoWhenBranchMatchedException.
                PreferencesProto$Value$ValueCase valueCase = value.C();
                switch (valueCase == null ? -1
                        : p14.$SwitchMap$androidx$datastore$preferences$PreferencesProto$Value$ValueCase[valueCase.ordinal()]) {
                    case -1:
                        throw new CorruptionException("Value case is null.", null);
                    case 1:
                        preferences.f(new n14(name), value.t());
                        continue;
                    case 2:
                        preferences.f(new n14(name), value.x());
                        continue;
                    case 3:
                        preferences.f(new n14(name), value.w());
                        continue;
                    case 4:
                        preferences.f(new n14(name), value.y());
                        continue;
                    case 5:
                        preferences.f(new n14(name), value.z());
                        continue;
                    case 6:
                        preferences.f(new n14(name), value.A());
                        continue;
                    case 7: {
                        // String sets build their key through op6.b; all other types use new n14.
                        n14 key = op6.b(name);
                        zd2 strings = value.B().n();
                        preferences.f(key, el0.Y(strings));
                        continue;
                    }
                    case 8:
                        preferences.f(new n14(name), value.u().C());
                        continue;
                    case 9:
                        throw new CorruptionException("Value not set.", null);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            return new gc3(kotlin.collections.a.l(preferences.a()), true);
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Supported value types are Boolean, Float, Double, Integer, Long, String, Set and byte[]. Any
     * other type throws IllegalStateException naming its class. A null value fails every check and
     * throws NullPointerException at getClass.
     */
    public void p(Object object, y40 sink) {
        Map map = ((gc3)object).a();
        lw1 builder = s14.n();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String name = ((n14)entry.getKey()).a;
            Object value = entry.getValue();
            w14 protoValue;
            if (value instanceof Boolean) {
                lw1 valueBuilder = w14.D();
                boolean booleanValue = (Boolean) value;
                valueBuilder.d();
                w14.q((w14) valueBuilder.d, booleanValue);
                protoValue = (w14) valueBuilder.b();
            } else if (value instanceof Float) {
                lw1 valueBuilder = w14.D();
                float floatValue = ((Number) value).floatValue();
                valueBuilder.d();
                w14.r((w14) valueBuilder.d, floatValue);
                protoValue = (w14) valueBuilder.b();
            } else if (value instanceof Double) {
                lw1 valueBuilder = w14.D();
                double doubleValue = ((Number) value).doubleValue();
                valueBuilder.d();
                w14.o((w14) valueBuilder.d, doubleValue);
                protoValue = (w14) valueBuilder.b();
            } else if (value instanceof Integer) {
                lw1 valueBuilder = w14.D();
                int intValue = ((Number) value).intValue();
                valueBuilder.d();
                w14.s((w14) valueBuilder.d, intValue);
                protoValue = (w14) valueBuilder.b();
            } else if (value instanceof Long) {
                lw1 valueBuilder = w14.D();
                long longValue = ((Number) value).longValue();
                valueBuilder.d();
                w14.l((w14) valueBuilder.d, longValue);
                protoValue = (w14) valueBuilder.b();
            } else if (value instanceof String) {
                lw1 valueBuilder = w14.D();
                String string = (String) value;
                valueBuilder.d();
                w14.m((w14) valueBuilder.d, string);
                protoValue = (w14) valueBuilder.b();
            } else if (value instanceof Set) {
                lw1 valueBuilder = w14.D();
                lw1 setBuilder = u14.o();
                Iterable iterable = (Iterable) value;
                setBuilder.d();
                u14.l((u14) setBuilder.d, iterable);
                valueBuilder.d();
                w14.n((w14) valueBuilder.d, (u14) setBuilder.b());
                protoValue = (w14) valueBuilder.b();
            } else {
                if (!(value instanceof byte[])) {
                    throw new IllegalStateException("PreferencesSerializer does not support type: "
                            .concat(value.getClass().getName()));
                }
                lw1 valueBuilder = w14.D();
                byte[] bytes = (byte[]) value;
                // The whole array is written, from offset 0 to its full length.
                ByteString byteString = ByteString.r(bytes, 0, bytes.length);
                valueBuilder.d();
                w14.p((w14) valueBuilder.d, byteString);
                protoValue = (w14) valueBuilder.b();
            }
            builder.d();
            // Keys come from a map, so each name is written once.
            s14.l((s14) builder.d).put(name, protoValue);
        }
        androidx.datastore.preferences.protobuf.f message = (s14) builder.b();
        int n = message.a(null);
        Logger logger = androidx.datastore.preferences.protobuf.e.f;
        // The output buffer matches the message size but never exceeds 4096 bytes. Larger messages
        // pass through the buffer in pieces.
        if (n > 4096) {
            n = 4096;
        }
        androidx.datastore.preferences.protobuf.e codedOutput = new androidx.datastore.preferences.protobuf.e(sink, n);
        message.k(codedOutput);
        // p() runs only when d is positive.
        if (codedOutput.d > 0) {
            codedOutput.p();
        }
    }

    @Override
    public String toString() {
        String string;
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 6: 
        }
        string = "Arrangement#Top";
        return string;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
