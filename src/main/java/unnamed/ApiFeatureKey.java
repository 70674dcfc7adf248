/*
 * Pairs an API key with a feature as an immutable value, so two instances with equal parts match
 * in equals and in hash-based collections. toString builds its text through MotionSpec, adding
 * each part under a label.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import java.util.Arrays;

public final class ApiFeatureKey {
    public final ApiKeyInfo apiKey;
    public final Feature feature;

    public ApiFeatureKey(ApiKeyInfo apiKey, Feature feature) {
        this.apiKey = apiKey;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object object) {
        if (object != null && object instanceof ApiFeatureKey) {
            ApiFeatureKey mergedApi = (ApiFeatureKey) object;
            return ObjectsUtil.equal(apiKey, mergedApi.apiKey) && ObjectsUtil.equal(feature, mergedApi.feature);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields, in the same order, that equals compares, which keeps
        // hashCode consistent with equals.
        return Arrays.hashCode(new Object[]{apiKey, feature});
    }

    @Override
    public final String toString() {
        MotionSpec h = new MotionSpec(this);
        h.add(apiKey, "key");
        h.add(feature, "feature");
        return h.toString();
    }
}
