/*
 * Holds one compile-time float constant, which javac inlines at use sites.
 */
package unnamed;

public abstract class FloatConstants {
	public static final float VALUE = 1.0F;
}
