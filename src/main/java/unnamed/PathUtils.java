/*
 * Computes path relative to base after normalising both. It refuses cases where base starts with
 * parent-directory segments that path does not share at the same positions.
 */
package unnamed;

import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class PathUtils {
    public static final Path CURRENT_DIR = Paths.get("");
    public static final Path PARENT_DIR = Paths.get("..");

    public static Path relativize(Path path, Path base) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(base, "base");
        Path normalize = base.normalize();
        Path normalize2 = path.normalize();
        Path relativized = normalize.relativize(normalize2);
        int min = Math.min(normalize.getNameCount(), normalize2.getNameCount());
        // Walks the leading '..' segments of base. For example, base ../a with path b throws,
        // while base ../a with path ../c passes.
        for (int i2 = 0; i2 < min; i2++) {
            if (!Intrinsics.areEqual(normalize.getName(i2), PARENT_DIR)) {
                break;
            }
            if (!Intrinsics.areEqual(normalize2.getName(i2), PARENT_DIR)) {
                throw new IllegalArgumentException("Unable to compute relative path");
            }
        }
        Path path3 = normalize2;
        // When base normalises to CURRENT_DIR and differs from path, the normalised path is
        // returned unchanged. Otherwise the relativised path is used with any trailing separator
        // removed, so a/b/ becomes a/b.
        if (normalize2.equals(normalize) || !normalize.equals(CURRENT_DIR)) {
            String pathString = relativized.toString();
            String separator = relativized.getFileSystem().getSeparator();
            Intrinsics.checkNotNullExpressionValue(separator, "getSeparator(...)");
            // Drop a trailing separator from the relative path
            if (StringMatchers.endsWith(pathString, separator)) {
                path3 = relativized.getFileSystem().getPath(StringSearchUtils.dropLast(relativized.getFileSystem().getSeparator().length(), pathString));
            } else {
                path3 = relativized;
            }
        }
        Intrinsics.checkNotNull(path3);
        return path3;
    }
}
