/*
 * SourceBase subclass that only keeps a reference to one PointerData source.
 */
package unnamed;

public final class SourceWrapper extends SourceBase {
    public final PointerData source;

    public SourceWrapper(PointerData source) {
        this.source = source;
    }
}
