/*
 * Joins the stored error messages into one string, separated by blank lines.
 */
package unnamed;

public final class ErrorMessages extends CloseableRegistry {
    public static String join() {
        return ListUtils.joinToString(ErrorMessageList.messages, "\n\n", null, null, null, 62);
    }
}
