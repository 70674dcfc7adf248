package unnamed;

public final class BitPackedInterpolator extends AlignmentCalculator {
    public BitPackedInterpolator(BinaryFunction binaryFunction) {
        super(binaryFunction);
    }

    // Maps the point (f, half of the source height) and returns the mapped x coordinate
    @Override
    public final float calculate(float f, VectorValue source, VectorValue target) {
        float f2 = ((int) (source.getPackedSize() & 4294967295L)) / 2.0f;
        long floatToRawIntBits = Float.floatToRawIntBits(f);
        // Packs x into the high 32 bits and the float y into the low 32; x is read back from the
        // high half.
        return Float.intBitsToFloat((int) (target.mapPosition(source, (floatToRawIntBits << 32) | (Float.floatToRawIntBits(f2) & 4294967295L)) >> 32));
    }
}
