/*
 * Exposes four of the composable singleton lambdas as static fields, copied once when this class
 * is initialized. Callers read them as fixed instances.
 */
package unnamed;

public abstract class ThemeColors {
    /**
     * Each field refers to the same object as its ComposableSingletonsKt source, so identity
     * comparisons between them hold.
     */
    public static final androidx.compose.runtime.internal.a primaryColor;
    public static final androidx.compose.runtime.internal.a secondaryColor;
    public static final androidx.compose.runtime.internal.a tertiaryColor;
    public static final androidx.compose.runtime.internal.a errorColor;

    static {
        androidx.compose.runtime.internal.a leading = ComposableSingletonsKt.leadingLambda;
        primaryColor = ComposableSingletonsKt.primaryLambda;
        secondaryColor = ComposableSingletonsKt.secondaryLambda;
        tertiaryColor = ComposableSingletonsKt.tertiaryLambda;
        errorColor = ComposableSingletonsKt.errorLambda;
        androidx.compose.runtime.internal.a trailing = ComposableSingletonsKt.trailingLambda;
    }
}
