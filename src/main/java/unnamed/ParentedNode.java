/*
 * A cached-value holder that also keeps a link to another holder and returns it from getParent.
 */
package unnamed;

public final class ParentedNode extends CachedValueHolder {
    public final CachedValueHolder parent;

    public ParentedNode(Object obj, int i, CachedValueHolder cachedValueHolder) {
        super(i, obj);
        this.parent = cachedValueHolder;
    }

    @Override
    public final ReferenceEntry getParent() {
        return this.parent;
    }
}
