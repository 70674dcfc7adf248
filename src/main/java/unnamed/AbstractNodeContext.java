/*
 * Declares the abstract contract for a per-node context. Subclasses supply setup and detach by
 * node, two measuring entry points that return androidx.collection.g, primary and secondary
 * coroutine contexts, handle lookup, state flags, key and target setters, and child removal.
 */
package unnamed;

import java.util.Set;

public abstract class AbstractNodeContext {
    public abstract void init(LayoutScope nodeId, BinaryFunction content);

    public abstract void detach(LayoutScope nodeId);

    public abstract androidx.collection.g updateMeasure(LayoutScope scope, Constraints2 nodeConstraints, androidx.collection.g offset);

    public abstract androidx.collection.g measure(LayoutScope scope, Constraints2 nodeConstraints, BinaryFunction offset);

    public abstract CoroutineContext getPrimary();

    public abstract CoroutineContext getSecondary();

    public abstract t93 obtainHandle(u93 handle);

    public abstract boolean isEnabled();

    public abstract boolean isFocusable();

    public abstract DataEvent getSpec();

    /**
     * Returns the shared vp0.a value; a subclass overrides this to supply a different default.
     */
    public CompositeSource getDefaultSpec() {
        return vp0.a;
    }

    public abstract long getTimestamp();

    public abstract boolean needsRemeasure();

    public abstract void setKeys(Set keys);

    public abstract boolean isAttached();

    public abstract void setTarget(aq0 target);

    public abstract void setScope(ComposeScope scope);

    public abstract de0 resolve(hu1 owner);

    public abstract void removeChild(aq0 child);

    /**
     * The four hooks from here down do nothing by default, so a subclass overrides only those it
     * needs.
     */
    public void onEvent(qp0 event) {}

    public void onRender(Composer composer) {}

    public void onDispose() {}

    public void reset() {}
}
