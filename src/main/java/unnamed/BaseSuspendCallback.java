/*
 * Abstract base that gives SuspendCallback implementers a common superclass; it adds no members.
 */
package unnamed;

public abstract class BaseSuspendCallback implements SuspendCallback {}
