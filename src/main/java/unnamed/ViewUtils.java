/*
 * Groups two kinds of helpers. The composer helpers pass a function to ComposerImpl.b depending on
 * its S flag and the value L returns. The device helpers match Build fields against a maker, brand
 * or chip vendor. launchIfActive and emitIfActive act only while S is true, and launchNow always
 * acts. emitIfChanged acts when S is true or the new value differs from L's, storing the value
 * with h0 before calling b. isUnisocDevice uses isManufacturerOrBrand for its Itel test.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class ViewUtils {
    public static final void launchIfActive(Composer composer, SingleArgFunction singleArgFunction) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.S) {
            // Wraps the function in a ForwardingConsumer with kind 0 and passes Unit; launchNow
            // uses kind 1 instead.
            composerImpl.b(new ForwardingConsumer(0, singleArgFunction), Unit.INSTANCE);
        }
    }

    public static final void emitIfActive(Composer composer, Integer num, BinaryFunction binaryFunction) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.S) {
            composerImpl.b(binaryFunction, num);
        }
    }

    public static boolean isManufacturerOrBrand(String manufacturerOrBrand) {
        String str = Build.MANUFACTURER;
        Intrinsics.d(str, "MANUFACTURER");
        // MANUFACTURER is tried first, and BRAND only when it does not match; either match,
        // ignoring case, gives true. For example "itel" matches a brand of "Itel".
        if (!str.equalsIgnoreCase(manufacturerOrBrand)) {
            String str2 = Build.BRAND;
            Intrinsics.d(str2, "BRAND");
            if (!str2.equalsIgnoreCase(manufacturerOrBrand)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isUnisocDevice() {
        // The SDK test comes first because Build.SOC_MANUFACTURER exists only from API 31. A
        // Spreadtrum SOC maker, in any case, returns true at once, and everything else goes on to
        // the HARDWARE tests.
        if (Build.VERSION.SDK_INT < 31 || !"Spreadtrum".equalsIgnoreCase(Build.SOC_MANUFACTURER)) {
            String HARDWARE = Build.HARDWARE;
            Intrinsics.d(HARDWARE, "HARDWARE");
            Locale locale = Locale.ROOT;
            // Locale.ROOT makes the lowercasing the same whatever the device language is.
            String lowerCase = HARDWARE.toLowerCase(locale);
            Intrinsics.d(lowerCase, "toLowerCase(...)");
            if (!StringsKt.n(lowerCase, "ums", false)) {
                // The "sp" test applies only to Itel devices; any other device whose hardware
                // fails the "ums" test returns false.
                if (isManufacturerOrBrand("Itel")) {
                    String lowerCase2 = HARDWARE.toLowerCase(locale);
                    Intrinsics.d(lowerCase2, "toLowerCase(...)");
                    if (StringsKt.n(lowerCase2, "sp", false)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

    public static final void launchNow(Composer composer, SingleArgFunction singleArgFunction) {
        ForwardingConsumer forwardingConsumer = new ForwardingConsumer(1, singleArgFunction);
        ((ComposerImpl) composer).b(forwardingConsumer, Unit.INSTANCE);
    }

    public static final void emitIfChanged(Composer composer, BinaryFunction binaryFunction, Object obj) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The call is skipped only when S is false and the value equals the one L returns; while S
        // is true the value is always stored and passed on.
        if (!composerImpl.S && Intrinsics.a(composerImpl.L(), obj)) {
            return;
        }
        composerImpl.h0(obj);
        composerImpl.b(binaryFunction, obj);
    }
}
