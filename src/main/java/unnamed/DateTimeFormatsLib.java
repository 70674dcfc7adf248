/*
 * Reads and writes a typed key-value preferences store kept as a protocol-buffer file, and also
 * serves as several small adapters: a Signature lookup, a message-info lookup for one message
 * class, a no-op digest step, and a placement step that forwards to co.b. o parses a
 * FileInputStream into a gc3 map keyed by n14 names. p turns such a map back into a proto and
 * writes it to a sink. Any failure in o reaches the caller unchanged through sneakyThrow.
 */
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

public final class DateTimeFormatsLib implements gu0, gh6, ao, fe1, xn3 {
    /**
     * In the shown code, kind only affects toString; the four shared constants carry kinds 2 to 5.
     */
    public final int kind;
    public static final DateTimeFormatsLib KIND_TWO = new DateTimeFormatsLib(2);
    public static final DateTimeFormatsLib KIND_THREE = new DateTimeFormatsLib(3);
    public static final DateTimeFormatsLib KIND_FOUR = new DateTimeFormatsLib(4);
    public static final DateTimeFormatsLib KIND_FIVE = new DateTimeFormatsLib(5);

    public DateTimeFormatsLib(int kind) {
        this.kind = kind;
    }

    @Override
    public void b(byte[] bytes, Object value, MessageDigest digest) {
    }

    @Override
    public ei6 c(Class info) {
        // Only classes assignable to k are accepted, the same test e applies, so a caller can
        // check with e first and avoid the IllegalArgumentException.
        if (!com.google.android.gms.internal.mlkit_vision_barcode_bundled.k.class.isAssignableFrom(info)) {
            throw new IllegalArgumentException("Unsupported message type: ".concat(info.getName()));
        }
        try {
            return (ei6)com.google.android.gms.internal.mlkit_vision_barcode_bundled.k.e(info.asSubclass(com.google.android.gms.internal.mlkit_vision_barcode_bundled.k.class)).m(3, null);
        }
        catch (Exception exception) {
            // Any failure while building the message info is wrapped, with the class name in the
            // message and the cause kept.
            throw new RuntimeException("Unable to get message info for ".concat(info.getName()), exception);
        }
    }

    @Override
    public Object d(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider takes the default lookup across installed providers; otherwise only the
        // given provider is asked, and an algorithm it lacks raises NoSuchAlgorithmException.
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
        // n and scope are ignored; only the sizes and positions arrays reach co.b, with false as
        // its flag.
        co.b(sizes, positions, false);
    }

    public gc3 o(FileInputStream fileInputStream) {
        try {
            s14 proto;
            try {
                // keeps the checked catch clause below legal
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                // A file that is not a valid preferences proto surfaces as CorruptionException, so
                // the store can treat it as damaged data rather than a plain I/O error.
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
            // Each stored entry is copied by its value case into the working map; values keep the
            // type they were written with.
            Map map = proto.m();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String name = (String) entry.getKey();
                w14 value = (w14) entry.getValue();
                PreferencesProto$Value$ValueCase valueCase = value.C();
                // A null value case maps to -1, so it gets its own error instead of failing on
                // ordinal().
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
                    // String sets use a key from op6.b, and their elements pass through el0.Y
                    // before they are stored, unlike the scalar cases, which build an n14
                    // directly.
                    case 7: {
                        n14 key = op6.b(name);
                        zd2 strings = value.B().n();
                        preferences.f(key, el0.Y(strings));
                        continue;
                    }
                    case 8:
                        preferences.f(new n14(name), value.u().C());
                        continue;
                    case 9:
                        // An entry with no value set is rejected rather than skipped, so one bad
                        // entry fails the whole read.
                        throw new CorruptionException("Value not set.", null);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            // The map built above, created with false, is passed through kotlin.collections.a.l
            // and wrapped in a new gc3 created with true.
            return new gc3(kotlin.collections.a.l(preferences.a()), true);
        }
        catch (Throwable throwable) {
            // Rethrows the original throwable, CorruptionException included, without wrapping, so
            // callers can catch its real type.
            throw sneakyThrow(throwable);
        }
    }

    public void p(Object object, y40 sink) {
        // The reverse of o: each entry becomes one proto value under the key's name a, and all
        // entries go into a single message built by builder.
        Map map = ((gc3)object).a();
        lw1 builder = s14.n();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String name = ((n14)entry.getKey()).a;
            Object value = entry.getValue();
            w14 protoValue;
            // Types are tried in a fixed order: Boolean, Float, Double, Integer, Long, String,
            // Set, then byte[]. A Float is never stored as a Double, nor an Integer as a Long.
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
                // The set's elements are handed over as an Iterable; nothing here checks that they
                // are strings.
                u14.l((u14) setBuilder.d, iterable);
                valueBuilder.d();
                w14.n((w14) valueBuilder.d, (u14) setBuilder.b());
                protoValue = (w14) valueBuilder.b();
            } else {
                // Any other value type stops the write with IllegalStateException naming its
                // class, before anything is written to the sink.
                if (!(value instanceof byte[])) {
                    throw new IllegalStateException("PreferencesSerializer does not support type: "
                            .concat(value.getClass().getName()));
                }
                lw1 valueBuilder = w14.D();
                byte[] bytes = (byte[]) value;
                // The whole array is used, from offset 0 for bytes.length bytes.
                ByteString byteString = ByteString.r(bytes, 0, bytes.length);
                valueBuilder.d();
                w14.p((w14) valueBuilder.d, byteString);
                protoValue = (w14) valueBuilder.b();
            }
            builder.d();
            s14.l((s14) builder.d).put(name, protoValue);
        }
        androidx.datastore.preferences.protobuf.f message = (s14) builder.b();
        // The buffer for the output is the size the message reports, capped at 4096. For example,
        // a 300-byte message gets a 300-byte buffer, while a 10,000-byte one gets 4096 and is
        // written in several passes.
        int n = message.a(null);
        Logger logger = androidx.datastore.preferences.protobuf.e.f;
        if (n > 4096) {
            n = 4096;
        }
        androidx.datastore.preferences.protobuf.e codedOutput = new androidx.datastore.preferences.protobuf.e(sink, n);
        message.k(codedOutput);
        // p() runs only when d is above zero, so a write that left nothing pending makes no extra
        // call on the sink.
        if (codedOutput.d > 0) {
            codedOutput.p();
        }
    }

    @Override
    public String toString() {
        String string;
        // Only kind 6 gives "Arrangement#Top"; every other kind, including the four constants,
        // falls back to Object's text.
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
        // The cast is unchecked, so the compiler lets a checked exception leave without a throws
        // clause; the return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
