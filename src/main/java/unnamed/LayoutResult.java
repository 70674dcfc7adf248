/*
 * Measure result that holds a fixed width, height, alignment-line map and rulers callback, and
 * returns them unchanged from its getters. placeChildren does nothing, so using this result places
 * no children.
 */
package unnamed;

import java.util.Map;

public final class LayoutResult implements MeasureResult {
    public LayoutResult(int width, int height, Map alignmentLines, Callback rulersScope) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.rulers = rulersScope;
    }

    public final int width;
    public final int height;
    /**
     * The map is kept as given, so later changes by its owner show through getAlignmentLines.
     */
    public final Map alignmentLines;
    public final Callback rulers;

    @Override
    public final Map getAlignmentLines() {
        return alignmentLines;
    }

    @Override
    public final void placeChildren() {
    }

    @Override
    public final Callback getRulers() {
        return rulers;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getWidth() {
        return width;
    }
}
