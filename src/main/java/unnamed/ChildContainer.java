/*
 * Container node that keeps its children in an array with an explicit count. collectChildren
 * registers each direct child with the collector once, then hands each child to NodeTraversal so
 * its dependents are gathered at the given level.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChildContainer extends ViewNode {

    /**
     * Only the first childCount slots are meaningful, and the loops never read past childCount.
     */
    public ViewNode[] children = new ViewNode[4];
    public int childCount = 0;

    public void onChildrenChanged(){}

public final void collectChildren(int level, ChildCollector collector, ArrayList list) {
    int start = 0;

    int next;
    for(int i = start; i < this.childCount; ++i) {
        ViewNode child = this.children[i];
        ArrayList nodes = collector.nodes;
        // The contains check keeps collector.nodes free of duplicates, even when a child was
        // already added.
        if (!nodes.contains(child)) {
            nodes.add(child);
        }
    }

    // This pass starts only after every direct child is already in collector.nodes.
    for(next = start; next < this.childCount; ++next) {
        NodeTraversal.collectDependents(this.children[next], level, list, collector);
    }

}
}
