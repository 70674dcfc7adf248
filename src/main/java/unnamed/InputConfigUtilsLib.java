/*
 * Builds a camera2 InputConfiguration for a camera id from a list of width, height and format
 * entries. A single entry goes straight to the platform constructor. Several entries each pass
 * InputConfigurationFactory's capability check and become an entry tied to the camera id, and the
 * factory then joins them into one configuration.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera input-configuration builder that shared InputConfigUtils with the app's splitIds.
 */
public abstract class InputConfigUtilsLib {
    public static final InputConfiguration createInputConfiguration(String str, List<InputConfigData> list) {
        Checks.checkNotNull(list, "inputConfigData");
        Checks.checkNotNull(str, "cameraId");
        // An empty list throws IllegalStateException instead of returning null, so a caller always
        // gets a configuration or an exception.
        if (list.isEmpty()) {
            throw new IllegalStateException("Call to create InputConfiguration but list of InputConfigData is empty.");
        } else if (list.size() == 1) {
            InputConfigData inputConfigData = (InputConfigData) ListUtils.first(list);
            return new InputConfiguration(inputConfigData.width, inputConfigData.height, inputConfigData.format);
        } else {
            Iterable iterable = list;
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
            for (InputConfigData inputConfigData2 : list) {
                InputConfigurationFactory.checkCapability();
                arrayList.add(InputConfigurationFactory.createEntry(str, inputConfigData2.width, inputConfigData2.height));
            }
            // The first entry alone supplies the format; the other entries pass on only their
            // widths and heights.
            return InputConfigurationFactory.buildInputConfiguration(((InputConfigData) ListUtils.first(list)).format, arrayList);
        }
    }
}
