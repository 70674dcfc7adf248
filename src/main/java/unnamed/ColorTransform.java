/*
 * Converts a packed color from one space to another. The source space turns the components into x
 * and y, and fromLinear gives z. An optional per-channel scale is applied next, and the connector
 * space then finishes the conversion into the target space. The three-argument constructor runs
 * RGB-identified spaces through AppSingletonBase.adapt, and for intent 3 it derives the scale from
 * white points. The four-argument constructor takes all four parts as given.
 */
package unnamed;

public class ColorTransform {
    public final ColorSpaceBase target;
    public final ColorSpaceBase source;
    public final ColorSpaceBase connector;
    public final float[] scale;

    public ColorTransform(ColorSpaceBase target, ColorSpaceBase source, ColorSpaceBase connector, float[] scale) {
        this.target = target;
        this.source = source;
        this.connector = connector;
        this.scale = scale;
    }

    public ColorTransform(ColorSpaceBase from, ColorSpaceBase to, int intent) {
        ColorSpaceBase adaptedFrom = ColorSpaces.isSameId(from.packed, ColorSpaces.rgbId) ? AppSingletonBase.adapt(from) : from;
        ColorSpaceBase adaptedTo = ColorSpaces.isSameId(to.packed, ColorSpaces.rgbId) ? AppSingletonBase.adapt(to) : to;
        float[] ratio = null;
        // Intent 3 rescales by the ratio of the white points when only one side is RGB.
        if (intent == 3) {
            boolean fromIsRgb = ColorSpaces.isSameId(from.packed, ColorSpaces.rgbId);
            boolean toIsRgb = ColorSpaces.isSameId(to.packed, ColorSpaces.rgbId);
            // True only when exactly one side is RGB; when both or neither are RGB, scale stays
            // null and transform skips scaling.
            if ((!fromIsRgb || !toIsRgb) && (fromIsRgb || toIsRgb)) {
                // Takes the white point from whichever side is RGB.
                WhitePointProvider whitePoint = ((androidx.compose.ui.graphics.colorspace.a) (!fromIsRgb ? to : from)).d;
                float[] toWhite = ColorSpaces2.referenceWhitePoint;
                float[] fromWhite;
                if (fromIsRgb) {
                    fromWhite = whitePoint.toXyz();
                } else {
                    fromWhite = toWhite;
                }
                if (toIsRgb) {
                    toWhite = whitePoint.toXyz();
                }
                // If from is RGB, each channel is its white over the reference white; if to is
                // RGB, the reference white is divided by that white instead.
                ratio = new float[]{fromWhite[0] / toWhite[0], fromWhite[1] / toWhite[1], fromWhite[2] / toWhite[2]};
            }
        }
        this.target = to;
        this.source = adaptedFrom;
        this.connector = adaptedTo;
        this.scale = ratio;
    }

    public long transform(long j) {
        float red = ColorComponents.red(j);
        float green = ColorComponents.green(j);
        float blue = ColorComponents.blue(j);
        float alpha = ColorComponents.alpha(j);
        ColorSpaceBase colorSpaceBase = this.source;
        long xyz = colorSpaceBase.toXyz(red, green, blue);
        // The high 32 bits of the packed value hold x as float bits, and the low 32 bits hold y.
        float x = Float.intBitsToFloat((int) (xyz >> 32));
        float y = Float.intBitsToFloat((int) (xyz & 4294967295L));
        float z = colorSpaceBase.fromLinear(red, green, blue);
        float[] fArr = this.scale;
        if (fArr != null) {
            x *= fArr[0];
            y *= fArr[1];
            z *= fArr[2];
        }
        // Alpha is passed straight through to the connector.
        return this.connector.transform(x, y, z, alpha, this.target);
    }
}
