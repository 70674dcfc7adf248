/*
 * Context element that passes its key to the base class; KEY is one shared instance.
 */
package unnamed;

public final class SharedBaseHolder extends AbstractContextElement {
    public static final HolderKey KEY = new HolderKey();

    public SharedBaseHolder(ElementKey key) {
        super(key);
    }
}
