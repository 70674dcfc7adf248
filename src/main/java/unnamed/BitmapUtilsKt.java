/*
 * Creates an Android Bitmap of a given width and height, wrapped in a BitmapWrapper. The config
 * comes from BitmapConfigs.toBitmapConfig(i3), and the framework ColorSpace is picked from the
 * Compose color space held in aVar. Named Compose spaces map to their ColorSpace.Named twins.
 * BT.2020 HLG and PQ are tried only on API 34 and above. Any other space is rebuilt as a
 * ColorSpace.Rgb from its own name, primaries and white point, and a null space falls back to
 * sRGB.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Build;
import android.util.DisplayMetrics;

public abstract class BitmapUtilsKt {
    /**
     * Lowercase hexadecimal digit characters; the index is the nibble value, so index 10 yields
     * 'a'.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * i and i2 are the bitmap width and height, and i3 is the config code handed to BitmapConfigs.
     */
    public static BitmapWrapper createBitmap(int i, int i2, int i3) {
        androidx.compose.ui.graphics.colorspace.a aVar = ColorSpaces.Srgb;
        BitmapConfigs.toBitmapConfig(i3);
        int i4 = Build.VERSION.SDK_INT;
        Bitmap.Config bitmapConfig2 = BitmapConfigs.toBitmapConfig(i3);
        ColorSpace colorSpace;
        if (Intrinsics.areEqual(aVar, aVar)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
        } else if (Intrinsics.areEqual(aVar, ColorSpaces.Aces)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.ACES);
        } else if (Intrinsics.areEqual(aVar, ColorSpaces.AcesCg)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.ACESCG);
        } else if (Intrinsics.areEqual(aVar, ColorSpaces.AdobeRgb)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
        } else if (Intrinsics.areEqual(aVar, ColorSpaces.Bt2020)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.BT2020);
        } else if (Intrinsics.areEqual(aVar, ColorSpaces.Bt709)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.BT709);
        } else if (Intrinsics.areEqual(aVar, ColorSpaces.CieLab)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.CIE_LAB);
        } else if (Intrinsics.areEqual(aVar, ColorSpaces.CieXyz)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
        } else if (Intrinsics.areEqual(aVar, ColorSpaces.DciP3)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.DCI_P3);
        } else if (Intrinsics.areEqual(aVar, ColorSpaces.DisplayP3)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        } else if (Intrinsics.areEqual(aVar, ColorSpaces.ExtendedSrgb)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
        } else if (Intrinsics.areEqual(aVar, ColorSpaces.LinearExtendedSrgb)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
        } else if (Intrinsics.areEqual(aVar, ColorSpaces.LinearSrgb)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
        } else if (Intrinsics.areEqual(aVar, ColorSpaces.Ntsc1953)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.NTSC_1953);
        } else if (Intrinsics.areEqual(aVar, ColorSpaces.ProPhotoRgb)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
        } else if (Intrinsics.areEqual(aVar, ColorSpaces.SmpteC)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.SMPTE_C);
        } else {
            ColorSpace.Rgb.TransferParameters transferParameters = null;
            resolved: {
                // The BT2020_HLG and BT2020_PQ named spaces exist only from API level 34, so older
                // devices skip straight to the generic Rgb construction.
                if (i4 >= 34) {
                    if (Intrinsics.areEqual(aVar, ColorSpaces.Bt2020Hlg)) {
                        colorSpace = ColorSpace.get(ColorSpace.Named.BT2020_HLG);
                    } else if (Intrinsics.areEqual(aVar, ColorSpaces.Bt2020Pq)) {
                        colorSpace = ColorSpace.get(ColorSpace.Named.BT2020_PQ);
                    } else {
                        colorSpace = null;
                    }
                    // A match leaves the labeled block at once; on no match, colorSpace stays null
                    // and falls through to the Rgb build below.
                    if (colorSpace != null) {
                        break resolved;
                    }
                }
                if (aVar != null) {
                    String str = aVar.a;
                    float[] whitePoint = aVar.d.a();
                    TransferParams params = aVar.g;
                    // A parametric transfer function maps its a to f and gamma values one-to-one
                    // onto the framework TransferParameters, giving the more compact Rgb
                    // constructor.
                    if (params != null) {
                        transferParameters = new ColorSpace.Rgb.TransferParameters(params.a, params.b, params.c, params.d, params.e, params.f, params.gamma);
                    }
                    if (transferParameters != null) {
                        float[] fArr = aVar.h;
                        colorSpace = new ColorSpace.Rgb(str, fArr, whitePoint, transferParameters);
                    } else {
                        float[] fArr2 = aVar.h;
                        // Without parametric values, this uses the Rgb constructor that takes an
                        // OETF, an EOTF and a value range: aVar.l is wrapped as the OETF, aVar.o
                        // as the EOTF, and aVar.e and aVar.f are the minimum and maximum.
                        colorSpace = new ColorSpace.Rgb(str, fArr2, whitePoint, new TransferFunctionAdapter(0, aVar.l), new TransferFunctionAdapter(1, aVar.o), aVar.e, aVar.f);
                    }
                } else {
                    colorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
                }
            }
        }
        // The null DisplayMetrics leaves density unset, and true asks for a bitmap with an alpha
        // channel.
        Bitmap createBitmap = Bitmap.createBitmap((DisplayMetrics) null, i, i2, bitmapConfig2, true, colorSpace);
        return new BitmapWrapper(createBitmap);
    }
}
