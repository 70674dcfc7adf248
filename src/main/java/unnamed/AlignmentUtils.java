/*
 * Computes where an alignment line falls for a node: a value already in the node's r0().a() map is
 * returned, otherwise the position is taken from the child and offset by part of the child's t0().
 */
package unnamed;

public abstract class AlignmentUtils {
	public static final DensityImpl DEFAULT_SCALE = new DensityImpl(1.0f, 1.0f);

	public static final int calculateAlignmentLine(androidx.compose.ui.node.i node, AlignmentLineSimple alignmentLine) {
		androidx.compose.ui.node.i child = node.j0();
		if(child == null) {
			// A null from j0() stops here with an IllegalStateException.
			ComposePreconditions.throwIllegalState("Child of " + node + " cannot be null when calculating alignment line");
		}
		if(node.r0().a().containsKey(alignmentLine)) {
			Integer num = (Integer) node.r0().a().get(alignmentLine);
			if(num != null) {
				// A key mapped to null falls through to Integer.MIN_VALUE.
				return num;
			}
		} else {
			int position = child.I(alignmentLine);
			if(position != Integer.MIN_VALUE) {
				// z and X are set only while x0() runs and are cleared right after it.
				child.z = true;
				node.X = true;
				node.x0();
				child.z = false;
				node.X = false;
				if(alignmentLine instanceof HorizontalAlignmentLine) {
					// A HorizontalAlignmentLine adds the low 32 bits of t0(); any other line adds
					// the high 32 bits.
					return position + ((int) (child.t0() & 4294967295L));
				}
				return position + ((int) (child.t0() >> 32));
			}
		}
		return Integer.MIN_VALUE;
	}
}
