/*
 * Serves as the neutral start of a ComposeNode chain: then returns the other node unchanged,
 * foldIn returns the initial value without calling the operation, and all is true.
 */
package unnamed;

final public class ModifierCompanion implements ComposeNode {

    // Не является одним из элементов цепочки, выполняет роль базового.
    final public static ModifierCompanion instance;

    static {
        ModifierCompanion companion = new ModifierCompanion();
        instance = companion;
    }

    @Override
    public final Object foldIn(BiometricCallback operation, Object initial) {
        return initial;
    }

    @Override
    public final boolean all(Callback predicate) {
        return true;
    }

    @Override
    public final ComposeNode then(ComposeNode other) {
        // Thus instance.then(x) is x itself, so starting a chain from instance adds no link.
        return other;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }

}
