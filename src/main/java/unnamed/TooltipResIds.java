/*
 * Fixed integer resource ids named for tooltip text and for foundation autofill.
 */
package unnamed;

public abstract class TooltipResIds {
    public static final int androidx_compose_foundation_autofill = 2131886466;
    public static final int tooltip_description = 2131888811;
    public static final int tooltip_label = 2131888812;
}
