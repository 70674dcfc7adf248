/*
 * Final StreamSpec subtype that adds nothing: its constructor passes all eight arguments, in
 * order, to the parent.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public final class PreviewConfig extends StreamSpec
{
    public PreviewConfig(final Size size, int imageFormat, final String name, final StreamSetting setting, final StreamProfile profile, final StreamFeature feature, final StreamOption option, final List list) {
        super(size, imageFormat, name, setting, profile, feature, option, list);
    }
}
