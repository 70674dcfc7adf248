/*
 * Adapts a layout state object to ListProvider and ResourceRequester. Density, font-scale and unit
 * conversions go to the state's inner measure scope, except pxToDp and toPx, which compute here
 * from its density. queryList keeps the state's slot maps and id list in step as it looks up or
 * creates the node for a key. It mutates the shared state, so the order of queryList calls fixes
 * where each key lands in the id list.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

public final class MeasureScopeWrapper implements ListProvider, ResourceRequester {
    public final InnerMeasureScope delegate;
    public final androidx.compose.ui.layout.f scope;

    public MeasureScopeWrapper(androidx.compose.ui.layout.f state) {
        this.scope = state;
        this.delegate = state.x;
    }

    @Override
    public final long toSp(float value) {
        return this.delegate.toSp(value);
    }

    @Override
    public final float toDp(int value) {
        return this.delegate.toDp(value);
    }

    @Override
    public final float pxToDp(float value) {
        // Divides by density, so 10 px at density 2.5 gives 4 dp; toPx multiplies the same way.
        return value / this.delegate.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.delegate.fontScale;
    }

    @Override
    public final boolean isLookingAhead() {
        return this.delegate.isLookingAhead();
    }

    @Override
    public final MeasureResult request(int width, int height, Map map, SingleArgFunction singleArgFunction) {
        // Same as requestWithOptions with a null mapper.
        return this.delegate.requestWithOptions(width, height, map, null, singleArgFunction);
    }

    @Override
    public final float toPx(float value) {
        return this.delegate.getDensity() * value;
    }

    @Override
    public final int roundTextToPx(long j) {
        return this.delegate.roundTextToPx(j);
    }

    @Override
    public final List queryList(BinaryFunction binaryFunction, Object obj) {
        androidx.compose.ui.layout.f state = this.scope;
        androidx.compose.ui.node.h root = state.c_2;
        ObjectKeyMap slotNodes = state.w;
        androidx.compose.ui.node.h node = (androidx.compose.ui.node.h) slotNodes.get(obj);
        // Fast path: a key whose node in slotNodes sits below position state.g among the root's
        // children returns node.m() at once, with no bookkeeping.
        if (node != null && ((VectorList) root.o()).vector.indexOf(node) < state.g) {
            return node.m();
        }
        ObjectKeyMap slotResults = state.Y;
        ObjectKeyMap approachNodes = state.z;
        GrowableArray approachIds = state.Z;
        // The write position state.p must not be past the end of approachIds.
        if (approachIds.size < state.p) {
            Preconditions5.fail("Error: currentApproachIndex cannot be greater than the size of theapproachComposedSlotIds list.");
        }
        androidx.compose.ui.node.h existing = (androidx.compose.ui.node.h) slotNodes.get(obj);
        int count = approachIds.size;
        int index = state.p;
        // Writes the key at position state.p, appending when that equals the size and otherwise
        // overwriting. With size 3, position 3 appends, while position 1 replaces the id at index
        // 1. The position then advances for the next call.
        if (count == index) {
            approachIds.append(obj);
        } else {
            Object[] ids = approachIds.elements;
            Object previous = ids[index];
            ids[index] = obj;
        }
        state.p++;
        boolean approached = approachNodes.containsKey(obj);
        // Three cases. A key in neither map goes through state.k and its state.f result is stored.
        // A key only in slotNodes is moved into approachNodes after state.j gets its child index
        // and the child count. A key already in approachNodes is reused.
        if (approached || existing != null) {
            if (!approached && existing != null) {
                state.j(((VectorList) root.o()).vector.indexOf(existing), ((VectorList) root.o()).vector.size);
                state.l0++;
                slotNodes.remove(obj);
                approachNodes.put(obj, existing);
                slotResults.put(obj, state.f(obj));
                if (root.H()) {
                    state.h();
                }
            }
            androidx.compose.ui.node.h approachNode = (androidx.compose.ui.node.h) approachNodes.get(obj);
            SlotInfo slotInfo = approachNode != null ? (SlotInfo) state.v.get(approachNode) : null;
            // A reused or moved node whose SlotInfo has forceRecompose set is passed back through
            // state.m with false.
            if (slotInfo != null && slotInfo.forceRecompose) {
                state.m(approachNode, obj, false, binaryFunction);
            }
        } else {
            state.k(obj, binaryFunction, false);
            slotResults.put(obj, state.f(obj));
        }
        // If an approach node exists, each of its children is flagged (v.b = true) before the list
        // is returned; otherwise the result is an immutable empty list.
        androidx.compose.ui.node.h composed = (androidx.compose.ui.node.h) approachNodes.get(obj);
        if (composed != null) {
            List children = composed.F0.p.Y();
            VectorList childList = (VectorList) children;
            int childCount = childList.vector.size;
            for (int i = 0; i < childCount; i++) {
                ((androidx.compose.ui.node.k) childList.get(i)).v.b = true;
            }
            return children;
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public final int roundToPx(float value) {
        return this.delegate.roundToPx(value);
    }

    @Override
    public final float getDensity() {
        return this.delegate.density;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.delegate.layoutDirection;
    }

    @Override
    public final long toDpSize(long j) {
        return this.delegate.toDpSize(j);
    }

    @Override
    public final long toEm(float value) {
        return this.delegate.toEm(value);
    }

    @Override
    public final float toSpFromPx(long j) {
        return this.delegate.toSpFromPx(j);
    }

    @Override
    public final long toPxSize(long j) {
        return this.delegate.toPxSize(j);
    }

    @Override
    public final MeasureResult requestWithOptions(int width, int height, Map map, SingleArgFunction mapper, SingleArgFunction singleArgFunction) {
        return this.delegate.requestWithOptions(width, height, map, mapper, singleArgFunction);
    }

    @Override
    public final float toDpFromSize(long j) {
        return this.delegate.toDpFromSize(j);
    }
}
