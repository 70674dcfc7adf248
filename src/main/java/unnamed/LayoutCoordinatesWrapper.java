/*
 * Exposes a node-measure delegate through the VectorValue coordinate interface and converts
 * positions between this node, its root, the window and other coordinates. Positions and sizes
 * travel as longs that pack two 32-bit halves, x in the high half and y in the low half. Root and
 * window conversions first subtract rootOffset, then defer to the delegate's layout node.
 * localPositionOf has two paths. A source that is another LayoutCoordinatesWrapper is resolved
 * through a shared ancestor or through both roots. Any other source is resolved through this
 * node's root.
 */
package unnamed;

public final class LayoutCoordinatesWrapper implements VectorValue {

    public final NodeMeasureDelegate coordinator;

    public LayoutCoordinatesWrapper(NodeMeasureDelegate nodeCoordinator) {
        this.coordinator = nodeCoordinator;
    }

    @Override
    public final BoundsData boundsInWindow(VectorValue sourceCoordinates, boolean clipBounds) {
        return this.coordinator.layoutNode.B(sourceCoordinates, clipBounds);
    }

    @Override
    public final long localToRoot(long localPosition) {
        return this.coordinator.layoutNode.D(BoxedLong.subtract(localPosition, rootOffset()));
    }

    /**
     * Adds this node's position relative to its root's wrapper to what the layout node reports
     * against the root's layout node at zero; the root, window and local conversions subtract the
     * result first.
     */
    public final long rootOffset() {
        NodeMeasureDelegate nodeCoordinator = this.coordinator;
        NodeMeasureDelegate root = NodeUtils.findAncestor(nodeCoordinator);
        return BoxedLong.add(localPositionOf(root.wrapper, 0L), nodeCoordinator.layoutNode.z(root.layoutNode, 0L));
    }

    @Override
    public final long localToWindow(long localPosition) {
        return this.coordinator.layoutNode.c(BoxedLong.subtract(localPosition, rootOffset()));
    }

    @Override
    public final boolean isAttached() {
        return this.coordinator.layoutNode.J0().k0;
    }

    @Override
    public final long getSize() {
        PlaceableLayout nodeCoordinator = this.coordinator;
        // Width fills the high 32 bits and height the low 32; the mask keeps a negative height
        // from filling the high half with sign bits. For example, width 3 and height 5 give
        // 0x0000000300000005.
        return (long) nodeCoordinator.width << 32 | nodeCoordinator.height & 0xffffffffL;
    }

    @Override
    public final long windowToLocal(long windowPosition) {
        return this.coordinator.layoutNode.l(BoxedLong.subtract(windowPosition, rootOffset()));
    }

    @Override
    public final VectorValue getParentLayoutCoordinates() {
        // A detached node is reported through Preconditions5.checkState before the parent chain is
        // read.
        if (!isAttached()) {
            Preconditions5.checkState("LayoutCoordinate operations are only valid when isAttached is true");
        }
        androidx.compose.ui.node.l parent = ((androidx.compose.ui.node.l) this.coordinator.layoutNode.m0.E0.e).p0;
        // Returns null when there is no parent node or the parent has no delegate.
        if (parent != null) {
            NodeMeasureDelegate parentDelegate = parent.H0();
            if (parentDelegate != null) {
                return parentDelegate.wrapper;
            }
        }
        return null;
    }

    @Override
    public final long relativePositionOf(VectorValue sourceCoordinates, long vector) {
        return localPositionOf(sourceCoordinates, vector);
    }

    @Override
    public final long localPositionOf(VectorValue sourceCoordinates, long vector) {
        boolean z = sourceCoordinates instanceof LayoutCoordinatesWrapper;
        NodeMeasureDelegate nodeCoordinator = this.coordinator;
        if (z) {
            NodeMeasureDelegate source = ((LayoutCoordinatesWrapper) sourceCoordinates).coordinator;
            androidx.compose.ui.node.l sourceNode = source.layoutNode;
            sourceNode.S0();
            NodeMeasureDelegate commonAncestor = nodeCoordinator.layoutNode.F0(sourceNode).H0();
            // With a shared ancestor the result is the source's position in that ancestor, plus
            // the rounded vector, minus this node's position in the same ancestor.
            if (commonAncestor != null) {
                long offset = OffsetMath.subtract(OffsetMath.add(source.positionInAncestor(commonAncestor, false), Intrinsics.round(vector)), nodeCoordinator.positionInAncestor(commonAncestor, false));
                // Each integer half is turned into a float and its raw bits repacked; for example,
                // an x of 2 becomes 0x40000000 in the high half.
                return (long) Float.floatToRawIntBits((int) (offset >> 32)) << 32
                        | Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL;
            }
            // With no shared ancestor, each side's position in its own root plus that root's
            // offset is computed; the difference is then handed to the own root's p0 node through
            // z against the source root's p0.
            NodeMeasureDelegate sourceRoot = NodeUtils.findAncestor(source);
            long sourceOffset = OffsetMath.add(OffsetMath.add(source.positionInAncestor(sourceRoot, false), sourceRoot.offset), Intrinsics.round(vector));
            NodeMeasureDelegate ownRoot = NodeUtils.findAncestor(nodeCoordinator);
            long offset = OffsetMath.subtract(sourceOffset, OffsetMath.add(nodeCoordinator.positionInAncestor(ownRoot, false), ownRoot.offset));
            long x = Float.floatToRawIntBits((int) (offset >> 32));
            long packed = Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL | x << 32;
            androidx.compose.ui.node.l ownParent = ownRoot.layoutNode.p0;
            // Both roots must have a p0 node on this path; each is passed to checkNotNull.
            Intrinsics.checkNotNull(ownParent);
            androidx.compose.ui.node.l sourceParent = sourceRoot.layoutNode.p0;
            Intrinsics.checkNotNull(sourceParent);
            return ownParent.z(sourceParent, packed);
        }
        // For any other source, this node's position relative to its root's wrapper and the root's
        // offset are added, then the value reported for the source at zero is subtracted; that
        // value comes from the root's p0 node, or from the root's own node when p0 is null.
        NodeMeasureDelegate findAncestor = NodeUtils.findAncestor(nodeCoordinator);
        androidx.compose.ui.node.l lVar = findAncestor.layoutNode;
        long position = localPositionOf(findAncestor.wrapper, vector);
        long offset = findAncestor.offset;
        long x = Float.floatToRawIntBits((int) (offset >> 32));
        long sum = BoxedLong.add(position, 0xffffffffL & Float.floatToRawIntBits((int) (offset & 0xffffffffL)) | x << 32);
        if (!lVar.J0().k0) {
            Preconditions5.checkState("LayoutCoordinate operations are only valid when isAttached is true");
        }
        lVar.S0();
        androidx.compose.ui.node.l parent = lVar.p0;
        return BoxedLong.subtract(sum, (parent != null ? parent : lVar).z(sourceCoordinates, 0L));
    }
}
