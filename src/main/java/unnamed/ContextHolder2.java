/*
 * Stores the given page listener in a final field and adds no behavior of its own.
 */
package unnamed;

public final class ContextHolder2 implements ContextSource {

    public final PageListener source;

    public ContextHolder2(PageListener pageListener) {
        this.source = pageListener;
    }
}
