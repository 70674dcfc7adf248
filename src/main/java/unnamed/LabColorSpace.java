/*
 * Two color spaces chosen by kind: kind 0 is CIE L*a*b*, with L in 0..100 and a*, b* in -128..128,
 * converted against ColorSpaces2.whitePoint, and any other kind passes its components through,
 * clamped to -2..2. Every method clamps its inputs to these ranges before computing, and toXyz
 * packs two float results into one long.
 */
package unnamed;

public final class LabColorSpace extends ColorSpaceBase {
    public final int kind;

    @Override
    public final float getMinValue(int component) {
        switch (kind) {
            case 0:
                return component == 0 ? 0.0f : -128.0f;
            default:
                return -2.0f;
        }
    }

    @Override
    public final float getMaxValue(int component) {
        switch (kind) {
            case 0:
                return component == 0 ? 100.0f : 128.0f;
            default:
                return 2.0f;
        }
    }

    @Override
    public final long toXyz(float f, float f2, float f3) {
        switch (kind) {
            case 0: {
                if (f < 0.0f) {
                    f = 0.0f;
                }
                if (f > 100.0f) {
                    f = 100.0f;
                }
                if (f2 < -128.0f) {
                    f2 = -128.0f;
                }
                // Lab to XYZ: fy comes from L and fx from a*; values above 6/29 are cubed and
                // smaller ones use the linear segment. b* is ignored here, and fromLinear computes
                // the third component from L and b*. For example, L=100 and a*=0 give fx=fy=1, so
                // both results equal the white point's first two entries.
                float fy = (f + 16.0f) / 116.0f;
                float fx = (f2 > 128.0f ? 128.0f : f2) * 0.002f + fy;
                float x = fx > 0.20689656f ? fx * fx * fx : (fx - 0.13793103f) * 0.12841855f;
                float y = fy > 0.20689656f ? fy * fy * fy : (fy - 0.13793103f) * 0.12841855f;
                float[] whitePoint = ColorSpaces2.whitePoint;
                long xBits = Float.floatToRawIntBits(x * whitePoint[0]);
                long yBits = Float.floatToRawIntBits(y * whitePoint[1]);
                // x in the high 32 bits, y in the low 32 bits
                return (xBits << 32) | (yBits & 0xffffffffL);
            }
            // The pass-through kind clamps the first two inputs to -2..2 and packs them the same
            // way; the third input is unused.
            default: {
                if (f < -2.0f) {
                    f = -2.0f;
                }
                if (f > 2.0f) {
                    f = 2.0f;
                }
                if (f2 < -2.0f) {
                    f2 = -2.0f;
                }
                if (f2 > 2.0f) {
                    f2 = 2.0f;
                }
                long xBits = Float.floatToRawIntBits(f);
                long yBits = Float.floatToRawIntBits(f2);
                return (xBits << 32) | (yBits & 0xffffffffL);
            }
        }
    }

    @Override
    public final float fromLinear(float f, float f2, float f3) {
        switch (kind) {
            case 0:
                float max = Math.max(0.0f, f);
                if (max > 100.0f) {
                    max = 100.0f;
                }
                float max2 = Math.max(-128.0f, f3);
                if (max2 > 128.0f) {
                    max2 = 128.0f;
                }
                float f4 = ((max + 16.0f) / 116.0f) - (max2 * 0.005f);
                return ColorSpaces2.whitePoint[2] * (f4 > 0.20689656f ? f4 * f4 * f4 : (f4 - 0.13793103f) * 0.12841855f);
            default:
                return Math.min(Math.max(-2.0f, f3), 2.0f);
        }
    }

    @Override
    public final long transform(float f, float f2, float f3, float f4, ColorSpaceBase colorSpaceBase) {
        float f5;
        switch (kind) {
            case 0:
                // XYZ to Lab: each value is divided by the white point and cube-rooted above
                // (6/29)^3 or mapped linearly below; then L = 116·fy − 16, a* = 500·(fx − fy) and
                // b* = 200·(fy − fz), each clamped before packXyz. For example, the white point
                // itself gives L=100, a*=0, b*=0.
                float[] fArr = ColorSpaces2.whitePoint;
                float f6 = f / fArr[0];
                float f7 = f2 / fArr[1];
                float f8 = f3 / fArr[2];
                if (f6 > 0.008856452f) {
                    f5 = (float) Math.cbrt(f6);
                } else {
                    f5 = (f6 * 7.787037f) + 0.13793103f;
                }
                float cbrt = f7 > 0.008856452f ? (float) Math.cbrt(f7) : (f7 * 7.787037f) + 0.13793103f;
                float cbrt2 = f8 > 0.008856452f ? (float) Math.cbrt(f8) : (7.787037f * f8) + 0.13793103f;
                float lightness = (116.0f * cbrt) - 16.0f;
                float aStar = 500.0f * (f5 - cbrt);
                float bStar = 200.0f * (cbrt - cbrt2);
                if (lightness < 0.0f) {
                    lightness = 0.0f;
                }
                if (lightness > 100.0f) {
                    lightness = 100.0f;
                }
                if (aStar < -128.0f) {
                    aStar = -128.0f;
                }
                if (aStar > 128.0f) {
                    aStar = 128.0f;
                }
                if (bStar < -128.0f) {
                    bStar = -128.0f;
                }
                if (bStar > 128.0f) {
                    bStar = 128.0f;
                }
                return ColorMath.packXyz(lightness, aStar, bStar, f4, colorSpaceBase);
            default:
                return ColorMath.packXyz(Math.min(Math.max(-2.0f, f), 2.0f), Math.min(Math.max(-2.0f, f2), 2.0f), Math.min(Math.max(-2.0f, f3), 2.0f), f4, colorSpaceBase);
        }
    }

    /**
     * i goes to the base constructor ahead of j and str, and i2 selects the variant.
     */
    public LabColorSpace(long j, String str, int i, int i2) {
        super(i, j, str);
        this.kind = i2;
    }
}
