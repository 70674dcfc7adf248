/*
 * Stateless class whose equals returns false for any object that is not an EmptyPlaceholder.
 */
package unnamed;

public final class EmptyPlaceholder {
	@Override
	public final boolean equals(Object other) {
		if (other instanceof EmptyPlaceholder) {
			throw (new NullPointerException());
		}

		return false;
	}

	@Override
	public final int hashCode() {
		throw (new NullPointerException());
	}
}
