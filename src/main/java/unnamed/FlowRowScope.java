/*
 * Stateless FlowScope with a single shared instance, INSTANCE.
 */
package unnamed;

public final class FlowRowScope implements FlowScope {
    public static final FlowRowScope INSTANCE = new FlowRowScope();
}
