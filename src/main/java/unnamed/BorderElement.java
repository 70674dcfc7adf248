/*
 * Describes a border by its width, brush and outline factory, and turns it into a
 * SemanticsDrawNode. createNode seeds a new node with the three values. updateNode compares each
 * value with the existing node and copies over only those that differ. Each copied value triggers
 * its own redraw request on the node's draw modifier. Equality and hashing cover all three values.
 */
package unnamed;

public final class BorderElement extends BoundsSpec {
    public final float width;
    public final FillBrush brush;
    public final OutlineFactory shape;

    public BorderElement(float width, FillBrush brush, OutlineFactory outlineFactory) {
        this.width = width;
        this.brush = brush;
        this.shape = outlineFactory;
    }

    @Override
    public final ElementNode createNode() {
        // In the node, the width is stored as scale, the brush as fill and the shape as
        // semanticsConfig. updateNode relies on this mapping.
        return new SemanticsDrawNode(this.width, this.brush, this.shape);
    }

    @Override
    public final void updateNode(ElementNode elementNode) {
        SemanticsDrawNode semanticsDrawNode = (SemanticsDrawNode) elementNode;
        float currentWidth = semanticsDrawNode.scale;
        androidx.compose.ui.draw.a drawModifier = semanticsDrawNode.drawModifier;
        float newWidth = this.width;
        // Width goes through DpUtils.isEqual rather than ==. When all three values change, G0 is
        // called three times, once per value.
        if (!DpUtils.isEqual(currentWidth, newWidth)) {
            semanticsDrawNode.scale = newWidth;
            drawModifier.G0();
        }
        FillBrush currentBrush = semanticsDrawNode.fill;
        FillBrush newBrush = this.brush;
        if (!Intrinsics.areEqual(currentBrush, newBrush)) {
            semanticsDrawNode.fill = newBrush;
            drawModifier.G0();
        }
        OutlineFactory currentShape = semanticsDrawNode.semanticsConfig;
        OutlineFactory newShape = this.shape;
        if (!Intrinsics.areEqual(currentShape, newShape)) {
            semanticsDrawNode.semanticsConfig = newShape;
            drawModifier.G0();
            // Only a shape change also invalidates the node through FocusTraversalUtils, and it
            // does so after the redraw request.
            FocusTraversalUtils.invalidateFocusNode(semanticsDrawNode);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BorderElement) {
            BorderElement borderElement = (BorderElement) obj;
            // The brush is compared with equals, so it must not be null. The shape goes through
            // Intrinsics.areEqual, which also accepts null.
            if (DpUtils.isEqual(this.width, borderElement.width) && this.brush.equals(borderElement.brush) && Intrinsics.areEqual(this.shape, borderElement.shape)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as ((widthHash * 31 + brushHash) * 31) + shapeHash, so the shape hash is never
        // scaled.
        return this.shape.hashCode() + ((this.brush.hashCode() + (Float.hashCode(this.width) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "BorderModifierNodeElement(width=" + DpUtils.describe(this.width) + ", brush=" + this.brush + ", shape=" + this.shape + ")";
    }
}
