/*
 * Computes one of four camera values for a HighSpeedFpsHelper, chosen by the type given at
 * construction. Type 0 reports whether the camera's capability list contains 9, and type 1 picks
 * the largest-area size from the helper's lazy fallback list. Type 2 builds a ProfileSelector from
 * the stream configuration map. Any other type reads the high-speed video sizes from the
 * ProfileSelector held in the helper's lazyHighSpeedConfig. Cases 0 and 2 read the helper's
 * cameraMetadata, which must be a CharacteristicsWrapper for their casts to succeed.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.EmptyList;

public final class CameraInfoSupplier implements hu1 {
    public final int type;
    public final HighSpeedFpsHelper cameraInfo;

    /**
     * The type only selects a branch in b(); it is not checked here, so any value other than 0, 1
     * or 2 falls to the default branch.
     */
    public CameraInfoSupplier(HighSpeedFpsHelper highSpeedFpsHelper, int type) {
        this.type = type;
        this.cameraInfo = highSpeedFpsHelper;
    }

    @Override
    public final Object b() {
        switch (type) {
            case 0: {
                CameraInfoHolder cameraMetadata = this.cameraInfo.cameraMetadata;
                CameraCharacteristics.Key key = CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES;
                qe2.d(key, "REQUEST_AVAILABLE_CAPABILITIES");
                int[] availableCapabilities = (int[]) ((CharacteristicsWrapper) cameraMetadata).get(key);
                // A camera that reports no capability array is treated as not supporting the
                // capability, and the result is false.
                boolean isHighSpeedSupported = false;
                if (availableCapabilities != null) {
                    for (int capability : availableCapabilities) {
                        // constrained high-speed video capability
                        if (capability == 9) {
                            isHighSpeedSupported = true;
                            break;
                        }
                    }
                }
                return isHighSpeedSupported;
            }
            case 1: {
                List list = (List) this.cameraInfo.lazyFallbackRanges.getValue();
                boolean empty = list.isEmpty();
                Size size = null;
                // An empty list is turned into null so that it returns null instead of reaching
                // the NoSuchElementException below.
                if (empty) {
                    list = null;
                }
                if (list != null) {
                    // pick the size with the largest area
                    Iterator it = list.iterator();
                    if (!it.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    Object largest = it.next();
                    // A single-element list returns that element without computing any area.
                    if (it.hasNext()) {
                        int maxArea = SizeUtils.area((Size) largest);
                        do {
                            Object candidate = it.next();
                            int area = SizeUtils.area((Size) candidate);
                            // The strict comparison keeps the earliest of several sizes with equal
                            // area, so of two sizes with the same area, the first one listed wins.
                            if (maxArea < area) {
                                largest = candidate;
                                maxArea = area;
                            }
                        } while (it.hasNext());
                    }
                    size = (Size) largest;
                }
                return size;
            }
            case 2: {
                CameraInfoHolder cameraMetadata = this.cameraInfo.cameraMetadata;
                CameraCharacteristics.Key<StreamConfigurationMap> key2 = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                qe2.d(key2, "SCALER_STREAM_CONFIGURATION_MAP");
                StreamConfigurationMap map = (StreamConfigurationMap) ((CharacteristicsWrapper) cameraMetadata).get(key2);
                // A missing map is an error for this type; it throws instead of returning null.
                if (map == null) {
                    throw new IllegalArgumentException("Cannot retrieve SCALER_STREAM_CONFIGURATION_MAP");
                }
                return new ProfileSelector(map, new MetadataAdapter(cameraMetadata));
            }
            default: {
                StreamConfigurationMap config = (StreamConfigurationMap) ((ProfileSelector) this.cameraInfo.lazyHighSpeedConfig.getValue()).configHolder.config;
                // A missing config or a missing size array gives an empty list rather than null.
                Size[] highSpeedVideoSizes = config != null ? config.getHighSpeedVideoSizes() : null;
                List list2 = highSpeedVideoSizes != null ? ListUtils2.toList(highSpeedVideoSizes) : null;
                if (list2 != null) {
                    return list2;
                }
                return EmptyList.INSTANCE;
            }
        }
    }
}
