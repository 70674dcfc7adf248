/*
 * Wraps a Sink created fresh by each constructor call; equals and hashCode depend only on that
 * sink, and toString prints past and future as fixed zeros.
 */
package unnamed;

public final class MetadataTransform {

    public final Sink transformFn;

    public MetadataTransform() {
        Sink sink = new Sink();
        this.transformFn = sink;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MetadataTransform) {
                MetadataTransform split = (MetadataTransform) other;
                if (this.transformFn.equals(split.transformFn)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The base term is built only from constants, so it is identical for every instance and
        // only transformFn varies the hash.
        int base = ViewInflater.combineHash(0, Integer.hashCode(0) * 31, 31);
        return this.transformFn.hashCode() + base;
    }

    @Override
    public final String toString() {
        return "MetadataTransform(past=0, future=0, transformFn=" + this.transformFn + ")";
    }
}
