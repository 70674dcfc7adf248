/*
 * Entry for a UiNode in a NodeRegistry, linked through next into one of two places: a chain stored
 * in the registry's nodesById map under index, or the registry's firstUnlisted list. draw builds a
 * RectInfo from the given values, the registry's time and the key, then hands it to value.apply3.
 * remove unlinks this node from whichever chain holds it and clears its next link.
 */
package unnamed;

public final class HashNode {
    public final NodeRegistry owner;
    public final int index;
    public final UiNode key;
    public final CallbackDispatcher  value;
    public HashNode next;
    public long lastX;
    public long lastY;
    public long lastTime;

    public HashNode(NodeRegistry owner, int index, UiNode key, CallbackDispatcher value) {
        this.owner = owner;
        this.index = index;
        this.key = key;
        this.value = value;
        this.lastTime = Long.MIN_VALUE;
    }

    public final void draw(long j, long j2, long j3, long j4, float[] fArr) {
        long time = this.owner.time;
        UiNode nodeCoordinate = this.key;
        androidx.compose.ui.node.l coordinator = FocusTraversal.findCoordinator(nodeCoordinate, 2);
        androidx.compose.ui.node.h layoutNode = FocusTraversal.findLayoutNode(nodeCoordinate);
        // When I() on the layout node returns false, rectInfo stays null and nothing is
        // dispatched.
        boolean attached = layoutNode.I();

        OnlineUserSheetBinding onlineUserSheetBinding = layoutNode.E0;

        RectInfo rectInfo;

        if (!attached) {
            rectInfo = null;
        } else if ((androidx.compose.ui.node.l) onlineUserSheetBinding.coordinator != coordinator) {
            // Convert the integer position to a float offset and map it into the outer coordinator's space
            long high = Float.floatToRawIntBits((int) (j >> 32));
            // j carries two ints in its high and low halves. Each int is converted to a float, and
            // the raw bits are repacked the same way; for example, j = (3 << 32) | 5 becomes the
            // float pair 3.0, 5.0.
            long offset = Float.floatToRawIntBits((int) (j & 0xffffffffL)) & 0xffffffffL | high << 32;
            long size = coordinator.f;
            androidx.compose.ui.node.l outer = (androidx.compose.ui.node.l) onlineUserSheetBinding.coordinator;
            long topLeft = ValueUtils.round(outer.z(coordinator, offset));
            // The second corner is topLeft plus coordinator.f, added per 32-bit half. For example,
            // topLeft (10, 20) with (100, 40) gives (110, 60). This corner replaces j2, while j3
            // and j4 pass through unchanged.
            rectInfo = new RectInfo(topLeft,
                    0xffffffffL & (int) (topLeft & 0xffffffffL) + (int) (size & 0xffffffffL)
                    | (long) ((int) (topLeft >> 32) + (int) (size >> 32)) << 32, j3, j4, time, fArr, nodeCoordinate);
        } else {
            // Same coordinator: the given values are used as they are.
            rectInfo = new RectInfo(j, j2, j3, j4, time, fArr, nodeCoordinate);
        }
        if (rectInfo == null) {
            return;
        }
        this.value.apply3(rectInfo);
    }

    public final void remove() {
        NodeRegistry registry = this.owner;
        IntKeyMap intObjectMap = registry.nodesById;
        int i = this.index;
        // The head for index is taken out of the map first. Every branch that leaves nodes in the
        // chain writes a head back at findSlot(i) so those nodes stay reachable.
        HashNode hashMapNode2 = (HashNode) intObjectMap.remove(i);
        if (hashMapNode2 != null) {
            // HashNode does not override equals, so this check and the later equals checks compare
            // identity.
            if (hashMapNode2.equals(this)) {
                HashNode hashMapNode4 = this.next;
                this.next = null;
                // Removing the head: its successor becomes the new head.
                if (hashMapNode4 != null) {
                    int slot = intObjectMap.findSlot(i);
                    intObjectMap.keys[slot] = i;
                    intObjectMap.values[slot] = hashMapNode4;
                    return;
                }
                // This was the only node for index, so the map keeps no entry. When x is set on
                // the layout node of key.rootNode, getRectManager().a.i(d_2, false) is called.
                androidx.compose.ui.node.h nodeCoordinate = FocusTraversal.findLayoutNode(this.key.rootNode);
                if (nodeCoordinate.x) {
                    LayoutNodeOwners.getLayoutOwner(nodeCoordinate).getRectManager().a.i(nodeCoordinate.d_2, false);
                    return;
                }
                return;
            }
            // Not the head: the head is put back and the chain is walked to splice this node out.
            int slot = intObjectMap.findSlot(i);
            intObjectMap.keys[slot] = i;
            intObjectMap.values[slot] = hashMapNode2;
            while (true) {
                HashNode hashMapNode5 = hashMapNode2.next;
                if (hashMapNode5 == null) {
                    break;
                }
                if (hashMapNode5.equals(this)) {
                    hashMapNode2.next = this.next;
                    this.next = null;
                    return;
                }
                hashMapNode2 = hashMapNode5;
            }
        }
        // Reached when index has no map entry or when this node is not in that chain. The
        // firstUnlisted list is searched next; if the node is absent there too, nothing changes.
        HashNode hashMapNode6 = registry.firstUnlisted;
        if (hashMapNode6 == this) {
            registry.firstUnlisted = hashMapNode6.next;
            // next is cleared on every successful unlink, so a removed node keeps no reference
            // into any chain.
            this.next = null;
            return;
        }
        // hashMapNode8 trails hashMapNode6 as its predecessor, so a match can be spliced out.
        HashNode hashMapNode7 = hashMapNode6 != null ? hashMapNode6.next : null;
        while (true) {
            HashNode hashMapNode8 = hashMapNode6;
            hashMapNode6 = hashMapNode7;
            if (hashMapNode6 == null) {
                return;
            }
            if (hashMapNode6 == this) {
                if (hashMapNode8 != null) {
                    hashMapNode8.next = hashMapNode6.next;
                }
                this.next = null;
                return;
            }
            hashMapNode7 = hashMapNode6.next;
        }
    }
}
