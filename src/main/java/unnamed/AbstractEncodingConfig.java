/*
 * Empty abstract base through which subclasses implement EncodingConfig without adding any members
 * of their own.
 */
package unnamed;

public abstract class AbstractEncodingConfig implements EncodingConfig {
}
