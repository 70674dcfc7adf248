/*
 * Contract for hit-testing a node at a pointer position into a HitCollector, with priority and
 * filtering checks.
 */
package unnamed;

import androidx.compose.ui.node.h;

public interface HitTester {
    int getPriority();

    void hitTest(h node, long position, HitCollector result, int pointerType, boolean isInLayer);

    boolean shouldHit(h node);

    boolean isInside(ModifierNode modifierNode);
}
