/*
 * Extends Lifecycle with a default state of Sink.DEFAULT that implementers may override.
 */
package unnamed;

public interface DefaultStateProvider extends Lifecycle {
    default Sink getDefaultState() {
        return Sink.DEFAULT;
    }
}
