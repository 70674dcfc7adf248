/*
 * Abstract PaintStyle base that declares no members of its own.
 */
package unnamed;

public abstract class AbstractPaintStyle implements PaintStyle {}
