/*
 * Closeable sink for protobuf-style writes. Three methods take a field number, writeInt32 takes
 * none, raw bytes come with an explicit length, and flush pushes out buffered output.
 */
package unnamed;

import java.io.Closeable;

public interface ProtoWriter extends Closeable {
    void flush();
    
    void writeByteArray(byte[] bytes, int length);
    
    void writeDouble(int fieldNumber, double value);
    
    void writeInt32(int value);
    
    void writeInt64(int fieldNumber, long value);
    
    void writeString(int fieldNumber, String value);
}
