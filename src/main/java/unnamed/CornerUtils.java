package unnamed;

public abstract class CornerUtils {
	public static final CornerTreatment DEFAULT_CORNER;

	static {
		// The same corner size is shared by all four corners
		PercentCornerSize half = new PercentCornerSize(50);
		DEFAULT_CORNER = new CornerTreatment(half, half, half, half);
	}

	/**
	 * One FloatSize of the given radius is shared by all four corners.
	 */
	public static final CornerTreatment roundedCorners(float radius) {
		FloatSize corner = new FloatSize(radius);
		return new CornerTreatment(corner, corner, corner, corner);
	}
}
