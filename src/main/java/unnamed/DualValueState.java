/*
 * Holds two int values that update can overwrite, plus pending copies of the last requested pair
 * and a dirty flag.
 */
package unnamed;

public final class DualValueState {
   public int first;
   public int second;
   public int pendingFirst;
   public int pendingSecond;
   public int savedFirst;
   public int savedSecond;
   public boolean reversed;
   public boolean dirty;

    /**
     * Integer.MIN_VALUE skips a field, and reversed swaps the pair, so update(5, MIN_VALUE) sets
     * second to 5 and keeps first; pending values are stored even when skipped.
     */
    public final void update(final int candidateFirst, final int candidateSecond) {
      this.pendingFirst = candidateFirst;
      this.pendingSecond = candidateSecond;
      this.dirty = true;
      if (this.reversed) {
         if (candidateSecond != Integer.MIN_VALUE) {
            this.first = candidateSecond;
         }

         if (candidateFirst != Integer.MIN_VALUE) {
            this.second = candidateFirst;
         }
      } else {
         if (candidateFirst != Integer.MIN_VALUE) {
            this.first = candidateFirst;
         }

         if (candidateSecond != Integer.MIN_VALUE) {
            this.second = candidateSecond;
         }
      }

   }
}
