/*
 * Measures a Compose layout node by handing every measurement to the node's layout modifier
 * (node.R0), passing itself as the receiver and the measure delegate of the wrapped node (node.o0)
 * as the child. Each method first null-checks the wrapped node and its delegate, so calls made
 * while nothing is wrapped throw. measure records the constraints before running the modifier and
 * stores the result on this object.
 */
package unnamed;

public final class LayoutNodeMeasurable extends NodeMeasureDelegate {
    public final androidx.compose.ui.node.g layoutNode;

    public LayoutNodeMeasurable(androidx.compose.ui.node.g node) {
        super(node);
        this.layoutNode = node;
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLine2 alignmentLine) {
        // The computed position is also stored in cachedAlignmentLines under the same alignment
        // line before it is returned.
        int calculateAlignmentLine = AlignmentUtils.calculateAlignmentLine(this, alignmentLine);
        cachedAlignmentLines.set(calculateAlignmentLine, alignmentLine);
        return calculateAlignmentLine;
    }

    /**
     * The four intrinsic queries call the modifier's matching functions with the same receiver and
     * child; only the function called differs.
     */
    @Override
    public final int maxIntrinsicHeight(int i) {
        androidx.compose.ui.node.g node = this.layoutNode;
        androidx.compose.ui.node.f layoutModifier = node.R0;
        androidx.compose.ui.node.l wrapped = node.o0;
        Intrinsics.checkNotNull(wrapped);
        NodeMeasureDelegate wrappedDelegate = wrapped.H0();
        Intrinsics.checkNotNull(wrappedDelegate);
        return layoutModifier.f(this, wrappedDelegate, i);
    }

    @Override
    public final PlaceableLayout measure(long j) {
        // setMeasurementConstraints runs before the modifier measures, so this delegate already
        // holds the incoming constraints; the modifier's result is attached through
        // setMeasureResult and this object is returned as the placeable.
        setMeasurementConstraints(j);
        new Constraints(j);
        androidx.compose.ui.node.g node = this.layoutNode;
        androidx.compose.ui.node.f layoutModifier = node.R0;
        androidx.compose.ui.node.l wrapped = node.o0;
        Intrinsics.checkNotNull(wrapped);
        NodeMeasureDelegate wrappedDelegate = wrapped.H0();
        Intrinsics.checkNotNull(wrappedDelegate);
        NodeMeasureDelegate.setMeasureResult(this, layoutModifier.D(this, wrappedDelegate, j));
        return this;
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        androidx.compose.ui.node.g node = this.layoutNode;
        androidx.compose.ui.node.f layoutModifier = node.R0;
        androidx.compose.ui.node.l wrapped = node.o0;
        Intrinsics.checkNotNull(wrapped);
        NodeMeasureDelegate wrappedDelegate = wrapped.H0();
        Intrinsics.checkNotNull(wrappedDelegate);
        return layoutModifier.u(this, wrappedDelegate, i);
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        androidx.compose.ui.node.g node = this.layoutNode;
        androidx.compose.ui.node.f layoutModifier = node.R0;
        androidx.compose.ui.node.l wrapped = node.o0;
        Intrinsics.checkNotNull(wrapped);
        NodeMeasureDelegate wrappedDelegate = wrapped.H0();
        Intrinsics.checkNotNull(wrappedDelegate);
        return layoutModifier.g0(this, wrappedDelegate, i);
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        androidx.compose.ui.node.g node = this.layoutNode;
        androidx.compose.ui.node.f layoutModifier = node.R0;
        androidx.compose.ui.node.l wrapped = node.o0;
        Intrinsics.checkNotNull(wrapped);
        NodeMeasureDelegate wrappedDelegate = wrapped.H0();
        Intrinsics.checkNotNull(wrappedDelegate);
        return layoutModifier.t0(this, wrappedDelegate, i);
    }
}
