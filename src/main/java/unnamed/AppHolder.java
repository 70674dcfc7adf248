/*
 * Holds one Payload reference in a public final field that only the constructor sets.
 */
package unnamed;

public final class AppHolder {
   public final Payload source;

   public AppHolder(Payload source) {
      this.source = source;
   }
}
