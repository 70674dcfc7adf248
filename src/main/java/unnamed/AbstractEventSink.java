/*
 * Abstract EventSink implementation that adds no members of its own.
 */
package unnamed;

public abstract class AbstractEventSink implements EventSink {
}
