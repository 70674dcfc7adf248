/*
 * Holds a message, its info string and its object array, and decodes an integer flags value from
 * the start of the info string.
 */
package unnamed;

public final class RawMessageInfo {

    public final int flags;
    public final Message2 message;
    public final String info;
    public final Object[] objects;

    /**
     * info must be non-empty, because charAt(0) is read unconditionally.
     */
    public RawMessageInfo(Message2 message, String info, Object[] objects) {
        this.message = message;
        this.info = info;
        this.objects = objects;
        // The leading characters encode the flags in 13-bit chunks; chars from 0xD800 up continue the value
        char firstChar = info.charAt(0);
        if (firstChar < 55296) {
            this.flags = firstChar;
            return;
        }
        // For example, a first char of 0xD801 keeps 0xD801 & 8191 = 6145. A following char of 2 is
        // below 55296 (0xD800), so flags = 6145 | (2 << 13) = 22529.
        int value = firstChar & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int nextIndex = index + 1;
            char nextChar = info.charAt(index);
            if (nextChar < 55296) {
                this.flags = value | (nextChar << shift);
                return;
            } else {
                value |= (nextChar & 8191) << shift;
                shift += 13;
                index = nextIndex;
            }
        }
    }
}
