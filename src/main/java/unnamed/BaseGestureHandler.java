/*
 * Abstract GestureNode base whose constructor passes null, false, null, null upward.
 */
package unnamed;

public abstract class BaseGestureHandler extends androidx.compose.foundation.gestures.f implements GestureNode {
    protected BaseGestureHandler() {
        super(null, false, null, null);
    }
}
