/*
 * Factory keyed by two ints and a ConfigOptions: create ignores its context and returns a new
 * KeyedFactoryResult built from the three fields. equals and hashCode use the same three fields,
 * so equal keys act as one in hash-based collections.
 */
package unnamed;

public final class KeyedFactory implements ExtendedCallback {
    public final int major;
    public final int minor;
    public final ConfigOptions options;

    public KeyedFactory(final int major, final int minor, final ConfigOptions options) {
        this.major = major;
        this.minor = minor;
        this.options = options;
    }

    @Override
    public final BezierSolver create(final FactoryContext transitionMasks) {
        return new KeyedFactoryResult(this.major, this.minor, this.options);
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof KeyedFactory && ((KeyedFactory)o).major == this.major && ((KeyedFactory)o).minor == this.minor && Intrinsics.areEqual(((KeyedFactory)o).options, this.options);
    }

    @Override
    public final int hashCode() {
        // Example: major 1, options hash 5 and minor 2 give (1*31+5)*31+2 = 1118.
        return (this.major * 31 + this.options.hashCode()) * 31 + this.minor;
    }
}
