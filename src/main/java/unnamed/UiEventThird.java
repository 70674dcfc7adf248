/*
 * Holds a single TimeValue delegate as a TypedScope.
 */
package unnamed;

public final class UiEventThird implements TypedScope {
    public final TimeValue delegate;

    public UiEventThird(TimeValue delegate) {
        this.delegate = delegate;
    }
}
