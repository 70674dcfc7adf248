/*
 * A camera feature that reports a fixed image capture output format of 1 under the IMAGE_FORMAT
 * feature type.
 */
package unnamed;

import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal;

public final class ImageFormatFeature extends FeatureBase {
    public final int format;
    public final FeatureTypeInternal type;

    public ImageFormatFeature() {
        this.format = 1;
        this.type = FeatureTypeInternal.IMAGE_FORMAT;
    }

    @Override 
    public final FeatureTypeInternal featureType() {
        return type;
    }

    @Override 
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageFormatFeature(imageCaptureOutputFormat=");
        int i = this.format;
        // The label is JPEG for 0 and JPEG_R for 1; any other value gets an UNDEFINED( label built
        // around the number. With the fixed format of 1, the label is JPEG_R.
        return StringBuilderUtils.appendAndClose(sb, i != 0 ? i != 1 ? ProcessUtils.concatStringIntChar("UNDEFINED(", i, ')') : "JPEG_R" : "JPEG", ')');
    }
}
