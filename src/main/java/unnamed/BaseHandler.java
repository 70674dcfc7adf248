/*
 * Abstract base type that implements nm1 and declares no members of its own.
 */
package unnamed;

public abstract class BaseHandler implements nm1 {
}
