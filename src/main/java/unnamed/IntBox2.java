/*
 * Holder for one immutable int; having no equals of its own, it compares by identity.
 */
package unnamed;

public final class IntBox2 {
    public final int value;

    public IntBox2(int i) {
        this.value = i;
    }
}
