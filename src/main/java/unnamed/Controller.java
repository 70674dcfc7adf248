/*
 * Lifecycle contract with start, stop and release operations for implementers.
 */
package unnamed;

public interface Controller {
   void start();

   void stop();

   void release();
}
