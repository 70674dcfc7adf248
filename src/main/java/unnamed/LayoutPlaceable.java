/*
 * Places child layouts at positions relative to a parent, adding each child's center field and
 * passing 0 as the second argument to placeAt. Every placement first calls updateLayer, which
 * passes this placeable's enabled flag to layouts that implement EnabledListener. Positions are
 * packed longs with x high and y low. The relative variants mirror x when the layout direction is
 * not left-to-right.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class LayoutPlaceable implements Density {

    public boolean enabled;

    public static final void updateLayer(LayoutPlaceable placeable, PlaceableLayout placeableLayout) {
        placeable.getClass();
        // Only EnabledListener layouts receive the flag; others are placed with no notice.
        if (placeableLayout instanceof EnabledListener) {
            ((EnabledListener) placeableLayout).onEnabledChanged(placeable.enabled);
        }
    }

    public static void placeAt(LayoutPlaceable placeable, PlaceableLayout layout, int x, int y) {
        placeable.getClass();
        updateLayer(placeable, layout);
        // For example, x 10 and y 20 pack to (10 << 32) | 20 before center is added; masking y
        // keeps a negative y out of the high half.
        layout.placeAt(OffsetMath.add(y & 0xffffffffL | (long) x << 32, layout.center), 0.0f, null);
    }

    public static void placeAtPosition(LayoutPlaceable placeable, PlaceableLayout layout, long position) {
        placeable.getClass();
        updateLayer(placeable, layout);
        layout.placeAt(OffsetMath.add(position, layout.center), 0.0f, null);
    }

    public static void placeRelative(LayoutPlaceable placeable, PlaceableLayout layout, int x, int y) {
        // A width of 0 turns mirroring off, so x is used as given even in right-to-left layouts.
        long position = (long) x << 32 | y & 0xffffffffL;
        // mirror the x coordinate in right-to-left layouts
        if (placeable.getLayoutDirection() != LayoutDirection.Ltr && placeable.getWidth() != 0) {
            // For example, with a parent width of 100, a child width of 30 and x of 10, the
            // mirrored x is 100 - 30 - 10 = 60; y is kept.
            long mirrored = (long) (placeable.getWidth() - layout.width - (int) (position >> 32)) << 32
                    | (int) (position & 0xffffffffL) & 0xffffffffL;
            updateLayer(placeable, layout);
            layout.placeAt(OffsetMath.add(mirrored, layout.center), 0.0f, null);
            return;
        }
        updateLayer(placeable, layout);
        layout.placeAt(OffsetMath.add(position, layout.center), 0.0f, null);
    }

    public static void placeRelativeWithLayer(LayoutPlaceable placeable, PlaceableLayout layout, int x, int y) {
        // Same steps as placeRelative, but placeAt also receives the layer block held in h.a.
        LayerBlock layerBlock = androidx.compose.ui.layout.h.a;
        long position = (long) x << 32 | y & 0xffffffffL;
        // mirror the x coordinate in right-to-left layouts
        if (placeable.getLayoutDirection() != LayoutDirection.Ltr && placeable.getWidth() != 0) {
            long mirrored = (long) (placeable.getWidth() - layout.width - (int) (position >> 32)) << 32
                    | (int) (position & 0xffffffffL) & 0xffffffffL;
            updateLayer(placeable, layout);
            layout.placeAt(OffsetMath.add(mirrored, layout.center), 0.0f, layerBlock);
            return;
        }
        updateLayer(placeable, layout);
        layout.placeAt(OffsetMath.add(position, layout.center), 0.0f, layerBlock);
    }

    public static void placeWithLayer(LayoutPlaceable placeable, PlaceableLayout layout, LayerBlock layerBlock) {
        placeable.getClass();
        // Always places at (0, 0) plus center, with the given layer block.
        long origin = 0;
        updateLayer(placeable, layout);
        layout.placeAt(OffsetMath.add(origin & 0xffffffffL | origin << 32, layout.center), 0.0f, layerBlock);
    }

    public float calculateAlignment(AlignmentLine alignmentLine) {
        // Returns NaN for every alignment line unless a subclass overrides it.
        return Float.NaN;
    }

    public abstract VectorValue getCoordinates();

    public abstract LayoutDirection getLayoutDirection();

    public abstract int getWidth();
}
