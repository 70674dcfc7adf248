/*
 * Callback pair telling a listener when an action view expands or collapses.
 */
package unnamed;

public interface ActionViewListener {

    void onActionViewExpanded();

    void onActionViewCollapsed();
}
