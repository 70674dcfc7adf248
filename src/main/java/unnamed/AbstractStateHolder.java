/*
 * Abstract BaseNode subclass that joins the Marker, StateHolderNode and FocusNode interfaces and
 * adds no members.
 */
package unnamed;

public abstract class AbstractStateHolder extends BaseNode implements Marker, StateHolderNode, FocusNode {
}
