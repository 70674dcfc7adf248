/*
 * Holds a shared default density and a lookup that returns a LayoutNode's owner, throwing an
 * illegal-state error when the node has none.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public abstract class LayoutNodeOwners {
	public static final DensityImpl DEFAULT_DENSITY = ModifierFactory.createDensity();

	// 获取这个 LayoutNode 的 LayoutOwner
	public static final LayoutOwner getLayoutOwner(LayoutNode layoutNode) {
		LayoutOwner result = layoutNode.m0;
		if (result == null) {
			throw FloatLerpKt.illegalState("LayoutNode should be attached to an owner");
		}
		return result;
	}


}
