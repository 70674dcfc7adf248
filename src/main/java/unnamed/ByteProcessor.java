/*
 * Turns the slice of input that starts at offset and spans length bytes into a byte array.
 */
package unnamed;

public interface ByteProcessor {
    byte[] processBytes(byte[] input, int offset, int length);
}
