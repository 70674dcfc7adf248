package unnamed

import androidx.compose.ui.node.LayoutNode
import kotlin.NoWhenBranchMatchedException

object LayoutNodeUtils {
    /**
     * Returns one entry per child of the scope's layout node. If [isLookingAhead] returns `true`,
     * the lookahead variant of each child is returned.
     */
    @JvmStatic
    fun getMeasuredChildren(scope: MeasureScope): ArrayList<Any?> {
        // The scope must be a MeasureScopeWithLayoutNode, or the cast throws.
        val layoutNode = (scope as MeasureScopeWithLayoutNode).k0()
        val lookingAhead = isLookingAhead(layoutNode)
        val children = layoutNode.children
        val result = ArrayList<Any?>(children.size)
        for (i in 0 until children.size) {
            val child = children[i]
            result.add(if (lookingAhead) child.l() else child.m())
        }
        return result
    }

    /**
     * Returns `true` for the lookahead layout states (1 and 3); a node in state 4 defers
     * to its parent.
     */
    @JvmStatic
    fun isLookingAhead(node: LayoutNode): Boolean =
        when (node.F0.d.ordinal) {
            1, 3 -> true
            0, 2 -> false
            // State 4 walks up the ancestors until one is in states 0–3. A root in state 4 throws
            // IllegalArgumentException.
            4 -> {
                val parent = requireNotNull(node.parent) { "no parent for idle node" }
                isLookingAhead(parent)
            }
            else -> throw NoWhenBranchMatchedException()
        }

    @JvmField
    val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()
}
