/*
 * Wraps one TaggedHolder as a FeatureSet value. Equality and hashing delegate to that holder, and
 * toString labels it as the resolved feature group.
 */
package unnamed;

public final class SupportedFeatures implements FeatureSet {
    public final TaggedHolder featureGroup;

    public SupportedFeatures(TaggedHolder taggedHolder) {
        this.featureGroup = taggedHolder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportedFeatures)) {
            return false;
        }
        SupportedFeatures supportedFeatures = (SupportedFeatures) obj;
        if (!Intrinsics.areEqual(this.featureGroup, supportedFeatures.featureGroup)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null featureGroup, whereas equals tolerates null through areEqual.
        return this.featureGroup.hashCode();
    }

    @Override
    public final String toString() {
        return "Supported(resolvedFeatureGroup=" + this.featureGroup + ")";
    }
}
