/*
 * Reads the default channel buffer size from a system property by passing 64, 1 and 2147483646 to
 * SystemProps.getLong, then narrows the result to int.
 */
package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    public static final int DEFAULT_BUFFER_SIZE = (int) SystemProps.getLong("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);
}
