/*
 * Abstract base for feature descriptors. Subclasses report a FeatureTypeInternal, isSupported
 * accepts every configuration unless overridden, and loading the class creates one instance of
 * each of the four concrete features.
 */
package unnamed;

import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal;

public abstract class FeatureBase {

    public abstract FeatureTypeInternal featureType();

    public boolean isSupported(TaskQueue queue, FeatureContext configuration) {
        return true;
    }

    static {
        new RangeFeature();
        new FrameRateFeature();
        new StabilizationFeature();
        new FormatFeature();
    }

    public FeatureBase() {
        kotlin.a.a(new TaskRunner2(23, this));
    }

}
