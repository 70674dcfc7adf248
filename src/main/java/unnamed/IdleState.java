/*
 * Stateless singleton, shared through INSTANCE, whose string form is Idle().
 */
package unnamed;

public final class IdleState extends CoroutineSymbols {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public final String toString() {
        return "Idle()";
    }
}
