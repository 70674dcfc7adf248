/*
 * Hit-tests a packed point against a drag target's on-screen rectangle, and extracts 5-bit fields
 * from an int.
 */
package unnamed;

public abstract class LayoutUtils {
    public static final boolean isInLayoutBounds(DragTargetNode dragTargetNode, long j) {
        // Returns false unless both the node's k0 flag and its coordinator's R0.k0 flag are set.
        if (dragTargetNode.node.k0) {
            androidx.compose.ui.node.e coordinator = (androidx.compose.ui.node.e) FocusTraversal.requireLayoutNode(dragTargetNode).E0.d;
            if (coordinator.R0.k0) {
                // The origin's position and the point j both pack two floats as bit patterns, x in
                // the high 32 bits and y in the low 32 bits.
                long position = coordinator.D(0L);
                float left = Float.intBitsToFloat((int) (position >> 32));
                float top = Float.intBitsToFloat((int) (position & 4294967295L));
                long j2 = dragTargetNode.lastTime;
                // lastTime is read as two ints: the high half is added to left and the low half to
                // top. All four edges count as inside.
                float right = ((int) (j2 >> 32)) + left;
                float bottom = ((int) (j2 & 4294967295L)) + top;
                float x = Float.intBitsToFloat((int) (j >> 32));
                if (left <= x && x <= right) {
                    float y = Float.intBitsToFloat((int) (j & 4294967295L));
                    if (top <= y && y <= bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static final int extractBits(int i, int i2) {
        // Shifts right, then keeps the low five bits. For example, extractBits(96, 5) = 3 & 31 =
        // 3.
        return (i >> i2) & 31;
    }
}
