/*
 * Groups three standalone helpers. validateFileName rejects a path whose last element is a dot
 * name. resolveCopyTarget maps a source entry into a target directory and refuses results that
 * fall outside it. isSamsungDevice matches one specific device.
 */
package unnamed;

import android.os.Build;

import java.nio.file.Path;

import kotlin.io.path.IllegalFileNameException;

public abstract class PathsKt {
    public static final void validateFileName(Path path) throws IllegalFileNameException {
        Intrinsics.checkNotNullParameter(path, "<this>");
        Path fileName = path.getFileName();
        String obj = fileName != null ? fileName.toString() : null;
        if (obj == null) {
            obj = "";
        }
        // The switch on hashCode narrows the candidates, and equals confirms the match; for
        // example, "." hashes to 46. A path with no file name becomes an empty string, hits the
        // default branch and passes.
        switch (obj.hashCode()) {
            case 46:
                if (obj.equals(".")) {
                    throw new IllegalFileNameException(path, null, null);
                }
                break;
            case 1472:
                if (obj.equals("..")) {
                    throw new IllegalFileNameException(path, null, null);
                }
                break;
            case 1473:
                if (obj.equals("./")) {
                    throw new IllegalFileNameException(path, null, null);
                }
                break;
            case 1518:
                if (obj.equals(".\\")) {
                    throw new IllegalFileNameException(path, null, null);
                }
                break;
            case 45679:
                if (obj.equals("../")) {
                    throw new IllegalFileNameException(path, null, null);
                }
                break;
            case 45724:
                if (obj.equals("..\\")) {
                    throw new IllegalFileNameException(path, null, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * source is made relative to base, and that relative path is resolved under target. For
     * example, relative "sub/f" under /dst gives /dst/sub/f, which passes. An entry whose relative
     * part normalizes above /dst does not start with normalizedTarget and throws, even though its
     * unnormalized form begins with /dst.
     */
    public static final Path resolveCopyTarget(Path base, Path target, Path normalizedTarget, Path source) {
        try {
            Intrinsics.checkNotNullParameter(source, "<this>");
            Intrinsics.checkNotNullParameter(base, "base");
            Path path3;
            try {
                path3 = PathUtils.relativize(source, base);
            } catch (IllegalArgumentException e) {
                // The rethrown exception keeps the original as its cause and adds both paths, so
                // the failing pair shows in the message.
                throw new IllegalArgumentException(e.getMessage() + "\nthis path: " + source + "\nbase path: " + base, e);
            }
            // Resolving by string turns the relative part into a path of target's file system, so
            // base and target may come from different providers.
            Path resolve = target.resolve(path3.toString());
            if (!resolve.normalize().startsWith(normalizedTarget)) {
                throw new IllegalFileNameException(source, resolve, "Copying files to outside the specified target directory is prohibited. The directory being recursively copied might contain an entry with an illegal name.");
            }
            return resolve;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, propagates unchanged; the return here only
            // satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * True only when the manufacturer or the brand equals "Samsung" regardless of case, and the
     * device code also matches exactly.
     */
    public static boolean isSamsungDevice() {
        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
        if (!manufacturer.equalsIgnoreCase("Samsung")) {
            String brand = Build.BRAND;
            Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
            if (!brand.equalsIgnoreCase("Samsung")) {
                return false;
            }
        }
        return StringMatchers.isEqual(Build.DEVICE, "m55xq");
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original throwable leaves as is.
        throw (T) thrown;
    }
}
