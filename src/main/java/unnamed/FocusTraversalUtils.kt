/*
 * Provides two traversal helpers. invalidateFocusNode calls F() on the receiver's layout node.
 * searchBeyondBounds climbs the modifier chains of the receiver's layout ancestors, expanding
 * delegating nodes through a stack, to find the nearest node of type d. Unless that node shares
 * the receiver's K0() value, it then widens an index interval registered in K0()'s
 * beyondBoundsInfo by one item per step, calling k() on the layout node each time, until block
 * returns non-null or a step limit is hit, and then unregisters the interval.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import kotlin.jvm.internal.Ref

fun dt4.invalidateFocusNode() {
    NodeTraversal.requireLayoutNode(this).F()
}

/**
 * Looks for the nearest focus target among the ancestors of this node. When there is none, or it
 * has another beyond-bounds parent, the layout is extended in [focusDirection] one item at a time
 * until [block] returns a non-null result.
 */
fun androidx.compose.ui.focus.d.searchBeyondBounds(
    focusDirection: Int,
    block: ComposeFunction1
): Any? {
    // The climb starts from node.parent, so an unattached node is rejected before any traversal.
    if (!node.isAttached) {
        ErrorHelper.throwIllegalState("visitAncestors called on an unattached node")
    }
    var ancestor: ChainNode? = node.parent
    var layoutNode: androidx.compose.ui.node.h? = NodeTraversal.requireLayoutNode(this)
    var focusNode: androidx.compose.ui.focus.d? = null

    // Walk up the node chains for the nearest ancestor of kind 0x400
    search@ while (layoutNode != null) {
        // The head's aggregateChildKinds lets a whole layout node be skipped when no node in its
        // chain carries the 0x400 bit.
        if (((layoutNode.E0.head as ChainNode).aggregateChildKinds and 0x400) != 0) {
            while (ancestor != null) {
                if ((ancestor.kinds and 0x400) != 0) {
                    var current: ChainNode? = ancestor
                    var stack: GrowableVector? = null
                    while (current != null) {
                        if (current is androidx.compose.ui.focus.d) {
                            focusNode = current
                            break@search
                        }
                        // A delegating node with the bit is searched through its delegate list.
                        // Exactly one matching delegate is followed directly through continue.
                        // With two or more, the first match and every later one are pushed onto a
                        // stack created with room for 16.
                        if ((current.kinds and 0x400) != 0 && current is DelegatingChainNode) {
                            var delegate = current.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kinds and 0x400) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = GrowableVector(0, arrayOfNulls<ChainNode>(16))
                                        }
                                        if (current != null) {
                                            stack.add(current)
                                            current = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = NodeTraversal.pop(stack)
                    }
                }
                ancestor = ancestor.parent
            }
        }
        // Moves to the layout node given by v() and resumes at the tail of its chain; the climb
        // ends when v() yields null.
        layoutNode = layoutNode.v()
        ancestor = layoutNode?.E0?.tail as ChainTailNode?
    }
    val focusedItem: androidx.compose.ui.focus.d? = focusNode

    // The search below runs only when no ancestor was found or its K0() differs from the
    // receiver's; a null K0() also leads to null.
    if (focusedItem == null || focusedItem.K0() != K0()) {
        val defaultFocusNode = K0()
        if (defaultFocusNode != null) {
            // Converts the direction: 1 and 2 swap, 3 to 6 pass unchanged, and any other value
            // throws.
            val modalSideSheet: Int = when (focusDirection) {
                5 -> 5
                6 -> 6
                3 -> 3
                4 -> 4
                1 -> 2
                2 -> 1
                else -> throw IllegalStateException("Unsupported direction for beyond bounds layout")
            }
            if (defaultFocusNode.state.listState.h().totalItemsCount > 0 &&
                defaultFocusNode.state.listState.h().visibleItems.isNotEmpty() &&
                defaultFocusNode.isAttached
            ) {
                val beyondBoundsItemToAwait: Int
                // The first interval is a single index. Forward, it is the last visible index
                // capped at totalItemsCount - 1, so 50 items with index 12 last visible give 12.
                // Backward, it is listState.e.e() floored at 0.
                if (defaultFocusNode.isForward(modalSideSheet)) {
                    val state = defaultFocusNode.state
                    beyondBoundsItemToAwait = minOf(
                        state.listState.h().totalItemsCount - 1,
                        (state.listState.h().visibleItems.last() as VisibleItem).index
                    )
                } else {
                    beyondBoundsItemToAwait = maxOf(0, defaultFocusNode.state.listState.e.e())
                }

                // The ObjectRef is shared with every scope passed to block, so each scope sees the
                // interval as it is replaced.
                val focusRequester = Ref.ObjectRef<BoundsInterval>()
                val beyondBoundsItem = BoundsInterval(beyondBoundsItemToAwait, beyondBoundsItemToAwait)
                (defaultFocusNode.beyondBoundsInfo.intervals as GrowableVector).add(beyondBoundsItem)
                focusRequester.element = beyondBoundsItem

                // Number of lines that fit into the viewport, at least one
                val listState = defaultFocusNode.state.listState
                var beyondBoundsLayoutLineCount = 1
                if (listState.h().visibleItems.isEmpty()) {
                    beyondBoundsLayoutLineCount = 0
                } else {
                    val layoutInfo = listState.h()
                    // viewportSize packs width in the high 32 bits and height in the low 32 bits,
                    // and the axis matching orientation is taken. Extent 1000 with average size
                    // 240 gives 4 lines, while an average of 0 or above the extent leaves 1.
                    val viewportExtent = (
                        if (layoutInfo.orientation == Orientation.Vertical)
                            (layoutInfo.viewportSize() and 0xffffffffL)
                        else
                            (layoutInfo.viewportSize() shr 32)
                        ).toInt()
                    val averageSize = LayoutInfoMath.averageItemSize(listState.h())
                    if (averageSize != 0) {
                        val lines = viewportExtent / averageSize
                        if (lines >= 1) {
                            beyondBoundsLayoutLineCount = lines
                        }
                    }
                }
                // The step limit is twice the line count, capped at totalItemsCount: 4 lines give
                // 8, but a 5-item list allows 5.
                val slotsForOneItem = beyondBoundsLayoutLineCount * 2

                val totalItemsCount = defaultFocusNode.state.listState.h().totalItemsCount
                val beyondBoundsLineCount: Int =
                    if (slotsForOneItem > totalItemsCount) totalItemsCount else slotsForOneItem
                var repeat = 0
                var foundNode: Any? = null
                // Stops when block returns non-null, when hasMoreContent is false, or after the
                // step limit.
                while (foundNode == null &&
                    defaultFocusNode.hasMoreContent(focusRequester.element, modalSideSheet) &&
                    repeat < beyondBoundsLineCount
                ) {
                    val element = focusRequester.element
                    var startIndex = element.start
                    var endIndex = element.end
                    // Widens the interval by one index, e.g. [12,12] to [12,13] forward. The new
                    // interval is added before the old one is removed, so one always stays
                    // registered.
                    if (defaultFocusNode.isForward(modalSideSheet)) {
                        endIndex = endIndex + 1
                    } else {
                        startIndex = startIndex - 1
                    }
                    val searchResult = BoundsInterval(startIndex, endIndex)
                    (defaultFocusNode.beyondBoundsInfo.intervals as GrowableVector).add(searchResult)
                    (defaultFocusNode.beyondBoundsInfo.intervals as GrowableVector).remove(focusRequester.element)
                    focusRequester.element = searchResult
                    repeat = repeat + 1
                    // k() runs on the owning layout node before each block call, and once more
                    // after the interval is unregistered.
                    NodeTraversal.requireLayoutNode(defaultFocusNode).k()
                    foundNode = block.invoke(LayoutSearchScope(defaultFocusNode, focusRequester, modalSideSheet))
                }

                (defaultFocusNode.beyondBoundsInfo.intervals as GrowableVector).remove(focusRequester.element)

                NodeTraversal.requireLayoutNode(defaultFocusNode).k()

                return foundNode
            }
            return block.invoke(BeyondBoundsNode.emptyScope)
        }
    }
    return null
}
