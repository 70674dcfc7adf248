/*
 * Layout node for content that scrolls along one axis, vertical when isVertical is true. Measuring
 * lets the child grow without bound along that axis and clamps the node's own size to the incoming
 * constraints. It then writes the maximum scroll, viewport size and content size into scrollState,
 * pulling the current value back if it exceeds the new maximum. The intrinsic-size methods apply
 * the same unbounded-axis rule, and applySemantics publishes an axis range for the scrolling
 * direction.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class ScrollingNode extends DelegatingNode implements androidx.compose.ui.node.f, SemanticsProvider {
    public boolean isVertical;
    public ScrollPosition scrollState;

    @Override
    public final MeasureOutcome D(ResourceRequester resourceRequester, MeasurableItem measurable, long j) {
        // The constraints are checked against the scroll orientation before anything is measured.
        ScrollChecks.checkConstraints(j, this.isVertical ? Orientation.Vertical : Orientation.Horizontal);
        int maxHeight = this.isVertical ? Integer.MAX_VALUE : PackedConstraints.maxHeight(j);
        // Minimums drop to 0, the scrolling axis gets Integer.MAX_VALUE and the other axis keeps
        // its maximum, so the child can outgrow the viewport only in the scrolling direction.
        PlaceableLayout m = measurable.measure(PackedConstraints.copy(j, 0, this.isVertical ? PackedConstraints.maxWidth(j) : Integer.MAX_VALUE, 0, maxHeight, 5));
        int width = m.width;
        int h2 = PackedConstraints.maxWidth(j);
        int i = width > h2 ? h2 : width;
        int height = m.height;
        int g2 = PackedConstraints.maxHeight(j);
        int i2 = height > g2 ? g2 : height;
        int height2 = m.height - i2;
        int width2 = m.width - i;
        // Maximum scroll is the content size minus the clamped viewport size. For example, a
        // vertical scroller with maxHeight 800 and a child 2000 tall gets viewport 800 and maximum
        // scroll 1200.
        int i3 = this.isVertical ? height2 : width2;
        ScrollPosition position = this.scrollState;
        ((MutableIntStateBase) position.maxValueState).setIntValue(i3);
        // The clamp below runs between makeCurrent and restoreCurrent, and the finally block
        // restores the previous snapshot and its read observer even if the clamp throws.
        SnapshotHandle snapshot = ActivityCheckKt.currentSnapshot();
        SingleArgFunction observer = snapshot != null ? snapshot.readObserver() : null;
        SnapshotHandle snapshot2 = ActivityCheckKt.makeCurrent(snapshot);
        try {
            // A value past the new maximum, such as 1500 against 1200, is reset to the maximum;
            // smaller values are left alone.
            if (position.getValue() > i3) {
                ((MutableIntStateBase) position.valueState).setIntValue(i3);
            }
        } finally {
            ActivityCheckKt.restoreCurrent(snapshot, snapshot2, observer);
        }
        ((MutableIntStateBase) this.scrollState.viewportSizeState).setIntValue(this.isVertical ? i2 : i);
        ((MutableIntStateBase) this.scrollState.contentSizeState).setIntValue(this.isVertical ? m.height : m.width);
        // Reports the clamped size and hands the maximum scroll, this node and the measured child
        // to ScrollPlacement.
        return ResourceRequester.requestWithDefaults(resourceRequester, i, i2, new ScrollPlacement(i3, 1, this, m));
    }

    @Override
    public final int f(androidx.compose.ui.node.i iVar, MeasurableItem measurable, int i) {
        // A vertical scroller asks for width with unbounded height, because its content can extend
        // past the viewport vertically; a horizontal scroller passes the given height through.
        if (this.isVertical) {
            i = Integer.MAX_VALUE;
        }
        return measurable.minIntrinsicWidth(i);
    }

    @Override
    public final int g0(androidx.compose.ui.node.i iVar, MeasurableItem measurable, int i) {
        if (this.isVertical) {
            i = Integer.MAX_VALUE;
        }
        return measurable.maxIntrinsicWidth(i);
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        androidx.compose.ui.semantics.f.e(receiver);
        ScrollValueProvider valueProvider = new ScrollValueProvider(this, 0);
        ScrollValueProvider maxValueProvider = new ScrollValueProvider(this, 1);
        AxisRangeInfo range = new AxisRangeInfo(valueProvider, maxValueProvider);
        // The AxisRangeInfo built from the two ScrollValueProvider instances goes under d.v for
        // vertical scrolling and under d.u for horizontal.
        if (this.isVertical) {
            PropertyRef[] refs = androidx.compose.ui.semantics.f.a_2;
            PropertyRef ref = refs[13];
            receiver.set(androidx.compose.ui.semantics.d.v, range);
        } else {
            PropertyRef[] refs2 = androidx.compose.ui.semantics.f.a_2;
            PropertyRef ref2 = refs2[12];
            receiver.set(androidx.compose.ui.semantics.d.u, range);
        }
    }

    @Override
    public final int t0(androidx.compose.ui.node.i iVar, MeasurableItem measurable, int i) {
        // Mirrors the width queries: height intrinsics ignore the given width only for horizontal
        // scrolling.
        if (!this.isVertical) {
            i = Integer.MAX_VALUE;
        }
        return measurable.minIntrinsicHeight(i);
    }

    @Override
    public final int u(androidx.compose.ui.node.i iVar, MeasurableItem measurable, int i) {
        if (!this.isVertical) {
            i = Integer.MAX_VALUE;
        }
        return measurable.maxIntrinsicHeight(i);
    }
}
