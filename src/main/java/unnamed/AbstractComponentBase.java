/*
 * Abstract base joining DelegatingNode and FocusStateListener without adding any members of its
 * own.
 */
package unnamed;

public abstract class AbstractComponentBase extends DelegatingNode implements FocusStateListener {}
