/*
 * Holds one static instance, built once at class load from MapConstants.CONTENT and shared by
 * every use.
 */
package unnamed;

public abstract class ComposableSingletons2 {
    public static final androidx.compose.runtime.internal.a CONTENT_LAMBDA = new androidx.compose.runtime.internal.a(-91331245, false, MapConstants.CONTENT);
}
