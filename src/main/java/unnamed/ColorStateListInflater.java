/*
 * Builds a ColorStateList from XML. inflate skips to the first start tag and hands off to
 * parseSelector, which requires a selector root and reads each direct item child into one color
 * and one state spec. An item's color comes either from a plain color or from another color state
 * list resource, which is inflated recursively and supplies its default color. Optional alpha and
 * L* attributes then adjust that color, and an L* from 0 to 100 starts a search for a color of
 * that tone at the original hue. Colors and specs collect in growable arrays that are trimmed to
 * size for the result.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {
    /**
     * Holds one reusable TypedValue per thread for resolving item color resources, so each item
     * does not allocate a new one. It is created lazily the first time a thread needs it.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal();

    public static ColorStateList parseSelector(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = xmlPullParser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items must sit exactly one level below the selector, so deeper start tags are skipped,
        // and an end tag above this depth ends the selector.
        int innerDepth = xmlPullParser.getDepth() + 1;
        // There is room for 20 items at first. Both arrays grow when full and are cut to the exact
        // count at the end.
        int[][] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int count = 0;
        while (true) {
            int next = xmlPullParser.next();
            // Event 1 is END_DOCUMENT, 2 is START_TAG and 3 is END_TAG in XmlPullParser.
            if (next == 1) {
                break;
            }
            int depth = xmlPullParser.getDepth();
            if (depth < innerDepth && next == 3) {
                break;
            }
            if (next == 2 && depth <= innerDepth && xmlPullParser.getName().equals("item")) {
                int[] itemAttrs = StyleableIds.ColorStateListItem;
                TypedArray typedArray;
                // Without a theme, attributes are read through Resources, so theme attribute
                // references in the item are not resolved.
                if (theme == null) {
                    typedArray = resources.obtainAttributes(attributeSet, itemAttrs);
                } else {
                    typedArray = theme.obtainStyledAttributes(attributeSet, itemAttrs, 0, 0);
                }
                int colorIndex = StyleableIds.ColorStateListItem_android_color;
                // The result is -1 when the color attribute is absent or is not a resource
                // reference, for example a literal color.
                int resourceId = typedArray.getResourceId(colorIndex, -1);
                int color;
                if (resourceId != -1) {
                    ThreadLocal threadLocal = typedValueCache;
                    TypedValue typedValue = (TypedValue) threadLocal.get();
                    if (typedValue == null) {
                        typedValue = new TypedValue();
                        threadLocal.set(typedValue);
                    }
                    // References are resolved fully, so the type tells whether the final value is
                    // a color literal (TypedValue types 28 to 31) or something else.
                    resources.getValue(resourceId, typedValue, true);
                    int valueType = typedValue.type;
                    // Not a plain color value: the resource is itself a color state list
                    if (valueType < 28 || valueType > 31) {
                        // If the referenced resource cannot be parsed as XML, the attribute is
                        // read as a plain color instead. -65281 is the fallback when it has no
                        // value.
                        try {
                            XmlResourceParser nestedParser = resources.getXml(resourceId);
                            try {
                                // The nested list is inflated with the same theme, and only its
                                // default color is kept.
                                color = inflate(resources, nestedParser, theme).getDefaultColor();
                            } finally {
                                nestedParser.close();
                            }
                        } catch (Exception e) {
                            color = typedArray.getColor(StyleableIds.ColorStateListItem_android_color, -65281);
                        }
                    } else {
                        color = typedArray.getColor(colorIndex, -65281);
                    }
                } else {
                    color = typedArray.getColor(colorIndex, -65281);
                }
                int androidAlphaIndex = StyleableIds.ColorStateListItem_android_alpha;
                float alpha;
                // android:alpha takes precedence over the app alpha attribute. With neither set,
                // alpha stays 1 and leaves the color's alpha unchanged unless L* is set.
                if (typedArray.hasValue(androidAlphaIndex)) {
                    alpha = typedArray.getFloat(androidAlphaIndex, 1.0f);
                } else {
                    int alphaIndex = StyleableIds.ColorStateListItem_alpha;
                    if (typedArray.hasValue(alphaIndex)) {
                        alpha = typedArray.getFloat(alphaIndex, 1.0f);
                    } else {
                        alpha = 1.0f;
                    }
                }
                float lStar;
                // android:lStar is read only on API 31 and later, and older versions check only
                // the app lStar attribute. A value of -1 marks L* as unset.
                if (Build.VERSION.SDK_INT >= 31) {
                    int lStarIndex = StyleableIds.ColorStateListItem_android_lStar;
                    if (typedArray.hasValue(lStarIndex)) {
                        lStar = typedArray.getFloat(lStarIndex, -1.0f);
                    } else {
                        lStar = typedArray.getFloat(StyleableIds.ColorStateListItem_lStar, -1.0f);
                    }
                } else {
                    lStar = typedArray.getFloat(StyleableIds.ColorStateListItem_lStar, -1.0f);
                }
                // The typed array is recycled here because the state loop below reads the raw
                // AttributeSet.
                typedArray.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] stateSpec = new int[attributeCount];
                int stateCount = 0;
                // Every attribute other than color, alpha and lStar counts as a state. Its
                // resource id is stored as is when the value is true, and negated when the value
                // is false or not a boolean, so state_pressed="false" is stored as -state_pressed.
                for (int index = 0; index < attributeCount; index++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(index);
                    if (attributeNameResource != android.R.attr.color && attributeNameResource != android.R.attr.alpha
                            && attributeNameResource != AttrIds.alpha && attributeNameResource != AttrIds.lStar
                            && attributeNameResource != android.R.attr.lStar) {
                        int nextStateCount = stateCount + 1;
                        if (!attributeSet.getAttributeBooleanValue(index, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        stateSpec[stateCount] = attributeNameResource;
                        stateCount = nextStateCount;
                    }
                }
                // The spec is trimmed to the states actually found, since it was sized for every
                // attribute.
                int[] iArrTrimStateSet = StateSet.trimStateSet(stateSpec, stateCount);
                // This is true only for an L* from 0 to 100 inclusive, so the unset value -1 skips
                // the tone search.
                boolean z = lStar >= 0.0f && lStar <= 100.0f;
                if (alpha != 1.0f || z) {
                    // The new alpha is the color's own alpha times the item alpha, rounded and
                    // clamped to 0..255. For example, 255 with alpha 0.5 gives (int)(127.5 + 0.5)
                    // = 128.
                    int iAlpha = NumberUtils.clamp((int) ((Color.alpha(color) * alpha) + 0.5f), 0, 255);
                    adjust: {
                        if (z) {
                            // Search for a color with the requested L* at the same hue, lowering chroma as needed
                            ColorAppearance source = ColorAppearance.fromColor(color);
                            float hue = source.hue;
                            float chroma = source.chroma;
                            ViewConditions conditions = ViewConditions.DEFAULT;
                            // A color with chroma under 1, or an L* that rounds to 0 or 100, skips
                            // the search and takes ColorMath.colorFromLstar directly.
                            if (!(chroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                                float clampedHue;
                                if (hue < 0.0f) {
                                    clampedHue = 0.0f;
                                } else {
                                    clampedHue = Math.min(360.0f, hue);
                                }
                                float lowChroma = 0.0f;
                                float midChroma = chroma;
                                boolean firstPass = true;
                                ColorAppearance best = null;
                                // The outer loop bisects chroma between lowChroma and the upper
                                // bound chroma until they are within 0.4. The first pass tries the
                                // full source chroma.
                                while (Math.abs(lowChroma - chroma) >= 0.4f) {
                                    float bestDelta = 1000.0f;
                                    float high = 100.0f;
                                    float low = 0.0f;
                                    float bestDistance = 1000.0f;
                                    ColorAppearance candidate = null;
                                    // The inner loop bisects the appearance lightness between 0
                                    // and 100 until the interval is narrower than 0.01.
                                    while (Math.abs(low - high) > 0.01f) {
                                        float mid = (high - low) / 2.0f + low;
                                        int argb = ColorAppearance.fromLightnessChromaHue(mid, midChroma, clampedHue).toColor(ViewConditions.DEFAULT);
                                        float red = ColorMath.linearize(Color.red(argb));
                                        float green = ColorMath.linearize(Color.green(argb));
                                        float blue = ColorMath.linearize(Color.blue(argb));
                                        // Relative luminance Y is taken from linear RGB using the
                                        // second row of the RGB-to-XYZ matrix, then divided by
                                        // 100.
                                        float[] yRow = ColorMath.RGB_TO_XYZ[1];
                                        float redY = red * yRow[0];
                                        float greenY = green * yRow[1] + redY;
                                        float y = (blue * yRow[2] + greenY) / 100.0f;
                                        float lightness;
                                        // CIE L* is computed from Y with the linear segment at or
                                        // below 216/24389 and the cube-root curve above it.
                                        if (y <= 0.008856452f) {
                                            lightness = y * 903.2963f;
                                        } else {
                                            lightness = (float) Math.cbrt(y) * 116.0f - 16.0f;
                                        }
                                        float delta = Math.abs(lStar - lightness);
                                        // A lightness within 0.2 of the target is accepted only if
                                        // the found color, rebuilt at the requested hue, lies
                                        // within distance 1 of itself, so the hue is kept.
                                        if (delta < 0.2f) {
                                            ColorAppearance found = ColorAppearance.fromColor(argb);
                                            ColorAppearance target = ColorAppearance.fromLightnessChromaHue(found.lightness, found.chroma, clampedHue);
                                            float diffL = found.coordL - target.coordL;
                                            float diffA = found.coordA - target.coordA;
                                            float diffB = found.coordB - target.coordB;
                                            // The distance is the Euclidean distance between the
                                            // two sets of appearance coordinates, raised to the
                                            // power 0.63 and multiplied by 1.41.
                                            float distance = (float) (Math.pow(Math.sqrt(diffB * diffB + (diffA * diffA + diffL * diffL)),
                                                    0.63) * 1.41);
                                            if (distance <= 1.0f) {
                                                bestDistance = distance;
                                                bestDelta = delta;
                                                candidate = found;
                                            }
                                        }
                                        // The inner search stops early only on an exact match in
                                        // both lightness and distance.
                                        if (bestDelta == 0.0f && bestDistance == 0.0f) {
                                            break;
                                        }
                                        // A lightness below the target raises the lower bound, and
                                        // anything else lowers the upper bound.
                                        if (lightness < lStar) {
                                            low = mid;
                                        } else {
                                            high = mid;
                                        }
                                    }
                                    // A match at full chroma is used at once. Otherwise bisection
                                    // continues from halfway between lowChroma and the source
                                    // chroma.
                                    if (firstPass) {
                                        if (candidate != null) {
                                            color = candidate.toColor(conditions);
                                            break adjust;
                                        }
                                        midChroma = (chroma - lowChroma) / 2.0f + lowChroma;
                                        firstPass = false;
                                    } else {
                                        // With no match, midChroma becomes the new upper bound. A
                                        // match becomes the best so far and raises the lower
                                        // bound.
                                        if (candidate == null) {
                                            chroma = midChroma;
                                        } else {
                                            best = candidate;
                                            lowChroma = midChroma;
                                        }
                                        midChroma = (chroma - lowChroma) / 2.0f + lowChroma;
                                    }
                                }
                                // If no chroma level produced a match, the color falls back to
                                // colorFromLstar for the target L*.
                                if (best == null) {
                                    color = ColorMath.colorFromLstar(lStar);
                                } else {
                                    color = best.toColor(conditions);
                                }
                            } else {
                                color = ColorMath.colorFromLstar(lStar);
                            }
                        }
                    }
                    // The alpha byte is replaced with the computed alpha while the RGB bits are
                    // kept. This also runs when only alpha was set.
                    color = (iAlpha << 24) | (16777215 & color);
                }
                int newCount = count + 1;
                int length = colors.length;
                int grownSize = 8;
                if (newCount > length) {
                    // The array grows to 8 slots when count is 4 or less and doubles otherwise.
                    // For example, 20 full slots grow to 40.
                    int[] iArr3 = new int[count <= 4 ? 8 : count * 2];
                    System.arraycopy(colors, 0, iArr3, 0, count);
                    colors = iArr3;
                }
                colors[count] = color;
                if (newCount > stateSpecs.length) {
                    // The spec array grows by the same rule, creating the new array by reflection
                    // from its component type.
                    Class componentType = stateSpecs.getClass().getComponentType();
                    if (count > 4) {
                        grownSize = count * 2;
                    }
                    Object[] objArr = (Object[]) Array.newInstance(componentType, grownSize);
                    System.arraycopy(stateSpecs, 0, objArr, 0, count);
                    stateSpecs = (int[][]) objArr;
                }
                stateSpecs[count] = iArrTrimStateSet;
                count = newCount;
            }
        }
        // The arrays are copied to exactly count entries, so a selector with no items gives an
        // empty ColorStateList.
        int[] iArr4 = new int[count];
        int[][] iArr5 = new int[count][];
        System.arraycopy(colors, 0, iArr4, 0, count);
        System.arraycopy(stateSpecs, 0, iArr5, 0, count);
        return new ColorStateList(iArr5, iArr4);
    }

    public static ColorStateList inflate(Resources resources, XmlResourceParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
        int type;
        // The AttributeSet wraps the same parser, so it always describes whichever tag the parser
        // currently sits on.
        AttributeSet attrs = Xml.asAttributeSet(parser);
        while (true) {
            type = parser.next();
            if (type == 2 || type == 1) {
                break;
            }
        }
        // Reaching the end of the document before any start tag fails here.
        if (type != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        return parseSelector(resources, parser, attrs, theme);
    }
}
