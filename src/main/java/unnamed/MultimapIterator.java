/*
 * Walks a flat array d that holds pairs at adjacent positions, advancing g by two per call.
 */
package unnamed;

public final class MultimapIterator extends jm5 {
   public final int mode;

    /**
     * Mode 0 wraps both halves in u13, mode 1 returns the first, others the second; with g at 4,
     * d[4] and d[5] are read and g becomes 6.
     */
    @Override
    public final Object next() {
      switch (mode) {
         case 0:
            {
               int index = this.g;
               this.g = index + 2;
               Object[] buffer = this.d;
               return new u13(1, buffer[index], buffer[index + 1]);
            }
         case 1:
            {
               int index = this.g;
               this.g = index + 2;
               return this.d[index];
            }
         default:
            {
               int index = this.g;
               this.g = index + 2;
               return this.d[index + 1];
            }
      }
   }

   public MultimapIterator(int mode) {
      super(0);
      this.mode = mode;
   }

}
