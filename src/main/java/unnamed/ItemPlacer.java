/*
 * Placement callback that positions up to five optional items in a layout scope: a leading item at
 * the left, a column of center, start and end items stacked in that order beside it, and a
 * trailing item against the right edge. Each item's offsetX serves as its horizontal extent and
 * offsetY as its vertical extent. When reversed is set, every item starts at fixedOffset
 * vertically; otherwise each side item, and the column as a block, is centered in availableSpace.
 */
package unnamed;

public final class ItemPlacer implements SingleArgFunction {
   public final PlaceableLayout leadingItem;
   public final int leadingSpacing;
   public final boolean reversed;
   public final int fixedOffset;
   public final PlaceableLayout startItem;
   public final PlaceableLayout centerItem;
   public final PlaceableLayout endItem;
   public final int availableSpace;
   public final PlaceableLayout trailingItem;
   public final int totalSize;
   public final int gap;

   public ItemPlacer(PlaceableLayout leadingItem, int leadingSpacing, boolean reversed, int fixedOffset, PlaceableLayout startItem, PlaceableLayout centerItem, PlaceableLayout endItem, int availableSpace, PlaceableLayout trailingItem, int totalSize, int gap) {
      this.leadingItem = leadingItem;
      this.leadingSpacing = leadingSpacing;
      this.reversed = reversed;
      this.fixedOffset = fixedOffset;
      this.startItem = startItem;
      this.centerItem = centerItem;
      this.endItem = endItem;
      this.availableSpace = availableSpace;
      this.trailingItem = trailingItem;
      this.totalSize = totalSize;
      this.gap = gap;
   }

   @Override
   public final Object apply3(Object input) {
      LayoutPlaceable scope = (LayoutPlaceable)input;
      PlaceableLayout leading = this.leadingItem;
      int spacing = this.leadingSpacing;
      boolean reversed = this.reversed;
      int fixedOffset = this.fixedOffset;
      int space = this.availableSpace;
      if (leading != null) {
         int leadingY;
         if (reversed) {
            leadingY = fixedOffset;
         } else {
            // Centering: with space 100 and a leading offsetY of 40, round(1 × 60 / 2) gives y =
            // 30.
            leadingY = Math.round((0.0F + (float)1) * ((float)(space - leading.offsetY) / 2.0F));
         }

         LayoutPlaceable.placeRelative(scope, leading, spacing, leadingY);
      }

      // The column starts right after the leading item, or at leadingSpacing alone when there is
      // none.
      int x = spacing + (leading != null ? leading.offsetX : 0);
      PlaceableLayout start = this.startItem;
      PlaceableLayout center = this.centerItem;
      PlaceableLayout end = this.endItem;
      int y;
      if (reversed) {
         y = fixedOffset;
      } else {
         int startHeight = start != null ? start.offsetY : 0;
         int centerHeight = center != null ? center.offsetY : 0;
         int endHeight = end != null ? end.offsetY : 0;
         // The column is centered as one block: with space 100 and heights start 20, center 30 and
         // end 10, y = 20, so center lands at 20, start at 50 and end at 70.
         y = Math.round((0.0F + (float)1) * ((float)(space - (startHeight + centerHeight + endHeight)) / 2.0F));
      }

      if (center != null) {
         LayoutPlaceable.placeRelative(scope, center, x, y);
      }

      // A missing item adds zero, so the next item takes its position.
      y += center != null ? center.offsetY : 0;
      if (start != null) {
         LayoutPlaceable.placeRelative(scope, start, x, y);
      }

      y += start != null ? start.offsetY : 0;
      if (end != null) {
         LayoutPlaceable.placeRelative(scope, end, x, y);
      }

      PlaceableLayout trailing = this.trailingItem;
      if (trailing != null) {
         int trailingY;
         if (!reversed) {
            trailingY = Math.round((0.0F + (float)1) * ((float)(space - trailing.offsetY) / 2.0F));
         } else {
            trailingY = fixedOffset;
         }

         // Right-aligned: with totalSize 300, gap 16 and offsetX 40, the trailing item's x is 244.
         LayoutPlaceable.placeRelative(scope, trailing, this.totalSize - this.gap - trailing.offsetX, trailingY);
      }

      return Unit.a;
   }
}
