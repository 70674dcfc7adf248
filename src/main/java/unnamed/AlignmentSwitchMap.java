/*
 * Builds a table indexed by Layout.Alignment ordinal in which ALIGN_CENTER holds case number 1 and
 * every other alignment holds 0, the default case.
 */
package unnamed;

import android.text.Layout;

// Switch map from Layout.Alignment ordinals to case numbers
abstract public class AlignmentSwitchMap {

    static public final int[] $SwitchMap$android$text$Layout$Alignment;

    static {
        int[] map = new int[Layout.Alignment.values().length];
        // If the running platform's enum lacks ALIGN_CENTER, the NoSuchFieldError is swallowed and
        // that slot stays 0, so the switch falls to its default instead of failing.
        try {
            map[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$text$Layout$Alignment = map;
    }

}
