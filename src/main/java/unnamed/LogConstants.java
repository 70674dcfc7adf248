/*
 * Holds a tag string computed once when the class is first initialized.
 */
package unnamed;

public abstract class LogConstants {
    public static final String LOG_TAG = je4.a(LogConstants.class).c();

    static {
        kotlin.a.a(new ErrorHandler8(28));
    }
}
