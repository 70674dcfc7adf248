/*
 * Declares no members of its own; it only extends rh2.
 */
package unnamed;

public interface ChannelReceiver2 extends rh2 {
}
