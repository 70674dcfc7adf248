/*
 * Immutable holder for three ints; each constructor argument goes to the field of the same name.
 */
package unnamed;

public final class IntTriple {
    public final int third;
    public final int first;
    public final int second;

    public IntTriple(int first, int second, int third) {
        this.third = third;
        this.first = first;
        this.second = second;
    }
}
