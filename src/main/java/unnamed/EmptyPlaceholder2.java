/*
 * Placeholder subclass that only passes 0 to its parent constructor.
 */
package unnamed;

public final class EmptyPlaceholder2 extends Placeholder {
    public EmptyPlaceholder2() {
        super(0);
    }
}
