/*
 * Bundles many small function interfaces in one class, where the int kind picks the behaviour of
 * apply, postToMainThread and getComponents, while identity, parseParameters and onFailure ignore
 * it. In apply, kind 0 encodes an event to bytes, 1 wraps a collection in an unmodifiable view, 4
 * returns the camera provider holder singleton, 7 lists transport contexts that have stored
 * events, and every other kind reads its input as a Cursor and reports whether it has rows.
 * parseParameters turns a serialized key record into an XChaCha20Poly1305 key, and onFailure logs
 * a scanning error.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;

public final class FunctionHolder implements DatabaseFunction, CursorFunction, CollectionFunction, DoubleMapping, EncodingFunction, KeyParametersParser, MainThreadPoster, ComponentCreator, FailureListener, ResultFunction {
    /**
     * Selects the switch branch in apply, postToMainThread and getComponents; the preset constants
     * below use kinds 18 to 22, which apply sends to its default Cursor branch.
     */
    public final int kind;


    public static final FunctionHolder BYTES_SERIALIZER = new FunctionHolder(18);

    public static final FunctionHolder CONTEXT_LOADER = new FunctionHolder(19);

    public static final FunctionHolder CONTEXT_PARSER = new FunctionHolder(20);

    public static final FunctionHolder SCAN_RESULT_HANDLER = new FunctionHolder(21);
    
    public static final FunctionHolder VOID_PASSTHROUGH = new FunctionHolder(22);

    public FunctionHolder(int kind) {
        this.kind = kind;
    }

    /**
     * The value argument is not stored, so an instance built here behaves exactly like one built
     * from kind alone.
     */
    public FunctionHolder(int kind, Object value) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // Several kinds are listed beside default, so kinds 2, 3, 5, 6, 8 to 23 and any unknown
        // kind all share the Cursor branch.
        switch (this.kind) {
            case 0:
                EncodableEvent event = (EncodableEvent) input;
                // The getClass calls on the event and the encoder throw NullPointerException on a
                // null before any bytes are written.
                event.getClass();
                EventEncoder encoder = EventEncoders.encoder;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(event, byteArrayOutputStream);
                } catch (IOException e) {
                    // the bytes written so far are returned
                }
                return byteArrayOutputStream.toByteArray();
            case 1:
                return CollectionViews.unmodifiableView((Collection) input);
            case 2:
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 23:
            default:
                // Input must be a Cursor; the result is TRUE when it holds at least one row, e.g.
                // getCount 0 gives FALSE and 3 gives TRUE.
                return Boolean.valueOf(((Cursor) input).getCount() > 0);
            case 4:
                // The cast accepts only null as a Void, and the returned singleton does not depend
                // on the input.
                Void ignored = (Void) input;
                return CameraProviderHolder.INSTANCE;
            case 7:
                // The join keeps only contexts referenced by at least one event, and distinct
                // collapses a context with several events to one row; the loop reads columns 1 to
                // 3 in select order.
                Cursor rawQuery = ((SQLiteDatabase) input).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (rawQuery.moveToNext()) {
                        SizedCache builder = EventKey.builder();
                        builder.setBackendName(rawQuery.getString(1));
                        // The priority column holds an integer that PriorityCodec turns back into
                        // a priority value.
                        builder.priority = PriorityCodec.fromValue(rawQuery.getInt(2));
                        String string = rawQuery.getString(3);
                        // A NULL extras column stays null; otherwise the text is Base64 decoded
                        // with default flags.
                        builder.extras = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(builder.build());
                    }
                    return arrayList;
                } finally {
                    // Runs even when decoding or building throws, so the cursor is closed on every
                    // path.
                    rawQuery.close();
                }
        }
    }

    @Override
    public double identity(double v) {
        // Returns its argument unchanged, e.g. 2.5 gives 2.5.
        return v;
    }

    @Override
    public SharedCacheHolder parseParameters(LocationSettingsBinding w) throws GeneralSecurityException {
        int ordinal;
        KeyVariant variant;
        // A wrong type URL raises the unchecked IllegalArgumentException rather than
        // GeneralSecurityException.
        if (!((String) w.typeUrl).equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
        }
        try {
            XChaChaKeyProto keyProto = XChaChaKeyProto.parseFrom((ByteString) w.value, ExtensionRegistries.emptyRegistry());
            // Any version other than 0 is refused before the prefix type is looked at.
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            OutputPrefixType outputPrefixType = (OutputPrefixType) w.outputPrefixType;
            // Ordinals 1 to 4 are accepted and all others throw; the second switch maps 1 to TINK,
            // 2 to CRUNCHY, 3 to NO_PREFIX, and 4 falls to the default, CRUNCHY.
            switch (outputPrefixType.ordinal()) {
                case 1:
                    ordinal = 1;
                    break;
                case 2:
                    ordinal = 2;
                    break;
                case 3:
                    ordinal = 3;
                    break;
                case 4:
                    ordinal = 4;
                    break;
                default:
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.b());
            }
            switch (ordinal) {
                case 1:
                    variant = KeyVariant.TINK;
                    break;
                case 2:
                    variant = KeyVariant.CRUNCHY;
                    break;
                case 3:
                    variant = KeyVariant.NO_PREFIX;
                    break;
                default:
                    variant = KeyVariant.CRUNCHY;
                    break;
            }
            // The key value bytes are copied into a ByteSequence, and the binding's id requirement
            // is passed through as an Integer.
            return XChaChaKeyFactory.create(variant, new SecretKeyBytes(0, ByteSequence.copyFrom(keyProto.getKeyValue().F())), (Integer) w.idRequirement);
        } catch (InvalidProtocolBufferException unused) {
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
        }
    }

    @Override
    public void postToMainThread() {
        // Every branch posts a new MainThreadTask(5) to the main looper, so kind does not change
        // what is posted.
        switch (this.kind) {
            case 9:
                new Handler(Looper.getMainLooper()).post(new MainThreadTask(5));
                return;
            case 10:
                new Handler(Looper.getMainLooper()).post(new MainThreadTask(5));
                return;
            case 11:
                new Handler(Looper.getMainLooper()).post(new MainThreadTask(5));
                return;
            case 12:
                new Handler(Looper.getMainLooper()).post(new MainThreadTask(5));
                return;
            case 13:
                new Handler(Looper.getMainLooper()).post(new MainThreadTask(5));
                return;
            default:
                new Handler(Looper.getMainLooper()).post(new MainThreadTask(5));
                return;
        }
    }

    @Override
    public Object getComponents(ComponentLookup j) {
        // Kind 24 calls TransportRegistrar.c, 25 calls b, and any other kind calls a, each with
        // the same lookup.
        switch (this.kind) {
            case 24:
                return TransportRegistrar.c(j);
            case 25:
                return TransportRegistrar.b(j);
            default:
                return TransportRegistrar.a(j);
        }
    }

    @Override
    public void onFailure(Exception e) {
        // The exception is logged with its stack trace and not rethrown.
        Log.e("QRScannerRepository", "Scanning failed", e);
    }
}
