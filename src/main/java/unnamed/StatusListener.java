/*
 * Declares a ProtoWriter that can also be told to update.
 */
package unnamed;

public interface StatusListener extends ProtoWriter {
    void update();
}
