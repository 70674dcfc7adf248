/*
 * A single shared state label whose text form is "Active".
 */
package unnamed;

public final class ActiveState implements StateLabel {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
