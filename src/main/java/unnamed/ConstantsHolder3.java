/*
 * Holds one shared cv5 instance, created once when the interface initializes.
 */
package unnamed;

public interface ConstantsHolder3 {

	cv5 DEFAULT = new cv5();
}
