/*
 * Semantics node for a lazy list that publishes a scroll action, a scroll axis range, an item
 * count and related callbacks to a SemanticsReceiver. initSemantics builds the scroll axis range
 * and the optional item provider from the current fields, and applySemantics reads them. The
 * constructor sets every input before calling initSemantics. The axis range goes under the
 * vertical or the horizontal key, depending on orientation.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class LazyListSemanticsNode extends p83 implements dt4 {
    public Orientation orientation;
    public boolean reverseLayout;
    /**
     * Created once in the constructor and reused on every applySemantics call.
     */
    public final DispatchLambda scrollAction;
    /**
     * Null until initSemantics runs; applySemantics fails through qe2.l if it is still missing.
     */
    public xp4 scrollAxisRange;
    public ItemsState itemsState;
    public androidx.compose.foundation.lazy.layout.f itemProvider;
    public Supplier state;

    public LazyListSemanticsNode(Supplier supplier, ItemsState itemsState, Orientation orientation, boolean z) {
        this.state = supplier;
        this.itemsState = itemsState;
        this.orientation = orientation;
        this.reverseLayout = z;
        this.scrollAction = new DispatchLambda(3, this);
        initSemantics();
    }

    @Override
    public final void applySemantics(SemanticsReceiver semanticsReceiver) {
        androidx.compose.ui.semantics.f.e(semanticsReceiver);
        semanticsReceiver.set(androidx.compose.ui.semantics.d.L, this.scrollAction);
        // The same range object is set under key d.v for Vertical and under key d.u for any other
        // orientation.
        if (this.orientation == Orientation.Vertical) {
            xp4 scrollAxisRange = this.scrollAxisRange;
            if (scrollAxisRange == null) {
                qe2.l("scrollAxisRange");
                throw null;
            }
            ci2 delegatedProperty = androidx.compose.ui.semantics.f.a_2[13];
            semanticsReceiver.set(androidx.compose.ui.semantics.d.v, scrollAxisRange);
        } else {
            xp4 scrollAxisRange2 = this.scrollAxisRange;
            if (scrollAxisRange2 == null) {
                qe2.l("scrollAxisRange");
                throw null;
            }
            ci2 delegatedProperty = androidx.compose.ui.semantics.f.a_2[12];
            semanticsReceiver.set(androidx.compose.ui.semantics.d.u, scrollAxisRange2);
        }
        androidx.compose.foundation.lazy.layout.f lazyItemProvider = this.itemProvider;
        // This entry is only present when reverseLayout was true at the last initSemantics call.
        if (lazyItemProvider != null) {
            semanticsReceiver.set(androidx.compose.ui.semantics.a.f, new z2(null, lazyItemProvider));
        }
        androidx.compose.ui.semantics.f.a(semanticsReceiver, new ScrollCallback(this, 2));
        ItemsState itemsState = this.itemsState;
        // The getClass() call makes a null itemsState fail here with a NullPointerException before
        // itemCount is read.
        itemsState.getClass();
        // Built from the current item count and 1; for example, 25 items give GridSize(25, 1).
        GridSize gridSize = new GridSize(((Number) itemsState.itemCount.getValue()).intValue(), 1);
        ci2 delegatedProperty = androidx.compose.ui.semantics.f.a_2[23];
        semanticsReceiver.set(androidx.compose.ui.semantics.d.f, gridSize);
    }

    public final void initSemantics() {
        this.scrollAxisRange = new xp4(new ScrollCallback(this, 0), new ScrollCallback(this, 1));
        // Because this depends on reverseLayout, initSemantics has to run again after
        // reverseLayout changes for the provider to match.
        this.itemProvider = this.reverseLayout ? new androidx.compose.foundation.lazy.layout.f(this) : null;
    }

    @Override
    public final boolean shouldClearDescendants() {
        return false;
    }
}
