/*
 * Index table for the BreadCrumbsView styleable attributes. Each int constant gives the position
 * of the same-named attribute in the BreadCrumbsView array, so values from a styled-attribute
 * lookup made with that array can be read back by these indices. The array and the constants must
 * stay in the same order; inserting or removing an attribute shifts every later index, and each
 * constant after it must be renumbered.
 */
package unnamed;

public abstract class BreadCrumbsStyleables {
    /**
     * Indices 0 to 5 are the six divider entries; attributes are listed in alphabetical order,
     * which is why offsets and drawables interleave.
     */
    public static final int BreadCrumbsView_dividerBottomOffset = 0;
    public static final int BreadCrumbsView_dividerEndOffset = 1;
    public static final int BreadCrumbsView_dividerNormalModeDrawable = 2;
    public static final int BreadCrumbsView_dividerSelectModeDrawable = 3;
    public static final int BreadCrumbsView_dividerStartOffset = 4;
    public static final int BreadCrumbsView_dividerTopOffset = 5;
    /**
     * Indices 6 to 11 hold the last-node settings, each with a normal and a select-mode variant
     * for background, text color and text size.
     */
    public static final int BreadCrumbsView_lastNodeBackgroundDrawable = 6;
    public static final int BreadCrumbsView_lastNodeSelectModeBackgroundDrawable = 7;
    public static final int BreadCrumbsView_lastNodeSelectModeTextColor = 8;
    public static final int BreadCrumbsView_lastNodeSelectModeTextSize = 9;
    public static final int BreadCrumbsView_lastNodeTextColor = 10;
    public static final int BreadCrumbsView_lastNodeTextSize = 11;
    /**
     * Indices 12 to 21 cover ordinary nodes: background, four paddings, and normal and select-mode
     * text settings.
     */
    public static final int BreadCrumbsView_nodeBackgroundDrawable = 12;
    public static final int BreadCrumbsView_nodeBottomPadding = 13;
    public static final int BreadCrumbsView_nodeEndPadding = 14;
    public static final int BreadCrumbsView_nodeSelectModeBackgroundDrawable = 15;
    public static final int BreadCrumbsView_nodeSelectModeTextColor = 16;
    public static final int BreadCrumbsView_nodeSelectModeTextSize = 17;
    public static final int BreadCrumbsView_nodeStartPadding = 18;
    public static final int BreadCrumbsView_nodeTextColor = 19;
    public static final int BreadCrumbsView_nodeTextSize = 20;
    public static final int BreadCrumbsView_nodeTopPadding = 21;
    /**
     * normalBackgroundColor sits between the node and root groups only because of alphabetical
     * order.
     */
    public static final int BreadCrumbsView_normalBackgroundColor = 22;
    /**
     * Indices 23 to 38 are the sixteen root entries.
     */
    public static final int BreadCrumbsView_rootBottomOffset = 23;
    public static final int BreadCrumbsView_rootBottomPadding = 24;
    public static final int BreadCrumbsView_rootDrawable = 25;
    public static final int BreadCrumbsView_rootEndOffset = 26;
    public static final int BreadCrumbsView_rootEndPadding = 27;
    public static final int BreadCrumbsView_rootIconVisible = 28;
    public static final int BreadCrumbsView_rootNameVisible = 29;
    public static final int BreadCrumbsView_rootSelectModeDrawable = 30;
    public static final int BreadCrumbsView_rootSelectModeTextColor = 31;
    public static final int BreadCrumbsView_rootSelectModeTextSize = 32;
    public static final int BreadCrumbsView_rootStartOffset = 33;
    public static final int BreadCrumbsView_rootStartPadding = 34;
    public static final int BreadCrumbsView_rootTextColor = 35;
    public static final int BreadCrumbsView_rootTextSize = 36;
    public static final int BreadCrumbsView_rootTopOffset = 37;
    public static final int BreadCrumbsView_rootTopPadding = 38;
    /**
     * The last two indices, 39 and 40, are the select-mode entries; 40 is the highest valid index,
     * one less than the array length of 41.
     */
    public static final int BreadCrumbsView_selectMode = 39;
    public static final int BreadCrumbsView_selectModeBackgroundColor = 40;
    /**
     * Order here must match the index constants exactly; for example, R.attr.rootDrawable is the
     * 26th element, so it is read at index 25.
     */
    public static final int[] BreadCrumbsView = new int[]{
            R.attr.dividerBottomOffset,
            R.attr.dividerEndOffset,
            R.attr.dividerNormalModeDrawable,
            R.attr.dividerSelectModeDrawable,
            R.attr.dividerStartOffset,
            R.attr.dividerTopOffset,
            R.attr.lastNodeBackgroundDrawable,
            R.attr.lastNodeSelectModeBackgroundDrawable,
            R.attr.lastNodeSelectModeTextColor,
            R.attr.lastNodeSelectModeTextSize,
            R.attr.lastNodeTextColor,
            R.attr.lastNodeTextSize,
            R.attr.nodeBackgroundDrawable,
            R.attr.nodeBottomPadding,
            R.attr.nodeEndPadding,
            R.attr.nodeSelectModeBackgroundDrawable,
            R.attr.nodeSelectModeTextColor,
            R.attr.nodeSelectModeTextSize,
            R.attr.nodeStartPadding,
            R.attr.nodeTextColor,
            R.attr.nodeTextSize,
            R.attr.nodeTopPadding,
            R.attr.normalBackgroundColor,
            R.attr.rootBottomOffset,
            R.attr.rootBottomPadding,
            R.attr.rootDrawable,
            R.attr.rootEndOffset,
            R.attr.rootEndPadding,
            R.attr.rootIconVisible,
            R.attr.rootNameVisible,
            R.attr.rootSelectModeDrawable,
            R.attr.rootSelectModeTextColor,
            R.attr.rootSelectModeTextSize,
            R.attr.rootStartOffset,
            R.attr.rootStartPadding,
            R.attr.rootTextColor,
            R.attr.rootTextSize,
            R.attr.rootTopOffset,
            R.attr.rootTopPadding,
            R.attr.selectMode,
            R.attr.selectModeBackgroundColor
    };
}
