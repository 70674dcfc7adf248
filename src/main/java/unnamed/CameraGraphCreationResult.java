/*
 * Immutable value pairing a camera configuration with a map of stream configurations, compared
 * field by field so that two results built from equal parts are equal and hash alike.
 */
package unnamed;

import java.util.Map;

public final class CameraGraphCreationResult {
    public final pa0 cameraConfig;
    public final Map streamConfigMap;

    public CameraGraphCreationResult(pa0 cameraConfig, Map map) {
        this.cameraConfig = cameraConfig;
        this.streamConfigMap = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraGraphCreationResult)) {
            return false;
        }
        CameraGraphCreationResult cameraGraphCreationResult = (CameraGraphCreationResult) obj;
        if (!Intrinsics.a(this.cameraConfig, cameraGraphCreationResult.cameraConfig)) {
            return false;
        }
        if (!Intrinsics.a(this.streamConfigMap, cameraGraphCreationResult.streamConfigMap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as cameraConfig's hash times 31 plus the map's hash, over the same two fields
        // equals compares; both fields must be non-null here, since each hashCode call
        // dereferences them.
        return this.streamConfigMap.hashCode() + (this.cameraConfig.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CameraGraphCreationResult(config=" + this.cameraConfig + ", streamConfigMap=" + this.streamConfigMap + ')';
    }
}
