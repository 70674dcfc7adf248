/*
 * Lookup table from LayoutNode.LayoutState ordinals to switch case numbers. Only ordinal 4 maps to
 * case 1, and every other ordinal stays 0.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public abstract class LayoutStateSwitchMap {

    public static final int[] $SwitchMap$androidx$compose$ui$node$LayoutNode$LayoutState;

    static {
        int[] switchMap = new int[LayoutNode.LayoutState.values().length];
        try {
            switchMap[4] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$androidx$compose$ui$node$LayoutNode$LayoutState = switchMap;
    }
}
