/*
 * Bundles several helpers behind one class: building an Android Typeface with custom fallbacks
 * from font entries, picking the family font closest to a requested style, decoding base64 image
 * data URLs, slicing byte arrays, lazily creating a permission preferences holder, and creating
 * services selected by the kind field. The typeface path runs createTypeface, which calls
 * buildFontFamily for each entry group and then findBestFont and styleDistance to set the style.
 * kind is fixed per instance; the three shared instances use 1, 2 and 3, and the no-argument
 * constructor uses 14.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class TypefaceCompatApi29Impl implements FontLoader, Matcher2, ValueMatcher, ByteProcessor {

    public static final TypefaceCompatApi29Impl INSTANCE_1 = new TypefaceCompatApi29Impl(1);
    public static final TypefaceCompatApi29Impl INSTANCE_2 = new TypefaceCompatApi29Impl(2);
    public static final TypefaceCompatApi29Impl INSTANCE_3 = new TypefaceCompatApi29Impl(3);

    public final int kind;

    public TypefaceCompatApi29Impl(int kind) {
        this.kind = kind;
    }

    public TypefaceCompatApi29Impl() {
        this.kind = 14;
        new ConcurrentHashMap<>();
    }

    public static volatile TypefaceCompatApi29Impl instance;

    /**
     * Accepts only strings that start with data:image and whose part before the first comma ends
     * in ;base64, then decodes everything after that comma with the default Base64 flags. For
     * example, data:image/png;base64,<payload> yields the decoded payload bytes, while a missing
     * comma or a header without ;base64 throws IllegalArgumentException, as does malformed base64
     * inside Base64.decode.
     */
    public static ByteArrayInputStream decodeDataUrl(String str) {
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        } else {
            int i = str.indexOf(44);
            if (i == -1) {
                throw new IllegalArgumentException("Missing comma in data URL.");
            } else if (!str.substring(0, i).endsWith(";base64")) {
                throw new IllegalArgumentException("Not a base64 image data URL.");
            } else {
                String base64Image = str.substring(i + 1);
                byte[] imageBytes = Base64.decode(base64Image, 0);
                return new ByteArrayInputStream(imageBytes);
            }
        }
    }

    /**
     * Turns the Typeface style bits into a request for weight 700 if bold or 400 otherwise, italic
     * or upright, then scans every font in the family and keeps the one with the lowest
     * styleDistance. On a tie the earlier font stays, since only a strictly smaller score replaces
     * it. The family must hold at least one font because index 0 is read first.
     */
    public static Font findBestFont(FontFamily family,
                                     int style) {
        final boolean isBold = (style & Typeface.BOLD) != 0;
        final boolean isItalic = (style & Typeface.ITALIC) != 0;
        int weight = isBold ? 700 : 400;
        FontStyle requestStyle = new FontStyle(
                weight, isItalic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);

        Font bestFont = family.getFont(0);
        int bestScore = styleDistance(requestStyle, bestFont.getStyle());
        for (int i = 1; i < family.getSize(); ++i) {
            Font candidate = family.getFont(i);
            int candidateScore = styleDistance(requestStyle, candidate.getStyle());
            if (candidateScore < bestScore) {
                bestScore = candidateScore;
                bestFont = candidate;
            }
        }

        return bestFont;
    }

    // Each 100 units of weight difference count 1, a slant mismatch counts 2.
    public static int styleDistance(
            FontStyle requested, FontStyle candidate) {
        // For a bold italic request (700, italic), a 400 italic font scores 0 + 3 = 3 and a 700
        // upright font scores 2 + 0 = 2, so findBestFont prefers the upright bold one; weight gaps
        // below 100 count as 0 through integer division.
        int styleDistance =
                (requested.getSlant() == candidate.getSlant()) ? 0 : 2;
        int weightDistance =
                Math.abs(
                        (requested.getWeight() - candidate.getWeight()))
                        / 100;
        return styleDistance + weightDistance;
    }

    /**
     * Returns the shared ValueHolder4.prefsHolder, creating it under a lock on this object when it
     * is absent. On both paths, if the holder has no payload yet, the payload is set to the
     * private PREF_PERMISSION shared preferences of the application context, so later calls reuse
     * the stored preferences.
     */
    public ValueHolder4 getPermissionPrefs(Context context) {
        ValueHolder4 h = ValueHolder4.prefsHolder;
        if (h != null) {
            Context context2 = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getApplicationContext(...)");
            ValueHolder4 h2 = ValueHolder4.prefsHolder;
            if (h2 == null || h2.payload == null) {
                SharedPreferences sharedPref = context2.getSharedPreferences("PREF_PERMISSION", Context.MODE_PRIVATE);
                ValueHolder4 h3 = ValueHolder4.prefsHolder;
                if (h3 != null) {
                    h3.payload = sharedPref;
                }
            }
            return h;
        } else {
            // The holder is read again inside the lock, so two threads that both pass the first
            // null check create only one holder; the second thread finds and returns the one the
            // first stored.
            synchronized (this) {
                ValueHolder4 holder = ValueHolder4.prefsHolder;
                if (holder == null) {
                    holder = new ValueHolder4(2, false);
                    ValueHolder4.prefsHolder = holder;
                    Context appCxt = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(appCxt, "getApplicationContext(...)");
                    ValueHolder4 h4 = ValueHolder4.prefsHolder;
                    if (h4 == null || h4.payload == null) {
                        SharedPreferences sharedPref = appCxt.getSharedPreferences("PREF_PERMISSION", Context.MODE_PRIVATE);
                        ValueHolder4 h5 = ValueHolder4.prefsHolder;
                        if (h5 != null) {
                            h5.payload = sharedPref;
                        }
                    }
                }
                return holder;
            }
        }
    }

    @Override
    public Object createService(InstallationsHandle escapeHatchProvider) {
        // kind 2 wraps the Executor looked up by a key of ExecutorType and Executor, kind 15 wraps
        // the set of all ProvidedValue entries, and every other kind builds an InstanceIdProvider
        // from the Context.
        switch (kind) {
            case 2:
                Object executor = escapeHatchProvider.getByKey(new TypeKey(ExecutorType.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "get(...)");
                return ExecutorAdapter.wrap((Executor)executor);
            case 15:
                Set providerSet = escapeHatchProvider.setOf(TypeKey.of(ProvidedValue.class));
                return new DelegatingHandler(providerSet);
            default:
                return new InstanceIdProvider((Context)escapeHatchProvider.get(Context.class));
        }
    }

    @Override
    public void registerObserver(Cache observer) {
        observer.clear();
    }

    @Override
    public byte[] processBytes(byte[] bytes, int i, int j) {
        return Arrays.copyOfRange(bytes, i, i + j);
    }

    /**
     * The first entry group is the primary family and must yield at least one font, otherwise null
     * is returned; later groups become custom fallbacks and are skipped when they yield nothing.
     * Any exception, including from an empty list or a systemfont entry, is logged and turns into
     * a null result.
     */
    public Typeface createTypeface(Context context, List entries, int style) {
        final ContentResolver resolver = context.getContentResolver();
        try {
            FontFamily family = buildFontFamily((FontInfo[]) entries.get(0), resolver);
            if (family == null) return null;

            Typeface.CustomFallbackBuilder typefaceBuilder =
                    new Typeface.CustomFallbackBuilder(family);
            for (int i = 1; i < entries.size(); ++i) {
                FontFamily fallback = buildFontFamily((FontInfo[]) entries.get(i), resolver);
                if (fallback != null) {
                    typefaceBuilder.addCustomFallback(fallback);
                }
            }

            // Set font style to native Typeface.
            FontStyle requestStyle = findBestFont(family, style).getStyle();
            typefaceBuilder.setStyle(requestStyle);
            return typefaceBuilder.build();
        } catch (Exception e) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
        }
        return null;
    }

    /**
     * Builds a family from every entry that yields a font: systemfont URIs go to getSystemFont,
     * and other URIs are opened read-only through the resolver. The first loaded font starts the
     * builder and the rest are added to it; entries whose descriptor is null or whose open fails
     * with IOException are skipped, and null is returned when none loaded.
     */
    public FontFamily buildFontFamily(FontInfo[] entries, ContentResolver resolver) {
        FontFamily.Builder familyBuilder = null;
        for (FontInfo entry : entries) {
            Font font;
            if (Objects.equals(entry.uri.getScheme(), "systemfont")) {
                font = getSystemFont(entry);
            } else {
                // Try-with-resources closes the descriptor once the font is built, including when
                // building fails.
                try (
                        ParcelFileDescriptor pfd = resolver
                    .openFileDescriptor(entry.uri, "r", null)) {
                    if (pfd == null) {
                        font = null;
                    } else {
                        Font.Builder fontBuilder =
                                new Font.Builder(pfd)
                                        .setWeight(entry.weight)
                                        .setSlant(entry.italic ? FontStyle.FONT_SLANT_ITALIC
                                                : FontStyle.FONT_SLANT_UPRIGHT)
                                        .setTtcIndex(entry.ttcIndex);
                        // Variation settings are applied only when non-empty, so entries without
                        // them leave the builder's setting untouched.
                        if (!TextUtils.isEmpty(entry.variationSettings)) {
                            fontBuilder.setFontVariationSettings(entry.variationSettings);
                        }

                        font = fontBuilder.build();
                    }
                } catch (IOException e) {
                    Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
                    font = null;
                }
            }
            if (font != null) {
                if (familyBuilder == null) {
                    familyBuilder = new FontFamily.Builder(font);
                } else {
                    familyBuilder.addFont(font);
                }
            }
        }

        if (familyBuilder == null) {
            return null;
        }
        return familyBuilder.build();
    }

    /**
     * Always throws here, so any systemfont entry makes buildFontFamily fail; the exception is not
     * an IOException, so it passes the inner catch and reaches createTypeface's catch.
     */
    public Font getSystemFont(FontInfo entry) {
        throw new UnsupportedOperationException("Getting font from Typeface is not supported before API31");
    }

    @Override
    public boolean areItemsEqual(Object item, Object newItem) {
        // Reports every pair as different items.
        return false;
    }

    /**
     * Maps 0 to UNSUPPORTED, 1 to UNAVAILABLE, 2 to AVAILABLE and 3 to ACTIVE, and any other value
     * to UNSUPPORTED; both branches of the level check use this same mapping.
     */
    public static ConnectionState toFontWeight(int styleBits) {
        int sdkInt = BuildInfo.getLevel();
        if (sdkInt <= 3) {
            if (styleBits == 0) {
                return ConnectionState.UNSUPPORTED;
            } else if (styleBits == 1) {
                return ConnectionState.UNAVAILABLE;
            } else if (styleBits == 2) {
                return ConnectionState.AVAILABLE;
            } else if (styleBits == 3) {
                return ConnectionState.ACTIVE;
            } else {
                return ConnectionState.UNSUPPORTED;
            }
        } else {
            if (styleBits == 0) {
                return ConnectionState.UNSUPPORTED;
            } else if (styleBits == 1) {
                return ConnectionState.UNAVAILABLE;
            } else if (styleBits == 2) {
                return ConnectionState.AVAILABLE;
            } else if (styleBits == 3) {
                return ConnectionState.ACTIVE;
            } else {
                return ConnectionState.UNSUPPORTED;
            }
        }
    }

}
