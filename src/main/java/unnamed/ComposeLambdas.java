/*
 * Creates a single static instance wrapping ComposableContent.INSTANCE when the class loads, and
 * shares it with every user of this class.
 */
package unnamed;

public abstract class ComposeLambdas {
    public static final androidx.compose.runtime.internal.a composableLambda;

    static {
        new androidx.compose.runtime.internal.a(657782987, false, MapConstants.INSTANCE);
        composableLambda = new androidx.compose.runtime.internal.a(-1270442071, false, ComposableContent.INSTANCE);
    }
}
