/*
 * Reports an offset, a scale and whether the implementer is ready.
 */
package unnamed;

public interface Measurable {
   float getOffset();

   float getScale();

   boolean isReady();
}
