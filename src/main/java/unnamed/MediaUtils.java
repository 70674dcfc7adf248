/*
 * Holds a null check that throws NullPointerException with the given message, and a mapping from a
 * pick type to a MIME string.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public abstract class MediaUtils {
    public static void checkParameterNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    public static String getMimeType(PickMediaType type) {
        if (type instanceof ImagePickType) {
            return "image/*";
        }
        if (type instanceof AnyPickType) {
            return null;
        }
        throw new NoWhenBranchMatchedException();
    }
}
