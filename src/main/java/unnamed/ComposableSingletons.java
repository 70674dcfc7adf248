/*
 * Holds four shared instances that are built once when the class loads. Each gets its own integer
 * key, the flag false, and one of the four MapConstants values, in order.
 */
package unnamed;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = new androidx.compose.runtime.internal.a(-489887388, false, MapConstants.first);
    public static final androidx.compose.runtime.internal.a lambda2 = new androidx.compose.runtime.internal.a(1629163587, false, MapConstants.second);
    public static final androidx.compose.runtime.internal.a lambda3 = new androidx.compose.runtime.internal.a(-546752734, false, MapConstants.third);
    public static final androidx.compose.runtime.internal.a lambda4 = new androidx.compose.runtime.internal.a(1572298241, false, MapConstants.fourth);
}
