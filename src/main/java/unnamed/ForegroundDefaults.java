/*
 * Holds one shared androidx.compose.foundation.g instance as INSTANCE.
 */
package unnamed;

public abstract class ForegroundDefaults {

    public static final androidx.compose.foundation.g INSTANCE = new androidx.compose.foundation.g();
}
