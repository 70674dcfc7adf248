/*
 * Wraps a single-argument function as a Transformer, and takes its identity from that function.
 */
package unnamed;

public final class ComputedValueHolder implements Transformer {
    public final SingleArgFunction compute;

    public ComputedValueHolder(SingleArgFunction singleArgFunction) {
        this.compute = singleArgFunction;
    }

    @Override
    public final Object apply(CompositeSource compositeSource) {
        // Each call runs the function again, so nothing computed here is cached.
        return this.compute.apply3(compositeSource);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComputedValueHolder)) {
            return false;
        }
        ComputedValueHolder computedValueHolder = (ComputedValueHolder) obj;
        // Two holders are equal exactly when their functions are equal, and hashCode follows the
        // same function, so holders can be used as keys in hashed collections. A null function
        // makes hashCode throw.
        return Checks.areEqual(this.compute, computedValueHolder.compute);
    }

    @Override
    public final int hashCode() {
        return this.compute.hashCode();
    }

    @Override
    public final String toString() {
        return "ComputedValueHolder(compute=" + this.compute + ")";
    }
}
