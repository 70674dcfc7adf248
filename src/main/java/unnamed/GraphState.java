/*
 * Two shared named states, STARTING and STARTED, each created by passing its string name to the
 * base class.
 */
package unnamed;

public final class GraphState extends GraphStateBase {

    public final static GraphState STARTING = new GraphState("GRAPH_STARTING");
    public final static GraphState STARTED = new GraphState("GRAPH_STARTED");

    public GraphState(String str) {
        super(str);
    }
}
