/*
 * Adapts a java.util.Random supplied by a subclass to the RandomBase methods, forwarding each call
 * to getRandom().
 */
package unnamed;

import java.util.Random;

public abstract class RandomSource extends RandomBase {
    public RandomSource() {
        super(0);
    }

    public RandomSource(int i) {
        super(0);
    }

    /**
     * Called anew by every method, so the subclass decides whether one Random instance is shared.
     */
    public abstract Random getRandom();

    @Override // unnamed.RandomBase
    public final int nextBits(int i) {
        // Takes the top i bits of a random int; the mask (-i) >> 31 is all ones for i from 1 to 32
        // and zero for i = 0, so i = 5 yields 0 to 31 and i = 0 yields 0 even though a shift by 32
        // leaves the int unchanged.
        return (getRandom().nextInt() >>> (32 - i)) & ((-i) >> 31);
    }

    @Override // unnamed.RandomBase
    public final boolean nextBoolean2() {
        return getRandom().nextBoolean();
    }

    @Override // unnamed.RandomBase
    public final void nextBytes2(byte[] array) {
        getRandom().nextBytes(array);
    }

    @Override // unnamed.RandomBase
    public final double nextDouble2() {
        return getRandom().nextDouble();
    }

    @Override // unnamed.RandomBase
    public final float nextFloat2() {
        return getRandom().nextFloat();
    }

    @Override // unnamed.RandomBase
    public final int nextInt2() {
        return getRandom().nextInt();
    }

    @Override // unnamed.RandomBase
    public final int nextIntBounded(int i) {
        // Random.nextInt(bound) throws IllegalArgumentException when i is zero or negative.
        return getRandom().nextInt(i);
    }

    @Override // unnamed.RandomBase
    public final long nextLong2() {
        return getRandom().nextLong();
    }
}
