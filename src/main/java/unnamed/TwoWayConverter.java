/*
 * Declares conversion to vector values and, on top of it, a default getDistance that converts both
 * ends and has one transform the other with a zero offset.
 */
package unnamed;

public interface TwoWayConverter {
    VectorValue getConvertFromVector(PlacementContext scope);

    VectorValue convertToVector(VectorValue coordinates);

    default long getDistance(VectorValue from, VectorValue to) {
        VectorValue fromVector = this.convertToVector(from);
        VectorValue toVector = this.convertToVector(to);
        // When only the target is a LayoutCoordinatesWrapper, the transform runs in the reverse
        // direction, so its result has the opposite sign.
        if (fromVector instanceof LayoutCoordinatesWrapper) {
            return ((LayoutCoordinatesWrapper) fromVector).transformFrom(toVector, Integer.valueOf(0).longValue());
        } else {
            // Flipping both sign bits negates the packed offset.
            return toVector instanceof LayoutCoordinatesWrapper ? ((LayoutCoordinatesWrapper) toVector).transformFrom(fromVector, Integer.valueOf(0).longValue()) ^ -9223372034707292160L : fromVector.transformFrom(toVector, Integer.valueOf(0).longValue());
        }
    }
}
