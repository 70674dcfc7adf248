package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Writes values as JSON through an Android JsonWriter, dispatching on runtime type. The order is
 * null, numbers, byte arrays as Base64 text, other arrays and collections as JSON arrays,
 * String-keyed maps as objects, registered object encoders, registered value encoders, enums by
 * name, and finally the fallback encoder. Object and fallback encoders run between beginObject and
 * endObject and write fields back through add, addInt and addLong; add goes through b() and
 * recurses into valueEncoder. a() checks the open flag before writes.
 */
public final class JsonValueEncoder implements ValueWriter, ScalarValueWriter {
    public final boolean ignoreNullValues;
    public final EntityEncoder fallbackEncoder;
    public final Map objectEncoders;
    public final boolean open;
    public final JsonWriter writer;
    public final Map valueEncoders;

    public JsonValueEncoder(Writer writer, Map objectEncoders, Map valueEncoders, EntityEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.open = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * The checks run in this order and each returns on its first match. So a Number never reaches
     * a registered encoder, and a registered encoder for an enum class is used instead of the
     * enum's name.
     */
    public final JsonValueEncoder valueEncoder(Object obj) throws IOException {
        JsonWriter writer = this.writer;
        if (obj == null) {
            writer.nullValue();
            return this;
        }
        if (obj instanceof Number) {
            writer.value((Number) obj);
            return this;
        }
        if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                a();
                // NO_WRAP keeps the Base64 text on one line with no trailing newline.
                writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                return this;
            }
            writer.beginArray();
            if (obj instanceof int[]) {
                for (int value : (int[]) obj) {
                    writer.value(value);
                }
            } else if (obj instanceof long[]) {
                for (long value : (long[]) obj) {
                    a();
                    writer.value(value);
                }
            } else if (obj instanceof double[]) {
                for (double value : (double[]) obj) {
                    writer.value(value);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean value : (boolean[]) obj) {
                    writer.value(value);
                }
            } else if (obj instanceof Number[]) {
                // Boxed-number and object arrays recurse per element, so a null element is written
                // as JSON null.
                for (Number value : (Number[]) obj) {
                    valueEncoder(value);
                }
            } else {
                for (Object value : (Object[]) obj) {
                    valueEncoder(value);
                }
            }
            writer.endArray();
            return this;
        }
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            writer.beginArray();
            for (Object element : collection) {
                valueEncoder(element);
            }
            writer.endArray();
            return this;
        }
        if (obj instanceof Map) {
            Map map = (Map) obj;
            writer.beginObject();
            // Map values go through b(), so ignoreNullValues also drops map entries whose value is
            // null.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    // A non-String key fails this cast and becomes an EncodingException naming the
                    // key and its class.
                    String name = (String) key;
                    b(entry.getValue(), name);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                            key, key.getClass()), e);
                }
            }
            writer.endObject();
            return this;
        }
        // Both encoder maps are looked up by exact class, so a subclass of a registered type does
        // not match.
        BaseEncoder objectEncoder = (EntityEncoder) this.objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            writer.beginObject();
            objectEncoder.encode(obj, this);
            writer.endObject();
            return this;
        }
        BaseEncoder primitiveEncoder = (PrimitiveEncoder) this.valueEncoders.get(obj.getClass());
        if (primitiveEncoder != null) {
            primitiveEncoder.encode(obj, this);
            return this;
        }
        if (obj instanceof Enum) {
            String name = ((Enum) obj).name();
            a();
            writer.value(name);
            return this;
        }
        // Any other object goes to the fallback encoder inside its own JSON object.
        writer.beginObject();
        this.fallbackEncoder.encode(obj, this);
        writer.endObject();
        return this;
    }

    public final void a() {
        if (!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    /**
     * With ignoreNullValues off, a null value writes the name followed by null. With it on, the
     * whole field is omitted, name included. For example, field "x" holding null gives "x":null in
     * the first case and nothing in the second.
     */
    public final JsonValueEncoder b(Object obj, String str) throws IOException {
        if (!this.ignoreNullValues) {
            a();
            this.writer.name(str);
            if (obj == null) {
                this.writer.nullValue();
                return this;
            } else {
                valueEncoder(obj);
                return this;
            }
        }
        if (obj == null) {
            return this;
        }
        a();
        this.writer.name(str);
        valueEncoder(obj);
        return this;
    }

    @Override
    public final ValueWriter add(FieldInfo fieldInfo, Object obj) throws IOException {
        b(obj, fieldInfo.name);
        return this;
    }

    @Override
    public final ValueWriter addLong(FieldInfo fieldInfo, long j) throws IOException {
        // addLong and addInt write the name and number directly and skip valueEncoder's dispatch.
        String str = fieldInfo.name;
        a();
        this.writer.name(str);
        a();
        this.writer.value(j);
        return this;
    }

    @Override
    public final ValueWriter addInt(FieldInfo fieldInfo, int i) throws IOException {
        String str = fieldInfo.name;
        a();
        this.writer.name(str);
        a();
        this.writer.value(i);
        return this;
    }

    @Override
    public final ScalarValueWriter writeBoolean(boolean z) throws IOException {
        // The scalar writers emit a bare value with no name. This serves value encoders, which
        // valueEncoder calls without wrapping them in an object.
        a();
        this.writer.value(z);
        return this;
    }

    @Override
    public final ScalarValueWriter writeString(String str) throws IOException {
        a();
        this.writer.value(str);
        return this;
    }
}
