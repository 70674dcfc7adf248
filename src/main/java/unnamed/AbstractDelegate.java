/*
 * Abstract Painter that also implements RememberObserver and declares no members of its own.
 */
package unnamed;

public abstract class AbstractDelegate extends Painter implements RememberObserver {}
