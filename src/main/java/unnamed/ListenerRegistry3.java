package unnamed;

import java.util.HashSet;

/**
 * Pairs an owner scope with two public hash sets, both empty at construction.
 */
public final class ListenerRegistry3 {
    public final OwnerScope scope;
    public final HashSet firstSet = new HashSet();
    public final HashSet secondSet = new HashSet();

    public ListenerRegistry3(OwnerScope scope) {
        this.scope = scope;
    }
}
