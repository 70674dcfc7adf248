/*
 * A Map that is also a ChannelReceiver2 and can produce a BuildableMap.
 */
package unnamed;

import java.util.Map;

public interface ImmutableMapBuilder extends Map, ChannelReceiver2 {

    BuildableMap build();
}
