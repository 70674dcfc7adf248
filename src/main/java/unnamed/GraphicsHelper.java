/*
 * Static helpers: an empty state with a null argument, and modifiers built through one call that
 * differs only in color filter and flag mask.
 */
package unnamed;

abstract public class GraphicsHelper {

    public static EmptyState createEmptyState() {
        return new EmptyState(null);
    }

    public static final ComposeModifier withColorFilter(final ComposeModifier target, final OutlineFactory colorFilter) {
        return androidx.compose.ui.graphics.d.c(target, 0.0f, colorFilter, 518143);
    }

    public static final ComposeModifier withoutColorFilter(final ComposeModifier composeModifier) {
        return androidx.compose.ui.graphics.d.c(composeModifier, 0.0f, null, 520191);
    }
}
