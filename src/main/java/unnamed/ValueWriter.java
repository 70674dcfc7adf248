/*
 * Writes int, long or object values keyed by a FieldDescriptor. Each call returns a ValueWriter
 * for chaining and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeInt(FieldDescriptor fieldDescriptor, int i) throws IOException;

    ValueWriter writeLong(FieldDescriptor fieldDescriptor, long j) throws IOException;

    ValueWriter writeValue(FieldDescriptor fieldDescriptor, Object obj) throws IOException;
}
