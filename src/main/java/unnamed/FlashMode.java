/*
 * Immutable wrapper around an int flash mode. Equality, hash code and string form depend only on
 * that int, so two FlashMode(1) instances compare equal.
 */
package unnamed;

public final class FlashMode {
	public final int value;

	static {
		ListBuilders.listOf(new FlashMode[]{new FlashMode(0), new FlashMode(1), new FlashMode(2)});
	}

	public FlashMode(int value) {
		this.value = value;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof FlashMode)) {
			return false;
		} else {
			FlashMode mode = (FlashMode) other;
			return this.value == mode.value;
		}
	}

	@Override
	public int hashCode() {
		return Integer.hashCode(this.value);
	}

	@Override
	public String toString() {
		// Produces text such as FlashMode(value=2).
		return ProcessUtils.concatStringIntChar("FlashMode(value=", this.value, ')');
	}
}
