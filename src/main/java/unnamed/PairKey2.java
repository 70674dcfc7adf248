/*
 * A BasePairKey built from two strings, which are passed unchanged to the base class.
 */
package unnamed;

public final class PairKey2 extends BasePairKey {
    public PairKey2(String first, String second) {
        super(first, second);
    }
}
